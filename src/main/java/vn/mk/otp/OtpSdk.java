/*
 * Holds the SDK's shared state in static fields and gives static helpers to store and read token
 * data, activation data and a server time offset. Every `init` overload must run first, since each
 * one sets the `Context` and builds the `SaveConfig` that the save and get wrappers delegate to.
 * Most wrappers catch any exception and then do nothing or return "". The time helpers add the
 * stored offset, kept in seconds, to the device clock. The configuration objects passed to `init`
 * are only stored here and handed back by their getters.
 */
package vn.mk.otp;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import vn.mk.config.EncryptConfiguration;
import vn.mk.config.OtpConfiguration;
import vn.mk.config.TlsConfiguration;
import vn.mk.fingerprint.Fingerprint_Samsung;
import vn.mk.util.SaveConfig;
import vn.mk.util.rootbeer.CheckRoot;

public class OtpSdk {

    /**
     * Set by whichever `init` overload ran last; the time helpers and `getAppContext` read it
     * directly.
     */
    private static Context context;
    private static TlsConfiguration tlsConfiguration;
    private static OtpConfiguration otpConfiguration;
    private static EncryptConfiguration encryptConfiguration;
    /**
     * Null until an `init` overload runs. Until then, the catching wrappers fall back to their
     * empty result, and `saveActivationData` returns early.
     */
    private static SaveConfig config;
    /**
     * Only the one-argument `init` assigns this; the other overloads leave any earlier value in
     * place.
     */
    private static Fingerprint_Samsung fingerprint_samsung;

    public static void init(Context context) {
        OtpSdk.context = context;
        config = new SaveConfig(OtpSdk.context);
        fingerprint_samsung = new Fingerprint_Samsung(OtpSdk.context);
    }

    /**
     * Leaves `otpConfiguration` and `encryptConfiguration` as they were, which is null if the
     * four-argument form never ran.
     */
    public static void init(Context context, TlsConfiguration tlsConfiguration) {
        OtpSdk.context = context;
        config = new SaveConfig(OtpSdk.context);
        OtpSdk.tlsConfiguration = tlsConfiguration;
    }

    public static void init(Context context, TlsConfiguration tlsConfiguration,
                            EncryptConfiguration encryptConfiguration, OtpConfiguration otpConfiguration) {
        OtpSdk.context = context;
        config = new SaveConfig(OtpSdk.context);
        OtpSdk.tlsConfiguration = tlsConfiguration;
        OtpSdk.otpConfiguration = otpConfiguration;
        OtpSdk.encryptConfiguration = encryptConfiguration;
    }

    public static OtpConfiguration getOtpConfiguration(){
        return otpConfiguration;
    }

    public static TlsConfiguration getTlsConfiguration(){
        return tlsConfiguration;
    }

    public static EncryptConfiguration getEncryptConfiguration(){
        return encryptConfiguration;
    }

    public native void hello();

    /**
     * The offset is in seconds and is unboxed from the `Long` that `SaveConfig` returns; nothing
     * catches the `NullPointerException` raised here when `init` has not run.
     */
    public static long getTimeoffset(){ return config.getTimeOffset(); }

    public static boolean checkRoot() {
        return CheckRoot.isRooted(context);
    }

    /**
     * Treats an empty stored token serial as not activated; any exception, such as a null `config`
     * before `init`, also gives false.
     */
    public Boolean checkAppActivated() {
        try {
            String tokenSN  = config.getTokenSn();
            if (!tokenSN.equals("")) return true;
            return false;
        }
        catch (Exception e) {}
        return false;
    }

    public static String getTokenSn() {
        try {
            String tokenSN  = config.getTokenSn();
            return tokenSN;
        }
        catch (Exception e) {}
        return "";
    }

    /**
     * Builds a new instance on the current context on each call instead of using the
     * `fingerprint_samsung` field.
     */
    public static void startAuthFingerprintSamsung(){
        Fingerprint_Samsung fp_samsung = new Fingerprint_Samsung(context);
        fp_samsung.startIdentify();
    }

