/*
 * Holds the upstream Disposable of a single-value subscription in an atomic slot that may be
 * filled only once. onSubscribe stores the first Disposable it is given. A later one is disposed
 * straight away, and unless the slot was already disposed, a protocol violation is reported.
 * dispose and isDisposed both work through DisposableHelper's DISPOSED marker in the same slot.
 */
package util.observer;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import util.errors.ErrorReporter;
import io.reactivex.rxjava3.core.SingleObserver;

public abstract class AbstractObserver<T> implements SingleObserver<T>, Disposable {

    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d) {
        // The compare-and-set succeeds only while the slot is still null, so concurrent or
        // repeated subscriptions cannot replace the first Disposable.
        if (!disposable.compareAndSet(null, d)) {
            d.dispose();
            // No error is reported when the slot already holds DisposableHelper.DISPOSED.
            if (disposable.get() != DisposableHelper.DISPOSED) {
                String name = getClass().getName();
                ErrorReporter.report(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name
                        + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void dispose() {
        // Swaps the DISPOSED marker into the slot and disposes whatever it held, which is what
        // isDisposed checks.
        DisposableHelper.dispose(disposable);
    }

    @Override
    public final boolean isDisposed() {
        return disposable.get() == DisposableHelper.DISPOSED;
    }

}
