/*
 * Assembles the application-wide network graph. NetworkModule factories are chained through
 * DoubleCheck providers, so one OkHttpClient and one Retrofit.Builder feed four Retrofit
 * instances, and each of those yields one API interface. getApiRepository bundles the four cached
 * API objects into a new ApiRepository on every call. RealmManager and UserPrefs are plain new
 * objects on each call. Instances come only from AppComponentBuilder, which falls back to a
 * default NetworkModule.
 */
package app.di.component;

import app.data.remote.ApiRepository;
import api.ApiService;
import api.HousingApi;
import api.LockApi;
import api.RentRateApi;
import app.preferences.UserPrefs;
import app.preferences.UserPrefsFactory;
import app.di.module.ApiServiceFactory;
import app.di.module.ServiceRetrofitFactory;
import app.di.module.AppModule;
import app.di.module.HousingApiFactory;
import app.di.module.MainRetrofitFactory;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientBuilderFactory;
import app.di.module.OkHttpClientFactory;
import app.di.module.RentRateApiFactory;
import app.di.module.StatisticsRetrofitFactory;
import app.di.module.RetrofitBuilderFactory;
import app.di.module.TtlockRetrofitFactory;
import app.di.module.LockApiFactory;
import app.realm.RealmManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The four Retrofit providers all take the same Retrofit.Builder and OkHttpClient providers;
   * they differ only in the NetworkModule factory that finishes each one.
   */
  private Provider<Retrofit> apiServiceRetrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<Retrofit> housingRetrofitProvider;

  private Provider<HousingApi> housingApiProvider;

  private Provider<Retrofit> rentRateRetrofitProvider;

  private Provider<RentRateApi> rentRateApiProvider;

  private Provider<Retrofit> lockRetrofitProvider;

  private Provider<LockApi> lockApiProvider;

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static AppComponent create() {
    return new AppComponentBuilder().build();
  }

  // Every provider is wrapped so that each instance is created once per component.
  private void initialize(final NetworkModule httpModule) {
    // Order matters here: each factory receives the current value of a provider field, so a
    // provider must be assigned before any line that passes it on. Moving the client line below
    // the Retrofit lines would hand those factories null.
    this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(httpModule));
    this.okHttpClientBuilderProvider = DoubleCheck.provider(OkHttpClientBuilderFactory.create(httpModule));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(httpModule, okHttpClientBuilderProvider, UserPrefsFactory.getInstance()));
    this.apiServiceRetrofitProvider = DoubleCheck.provider(ServiceRetrofitFactory.create(httpModule, retrofitBuilderProvider, okHttpClientProvider));
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(httpModule, apiServiceRetrofitProvider));
    this.housingRetrofitProvider = DoubleCheck.provider(MainRetrofitFactory.create(httpModule, retrofitBuilderProvider, okHttpClientProvider));
    this.housingApiProvider = DoubleCheck.provider(HousingApiFactory.create(httpModule, housingRetrofitProvider));
    this.rentRateRetrofitProvider = DoubleCheck.provider(StatisticsRetrofitFactory.create(httpModule, retrofitBuilderProvider, okHttpClientProvider));
    this.rentRateApiProvider = DoubleCheck.provider(RentRateApiFactory.create(httpModule, rentRateRetrofitProvider));
    this.lockRetrofitProvider = DoubleCheck.provider(TtlockRetrofitFactory.create(httpModule, retrofitBuilderProvider, okHttpClientProvider));
    this.lockApiProvider = DoubleCheck.provider(LockApiFactory.create(httpModule, lockRetrofitProvider));
  }

  @Override
  public ApiRepository getApiRepository() {
    // A new ApiRepository is built per call, but its four API objects come from the cached
    // providers, so every repository shares the same client and Retrofit instances.
    return new ApiRepository(apiServiceProvider.get(), housingApiProvider.get(), rentRateApiProvider.get(), lockApiProvider.get());
  }

  @Override
  public RealmManager getRealmManager() {
    return new RealmManager();
  }

  @Override
  public UserPrefs getUserPrefs() {
    return new UserPrefs();
  }

  private AppComponentImpl(NetworkModule httpModule) {

    initialize(httpModule);
  }

  @Override
  public AppComponent getAppComponent() {
    return this;
  }

  public static final class AppComponentBuilder {
    private NetworkModule httpModule;

    private AppComponentBuilder() {
    }

    @Deprecated
    public AppComponentBuilder appModule(AppModule appModule) {
      // The module is only checked for null and is never stored, so passing one changes nothing in
      // the graph.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Without an explicit httpModule call, the builder creates a default NetworkModule here,
      // which is why create() needs no arguments.
      if (httpModule == null) {
        this.httpModule = new NetworkModule();
      }
      return new AppComponentImpl(httpModule);
    }

    public AppComponentBuilder httpModule(NetworkModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
