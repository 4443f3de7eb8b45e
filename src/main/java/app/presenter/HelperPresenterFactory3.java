package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WorkOrderPresenter. Each get() builds a new presenter from whatever
 * ApiRepository the provider returns at that moment.
 */
public final class HelperPresenterFactory3 implements Factory<WorkOrderPresenter> {
  private final Provider<ApiRepository> helper;

  public HelperPresenterFactory3(Provider<ApiRepository> helper) {
    this.helper = helper;
  }

  public static HelperPresenterFactory3 create(Provider<ApiRepository> helper) {
    return new HelperPresenterFactory3(helper);
  }

  public static WorkOrderPresenter newInstance(ApiRepository helper) {
    return new WorkOrderPresenter(helper);
  }

  @Override
  public WorkOrderPresenter get() {
    return newInstance(helper.get());
  }
}
