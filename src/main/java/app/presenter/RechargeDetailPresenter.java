package app.presenter;

import com.zennevan.dsgroupandroid.model.RechargeDetail;

import app.contract.RechargeContract;
import app.data.remote.ApiRepository;
import app.base.BasePresenterImpl;
import app.observer.BaseObserver;

import javax.inject.Inject;

public class RechargeDetailPresenter extends BasePresenterImpl<RechargeContract.View2> implements RechargeContract.Presenter {
    private ApiRepository helper;

    @Inject
    public RechargeDetailPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Both load methods make the same getRechargeDetails request. This one routes the result to
     * showMoreRechargeList and passes no refresh flag.
     */
    @Override
    public void loadMoreRecharges(int pageIndex, int pageSize) {
        addSubscription(applyObservableSchedulers(helper.getRechargeDetailList(pageIndex,pageSize))
          .subscribeWith(new BaseObserver<RechargeDetail>(view) {
              @Override
              public void onNext(RechargeDetail rechargeDetail) {
                  view.showMoreRechargeList(rechargeDetail);
              }
          }));
    }

    @Override
    public void loadRechargeList(int pageIndex, int pageSize, boolean isRefresh) {
        // This is the same request as loadMoreRecharges, but the result goes to
        // showRechargeList and isRefresh is handed to the observer.
        addSubscription(applyObservableSchedulers(helper.getRechargeDetailList(pageIndex,pageSize))
            .subscribeWith(new BaseObserver<RechargeDetail>(view,isRefresh) {
                @Override
                public void onNext(RechargeDetail rechargeDetail) {
                    view.showRechargeList(rechargeDetail);
                }
            }));
    }
}
