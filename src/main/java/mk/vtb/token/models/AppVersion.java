/*
 * Holds the result of a version check: response code and message, a label version, the version
 * name, number and download URL, and an update flag. isForceUpdate turns that flag into a boolean.
 * There are only getters and setters with no checks, so an int that was never set reads 0 and a
 * string reads null.
 */
package mk.vtb.token.models;

public class AppVersion {

    private int labelVersion;
    private String message;
    private int responseCode;
    private String versionName;
    private String versionUrl;
    private int versionUpdate;///0 khong cập nhật, 1 cập nhật
    private int versionCode;

    public int getLabelVersion() {
        return labelVersion;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionUpdate() {
        return versionUpdate;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    /**
     * Only the value 1 counts as forced. Any other value, including the default 0 of a flag that
     * was never set, reads as no forced update.
     */
    public boolean isForceUpdate(){
        return versionUpdate == 1;
    }

    public void setLabelVersion(int labelVersion) {
        this.labelVersion = labelVersion;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionUpdate(int versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
}