    /**
     * The offset is in seconds, so it is scaled to milliseconds. For example, a stored 45 moves
     * the device time 45,000 ms forward before formatting in the default time zone with a 24-hour
     * clock.
     */
    public String getCurrentServerTime(){
        long lTimeoffset = OtpSdk.getTimeoffset();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = new Date();
        long millis = date.getTime() + (lTimeoffset * 1000);
        date.setTime(millis);
        String dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * Reads the offset through a new `SaveConfig` on `context` rather than the shared `config`,
     * and returns epoch milliseconds plus offset × 1000.
     */
    public long getCurrentServerTimeMs(){
        SaveConfig configTimeoffset = new SaveConfig(context);
        Date date = new Date();
        long millis = date.getTime() + (configTimeoffset.getTimeOffset() * 1000);
        return millis;
    }

    /**
     * Each setter commits on its own, so values are written one at a time. A non-numeric `timeOff`
     * makes `Long.valueOf` throw `NumberFormatException` after the token info, serial and URL are
     * already saved, and that exception is not caught here.
     */
    public static void saveActivationData(String timeOff, String url, String tokenSn, String tokenInfo1, String userId) {
        if (config == null) {
            return;
        }
        config.setTokenInfo_v3(tokenInfo1);
        config.setTokenSn(tokenSn);
        config.setActiveUrl(url);
        config.setTimeOffset(Long.valueOf(timeOff));
        // Marks the stored password operation as "active", which is a value
        // `SaveConfig.getPasswordOperate` will later return.
        config.setPasswordOperate("active");
        config.setUserID(userId);
    }

    /**
     * Non-numeric input is swallowed, so the previous offset stays in place.
     */
    public static void saveTimeOffset(String timeOffset){
        try {
            config.setTimeOffset(Long.valueOf(timeOffset));
        } catch (Exception ex) {}
    }

    public static void saveTokenSN(String tokenSN){
        try {
            config.setTokenSn(tokenSN);
        } catch (Exception ex) {}
    }

    /**
     * The plain, `_v2` and `_v3` key helpers each use a separate preference key in `SaveConfig`,
     * so saving one slot never overwrites another.
     */
    public static void saveKey(String strTokenInfo){
        try {
            config.setTokenInfo(strTokenInfo);
        } catch (Exception ex) {}
    }

    public static void saveKey_v2(String strTokenInfo){
        try {
            config.setTokenInfo_v2(strTokenInfo);
        } catch (Exception ex) {}
    }

    public static void saveKey_v3(String strTokenInfo){
        try {
            config.setTokenInfo_v3(strTokenInfo);
        } catch (Exception ex) {}
    }

    public static void saveActiveUrl(String activeUrl){
        try {
            config.setActiveUrl(activeUrl);
        } catch (Exception ex) {}
    }

    public static void savePinNumber(String strPinNumber){
        try {
            config.setPinNumber(strPinNumber);
        } catch (Exception ex) {}
    }

    public static String getPinNumber(){
        try {
            return config.getPinNumber();
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getActiveUrl(){
        try {
            return config.getActiveUrl();
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getKey(){
        try {
            return config.getTokenInfo();
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getKey_v2(){
        try {
            return config.getTokenInfo_v2();
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getKey_v3(){
        try {
            return config.getTokenInfo_v3();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns whole minutes since the epoch, shifted by the stored offset in seconds, or 0 on any
     * exception.
     */
    public static long getTotalMovingValueOfNow() {
        try {
            SaveConfig configTimeoffset = new SaveConfig(context);
            long time = new Date().getTime();
            TimeZone.getDefault().getDisplayName();
            // For example, 1,700,000,000,123 ms gives 1,700,000,000 s; adding an offset of 20
            // gives 1,700,000,020, and integer division by 60 gives 28,333,333.
            long totalMovingValueOfNow = ((time / 1000) + configTimeoffset.getTimeOffset()) / 60;
            return totalMovingValueOfNow;
        } catch (Exception ex) {
            return 0;
        }
    }

    public static Context getAppContext(){
        return context;
    }

    public static void saveUpdatedVersion(String updatedVersion){
        try {
            config.setUpdatedVersion(updatedVersion);
        } catch (Exception ex) {}
    }

    public static String getUpdatedVersion(){
        try {
            return config.getUpdatedVersion();
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getPassword_v2(){
        try {
            return config.getPassword_v2();
        } catch (Exception ex) {
            return "";
        }
    }

    public static void setPassword_v2(String password){
        try {
            config.setPassword_v2(password);
        } catch (Exception ex) {}
    }
}
