/*
 * Declares the Java side of a native token library, reached through one shared instance. The three
 * native libraries load once, when the class is first initialized, so any native method can only
 * be called after that load. Most operations return `byte[]` that callers must decode themselves;
 * the rest return boolean or int status, or take callback objects.
 */
package vn.mk.token.sdk;

import vn.mk.callback.FingerPrintActivateCallback;
import vn.mk.callback.PinCodeActivateCallback;
import vn.mk.fingerprint.FingerPrintAuthCallback;

public class SdkNative {

    /**
     * Created on the first `getInstance` call and reused after that; the class has no other
     * constructor logic.
     */
    private static SdkNative sdkNative;
    public static SdkNative getInstance() {
        if (null == sdkNative) {
            sdkNative = new SdkNative();
        }
        return sdkNative;
    }
    static {
        //Load sdk
        try
        {
            // The three libraries load in this order during static initialization, before any
            // native method below can be bound.
            System.loadLibrary("stlport_shared");
            System.loadLibrary("cryptopp_shared");
            System.loadLibrary("KeypassSoftTokenSdk-1.5.2.4");
        } catch (Exception e) {
            // The exception text is built and then dropped, so loading continues silently past any
            // caught exception.
            e.toString();
        }

    }


    /**
     * These four, like every native method below, have their bodies in the libraries loaded above.
     */
    public native byte[] doActive(String strActivationCode, String strPushToken, String strPlatform, String strServerUrl);
    public native byte[] doUpdateVersion(String strUpdatedNewVersion);
    public native boolean checkConvertTokenDataSdk150WithPin(String strPin);
    public native boolean checkConvertTokenDataSdk132WithPin(String strPin);


    public native boolean checkExistOldSDKVersion();
    public native boolean checkExistOldSDKVersion150();

    /**
     * The callback receives the result, so the outcome is not returned by this call.
     */
    public native void activatePINCODE(PinCodeActivateCallback callback);

    public native boolean checkIsUsingPinSDKv132();

    public native boolean checkIsDatav132CanDecryptFromDeviceFP();


    public native void activateBioFingerprint(FingerPrintActivateCallback callback);

    public native boolean checkActivatedBioFingerprint();

    public native boolean checkDeviceSupportFingerprint();

    public native void startAuthBioFingerprint(FingerPrintAuthCallback fingerPrintAuthCallback);

    public native boolean checkActivatedPINCODE();

    public native int checkActiveToken();

    public native boolean checkUpdateUserInfov150(String withPin);

    public native boolean checkPushActivated();

    /**
     * This is a separate native check, not the Java `OtpSdk.checkRoot`, which goes through
     * `CheckRoot`.
     */
    public native boolean checkRoot();


    /**
     * This is a native counterpart to `OtpSdk.checkAppActivated`; the Java version only tests the
     * stored serial, while this one's body is in the loaded library.
     */
    public native boolean checkAppActivated();

    public native void setPin(String strPin);

    public native boolean checkUsingPin();

    public native byte[] loginPinv150(String strPinToLogin);


    public native byte[] addNewToken(String strUserId, String strTokenInfo, String strTokenKeypassInfo, String strTokenSn, String strPinToLogin);


    public native boolean deleteUserByUserId(String userId);


    public native boolean encryptAndSaveWrongPinNumber(String strWrongPinCount);

    public native byte[] getWrongPinNumber();

    public native byte[] loginPin(String strPin);

    public native byte[] getTokenSn();

    /**
     * Two overloads exist; the second takes a PIN string, while this one takes no arguments.
     */
    public native byte[] getOTPv2();

    public native byte[] getOTPv2(String strWithPin);

    public native byte[] encryptPinNumber(String strPin);

    public native byte[] changePin(String strOldPin, String strNewPin);

    public native boolean deleteAllExistingTokens();

    public native boolean checkUserIdExistence(String userId);

    public native byte[] getLabelList();

    public native byte[] getUserListInJson();


    public native void setSelectedUserId(String userId);

    public native boolean stopCurrentServerRequest();
    public native void tempIn(boolean isOtpVerify);


    public native byte[] getUserNameWithUserId(String userId);

    public native boolean changeUserNameWithUserId(String strUserId, String strNewUserName);

    public native byte[] getTokenSnWithUserId(String userId);

    public native byte[] getCustomerNameWithUserId(String userId);

    public native boolean changeCustomerNameWithUserId(String strUserId, String strNewCustomerName);

    public native int getCustomerTypeIdWithUserId(String userId);

    public native byte[] getAidVersionWithUserId(String userId);

    /**
     * This returns `int`, while the Java side keeps its own `long` offset in `SaveConfig`; nothing
     * shown links the two values.
     */
    public native int getTimeOffset();

    public native int getTimeStep();

    public native void setTimeStep(int seconds);

    public native byte[] addPushToken(String strUserId, String strPushToken, String strTenantId);

    public native byte[] updatePushToken(String strUserId, String strUpdatedPushToken);

    public native byte[] synchronizeSoftOtp(String strUserId);

    public native byte[] getBasicOTPForSync();

    public native byte[] getAdvanceOTPForSync();

    public native byte[] getTransactionInfo(String strTransactionId, String strMessageId);

    public native int confirmTransaction(String strUserId, String strTransactionId, String strOtp, boolean bConfirm);

    public native byte[] doSyncTime();

    /**
     * This returns `byte[]`, unlike `OtpSdk.getCurrentServerTime`, which formats the device clock
     * plus the stored offset in Java.
     */
    public native byte[] getCurrentServerTime();

    public native byte[] getCRotp(String challenge, String strUserId);

    public native byte[] getCRotpWithTransactionInfo(String strTransactionData, String strChallenge);

    public native byte[] getDataFromQRCodeString(String strQRContent);

    public native byte[] decryptQRCodeDataWithUserId(String strQrData, String strUserId);

    public native byte[] getSelectedUserId();

    public native byte[] getAppLatestVersion(String strOsVersion, String strPhoneModel);

    public native byte[] testEncryptAES128CBCRandomIV(String strPlainText, String str2);

    public native byte[] testDecryptAES128CBCRandomIV(String strBase64EncodeCipherTextPlusIV, String str2);

    public native byte[] removeUserOnKeypassServer(String strUserId, String strTenantId, String strDeviceToken);

}
