/*
 * Binds application-wide singletons: the App given to the constructor, plus three interfaces
 * mapped to implementations, RealmService to RealmManager, RemoteRepository to ApiRepository and
 * AppPrefsContract to UserPrefs. Each interface binding returns its argument unchanged, so asking
 * for the interface yields whatever instance the graph supplies for the concrete class.
 */
package app.di.module;

import com.zennevan.dsgroupandroid.App;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;
import app.realm.RealmManager;
import com.rental.core.repository.RemoteRepository;
import com.rental.core.repository.contract.AppPrefsContract;
import com.rental.core.service.RealmService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final App app;

    public AppModule(App application) {
        this.app = application;
    }

    @Provides
    @Singleton
    public App provideApp() {
        return app;
    }

    @Provides
    @Singleton
    public RealmService provideRealmService(RealmManager realmManager) {
        return realmManager;
    }

    @Provides
    @Singleton
    public RemoteRepository provideRemoteRepository(ApiRepository apiRepository) {
        return apiRepository;
    }


    @Provides
    @Singleton
    public AppPrefsContract provideAppPrefsContract(UserPrefs userPrefs) {
        return userPrefs;
    }

}
