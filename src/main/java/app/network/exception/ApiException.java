package app.network.exception;

/**
 * A failed request as the screens see it: the server's Code and Msg, or a local code for network,
 * parse and timeout failures (see ExceptionHandle).
 */
public class ApiException extends RuntimeException {

    public int code;
    public String message;
    /**
     * The same text as message, under the names other screens read it by.
     */
    public String errorMsg;
    public String errorMessage;
    public String msg;
    public String displayMessage;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
        this.errorMsg = message;
        this.errorMessage = message;
        this.msg = message;
        this.displayMessage = message;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }
}
