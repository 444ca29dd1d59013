package dalneria.gingkgoschool.network_utils;

/**
 * The parsed server envelope: status is true only for a successful reply, message is the server
 * text and result is the raw "data" JSON text ("" unless successful).
 */
public class ResponsData {
    private boolean status;
    private String message;
    private String result;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
