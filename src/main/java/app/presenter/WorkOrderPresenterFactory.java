/*
 * Dagger factory for WorkOrderPresenter. create wraps the repository provider, and each get asks
 * that provider for an ApiRepository and passes it through newInstance to the WorkOrderPresenter
 * constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderPresenterFactory implements Factory<WorkOrderPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public WorkOrderPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static WorkOrderPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new WorkOrderPresenterFactory(helperProvider);
  }

  public static WorkOrderPresenter newInstance(ApiRepository helper) {
    return new WorkOrderPresenter(helper);
  }

  @Override
  public WorkOrderPresenter get() {
    return newInstance(helperProvider.get());
  }
}
