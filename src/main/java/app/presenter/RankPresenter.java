/*
 * Loads three rank lists (deal success, look-house and look) by building a query map from optional
 * filter strings. Each returned list is passed to the matching show method on the attached
 * DealRankContract.View2. Each request goes through applyObservableSchedulers and is registered
 * with addSubscription.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.DealSuccessRank;
import com.zennevan.dsgroupandroid.model.LookHouseRank;
import com.zennevan.dsgroupandroid.model.LookRank;

import app.base.BasePresenterImpl;
import app.contract.DealRankContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class RankPresenter extends BasePresenterImpl<DealRankContract.View2> implements DealRankContract.Presenter {

    private ApiRepository helper;

    @Inject
    public RankPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadDealRank(String time, String type, String top3) {

        // Only non-empty filters become map entries, and TextUtils.isEmpty is true for both null
        // and a zero-length string. For example, time "week", type null and top3 "" give a map
        // holding just time=week, while all three empty give an empty map.
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(top3)) {
            map.put("top3", top3);
        }

        // A new map is built on every call, so filters from an earlier call never carry over into
        // a later one.
        addSubscription(applyObservableSchedulers(helper.getDealSuccessRanks(map))
                .subscribeWith(new BaseObserver<List<DealSuccessRank>>(view, false) {
                    @Override
                    public void onNext(@NonNull List<DealSuccessRank> dealSuccessRankList) {
                        view.showDealSuccessRank(dealSuccessRankList);
                    }
                }));
    }

    @Override
    public void loadHouseRank(String time, String top3) {
        // Follows the same filter rule as loadDealRank but without a type key, so at most time and
        // top3 are sent.
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(top3)) {
            map.put("top3", top3);
        }

        addSubscription(applyObservableSchedulers(helper.getLookHouseRanks(map))
                .subscribeWith(new BaseObserver<List<LookHouseRank>>(view, false) {
                    @Override
                    public void onNext(@NonNull List<LookHouseRank> lookHouseRankList) {
                        view.showLookHouseRank(lookHouseRankList);
                    }
                }));
    }

    @Override
    public void loadLookRank(String time, String top3) {
        // Builds the map exactly as loadHouseRank does; only the repository call and the show
        // method differ.
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(top3)) {
            map.put("top3", top3);
        }

        addSubscription(applyObservableSchedulers(helper.getLookRanks(map))
                .subscribeWith(new BaseObserver<List<LookRank>>(view, false) {
                    @Override
                    public void onNext(@NonNull List<LookRank> lookRankList) {
                        view.showLookRank(lookRankList);
                    }
                }));
    }
}
