/*
 * Declares an empty marker interface that has no members to implement.
 */
package util.events;

public interface EventMarker {}
