/*
 * Requests one of four house statistics and routes the result to the matching view method.
 * statIndex picks both the key sent to the repository and the display method. For indices 1 to 3,
 * a flag of "0" selects the deal variant.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.AppHouseWithSeeStatistics;

import app.base.BasePresenterImpl;
import app.contract.HouseStatistics;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class HouseStatisticsPresenter extends BasePresenterImpl<HouseStatistics.View2>
        implements HouseStatistics.Presenter {

    private ApiRepository helper;
    /**
     * Indexed by statIndex; a value outside 0..3 throws ArrayIndexOutOfBoundsException before any
     * request is made.
     */
    private String[] statisticKeys={"WithseeCount","TurnoverCount","TurnoverArea","TurnoverPrice"};

    @Inject
    public HouseStatisticsPresenter(ApiRepository helper){
        this.helper = helper;
    }

    @Override
    public void loadStatistics(String token,int statIndex,String flag) {
       addSubscription(applyObservableSchedulers(helper.getHouseWithSeeStatistics(token,
               statisticKeys[statIndex],flag))
       .subscribeWith(new BaseObserver<AppHouseWithSeeStatistics>(view,false) {
           @Override
           public void onNext(@NonNull AppHouseWithSeeStatistics stats) {
               // Example: statIndex 2 with flag "0" sends TurnoverArea and calls
               // showDealAreaStats. Index 0 ignores the flag, and a null flag throws a
               // NullPointerException for indices 1 to 3.
               if(statIndex==0){
                   view.showLookStats(stats);
               }else if(statIndex==1){
                   if(flag.equals("0")){
                       view.showDealCountStats(stats);
                   }else{
                       view.showCountStats(stats);
                   }
               }else if(statIndex==2){
                   if(flag.equals("0")){
                       view.showDealAreaStats(stats);
                   }else{
                       view.showAreaStats(stats);
                   }
               }else if(statIndex==3){
                   if(flag.equals("0")){
                       view.showDealMoneyStats(stats);
                   }else{
                       view.showMoneyStats(stats);
                   }
               }
           }
       }));
    }
}
