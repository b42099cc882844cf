// Stand-in for the bank's token server that the vendor's OTP library talks to: kept in memory, nothing goes on the network.
package vn.mk.stub;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The bank's side (issue a code, create a transaction, make a QR, set the latest version, reset)
 * and the requests of the library (ShadowSdkNative). Status codes are those of vn.mk.result.ResultCode.
 */
public class TokenServer {
    // Seconds per OTP step, shared with the library
    public static final int TIME_STEP = 60;
    // Transaction states; 1 is the only one the app treats as pending
    public static final int PENDING = 1, CONFIRMED = 3, DECLINED = 4;

    // How long an activation code stays valid
    public static long codeValidityMs = 24 * 60 * 60 * 1000L;
    // Push token and reported app version per user, as the app sent them
    public static final Map<String, String> pushTokens = new HashMap<>();
    public static final Map<String, String> versions = new HashMap<>();

    static final SecureRandom random = new SecureRandom();
    static final Map<String, Token> codes = new HashMap<>();
    static final Map<String, Token> accounts = new HashMap<>();
    static final Map<String, Transaction> transactions = new HashMap<>();
    static final Map<String, Integer> failedActivations = new HashMap<>();
    static JSONObject latestVersion;

    static class Token {
        String userId, userName, customerName, serial, key;
        int customerType;
        long issued;
        boolean used;
    }

    static class Transaction {
        String userId, transId, messageId, challenge, data;
        int isOnline, status = PENDING;
    }

    public static synchronized void reset() {
        codeValidityMs = 24 * 60 * 60 * 1000L;
        pushTokens.clear();
        versions.clear();
        codes.clear();
        accounts.clear();
        transactions.clear();
        failedActivations.clear();
        latestVersion = null;
    }

    /**
     * Returns the digits the user types; the app sends them behind the prefix "5209".
     */
    public static synchronized String issueActivationCode(String userId, String userName, String customerName, int customerType, String serial) {
        Context app = RuntimeEnvironment.getApplication();
        int length = app.getResources().getInteger(app.getResources().getIdentifier("active_code_length", "integer", app.getPackageName()));
        String code;
        do {
            code = digits(length);
        } while (codes.containsKey(code));
        Token token = new Token();
        token.userId = userId;
        token.userName = userName;
        token.customerName = customerName;
        token.customerType = customerType;
        token.serial = serial;
        token.issued = System.currentTimeMillis();
        codes.put(code, token);
        return code;
    }

    /**
     * Creates a pending online transaction and pushes its ids to the device. Returns its id.
     */
    public static synchronized String createTransaction(String userId, String transactionData) {
        Transaction trans = newTransaction(userId, transactionData, 1);
        Map<String, String> data = new HashMap<>();
        data.put("transId", trans.transId);
        data.put("messageId", trans.messageId);
        com.google.firebase.messaging.FirebaseMessaging.deliver(RuntimeEnvironment.getApplication(), data);
        return trans.transId;
    }

    /**
     * The text of a transaction QR code: "<encrypted>|<userId>", the payload encrypted with the
     * user's key. The transaction is offline (signed with the OTP the app shows).
     */
    public static synchronized String makeQrText(String userId, String transactionData) {
        Transaction trans = newTransaction(userId, transactionData, 0);
        String payload = "1|" + userId + "|" + trans.transId + "|" + System.currentTimeMillis() + "|" + trans.challenge + "#" + transactionData;
        return crypt(Cipher.ENCRYPT_MODE, accounts.get(userId).key, payload) + "|" + userId;
    }

