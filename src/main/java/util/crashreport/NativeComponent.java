package util.crashreport;

/**
 * Gives the crash reporter's native part once it has loaded.
 */
public interface NativeComponent {
    Object getComponent();
}
