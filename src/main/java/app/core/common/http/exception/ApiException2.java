package app.core.common.http.exception;

/**
 * Thrown while unwrapping a reply whose Code is not 2000; ExceptionHandle turns it into an
 * ApiException with the same code and message.
 */
public class ApiException2 extends RuntimeException {

    public final int code;
    public final String msg;

    public ApiException2(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
