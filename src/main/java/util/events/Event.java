package util.events;

/**
 * An event delivered to an Observer; T is the event's type.
 */
public class Event<T> {}
