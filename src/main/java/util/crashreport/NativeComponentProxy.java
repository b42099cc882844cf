package util.crashreport;

/**
 * Stands in for the native part until it has loaded; target then holds it.
 */
public class NativeComponentProxy {

    public final Target target = new Target();

    public static final class Target {

        public volatile Object component;

        public void update(Object component) {
            this.component = component;
        }
    }
}
