/*
 * Loads an agent's profile and follows that agent. loadDetail fetches the profile and stores
 * customerId, and attention() later sends that id in its follow request. When the follow
 * completes, an AttentionEvent is posted on RxBus for other subscribers before the view is told.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.event.AttentionEvent;

import app.contract.AgentDetailContract;
import app.data.remote.ApiRepository;
import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.observer.BaseObserver;

import javax.inject.Inject;

public class AgentPresenter extends BasePresenterImpl<AgentDetailContract.View2> implements AgentDetailContract.Presenter {
    /**
     * Injected repository that makes both requests.
     */
    private ApiRepository helper;

    private int customerId;

    @Inject
    public AgentPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadDetail(int customerId) {
        // Remembered for attention(). If attention() runs before any loadDetail, the request
        // carries the int default 0.
        this.customerId = customerId;
        addSubscription(applyObservableSchedulers(helper.getAgentMyInfo(customerId))
          .subscribeWith(new BaseObserver<AgentMyInfo>(view, false) {
            @Override
            public void onNext(AgentMyInfo agent) {
                view.showDetail(agent);
            }
        }));
    }

    @Override
    public void attention() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The follow request sends the stored id under the key "CustomerId".
        map.put("CustomerId", customerId);
        addSubscription(applyObservableSchedulers(helper.followUser(map))
          .subscribeWith(new BaseObserver<Void>(view, false) {
              @Override
              public void onComplete() {
                  super.onComplete();
                  // The event is posted before view.attention(), so other subscribers hear of the
                  // follow no later than this view does.
                  RxBus.getInstance().post(new AttentionEvent());
                  view.attention();
              }

              @Override
              public void onNext(Void aVoid) {

              }
          }));
    }
}
