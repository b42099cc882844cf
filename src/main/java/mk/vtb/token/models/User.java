/*
 * Holds a user's record: id and names, customer type, a key, token serial, server time, message
 * and an AID version string, plus three fixed AID code strings. isEnterprise derives the customer
 * kind from customerTypeID. Apart from that, the class has only getters and setters that store
 * values unchecked.
 */
package mk.vtb.token.models;

public class User {

    private String aidVersion;
    private String customerName;
    private int customerTypeID;/*cá nhân = 0 và doanh nghiệp = 1*/
    private String key;
    private String message;
    private String newName;
    private String serverTime;
    private String tokenSN;
    private String userID;
    private String userName;
    /**
     * These three codes are final instance fields, not static ones, so they are read through a
     * User object and every instance carries its own copy.
     */
    public final String AID_BASIC = "00";
    public final String AID_ADVANCE = "09";
    public final String AID_BOTH = "99";

    public String getAidVersion() {
        return aidVersion;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getCustomerTypeID() {
        return customerTypeID;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getNewName() {
        return newName;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getTokenSN() {
        return tokenSN;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Only customerTypeID 1 returns true. Any other value, including the default 0, reads as not
     * enterprise.
     */
    public boolean isEnterprise(){
        return customerTypeID == 1;
    }

    public void setAidVersion(String aidVersion) {
        this.aidVersion = aidVersion;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerTypeID(int customerTypeID) {
        this.customerTypeID = customerTypeID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setTokenSN(String tokenSN) {
        this.tokenSN = tokenSN;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
