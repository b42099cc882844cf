package util.components;

public final class ComponentConstants {
    public static int marker;
}
