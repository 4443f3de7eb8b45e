/*
 * Builds the network stack the API interfaces share: one OkHttpClient with a disk cache,
 * cache-control and header interceptors and fixed timeouts, then four qualified Retrofit instances
 * on that client, from which ApiService, HousingApi, RentRateApi and LockApi are created. Each
 * Retrofit is made by createRetrofit, which takes its base URL from baseUrl. The
 * OkHttpClient.Builder and Retrofit.Builder are singleton bindings passed into the provider
 * methods, so every Retrofit is built from the same builder object.
 */
package app.di.module;

import android.os.Build;
import android.text.TextUtils;

import com.zennevan.dsgroupandroid.App;

import api.ApiService;
import api.HousingApi;
import api.LockApi;
import api.RentRateApi;
import app.preferences.UserPrefs;
import di.qualifier.LockApiQualifier;
import di.qualifier.MainApiQualifier;
import di.qualifier.DsApiQualifier;
import di.qualifier.StatisticsApiQualifier;
import app.util2.PrimitiveConverterFactory;
import app.config.AppConfig;
import app.image.NetworkUtils;

import com.orhanobut.logger.Logger;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Retrofit tries converter factories in registration order, so PrimitiveConverterFactory is
     * consulted before Gson for each type; the builder is the shared singleton, so baseUrl and
     * client are set again on each call before build().
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient, String url) {
        return  builder
                .baseUrl(baseUrl(url))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(PrimitiveConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * The API address stored through BaseActivity's change-IP dialog replaces the built-in host of
     * every Retrofit (so a test can point the app at a local server); without one the given host
     * is used.
     */
    private String baseUrl(String defaultUrl) {
        // Read from a new UserPrefs at the moment a Retrofit is built; since the Retrofit bindings
        // are singletons, an address stored later does not reach Retrofits already created.
        String stored = new UserPrefs().getStoredIp();
        if (TextUtils.isEmpty(stored)) {
            return defaultUrl;
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended: a
        // stored value ending in "/api" becomes "/api/", while one already ending in "/" is kept.
        return stored.endsWith("/") ? stored : stored + "/";
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, final UserPrefs userPrefs) {
        // The cache lives in the directory named by AppConfig.netCachePath and is capped at 50 *
        // 1024 * 1024 = 52,428,800 bytes.
        File cacheFile = new File(AppConfig.netCachePath);
        Cache cache = new Cache(cacheFile, 50 * 1024 * 1024); // 50MB

        // Registered below both as a network and as an application interceptor. In the application
        // position it sees the request first and, when offline, switches it to FORCE_CACHE so
        // OkHttp answers only from the cache, with a 504 if nothing is stored; in the network
        // position it sees the server response before the cache stores it, so the Cache-Control
        // written here governs reuse of that entry.
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!NetworkUtils.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                    Logger.d("no network");
                }
                // Connectivity is checked again after proceeding, so if it changes during the call
                // the response gets the header branch for the new state.
                Response originalResponse = chain.proceed(request);
                // the response is rebuilt with the Cache-Control header below and returned
                if (NetworkUtils.isNetworkConnected()) {
                    // max-age=0 makes the response stale at once, so while online a cached copy is
                    // not reused without going to the server.
                    int maxAge = 0; // 单位:秒
                    originalResponse = originalResponse.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds; with only-if-cached this lets an
                    // entry up to four weeks past expiry answer while offline.
                    int maxStale = 60 * 60 * 24 * 28; // 无网络时: 4周
                    originalResponse = originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return originalResponse;
            }
        };

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                String token = "";
                // The null check reads prefs through the app component, while the value comes from
                // the injected userPrefs. With no stored token, the header is sent as an empty
                // string, as is a stored guest token without a value (OkHttp rejects null values).
                if (App.getAppComponent().getUserPrefs().getToken() != null && userPrefs.getToken().token != null) {
                    token = userPrefs.getToken().token;
                }
                // addHeader appends rather than replaces, so a request that already carries one of
                // these names is sent with both values; version and user agent are read from App
                // on every request.
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .addHeader("token", token)
                        .addHeader("sourceId", "4")
                        .addHeader("SystemVersion", Build.VERSION.RELEASE)
                        .addHeader("AppVersion", App.getInstance().getVersionName())
                        .addHeader("UserAgent", App.getInstance().getUserAgent());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        // set cache
        builder.addNetworkInterceptor(cacheInterceptor);
        // Application interceptors run in the order added, so the cache interceptor runs before
        // the header interceptor and the headers are added to the request it may already have
        // switched to FORCE_CACHE.
        builder.addInterceptor(cacheInterceptor);
        // add header
        builder.addInterceptor(headerInterceptor);
        // Without an attached cache the FORCE_CACHE and max-stale rules have nothing to read, and
        // an offline FORCE_CACHE request gets a 504.
        builder.cache(cache);
        // 20 s to connect and 30 s between reads and between writes; retryOnConnectionFailure lets
        // OkHttp retry a request after a connection failure.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    /**
     * Singleton, so this is the same builder object provideOkHttpClient adds interceptors and the
     * cache to before building.
     */
    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Singleton, so all four Retrofit provider methods receive this one builder and createRetrofit
     * reconfigures it each time.
     */
    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    @DsApiQualifier
    public Retrofit provideServiceRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient client) {
        // Default host for the @DsApiQualifier Retrofit, used only when baseUrl finds no stored
        // address.
        return createRetrofit(retrofitBuilder, client, "https://backend.example/");
    }

    @Singleton
    @Provides
    @MainApiQualifier
    public Retrofit provideMainRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient client) {
        // The main and statistics Retrofits share the same default host but are separate
        // singletons told apart by their qualifiers.
        return createRetrofit(retrofitBuilder, client, "https://gateway.example/");
    }

    @Singleton
    @Provides
    @StatisticsApiQualifier
    public Retrofit provideStatisticsRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient client) {
        return createRetrofit(retrofitBuilder, client, "https://gateway.example/");
    }

    @Singleton
    @Provides
    @LockApiQualifier
    public Retrofit provideTtlockRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient client) {
        return createRetrofit(retrofitBuilder, client, "https://api.ttlock.com.cn/");
    }

    @Singleton
    @Provides
    public ApiService provideApiService(@DsApiQualifier Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Singleton
    @Provides
    public HousingApi provideHousingApi(@MainApiQualifier Retrofit retrofit) {
        return retrofit.create(HousingApi.class);
    }

    @Singleton
    @Provides
    public RentRateApi provideRentRateApi(@StatisticsApiQualifier Retrofit retrofit) {
        return retrofit.create(RentRateApi.class);
    }

    @Singleton
    @Provides
    public LockApi provideLockApi(@LockApiQualifier Retrofit retrofit) {
        return retrofit.create(LockApi.class);
    }
}
