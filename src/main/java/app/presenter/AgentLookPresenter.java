package app.presenter;

import android.content.Context;
import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.AgentLook;
import com.zennevan.dsgroupandroid.model.ContractPeople;

import app.base.BasePresenterImpl;
import app.contract.LookContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;
import app.preferences.UserPrefs;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the agent's visit list (AgentLookListAct) and its rows (AgentLookAdapter): the
 * visits, the help text, the consultants to call, opening a house door with the visit's key, and
 * signing in on arrival.
 */
public class AgentLookPresenter extends BasePresenterImpl<LookContract.View2> implements LookContract.Presenter {
    /**
     * Selects the visit list's text among the server's help texts.
     */
    private static final int HELP_TYPE = 1;

    private ApiRepository helper;
    private UserPrefs preferencesHelper;

    @Inject
    public AgentLookPresenter(ApiRepository helper, UserPrefs preferencesHelper) {
        this.helper = helper;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Fetches the consultants of the visit, whom the agent can call.
     */
    @Override
    public void loadContractPeople(Context context, int id) {
        addSubscription(applyObservableSchedulers(helper.getContractPeople(id))
                .subscribeWith(new BaseObserver<List<ContractPeople>>(view, false) {
                    @Override
                    public void onNext(List<ContractPeople> people) {
                        view.showContract(people);
                    }
                }));
    }

    /**
     * Finds the key of the visit's lock and hands it to the view, which opens the door over
     * Bluetooth; the opening is logged for the visit.
     */
    @Override
    public void openLock(AgentLook item) {
        view.showDialog();
        addSubscription(LockKeys.load(helper, preferencesHelper)
                .subscribeWith(new BaseObserver<LockKeys>(view, false) {
                    @Override
                    public void onNext(LockKeys lockKeys) {
                        view.hideDialog();
                        Key key = lockKeys.find(item.LockNo);
                        if (key == null) {
                            view.showErrorMsg(0, "暂无该门锁的钥匙");
                            return;
                        }
                        view.open(key, lockKeys.openId, item);
                        logUnlock(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideDialog();
                        super.onError(e);
                    }
                }));
    }

    private void logUnlock(AgentLook item) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("VisitId", item.VistId);
        map.put("LockNo", item.LockNo);
        addSubscription(applyObservableSchedulers(helper.addVisitLockLog(map))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }
                }));
    }

    /**
     * Fetches the visit list's help text.
     */
    @Override
    public void loadHelpInfo() {
        addSubscription(applyObservableSchedulers(helper.getVisitListHelp(HELP_TYPE))
                .subscribeWith(new BaseObserver<String>(view, false) {
                    @Override
                    public void onNext(String text) {
                        view.showHelpInfo(text);
                    }
                }));
    }

    /**
     * Loads the visit list; the flag is the screen's refresh state.
     */
    @Override
    public void loadLookList(boolean isRefresh) {
        addSubscription(applyObservableSchedulers(helper.getAgentLooks())
                .subscribeWith(new BaseObserver<List<AgentLook>>(view, isRefresh) {
                    @Override
                    public void onNext(List<AgentLook> looks) {
                        view.showLookList(looks);
                    }
                }));
    }

    /**
     * Signs in for the visit at the agent's location.
     */
    @Override
    public void signByLocation(Context context, double lng, double lat, int visitId) {
        addSubscription(applyObservableSchedulers(helper.signHouseVisit(signParams(lng, lat, visitId)))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.signSuccess();
                    }
                }));
    }

    /**
     * Signs in for the visit after the door was opened, through the older sign endpoint.
     */
    @Override
    public void checkLocation(Context context, double latitude, double longitude, int visitId) {
        addSubscription(applyObservableSchedulers(helper.signHouseVisitLegacy(signParams(longitude, latitude, visitId)))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.lockSignSuccess();
                    }
                }));
    }

    private ArrayMap<String, Object> signParams(double longitude, double latitude, int visitId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("Longitude", longitude);
        map.put("Latitude", latitude);
        map.put("VisitId", visitId);
        return map;
    }
}
