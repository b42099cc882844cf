// Compile-only stand-in for an AppCompat internal under its minified name (a serial executor whose a() runs the next task); only dead code in util/compat/ActionRunnable names it.
package androidx.appcompat.app;

public class d {
    public static class a {
        public void a() {
        }
    }
}
