/*
 * Declares subscribing an observer to events of a given class, with or without an Executor
 * argument.
 */
package util.events;

import java.util.concurrent.Executor;

public interface EventBus {

    <T> void subscribe(Class<T> eType, Observer<? super T> action);

    <T> void subscribeOn(Class<T> eType, Executor scheduler, Observer<? super T> action);

}
