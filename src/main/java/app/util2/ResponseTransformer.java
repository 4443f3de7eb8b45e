/*
 * Supplies an RxJava transformer that unwraps OldResponse<T> envelopes. A code of 2000 passes on
 * the data payload, and any other code becomes an ApiException2 carrying code and msg. Every error
 * in the stream then goes through SingleErrorFunc via onErrorResumeNext.
 */
package app.util2;

import com.zennevan.dsgroupandroid.model.response.OldResponse;

import app.core.common.http.exception.ApiException2;
import app.image.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 对请求结果做预处理，进行完业务上的失败判断后，把真正需要的数据脱壳后返回
 */
public class ResponseTransformer extends RxUtils {

    /**
     * 针对 OldResponse<T>
     */
    public static <T> ObservableTransformer<OldResponse<T>, T> transformResponse() {
        return new ObservableTransformer<OldResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<OldResponse<T>> httpResponseFlowable) {
                return httpResponseFlowable
                        .flatMap(new Function<OldResponse<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(OldResponse<T> tBaseHttpResponse) {
                                // An exception thrown inside the flatMap function reaches
                                // subscribers as onError rather than escaping to the caller.
                                if (tBaseHttpResponse.code != 2000) {
                                    throw new ApiException2(tBaseHttpResponse.code, tBaseHttpResponse.msg);
                                } else {
                                    // A null payload on success completes without emitting
                                    // anything, since RxJava 2 does not allow null items;
                                    // otherwise justSingle wraps the payload.
                                    return tBaseHttpResponse.data != null
                                            ? RxUtils.justSingle(tBaseHttpResponse.data)
                                            : Observable.<T>empty();
                                }
                            }
                        })
                        .onErrorResumeNext(new SingleErrorFunc());
            }
        };
    }

}