    public static synchronized void setLatestVersion(String versionName, int versionCode, int versionUpdate, String versionUrl) {
        latestVersion = new JSONObject();
        try {
            latestVersion.put("responseCode", 0).put("versionName", versionName).put("versionCode", versionCode)
                    .put("versionUpdate", versionUpdate).put("versionUrl", versionUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // region requests of the library

    /**
     * Answers a status, and on "0" the token: user data, key, serial and the server time.
     */
    public static synchronized JSONObject activate(String activationCode, String pushToken) throws JSONException {
        JSONObject reply = new JSONObject();
        Integer failed = failedActivations.get(pushToken);
        Token token = activationCode.startsWith("5209") ? codes.get(activationCode.substring(4)) : null;
        if (failed != null && failed >= 5) {
            return reply.put("responseCode", "89");
        } else if (token == null) {
            failed = failed == null ? 1 : failed + 1;
            failedActivations.put(pushToken, failed);
            return reply.put("responseCode", failed >= 5 ? "89" : "91");
        } else if (token.used) {
            return reply.put("responseCode", "97");
        } else if (System.currentTimeMillis() - token.issued > codeValidityMs) {
            return reply.put("responseCode", "90");
        }
        token.used = true;
        byte[] key = new byte[20];
        random.nextBytes(key);
        token.key = Base64.getEncoder().encodeToString(key);
        accounts.put(token.userId, token);
        pushTokens.put(token.userId, pushToken);
        failedActivations.remove(pushToken);
        return reply.put("responseCode", "0").put("userID", token.userId).put("userName", token.userName)
                .put("customerName", token.customerName).put("customerTypeID", token.customerType)
                .put("tokenSN", token.serial).put("key", token.key).put("serverTime", System.currentTimeMillis());
    }

    public static synchronized String updatePushToken(String userId, String pushToken) {
        if (!accounts.containsKey(userId)) return "14";
        pushTokens.put(userId, pushToken);
        return "0";
    }

    public static synchronized String reportVersion(String userId, String version) {
        if (!accounts.containsKey(userId)) return "14";
        versions.put(userId, version);
        return "0";
    }

    public static synchronized void removeUser(String userId) {
        accounts.remove(userId);
        pushTokens.remove(userId);
    }

    public static synchronized long serverTime() {
        return System.currentTimeMillis();
    }

    /**
     * "0" when the OTP matches the user's key within one step, "14" for an unknown user.
     */
    public static synchronized String synchronizeOtp(String userId, String otp) {
        Token token = accounts.get(userId);
        if (token == null) return "14";
        return matches(token.key, otp, "") ? "0" : "-101";
    }

    /**
     * The user's transaction with this id (or, with no id, the user's latest pending online one) as JSON,
     * or a reply with responseCode 1 when there is none.
     */
    public static synchronized String transactionInfo(String transId, String messageId, String userId) throws JSONException {
        Transaction trans = transactions.get(transId);
        if (trans != null && (!trans.messageId.equals(messageId) || !trans.userId.equals(userId))) trans = null;
        for (Transaction t : transactions.values()) {
            if (transId.isEmpty() && t.userId.equals(userId) && t.isOnline == 1 && t.status == PENDING
                    && (trans == null || t.transId.compareTo(trans.transId) > 0)) trans = t;
        }
        if (trans == null) return new JSONObject().put("responseCode", 1).toString();
        return new JSONObject().put("responseCode", 0).put("transactionStatusID", trans.status).put("userID", trans.userId)
                .put("transactionID", trans.transId).put("transactionData", trans.data).put("challenge", trans.challenge)
                .put("isOnline", trans.isOnline).toString();
    }

    /**
     * 0 when the OTP matches the user's key and the transaction, which is then confirmed or
     * declined; 14 for another user's or an unknown transaction, 2 when it is no longer pending,
     * 1 for a wrong OTP.
     */
    public static synchronized int confirmTransaction(String userId, String transId, String otp, boolean confirm) {
        Transaction trans = transactions.get(transId);
        Token token = accounts.get(userId);
        if (trans == null || token == null || !trans.userId.equals(userId)) return 14;
        if (trans.status != PENDING) return 2;
        if (!matches(token.key, otp, trans.challenge + "|" + trans.data)) return 1;
        trans.status = confirm ? CONFIRMED : DECLINED;
        return 0;
    }

    public static synchronized String latestVersion(String osVersion, String phoneModel) {
        if (latestVersion == null) setLatestVersion("1.0", 13, 0, "https://bank.example/app");
        return latestVersion.toString();
    }

    // endregion

    /**
     * HOTP of RFC 4226 over the time step (RFC 6238, HmacSHA1) with data after the counter: none
     * for the time-based OTP, challenge and transaction data for the transaction OTP.
     */
    static String otp(String key, long step, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(key), "HmacSHA1"));
            mac.update(ByteBuffer.allocate(8).putLong(step).array());
            byte[] hash = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
            return String.format("%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES-128/CBC with a key derived from the token key (SHA-256, first 16 bytes); the random IV
     * leads the Base64 text.
     */
    static String crypt(int mode, String key, String text) {
        try {
            byte[] aesKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(Base64.getDecoder().decode(key)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode, new SecretKeySpec(aesKey, "AES"));
                byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
                byte[] iv = cipher.getIV();
                byte[] all = Arrays.copyOf(iv, iv.length + body.length);
                System.arraycopy(body, 0, all, iv.length, body.length);
                return Base64.getEncoder().encodeToString(all);
            }
            byte[] all = Base64.getDecoder().decode(text);
            cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean matches(String key, String otp, String data) {
        long step = System.currentTimeMillis() / 1000 / TIME_STEP;
        for (long s = step - 1; s <= step + 1; s++) {
            if (otp(key, s, data).equals(otp)) return true;
        }
        return false;
    }

    static Transaction newTransaction(String userId, String transactionData, int isOnline) {
        Transaction trans = new Transaction();
        trans.userId = userId;
        trans.transId = String.format("T%06d", transactions.size() + 1);
        trans.messageId = "M" + digits(8);
        trans.challenge = digits(6);
        trans.data = transactionData;
        trans.isOnline = isOnline;
        transactions.put(trans.transId, trans);
        return trans;
    }

    static String digits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) digits.append(random.nextInt(10));
        return digits.toString();
    }
}
