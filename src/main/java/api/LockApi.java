/*
 * Form-encoded POSTs to an external lock service, one for an OAuth2 token and one for key-data
 * sync. Callers pass every field in a map and get raw String bodies back.
 */
package api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LockApi {

    String baseUrl = "https://api.ttlock.com.cn/";

    @FormUrlEncoded
    @POST("oauth2/token")
    Observable<String>getAccessToken(@FieldMap Map<String, Object>options);

    @FormUrlEncoded
    @POST("v3/key/syncData")
    Observable<String>syncLockData(@FieldMap Map<String, Object>options);

}
