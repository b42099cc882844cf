package util.request;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import mk.vtb.token.models.User;
import vn.mk.token.sdk.SdkNative;

/**
 * Sends the push token for every user on the device; the SDK replies with a status.
 */
public final class TokenRequest implements Callable<byte[]> {
    public final String token;

    public TokenRequest(String token) {
        this.token = token;
    }

    @Override
    public final byte[] call() {
        byte[] reply = null;
        for (User user : new Gson().fromJson(new String(SdkNative.getInstance().getUserListInJson()), User[].class)) {
            reply = SdkNative.getInstance().updatePushToken(user.getUserID(), token);
        }
        return reply;
    }
}
