/*
 * Loads three ranking results (look, rent and house look) for the attached RankingContract.View2.
 * The caller's token and time, plus a type for rent, are forwarded to ApiRepository. Each result
 * object goes straight to its show method.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.GetLookRankingBean;
import com.zennevan.dsgroupandroid.model.HouseLookRankingBean;
import com.zennevan.dsgroupandroid.model.RentRankingBean;

import app.base.BasePresenterImpl;
import app.contract.RankingContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class RankingPresenter extends BasePresenterImpl<RankingContract.View2> implements RankingContract.Presenter {

    private ApiRepository helper;

    @Inject
    public RankingPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadLookRanking(String token,String time, boolean isRefresh) {
        // isRefresh is passed through as the BaseObserver's second argument, so the caller decides
        // that flag per load, unlike the other presenters here that fix it to false.
        addSubscription(applyObservableSchedulers(helper.getLookRanking(token,time))
                .subscribeWith(new BaseObserver<GetLookRankingBean>(view, isRefresh) {
                    @Override
                    public void onNext(@NonNull GetLookRankingBean data) {
                        view.showLookRanking(data);
                    }
                }));
    }

    @Override
    public void loadRentRanking(String token,String time, String type, boolean isRefresh) {
        // Only the rent ranking takes a type. Token, time and type are forwarded unchanged, so
        // empty or null values reach the repository as given.
        addSubscription(applyObservableSchedulers(helper.getRentRanking(token,time, type))
                .subscribeWith(new BaseObserver<RentRankingBean>(view, isRefresh) {
                    @Override
                    public void onNext(@NonNull RentRankingBean data) {
                        view.showRentRanking(data);
                    }
                }));
    }

    @Override
    public void loadHouseRanking(String token,String time, boolean isRefresh) {
        // Calls getHouseLookRanks, whose result type here is HouseLookRankingBean, and shows it
        // through showHouseLookRanking.
        addSubscription(applyObservableSchedulers(helper.getHouseLookRanks(token,time))
                .subscribeWith(new BaseObserver<HouseLookRankingBean>(view, isRefresh) {
                    @Override
                    public void onNext(@NonNull HouseLookRankingBean data) {
                        view.showHouseLookRanking(data);
                    }
                }));
    }

}
