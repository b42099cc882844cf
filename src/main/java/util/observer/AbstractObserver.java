package util.observer;

import java.util.concurrent.atomic.AtomicReference;

import util.disposable.DisposableHandle;
import util.errors.SubscriptionViolationException;
import util.internal.DisposeState;
import util.plugins.ErrorHooks;
import util.reactive.ValueObserver;

public abstract class AbstractObserver<T> implements ValueObserver<T>, DisposableHandle {

    public final AtomicReference<DisposableHandle> disposable = new AtomicReference<>();

    @Override
    public final void onSubscribe(DisposableHandle d) {
        AtomicReference<DisposableHandle> disposable = this.disposable;
        Class<?> type = getClass();
        // The first handle wins; any later one is disposed at once so it cannot stay live.
        if (!disposable.compareAndSet(null, d)) {
            d.dispose();
            // No error is reported when the slot already holds DisposeState.DISPOSED.
            if (disposable.get() != DisposeState.DISPOSED) {
                String name = type.getName();
                ErrorHooks.onError(new SubscriptionViolationException("It is not allowed to subscribe with a(n) " + name
                        + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void dispose() {
        DisposeState.dispose(disposable);
    }

}
