/*
 * Loads pages of the user's collected items and, in cancelCollect, sends a house id to the
 * favorite endpoint, forwarding each result to the view. loadCollectPage and loadMoreCollects call
 * the same repository query. They differ only in which view method receives the page and in the
 * refresh flag passed to the observer. cancelCollect shows a dialog while its request runs.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.Collect;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;

import app.base.BasePresenterImpl;
import app.contract.CollectList;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class CollectPresenter extends BasePresenterImpl<CollectList.View2>
        implements CollectList.Presenter {

    private ApiRepository helper;

    @Inject
    public CollectPresenter(ApiRepository helper){
        this.helper=helper;
    }

    /**
     * Same query as loadCollectPage, but the result goes to showMoreCollect, and the observer is
     * built without a refresh flag.
     */
    @Override
    public void loadMoreCollects(int pageIndex, int pageSize) {
       addSubscription(applyObservableSchedulers(helper.getCollects(pageIndex,pageSize))
               .subscribeWith(new BaseObserver<Collect>(view) {
                   @Override
                   public void onNext(@NonNull Collect collect) {
                       view.showMoreCollect(collect);
                   }
               }));
    }

    @Override
    public void loadCollectPage(int pageIndex, int pageSize,boolean isRefresh) {
        addSubscription(applyObservableSchedulers(helper.getCollects(pageIndex,pageSize))
                .subscribeWith(new BaseObserver<Collect>(view,isRefresh) {
                    @Override
                    public void onNext(@NonNull Collect collect) {
                        view.showCollect(collect);
                    }
                }));
    }

    /**
     * The dialog cannot be closed by tapping outside it. It is shown on start if not already
     * showing, and dismissed on completion or on error, before the base observer's error handling
     * runs.
     */
    @Override
    public void cancelCollect(int houseId) {
        ShapeLoadingDialog loadingDialog = new ShapeLoadingDialog(view.getContext());
        loadingDialog.setLoadingText("请稍等...");
        loadingDialog.setCanceledOnTouchOutside(false);

        ArrayMap<String,Object> params =new ArrayMap<>();
        params.put("HouseId",houseId);

        addSubscription(applyObservableSchedulers(helper.addFavorite(params))
                .subscribeWith(new BaseObserver<Boolean>(view) {
                    @Override
                    public void onStart() {
                        if(loadingDialog!=null&&!loadingDialog.isShowing()){
                            loadingDialog.show();
                        }
                    }

                    // The Boolean result is ignored; cancelSuccess is called on completion alone.
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {

                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        view.cancelSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        super.onError(e);
                    }
                }));
    }
}
