package app.di.component;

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
}
