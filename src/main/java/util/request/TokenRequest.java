package util.request;

import java.util.concurrent.Callable;

import vn.mk.token.sdk.SdkNative;

/**
 * Sends the push token for the selected user; the SDK replies with a status.
 */
public final class TokenRequest implements Callable<byte[]> {
    public final String token;

    public TokenRequest(String token) {
        this.token = token;
    }

    @Override
    public final byte[] call() {
        String selectedUserId = new String(SdkNative.getInstance().getSelectedUserId());
        return SdkNative.getInstance().updatePushToken(selectedUserId, token);
    }
}
