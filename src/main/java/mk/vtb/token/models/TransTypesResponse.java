/*
 * A response holding two arrays of Type entries, transaction types and destination accounts, along
 * with a response code, a message and a label version. Each Type pairs a numeric id with an
 * English and a Vietnamese label. There are only accessors, and the setters store each array
 * reference as given.
 */
package mk.vtb.token.models;

public class TransTypesResponse {

    private Type[] destAccountList;
    private int labelVersion;
    private String message;
    private int responseCode;
    private Type[] transTypeList;

    public Type[] getDestAccountList() {
        return destAccountList;
    }

    public int getLabelVersion() {
        return labelVersion;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Type[] getTransTypeList() {
        return transTypeList;
    }

    public void setDestAccountList(Type[] destAccountList) {
        this.destAccountList = destAccountList;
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

    public void setTransTypeList(Type[] transTypeList) {
        this.transTypeList = transTypeList;
    }

    /**
     * Declared as a non-static inner class, so creating one with new requires an enclosing
     * TransTypesResponse instance.
     */
    public class Type {
        private String en;
        private int id;
        private String vn;

        public String getEn() {
            return en;
        }

        public int getId() {
            return id;
        }

        public String getVn() {
            return vn;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVn(String vn) {
            this.vn = vn;
        }
    }

}
