/*
 * Wraps two `SharedPreferences` files with typed getters and setters, using `View` only for
 * `getContext()`. Each call opens its file in `MODE_PRIVATE`, reads a key with a fixed default, or
 * writes one key and calls `commit()`. `commit()` writes synchronously, and its boolean result is
 * ignored. Most keys live in the file named by the same string as `BuildConfig.PKG_NAME1`;
 * `password` and `password_v2` live in the one matching `PKG_NAME2`. Several key strings differ
 * from their method names, and the stored data depends on those exact strings.
 */
package vn.mk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class SaveConfig extends View {

    public SaveConfig(Context context) {
        super(context);
    }

    /**
     * Returns "" when the flag was never set; the setter stores it under the same "activeFlag"
     * key.
     */
    public String getActiveFlag() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("activeFlag","");

    }

    public void setActiveFlag(String activeFlag) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("activeFlag", activeFlag);
        editor.commit();
    }



    /**
     * Defaults to 60 when no step has been saved.
     */
    public int getOtpTimestep() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getInt("otp_timestep",60);

    }

    public void setOtpTimestep(int otp_timestep) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("otp_timestep",otp_timestep);
        editor.commit();
    }

    public String getRefreshFlag() {

        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("refreshFlag","");

    }

    public void setRefreshFlag(String refreshFlag) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("refreshFlag", refreshFlag);
        editor.commit();
    }

    /**
     * Reads from the second preferences file, so clearing the main file leaves this value in
     * place.
     */
    public String getPassword_v2() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        return preferences.getString("password_v2", "");

    }

    public void setPassword_v2(String password) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("password_v2", password);
        editor.commit();
    }

    /**
     * `getLong` returns a primitive, which is boxed to `Long`; the default is 0 when unset.
     */
    public Long getLastOtpTime() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return  preferences.getLong("lastOtpTime", 0);

    }

    public void setLastOtpTime(long lastOtpTime) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("lastOtpTime", lastOtpTime);
        editor.commit();
    }

    /**
     * Stored under "errorDate", not "errorTime"; renaming the key would lose values already saved
     * on devices.
     */
    public Long getErrorTime() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return  preferences.getLong("errorDate", 0);

    }

    /**
     * Unboxes the argument for `putLong`, so a null `date` throws `NullPointerException`.
     */
    public void setErrorTime(Long date) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("errorDate", date);
        editor.commit();
    }

    public String getIsBind() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("isBind", "");

    }

    public void setIsBind(String isBind) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("isBind", isBind);
        editor.commit();
    }


    /**
     * Defaults to 0, the same value the setter would write for a reset count.
     */
    public int getErrorNum() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getInt("errorNum", 0);

    }

    public void setErrorNum(int errorNum) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("errorNum", errorNum);
        editor.commit();
    }

    /**
     * Defaults to 0 when no lock action has been stored.
     */
    public int getLockAction() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return  preferences.getInt("lockAction", 0);

    }

    public void setLockAction(int lockAction) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lockAction", lockAction);
        editor.commit();
    }
    public String getLanguageLocale() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("language", "");
    }

    public void saveLanguageLocale(String language){
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("language", language);
        editor.commit();
    }

    /**
     * Stored under "mainOperate"; the default is 0.
     */
    public int getMain() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getInt("mainOperate", 0);
    }

    public void setMain(int mainOperate){
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("mainOperate", mainOperate);
        editor.commit();
    }

    /**
     * The key "HostTitle" is capitalized, unlike the other keys in this file, and lookups are
     * case-sensitive.
     */
    public String getHostTitle() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("HostTitle", "");
    }

    public void setHostTitle(String hostTitle){
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("HostTitle", hostTitle);
        editor.commit();
    }

    /**
     * This is the only getter that checks for a null context, returning 0L in that case instead of
     * throwing.
     */
    public Long getTimeOffset(){
        SharedPreferences preferences = null;
        if (getContext() != null)
        {
            preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
            return preferences.getLong("timeOffset",0);
        }
        return 0L;

    }
    /**
     * There is no null-context guard here, and a null `timeOffset` throws when unboxed for
     * `putLong`.
     */
    public void setTimeOffset(Long timeOffset){
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("timeOffset", timeOffset);
        editor.commit();
    }

    /**
     * Stored under "tokenInfo1", which is also the key `OtpSdk.saveKey_v2` writes through
     * `setTokenInfo_v2`.
     */
    public String getTokenInfo_v2() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("tokenInfo1", "");
    }

    public void setTokenInfo_v2(String tokenInfo) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenInfo1", tokenInfo);
        editor.commit();
    }

    /**
     * `OtpSdk.saveActivationData` writes this slot as part of activation.
     */
    public String getTokenInfo_v3() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("tokenInfo_v3", "");
    }

    public void setTokenInfo_v3(String tokenInfo_v3) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenInfo_v3", tokenInfo_v3);
        editor.commit();
    }

    public String getTokenInfo() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("tokenInfo", "");
    }

    /**
     * Although the parameter is named `tokenSN`, the value goes to the "tokenInfo" key, not
     * "tokenSn".
     */
    public void setTokenInfo(String tokenSN) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenInfo", tokenSN);
        editor.commit();
    }

    /**
     * An empty result is what `OtpSdk.checkAppActivated` reads as not activated.
     */
    public String getTokenSn() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("tokenSn", "");
    }

    public void setTokenSn(String tokenSn) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenSn", tokenSn);
        editor.commit();
    }
    /**
     * Stored under "empNumber".
     */
    public String getEmpIdNumber() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("empNumber", "");

    }
    public void setEmpIdNumber(String empNumber) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("empNumber", empNumber);
        editor.commit();
    }

    public String getPinNumber() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("pinNumber", "");
    }

    public void setPinNumber(String pinNumber) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pinNumber", pinNumber);
        editor.commit();
    }

    /**
     * Lives in the second file under "password", which is separate from "password_v2" in that same
     * file.
     */
    public String getPassword() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        return preferences.getString("password", "");

    }

    public void setPassword(String password) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.tpb.token.pswview.PinPwdView", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("password", password);
        editor.commit();
    }
    /**
     * `OtpSdk.saveActivationData` sets this to "active"; it is "" before any activation.
     */
    public String getPasswordOperate() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("passwordOperate", "");

    }

    public void setPasswordOperate(String passwordOperate) {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("passwordOperate", passwordOperate);
        editor.commit();
    }
    /**
     * Stored under the short key "url".
     */
    public String getActiveUrl() {
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return preferences.getString("url", "");

    }

    public void setActiveUrl(String activeUrl){
        SharedPreferences preferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("url", activeUrl);
        editor.commit();
    }

    /**
     * `OtpSdk.saveActivationData` writes this together with the serial and token info.
     */
    public String getUserID(){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return sharedPreferences.getString("userID", "");
    }
    public void setUserID(String userID){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userID", userID);
        editor.commit();
    }

    /**
     * The key "SoftOTP" is case-sensitive, and the default is "".
     */
    public String getSoftOTP(){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return sharedPreferences.getString("SoftOTP", "");
    }

    public void setSoftOTP(String otp){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SoftOTP", otp);
        editor.commit();
    }

    // Lay, save phien ban moi nhat
    public void setUpdatedVersion(String updatedVersion){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("updatedVersion", updatedVersion);
        editor.commit();
    }

    /**
     * Returns "" until `setUpdatedVersion` has stored a value.
     */
    public String getUpdatedVersion(){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("vn.b.token.e.h", Context.MODE_PRIVATE);
        return sharedPreferences.getString("updatedVersion", "");
    }
    // End lay, save phien ban moi nhat

}
