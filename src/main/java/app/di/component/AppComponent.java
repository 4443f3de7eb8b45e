/*
 * Exposes the app-wide objects built by AppModule and NetworkModule, once per component instance
 * for any Singleton-scoped binding, to components that depend on it such as ActivityComponent. A
 * few abstract getters are the real provision methods; the many default methods only forward to
 * them under other names, and one reaches a static bus outside the graph.
 */
package app.di.component;

import app.base.RxBus;
import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;
import app.di.module.AppModule;
import app.di.module.NetworkModule;
import app.realm.RealmManager;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {
    // Dagger matches these getters by return type.
    ApiRepository getApiRepository();

    RealmManager getRealmManager();

    UserPrefs getUserPrefs();

    // Returns this component itself, which Dagger binds automatically, so a dependent graph can
    // ask for AppComponent and read the getters below.
    AppComponent getAppComponent();

    // The screens reach the two providers above under many names; each name below returns the
    // same provider as getApiRepository() or getUserPrefs().

    default ApiRepository getApiService() {
        // Forwarding adds no binding: whether repeated calls share one ApiRepository depends only
        // on how the binding behind getApiRepository is scoped.
        return getApiRepository();
    }

    default ApiRepository apiService() {
        return getApiRepository();
    }

    default ApiRepository retrofitHelper() {
        return getApiRepository();
    }

    default ApiRepository apiHelper() {
        return getApiRepository();
    }

    default ApiRepository getHttpHelper() {
        return getApiRepository();
    }

    default ApiRepository getApiHelper() {
        return getApiRepository();
    }

    default ApiRepository getRetrofitHelper() {
        return getApiRepository();
    }

    default ApiRepository getApi() {
        return getApiRepository();
    }

    default ApiRepository api() {
        return getApiRepository();
    }

    default ApiRepository dynamicApi() {
        return getApiRepository();
    }

    default ApiRepository getRepository() {
        return getApiRepository();
    }

    default UserPrefs getDataManager() {
        // Same rule for the UserPrefs names: each call resolves through getUserPrefs, so changing
        // that binding changes every alias at once.
        return getUserPrefs();
    }

    default UserPrefs dataManager() {
        return getUserPrefs();
    }

    default UserPrefs getUserManager() {
        return getUserPrefs();
    }

    default UserPrefs preferencesHelper() {
        return getUserPrefs();
    }

    default UserPrefs getPreferencesHelper() {
        return getUserPrefs();
    }

    default UserPrefs getUserInfo() {
        return getUserPrefs();
    }

    default UserPrefs getUser() {
        return getUserPrefs();
    }

    default UserPrefs getDataComponent() {
        return getUserPrefs();
    }

    default UserPrefs getDataStore() {
        return getUserPrefs();
    }

    default UserPrefs getSession() {
        return getUserPrefs();
    }

    default UserPrefs userHelper() {
        return getUserPrefs();
    }

    default UserPrefs getUserPreferences() {
        return getUserPrefs();
    }

    default UserPrefs dataHelper() {
        return getUserPrefs();
    }

    default UserPrefs getUserHelper() {
        return getUserPrefs();
    }

    default UserPrefs getUserRepository() {
        return getUserPrefs();
    }

    default UserPrefs getPreferences() {
        return getUserPrefs();
    }

    default UserPrefs getUserStore() {
        return getUserPrefs();
    }

    default UserPrefs getDataHelper() {
        return getUserPrefs();
    }

    default UserPrefs getPrefs() {
        return getUserPrefs();
    }

    default UserPrefs getPreferenceHelper() {
        return getUserPrefs();
    }

    // Unlike the others this does not touch the graph: it returns RxBus's static instance, so
    // replacing this component, for example in tests, does not replace the bus.
    default RxBus getEventBus() {
        return RxBus.getInstance();
    }
}
