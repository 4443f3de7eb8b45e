package app.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zennevan.dsgroupandroid.model.AgentCompany;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.ReportBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import app.base.BasePresenterImpl;
import app.contract.ReportHouseContract;
import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.core.sdk.util.AppUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Presenter for the report form: config lists, province list, report submission and type-ahead
 * search for agents and buildings.
 */
public class SearchPresenter extends BasePresenterImpl<ReportHouseContract.View2> implements ReportHouseContract.Presenter {
    private ApiRepository dataManager;
    private boolean searchEnabled = true;

    @Inject
    public SearchPresenter(ApiRepository retrofitHelper) {
        this.dataManager = retrofitHelper;
    }

    public void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
    }


    @Override
    public void loadRentFees() {
        // Loads config table 152; its items go to showRentFee.
        addSubscription(applyObservableSchedulers(dataManager.getConfigItemsByTable(152))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showRentFee(configItems);
                    }
                }));
    }

    @Override
    public void loadRentYears() {
        // Loads config table 151; its items go to showRentYear.
        addSubscription(applyObservableSchedulers(dataManager.getConfigItemsByTable(151))
                .subscribeWith(new BaseObserver<List<ConfigItem>>(view) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        view.showRentYear(configItems);
                    }
                }));
    }

    /**
     * 提交报备
     *
     * @param submitBody
     */
    @Override
    public void submitReport(ReportBody submitBody) {
        addSubscription(applyObservableSchedulers(dataManager.submitReport(submitBody))
                .subscribeWith(new BaseObserver<Boolean>(view, false) {

                    @Override
                    public void onNext(Boolean isOK) {

                    }

                    @Override
                    public void onComplete() {

                        // super.onComplete runs before the view is told of success.
                        super.onComplete();
                        view.reportSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be detached when the error arrives.
                        if (view == null) return;
                        if (e instanceof ApiException) {
                            final ApiException apiException = (ApiException) e;
                            // Code 2001 goes to reportError; other ApiException codes go to the
                            // generic showErrorMsg. Other errors go to the base observer.
                            if (apiException.getCode() == 2001) {
                                view.reportError(apiException.message);
                            } else {
                                view.showErrorMsg(apiException.getCode(), apiException.message);
                            }
                        } else {
                            super.onError(e);
                        }
                    }

                }));
    }

    @Override
    public void loadProvinces() {
        addSubscription(applyObservableSchedulers(dataManager.getProvinces(0))
                .subscribeWith(new BaseObserver<List<Province>>(view) {
                    @Override
                    public void onNext(List<Province> provinces) {
                        view.showProvince(provinces);
                    }
                }));
    }


    // Searches agent companies as the text changes and resubscribes after an error.
    @Override
    public void bindAgentSearch(final EditText agentField, final PopupWindow popupWindow) {

        // Pipeline: wait for 300 ms of no typing on the main thread, drop empty text, query by
        // name, keep only the newest query's answer, then deliver on the main thread.
        addSubscription(
                RxTextView.textChangeEvents(agentField).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .map(new Function<TextViewTextChangeEvent, String>() {
                            @Override
                            public String apply(@NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                return textViewTextChangeEvent.text().toString();
                            }
                        })
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(@NonNull String text) throws Exception {
                                // Clearing the field closes the popup. The empty string is then
                                // filtered out, so no request is sent for it.
                                if (TextUtils.isEmpty(text)) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                }
                                return text.length() > 0;
                            }
                        })
                        .observeOn(Schedulers.io())
                        .switchMap(new Function<String, ObservableSource<HttpResponse<List<AgentCompany>>>>() {
                            @Override
                            public ObservableSource<HttpResponse<List<AgentCompany>>> apply(@NonNull String name) throws Exception {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("name", name.toString());
                                return dataManager.getHouseReportCompanies(params);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry()
                        .compose(RxUtils.<List<AgentCompany>>handleHttpResponseSingle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<List<AgentCompany>>(view) {
                            @Override
                            public void onNext(@NonNull List<AgentCompany> list) {
                                if (AppUtils.isNotEmpty(list)) {
                                    // If the first match equals the field text exactly, the choice
                                    // is already made, so the popup closes instead of listing it
                                    // again.
                                    if (list.size() >= 1 && agentField.getText().toString().equals(list.get(0).AgentCompanyName)) {
                                        popupWindow.dismiss();
                                        return;
                                    }
                                    view.showAgent(list);
                                } else if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors past retry() end this subscription. Calling the method
                                // again starts a fresh pipeline, which adds another subscription.
                                bindAgentSearch(agentField,popupWindow);
                            }
                        }));
    }

    // Searches buildings as the text changes and resubscribes after an error.
    @Override
    public void bindMansionSearch(final EditText mansionField, final PopupWindow popupWindow) {
        addSubscription(
                RxTextView.textChangeEvents(mansionField).skipInitialValue()
                        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .map(new Function<TextViewTextChangeEvent, String>() {
                            @Override
                            public String apply(@NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                return textViewTextChangeEvent.text().toString();
                            }
                        })
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(@NonNull String text) throws Exception {
                                if (TextUtils.isEmpty(text)) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                }
                                return text.length() > 0;
                            }
                        })
                        .observeOn(Schedulers.io())
                        .switchMap(new Function<String, ObservableSource<HttpResponse<List<Mansion>>>>() {
                            @Override
                            public ObservableSource<HttpResponse<List<Mansion>>> apply(@NonNull String name) throws Exception {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("name", name.toString());
                                return dataManager.getMansions(params);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry()
                        .compose(RxUtils.<List<Mansion>>handleHttpResponseSingle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<List<Mansion>>(view) {
                            @Override
                            public void onNext(@NonNull List<Mansion> list) {
                                if (AppUtils.isNotEmpty(list)){
                                    // An exact match with the first building name closes the popup
                                    // rather than showing the list.
                                    if(list.size() >= 1 && mansionField.getText().toString().equals(list.get(0).BuildingName)){
                                        popupWindow.dismiss();
                                        return;
                                    }
                                    view.showMansion(list);
                                }else {
                                    // Unlike the agent search, an empty result dismisses without
                                    // checking isShowing.
                                    popupWindow.dismiss();
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Restarts the building search after a terminal error, adding a
                                // new subscription.
                                bindMansionSearch(mansionField,popupWindow);
                            }
                        }));
    }
}
