/*
 * Dagger factory for UserInfoPresenter, holding one provider for ApiRepository and one for
 * UserPrefs. create wraps both, and each get call takes one instance from each provider and passes
 * them to newInstance in constructor order, repository first and preferences second, producing a
 * new presenter per call. newInstance can also be used directly when both dependencies are already
 * at hand.
 */
package app.presenter;

import app.data.remote.ApiRepository;
import app.preferences.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final Provider<ApiRepository> retrofitHelperProvider;
    private final Provider<UserPrefs> preferencesHelperProvider;

    public UserInfoPresenterFactory(Provider<ApiRepository> retrofitHelperProvider, Provider<UserPrefs> preferencesHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static UserInfoPresenterFactory create(Provider<ApiRepository> retrofitHelperProvider, Provider<UserPrefs> preferencesHelperProvider) {
        return new UserInfoPresenterFactory(retrofitHelperProvider, preferencesHelperProvider);
    }

    public static UserInfoPresenter newInstance(ApiRepository retrofitHelper, UserPrefs preferencesHelper) {
        return new UserInfoPresenter(retrofitHelper, preferencesHelper);
    }

    @Override
    public UserInfoPresenter get() {
        return newInstance(retrofitHelperProvider.get(), preferencesHelperProvider.get());
    }
}
