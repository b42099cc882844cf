/*
 * Singleton that stands for "no meaningful value"; toString returns a fixed name.
 */
package util.core;

public final class Unit {
    public String toString() {
        return "kotlin.Unit";
    }

    public static final Unit INSTANCE = new Unit();
}
