package app.image;

import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import app.core.common.http.exception.ApiException2;
import app.core.common.http.exception.ExceptionHandle;
import g.a.b0;
import g.a.d0;
import g.a.e0;
import g.a.g0;
import g.a.h0;
import g.a.l_2;
import g.a.n_2;
import g.a.r;
import g.a.t0.f_2;

public class RxUtils {
    /**
     * Emits t once and then completes. If onNext throws, the exception is sent as an error.
     */
    public static <T> l_2<T> justFlowable(final T t) {
        return l_2.v1(new g.a.o_2<T>() {
            @Override
            public void a(n_2<T> e) throws Exception {
                try {
                    e.onNext(t);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }, g.a.b_2.BUFFER);
    }
    public static <T> r<HttpResponse<T>, T> handleHttpResponseFlowable() {
        return new r<HttpResponse<T>, T>() {
            @Override
            public l_2<T> a(l_2<HttpResponse<T>> upstream) {
                return upstream.q2(new g.a.x0.o_2<HttpResponse<T>, l_2<T>>() {
                    @Override
                    public l_2<T> a(HttpResponse<T> response) {
                        // Any code other than 2000 becomes an ApiException2 carrying Code and Msg.
                        // It is thrown inside the mapping function, so it reaches
                        // FlowableErrorFunc like any other error.
                        if (response.Code != 2000){
                            throw new ApiException2(response.Code, response.Msg);
                        }

                        //定制服务器返回的错误

                        T data = response.Data;

                        // Null Data completes the stream without an item, so a subscriber's onNext
                        // never runs.
                        return data != null ? justFlowable(data) : l_2.j2();
                    }
                }).z4(new FlowableErrorFunc<T>());

            }
        };
    }

    public static <T> h0<T, T> ioToMainSingleTransformer() {
        return new h0<T, T>() {
            @Override
            public g0<T> a(@f_2 b0<T> upstream) {
                return upstream.subscribeOn(g.a.e1.b_2.d())
                        .observeOn(g.a.s0.d.a_2.c());
            }
        };
    }
    public static <T> b0<T> justSingle(final T t) {
        return b0.create(new e0<T>() {
            @Override
            public void a(@f_2 d0<T> emitter) throws Exception {
                // Same shape as justFlowable: one item, then completion, or an error if onNext
                // throws.
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });

    }

    public static <T> h0<HttpResponse<T>, T> handleHttpResponseSingle() {
        return new h0<HttpResponse<T>, T>() {
            @Override
            public g0<T> a(b0<HttpResponse<T>> upstream) {
                return upstream.flatMap(new g.a.x0.o_2<HttpResponse<T>, g0<T>>() {
                    @Override
                    public g0<T> a(HttpResponse<T> tHttpResponse) {
                        // Same rule as the Flowable version: only Code 2000 passes. Null Data
                        // gives an empty result.
                        if (tHttpResponse.Code != 2000){
                            throw new ApiException2(tHttpResponse.Code, tHttpResponse.Msg);
                        }
                        //定制服务器返回的错误

                        T data = tHttpResponse.Data;

                        return data != null ? justSingle(data) : b0.empty();

                    }
                }).onErrorResumeNext(new RxUtils.SingleErrorFunc<T>());
            }
        };
    }
    /**
     * Every upstream error, including ApiException2, goes through ExceptionHandle.handleException
     * before it reaches the subscriber.
     */
    public static class FlowableErrorFunc<T> implements g.a.x0.o_2<Throwable, l_2<T>> {
        @Override
        public l_2<T> a(@f_2 Throwable className) throws Exception {
            return l_2.k2(ExceptionHandle.handleException(className));
        }
    }

    public static class SingleErrorFunc<T>  implements g.a.x0.o_2<Throwable, b0<T>> {
        @Override
        public b0<T> a(@f_2 Throwable throwable) throws Exception {
            return b0.error(ExceptionHandle.handleException(throwable));
        }
    }

    public static <T> r<T, T> ioToMainFlowableTransformer() {
        return new r<T, T>() {
            @Override
            public l_2<T> a(l_2<T> upstream) {
                return upstream.k6(g.a.e1.b_2.d())
                        .k4(g.a.s0.d.a_2.c());
            }
        };
    }

}
