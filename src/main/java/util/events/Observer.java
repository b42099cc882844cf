/*
 * Declares a single callback that receives an Event of the type parameter.
 */
package util.events;

public interface Observer<T> {
    void onEvent(Event<T> event);
}
