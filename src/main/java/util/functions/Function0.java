package util.functions;

/**
 * A function of no arguments, such as the initializer that SynchronizedLazy runs once.
 */
public interface Function0<R> {
    R invoke();
}
