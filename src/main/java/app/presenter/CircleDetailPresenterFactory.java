package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CircleDetailPresenter. get() never reuses an instance, so each presenter
 * keeps its own cId.
 */
public final class CircleDetailPresenterFactory implements
    Factory<CircleDetailPresenter> {
  private final Provider<ApiRepository> helper;

  public CircleDetailPresenterFactory(Provider<ApiRepository> helper) {
    this.helper = helper;
  }

  public static CircleDetailPresenterFactory create(Provider<ApiRepository> helper) {
    return new CircleDetailPresenterFactory(helper);
  }

  public static CircleDetailPresenter newInstance(ApiRepository helper) {
    return new CircleDetailPresenter(helper);
  }

  @Override
  public CircleDetailPresenter get() {
    return newInstance(helper.get());
  }
}
