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
    // Dagger matches these getters by return type, so their names carry no meaning.
    ApiRepository getRealm();

    RealmManager getLookJurisdiction();

    UserPrefs getAccessToken();

    // Dagger binds a component to itself, so no module is needed.
    AppComponent getContext();

    // The screens reach the two providers above under many names; each name below returns the
    // same provider as getRealm() (the API repository) or getAccessToken() (the stored settings).

    default ApiRepository getApiService() {
        return getRealm();
    }

    default ApiRepository apiService() {
        return getRealm();
    }

    default ApiRepository retrofitHelper() {
        return getRealm();
    }

    default ApiRepository apiHelper() {
        return getRealm();
    }

    default ApiRepository getHttpHelper() {
        return getRealm();
    }

    default ApiRepository getApiHelper() {
        return getRealm();
    }

    default ApiRepository getRetrofitHelper() {
        return getRealm();
    }

    default ApiRepository getApi() {
        return getRealm();
    }

    default ApiRepository api() {
        return getRealm();
    }

    default ApiRepository dynamicApi() {
        return getRealm();
    }

    default ApiRepository getRepository() {
        return getRealm();
    }

    default UserPrefs getDataManager() {
        return getAccessToken();
    }

    default UserPrefs dataManager() {
        return getAccessToken();
    }

    default UserPrefs getUserManager() {
        return getAccessToken();
    }

    default UserPrefs preferencesHelper() {
        return getAccessToken();
    }

    default UserPrefs getPreferencesHelper() {
        return getAccessToken();
    }

    default UserPrefs getUserInfo() {
        return getAccessToken();
    }

    default UserPrefs getUser() {
        return getAccessToken();
    }

    default UserPrefs getDataComponent() {
        return getAccessToken();
    }

    default UserPrefs getDataStore() {
        return getAccessToken();
    }

    default UserPrefs getSession() {
        return getAccessToken();
    }

    default UserPrefs userHelper() {
        return getAccessToken();
    }

    default UserPrefs getUserPreferences() {
        return getAccessToken();
    }

    default UserPrefs dataHelper() {
        return getAccessToken();
    }

    default UserPrefs getUserHelper() {
        return getAccessToken();
    }

    default UserPrefs getUserRepository() {
        return getAccessToken();
    }

    default UserPrefs getPreferences() {
        return getAccessToken();
    }

    default UserPrefs getUserStore() {
        return getAccessToken();
    }

    default UserPrefs getDataHelper() {
        return getAccessToken();
    }

    default UserPrefs getPrefs() {
        return getAccessToken();
    }

    default UserPrefs getPreferenceHelper() {
        return getAccessToken();
    }

    default UserPrefs getUserPrefs() {
        return getAccessToken();
    }

    default RxBus getEventBus() {
        return RxBus.getInstance();
    }
}
