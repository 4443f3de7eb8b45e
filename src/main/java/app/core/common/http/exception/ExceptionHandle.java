/*
 * Maps any throwable from a request to one ApiException that a screen can show. An ApiException
 * passes through unchanged. An ApiException2 from an unwrapped reply keeps its server code and
 * message. Known local failures get one of the 1000-range codes below with a Chinese message. The
 * checks run in order and the first match wins; anything unmatched becomes UNKNOWN.
 */
package app.core.common.http.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import app.network.exception.ApiException;
import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException: server codes are kept, local failures get
 * the codes below.
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof ApiException2) {
            ApiException2 serverError = (ApiException2) e;
            return new ApiException(serverError.code, serverError.msg);
        }
        if (e instanceof HttpException) {
            // The HTTP status survives only inside the message: a 404 gives code HTTP_ERROR with
            // the text 网络错误(404).
            return new ApiException(HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof SSLHandshakeException) {
            return new ApiException(SSL_ERROR, "证书验证失败");
        }
        return new ApiException(UNKNOWN, "未知错误");
    }
}
