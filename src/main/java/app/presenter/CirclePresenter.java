/*
 * Manages the user's own circles. It fetches the list of joined circles as Moment objects for the
 * view and leaves a circle by id. Both requests go through applyObservableSchedulers and are kept
 * with addSubscription. The view is updated only from observer callbacks.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.body.JoinBody;

import app.contract.MyCircle;
import app.data.remote.ApiRepository;
import app.base.BasePresenterImpl;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class CirclePresenter extends BasePresenterImpl<MyCircle.View2> implements MyCircle.Presenter {
    private ApiRepository helper;

    @Inject
    public CirclePresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void exitCircle(long circleId) {
        // Leaving sends the circle id in the MomentId field. The view hears of it only after
        // completion.
        JoinBody body = new JoinBody();
        // Nothing besides MomentId is set on JoinBody.
        body.MomentId = circleId;
        addSubscription(applyObservableSchedulers(helper.cancelJoin(body))
          .subscribeWith(new BaseObserver<Void>(view) {
              @Override
              public void onComplete() {
                  // The base observer's completion handling runs before exitSuccess.
                  super.onComplete();
                  view.exitSuccess();
              }

              @Override
              public void onNext(@NonNull Void aVoid) {

              }
          }));
    }

    @Override
    public void loadMyCircle(boolean isRefresh) {
        addSubscription(applyObservableSchedulers(helper.getMyMoments())
          .subscribeWith(new BaseObserver<List<Moment>>(view, isRefresh) {
              @Override
              public void onNext(@NonNull List<Moment> moments) {
                  view.showMyCircle(moments);
              }
          }));
    }
}
