/*
 * Loads the house type, house scope and district lists for the market filters and the publish
 * form. It also runs a live building-name search and submits the publish request, all through
 * ApiRepository. Each operation subscribes a BaseObserver bound to the view and registers it with
 * addSubscription, so its lifetime follows the presenter's subscriptions. Results go straight to
 * the matching view method without being changed.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.AgentPublishBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import app.base.BasePresenterImpl;
import app.contract.AgentPublishContract;
import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Presenter of the supply and demand market (MarketRequireAct) and its publish form
 * (PublishSupplyOrRequireAct). The two screens call the option loads under different names.
 */
public class PublishPresenter2 extends BasePresenterImpl<AgentPublishContract.View2> implements AgentPublishContract.Presenter {
    private ApiRepository helper;

    @Inject
    public PublishPresenter2(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Loads the house types and house scopes the filters and the form offer.
     */
    @Override
    public void loadConfig() {
        // The type and scope requests are separate subscriptions. Their lists may reach the view
        // in either order, and one failing does not stop the other.
        addSubscription(applyObservableSchedulers(helper.getAllHouseTypes())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view, false) {
                    @Override
                    public void onNext(List<ConfigItem> items) {
                        view.showHouseType(items);
                    }
                }));
        addSubscription(applyObservableSchedulers(helper.getAllHouseScopes())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view, false) {
                    @Override
                    public void onNext(List<ConfigItem> items) {
                        view.showHouseScope(items);
                    }
                }));
    }

    /**
     * PublishSupplyOrRequireAct's name for loadConfig.
     */
    public void loadHouseConfig() {
        loadConfig();
    }

    /**
     * Searches buildings by name while the user types, 300 ms after the last change, and shows
     * the matches under the field. An empty field closes the popup.
     */
    @Override
    public void bindMansionSearch(EditText mansionField, PopupWindow popup, TextView title) {
        // Debounce emits on the main thread, so the filter below can touch the PopupWindow, which
        // must be used on the UI thread.
        addSubscription(RxTextView.textChanges(mansionField)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .filter(text -> {
                    // Dismissing the popup happens here as a side effect. The empty value is then
                    // dropped by the length check and never reaches the request or the observer.
                    if (TextUtils.isEmpty(text) && popup.isShowing()) {
                        popup.dismiss();
                    }
                    return text.length() > 0;
                })
                .observeOn(Schedulers.io())
                .switchMap((Function<String, ObservableSource<HttpResponse<List<Mansion>>>>) text -> {
                    // This runs inside switchMap, so a new term disposes the pending request for
                    // the old one, and a late reply for "ab" never replaces the results for "abc".
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    // The typed text is sent under the key "name". The request runs on the io
                    // scheduler chosen just above.
                    params.put("name", text);
                    return helper.getMansions(params);
                })
                .compose(RxUtils.<List<Mansion>>handleHttpResponseSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<List<Mansion>>(view, false) {
                    @Override
                    public void onNext(List<Mansion> mansions) {
                        // handleHttpResponseSingle has already reduced the HttpResponse to its
                        // List<Mansion>, and observeOn moved delivery back to the main thread.
                        view.showMansion(mansions);
                    }
                }));
    }

    /**
     * Loads the districts under the given parent (MarketRequireAct's area filter).
     */
    @Override
    public void loadProvinces(int id) {
        // id is passed to the repository as the parent, and the returned list goes to showProvince
        // as it is.
        addSubscription(applyObservableSchedulers(helper.getProvinces(id))
                .subscribeWith(new BaseObserver<List<Province>>(view, false) {
                    @Override
                    public void onNext(List<Province> provinces) {
                        view.showProvince(provinces);
                    }
                }));
    }

    /**
     * PublishSupplyOrRequireAct's name for loadProvinces.
     */
    public void loadProvince(int id) {
        loadProvinces(id);
    }

    @Override
    public void submitPublish(AgentPublishBody body) {
        // The Void stream carries nothing to keep, so onNext is empty and success is reported from
        // onComplete.
        addSubscription(applyObservableSchedulers(helper.publishAgent(body))
                .subscribeWith(new BaseObserver<Void>(view, false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete runs before the view is told of success. After an
                        // error, which Rx never follows with onComplete, publishSuccess is not
                        // called.
                        super.onComplete();
                        view.publishSuccess();
                    }
                }));
    }
}
