// Stand-in for the vendor's native OTP library behind vn.mk.token.sdk.SdkNative (a .so that can't be had): a Robolectric shadow doing its work in Java.
package vn.mk.stub;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;

import vn.mk.callback.FingerPrintActivateCallback;
import vn.mk.callback.PinCodeActivateCallback;
import vn.mk.fingerprint.FingerPrintAuthCallback;
import vn.mk.token.sdk.SdkNative;

/**
 * Users and their token keys, the selected user, the hashed PIN, the wrong-PIN count and the
 * fingerprint flag live in the SDK's preferences file (the one vn.mk.util.SaveConfig uses), so they
 * outlive an activity. Server requests go to TokenServer. Every call holds the lock: four callers
 * run on background threads.
 */
@Implements(value = SdkNative.class, isInAndroidSdk = false)
public class ShadowSdkNative {
    // Failed fingerprint tries after which the sensor locks (reported as code 7)
    public static final int FINGERPRINT_TRIES = 5;

    /**
     * Robolectric runs this empty method in place of SdkNative's static initializer, so none of
     * that initializer's code runs when the class loads.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
    }

    // region activation and users

    @Implementation
    protected synchronized byte[] doActive(String activationCode, String pushToken, String platform, String serverUrl) {
        try {
            JSONObject reply = TokenServer.activate(activationCode, pushToken);
            if (reply.getString("responseCode").equals("0")) {
                String userId = reply.getString("userID");
                JSONArray users = removeUser(userId);
                users.put(new JSONObject().put("userID", userId).put("userName", reply.getString("userName"))
                        .put("customerName", reply.getString("customerName")).put("customerTypeID", reply.getInt("customerTypeID"))
                        .put("tokenSN", reply.getString("tokenSN")));
                long offset = (reply.getLong("serverTime") - System.currentTimeMillis()) / 1000;
                prefs().edit().putString("users", users.toString()).putString("key_" + userId, reply.getString("key"))
                        .putLong("timeOffset", offset).apply();
            }
            return bytes(reply.getString("responseCode"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Implementation
    protected synchronized boolean checkAppActivated() {
        return users().length() > 0;
    }

    @Implementation
    protected synchronized byte[] getUserListInJson() {
        return bytes(users().toString());
    }

    @Implementation
    protected synchronized void setSelectedUserId(String userId) {
        prefs().edit().putString("selectedUserId", userId).apply();
    }

    @Implementation
    protected synchronized byte[] getSelectedUserId() {
        JSONObject user = selectedUser();
        return bytes(user == null ? "" : user.optString("userID"));
    }

    @Implementation
    protected synchronized int getCustomerTypeIdWithUserId(String userId) {
        JSONObject user = user(userId);
        return user == null ? -1 : user.optInt("customerTypeID");
    }

    @Implementation
    protected synchronized boolean changeUserNameWithUserId(String userId, String newName) {
        return rename(userId, "userName", newName);
    }

    @Implementation
    protected synchronized boolean changeCustomerNameWithUserId(String userId, String newName) {
        return rename(userId, "customerName", newName);
    }

    @Implementation
    protected synchronized boolean deleteUserByUserId(String userId) {
        if (user(userId) == null) return false;
        prefs().edit().putString("users", removeUser(userId).toString()).remove("key_" + userId).apply();
        TokenServer.removeUser(userId);
        return true;
    }

    @Implementation
    protected synchronized boolean deleteAllExistingTokens() {
        return prefs().edit().clear().commit();
    }

    @Implementation
    protected synchronized byte[] getTokenSn() {
        JSONObject user = selectedUser();
        return bytes(user == null ? "" : user.optString("tokenSN"));
    }

    // endregion

    // region PIN

    @Implementation
    protected synchronized void setPin(String pin) {
        prefs().edit().putString("pin", hash(pin)).apply();
    }

    @Implementation
    protected synchronized byte[] loginPin(String pin) {
        return bytes(hash(pin).equals(prefs().getString("pin", null)) ? "0" : "1");
    }

    @Implementation
    protected synchronized byte[] changePin(String oldPin, String newPin) {
        if (!hash(oldPin).equals(prefs().getString("pin", null))) return bytes("1");
        setPin(newPin);
        return bytes("0");
    }

    @Implementation
    protected synchronized boolean encryptAndSaveWrongPinNumber(String count) {
        return prefs().edit().putString("wrongPin", count).commit();
    }

    @Implementation
    protected synchronized byte[] getWrongPinNumber() {
        return bytes(prefs().getString("wrongPin", ""));
    }

    // endregion

    // region OTPs

    @Implementation
    protected synchronized int getTimeStep() {
        return TokenServer.TIME_STEP;
    }

    @Implementation
    protected synchronized int getTimeOffset() {
        return (int) prefs().getLong("timeOffset", 0);
    }

    @Implementation
    protected synchronized byte[] getOTPv2() {
        String key = key();
        return key == null ? null : bytes(TokenServer.otp(key, step(), ""));
    }

    @Implementation
    protected synchronized byte[] getAdvanceOTPForSync() {
        String key = key();
        long step = step();
        return key == null ? null : bytes(TokenServer.otp(key, step, "") + "|" + TokenServer.otp(key, step + 1, ""));
    }

    @Implementation
    protected synchronized byte[] getCRotpWithTransactionInfo(String transactionData, String challenge) {
        String key = key();
        return key == null ? null : bytes(TokenServer.otp(key, step(), challenge + "|" + transactionData));
    }

    @Implementation
    protected synchronized byte[] decryptQRCodeDataWithUserId(String encrypted, String userId) {
        String key = prefs().getString("key_" + userId, null);
        try {
            return key == null ? null : bytes(TokenServer.crypt(Cipher.DECRYPT_MODE, key, encrypted));
        } catch (IllegalStateException e) {
            return null;
        }
    }

    // endregion

    // region server requests

    @Implementation
    protected synchronized byte[] getTransactionInfo(String transId, String messageId) {
        try {
            return bytes(TokenServer.transactionInfo(transId, messageId, new String(getSelectedUserId())));
        } catch (JSONException e) {
            return null;
        }
    }

    @Implementation
    protected synchronized int confirmTransaction(String userId, String transId, String otp, boolean confirm) {
        return TokenServer.confirmTransaction(userId, transId, otp, confirm);
    }

    @Implementation
    protected synchronized byte[] doSyncTime() {
        long offset = (TokenServer.serverTime() - System.currentTimeMillis()) / 1000;
        prefs().edit().putLong("timeOffset", offset).apply();
        return bytes("0");
    }

    @Implementation
    protected synchronized byte[] synchronizeSoftOtp(String userId) {
        String key = prefs().getString("key_" + userId, null);
        return bytes(key == null ? "14" : TokenServer.synchronizeOtp(userId, TokenServer.otp(key, step(), "")));
    }

    @Implementation
    protected synchronized byte[] updatePushToken(String userId, String pushToken) {
        return bytes(TokenServer.updatePushToken(userId, pushToken));
    }

    @Implementation
    protected synchronized byte[] doUpdateVersion(String version) {
        return bytes(TokenServer.reportVersion(new String(getSelectedUserId()), version));
    }

    @Implementation
    protected synchronized byte[] getAppLatestVersion(String osVersion, String phoneModel) {
        return bytes(TokenServer.latestVersion(osVersion, phoneModel));
    }

    // endregion

    // region fingerprint

    @Implementation
    protected synchronized boolean checkActivatedBioFingerprint() {
        return prefs().getBoolean("fingerprint", false);
    }

    @Implementation
    protected synchronized void activateBioFingerprint(final FingerPrintActivateCallback callback) {
        FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        final boolean already = checkActivatedBioFingerprint();
        final int failure = !manager.isHardwareDetected() ? 1 : !manager.hasEnrolledFingerprints() ? 2 : 0;
        if (!already && failure == 0) prefs().edit().putBoolean("fingerprint", true).apply();
        onMain(() -> {
            if (already) callback.onAlreadyActivatedFP();
            else if (failure != 0) callback.onActivateFPFailed(failure, failure == 1 ? "no fingerprint hardware" : "no fingerprint enrolled");
            else callback.onActivateFPSuccess();
        });
    }

    /**
     * Turns fingerprint login off, leaving the PIN alone.
     */
    @Implementation
    protected synchronized void activatePINCODE(final PinCodeActivateCallback callback) {
        final boolean fingerprint = checkActivatedBioFingerprint();
        prefs().edit().putBoolean("fingerprint", false).apply();
        onMain(() -> {
            if (fingerprint) callback.onActivatePinCodeSuccess();
            else callback.onAlreadyActivatedPinCode();
        });
    }

