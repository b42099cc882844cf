/*
 * Carries one transaction awaiting confirmation: its id, challenge, transaction data, user id,
 * status, response code and an online flag. An instance is built in one of three ways: by
 * decrypting a QR payload through the native SDK, directly from a challenge, data and online flag,
 * or from a Parcel so it can move between Android components. writeToParcel and the private Parcel
 * constructor must keep the same field order, or values land in the wrong fields.
 */
package mk.vtb.token.models;

import android.os.Parcel;
import android.os.Parcelable;

import vn.mk.token.sdk.SdkNative;

public class TransInfo implements Parcelable {

    /**
     * Android's Parcelable machinery uses this to rebuild instances through the private Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Creator<TransInfo> CREATOR = new Creator<TransInfo>() {
        public TransInfo createFromParcel(Parcel parcel) {
            return new TransInfo(parcel);
        }

        public TransInfo[] newArray(int size) {
            return new TransInfo[size];
        }
    };
    private String userID;
    private int transactionStatusID;
    private String transactionID;
    private String transactionData;
    private String challenge;
    private int responseCode;
    private int isOnline;

    /**
     * Expects "encrypted|userId". After decryption the text should look like "corr#data", where
     * corr is split on pipes: field 2 is the transaction id and field 4 is the challenge. For
     * example, "a|b|T1|c|CH#payload" gives transactionID T1, challenge CH and transactionData
     * payload. userID, status and responseCode are left unset.
     */
    public TransInfo(String qrCode) {
        String[] qrInfo = qrCode.split("\\|");
        // The parameter is reused to hold only the encrypted part, without the trailing user id.
        qrCode = qrInfo[0];
        //user id
        String qrUserId = qrInfo[1];
        byte[] data = SdkNative.getInstance().decryptQRCodeDataWithUserId(qrCode, qrUserId);
        // Decodes the bytes with the platform default charset.
        String decrypted = new String(data);
        // If there is no '#', or there are fewer than five pipe fields before it, the array
        // accesses below throw ArrayIndexOutOfBoundsException.
        String[] dataArr = decrypted.split("#");
        transactionData = dataArr[1];
        //tách transactionID với challenge.
        String[] corrInfo = dataArr[0].split("\\|");
        this.transactionID = corrInfo[2];
        challenge = corrInfo[4];
    }

    /**
     * transactionID, userID, status and responseCode keep their defaults (null or 0).
     */
    public TransInfo(String challenge, String transactionData, int isOnline) {
        this.challenge = challenge;
        this.transactionData = transactionData;
        this.isOnline = isOnline;
    }

    private TransInfo(Parcel parcel) {
        responseCode = parcel.readInt();
        transactionStatusID = parcel.readInt();
        userID = parcel.readString();
        transactionID = parcel.readString();
        transactionData = parcel.readString();
        challenge = parcel.readString();
        isOnline = parcel.readInt();
    }

    /**
     * True only for status ids 1, 2 and 9. The default 0 of an unset status is never available.
     */
    public boolean available() {
        return this.transactionStatusID == 1 || this.transactionStatusID == 2 || this.transactionStatusID == 9;
    }

    public int describeContents() {
        return 0;
    }

    public String getChallenge() {
        return challenge;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getTransactionData() {
        return transactionData;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public int getTransactionStatusID() {
        return transactionStatusID;
    }

    public String getUserID() {
        return userID;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setTransactionData(String transactionData) {
        this.transactionData = transactionData;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionStatusID(int transactionStatusID) {
        this.transactionStatusID = transactionStatusID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * The flags argument is ignored, so every field is written the same way regardless of the
     * flags passed.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // Same order as the Parcel constructor reads the values
        parcel.writeInt(this.responseCode);
        parcel.writeInt(this.transactionStatusID);
        parcel.writeString(this.userID);
        parcel.writeString(this.transactionID);
        parcel.writeString(this.transactionData);
        parcel.writeString(this.challenge);
        parcel.writeInt(this.isOnline);
    }
}
