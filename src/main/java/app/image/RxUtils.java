/*
 * RxJava 2 helpers in matching Flowable and Observable forms that unwrap HttpResponse envelopes
 * and move work between threads. The handle transformers turn a response with Code 2000 into its
 * Data, or into an empty stream when Data is null, and throw ApiException2 for any other code.
 * They pass every error through ExceptionHandle.handleException using FlowableErrorFunc or
 * SingleErrorFunc. The io-to-main transformers subscribe upstream on the io scheduler and deliver
 * results on the Android main thread.
 */
package app.image;

import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import app.core.common.http.exception.ApiException2;
import app.core.common.http.exception.ExceptionHandle;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;

public class RxUtils {
    /**
     * Emits t once and completes; BUFFER holds the item until the subscriber requests it. RxJava 2
     * rejects null items, which is why the handlers below use an empty stream for null Data.
     */
    public static <T> Flowable<T> justFlowable(final T t) {
        return Flowable.create(new io.reactivex.FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                // An exception thrown while delivering the item is routed to onError instead of
                // escaping subscribe.
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }
    public static <T> FlowableTransformer<HttpResponse<T>, T> handleHttpResponseFlowable() {
        return new FlowableTransformer<HttpResponse<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<HttpResponse<T>> upstream) {
                // onErrorResumeNext covers both upstream failures and the ApiException2 thrown
                // inside flatMap, converting each through ExceptionHandle before it reaches the
                // subscriber.
                return upstream.flatMap(new io.reactivex.functions.Function<HttpResponse<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(HttpResponse<T> response) {
                        // Any code other than 2000 aborts with ApiException2 carrying the server's
                        // code and message; throwing inside flatMap becomes an onError signal.
                        if (response.Code != 2000){
                            throw new ApiException2(response.Code, response.Msg);
                        }

                        //定制服务器返回的错误

                        T data = response.Data;

                        // Null Data completes with no item, so the subscriber sees only
                        // onComplete.
                        return data != null ? justFlowable(data) : Flowable.empty();
                    }
                }).onErrorResumeNext(new FlowableErrorFunc<T>());

            }
        };
    }

    /**
     * subscribeOn moves subscription and upstream work to the io pool, and observeOn hands each
     * result to the main thread so subscribers can update views.
     */
    public static <T> ObservableTransformer<T, T> ioToMainSingleTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
    /**
     * The Observable counterpart of justFlowable, without backpressure handling.
     */
    public static <T> Observable<T> justSingle(final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });

    }

    /**
     * The Observable version of handleHttpResponseFlowable, with the same 2000 check, the same
     * null-to-empty rule and the same error mapping.
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> handleHttpResponseSingle() {
        return new ObservableTransformer<HttpResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResponse<T>> upstream) {
                return upstream.flatMap(new io.reactivex.functions.Function<HttpResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(HttpResponse<T> tHttpResponse) {
                        if (tHttpResponse.Code != 2000){
                            throw new ApiException2(tHttpResponse.Code, tHttpResponse.Msg);
                        }
                        //定制服务器返回的错误

                        T data = tHttpResponse.Data;

                        return data != null ? justSingle(data) : Observable.empty();

                    }
                }).onErrorResumeNext(new RxUtils.SingleErrorFunc<T>());
            }
        };
    }
    /**
     * Replaces any error with the one ExceptionHandle.handleException returns, delivered as a
     * failing Flowable.
     */
    public static class FlowableErrorFunc<T> implements io.reactivex.functions.Function<Throwable, Flowable<T>> {
        @Override
        public Flowable<T> apply(@NonNull Throwable className) throws Exception {
            return Flowable.error(ExceptionHandle.handleException(className));
        }
    }

    /**
     * The Observable counterpart of FlowableErrorFunc.
     */
    public static class SingleErrorFunc<T>  implements io.reactivex.functions.Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
            return Observable.error(ExceptionHandle.handleException(throwable));
        }
    }

    /**
     * The Flowable counterpart of ioToMainSingleTransformer, with the same schedulers in the same
     * order.
     */
    public static <T> FlowableTransformer<T, T> ioToMainFlowableTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

}
