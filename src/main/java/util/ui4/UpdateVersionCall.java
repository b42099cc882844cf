/*
 * Shared stateless Callable that asks the native SDK to update to version "1.0" and returns its
 * result; it serves as the body of a deferred task.
 */
package util.ui4;

import java.util.concurrent.Callable;

import vn.mk.token.sdk.SdkNative;

public final class UpdateVersionCall implements Callable {
    public final Object call() {
        return SdkNative.getInstance().doUpdateVersion("1.0");
    }

    static {
        INSTANCE = new UpdateVersionCall();
    }

    public static final UpdateVersionCall INSTANCE;
}