    /**
     * The framework's FingerprintManager reads the sensor: a failed try is reported as code 0, the
     * fifth one as 7 (too many) and the sensor is then let go.
     */
    @Implementation
    protected synchronized void startAuthBioFingerprint(final FingerPrintAuthCallback callback) {
        FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        if (!manager.isHardwareDetected()) {
            onMain(() -> callback.onNoFingerPrintHardwareFound());
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            onMain(() -> callback.onNoFingerPrintRegistered());
            return;
        }
        final CancellationSignal cancel = new CancellationSignal();
        // The manager calls back on the main thread (the handler's)
        manager.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
            int failures;

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthSuccess(result.getCryptoObject());
            }

            @Override
            public void onAuthenticationFailed() {
                boolean locked = ++failures >= FINGERPRINT_TRIES;
                if (locked) cancel.cancel();
                callback.onAuthFailed(locked ? 7 : 0, locked ? "too many tries" : "not recognized");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthFailed(errorCode, String.valueOf(errString));
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Samsung Pass login keeps no state here.
     */
    @Implementation
    protected void tempIn(boolean isOtpVerify) {
    }

    // endregion

    static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes("pin:" + pin));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The time step of the device clock moved by the offset from the last time sync
    static long step() {
        return (System.currentTimeMillis() / 1000 + prefs().getLong("timeOffset", 0)) / TokenServer.TIME_STEP;
    }

    static JSONArray users() {
        try {
            return new JSONArray(prefs().getString("users", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    static JSONObject user(String userId) {
        JSONArray users = users();
        for (int i = 0; i < users.length(); i++) {
            if (users.optJSONObject(i).optString("userID").equals(userId)) return users.optJSONObject(i);
        }
        return null;
    }

    // The selected user, or the first one while none is selected
    static JSONObject selectedUser() {
        JSONObject user = user(prefs().getString("selectedUserId", ""));
        return user != null ? user : users().optJSONObject(0);
    }

    static String key() {
        JSONObject user = selectedUser();
        return user == null ? null : prefs().getString("key_" + user.optString("userID"), null);
    }

    static JSONArray removeUser(String userId) {
        JSONArray users = users();
        for (int i = 0; i < users.length(); i++) {
            if (users.optJSONObject(i).optString("userID").equals(userId)) users.remove(i);
        }
        return users;
    }

    static boolean rename(String userId, String field, String newName) {
        JSONArray users = users();
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            if (user.optString("userID").equals(userId)) {
                try {
                    user.put(field, newName);
                } catch (JSONException e) {
                    return false;
                }
                return prefs().edit().putString("users", users.toString()).commit();
            }
        }
        return false;
    }
}
