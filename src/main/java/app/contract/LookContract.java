/*
 * Pairs a view that shows ContractPeople and AgentLook lists, help text and dialogs, and that
 * receives sign results and a lock Key with an id and an AgentLook, with a presenter that loads
 * those and signs by location.
 */
package app.contract;

import android.content.Context;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.AgentLook;
import com.zennevan.dsgroupandroid.model.ContractPeople;

import java.util.List;

public interface LookContract {

    interface View2 extends BaseView {

        void showContract(List<ContractPeople> item);

        void showLookList(List<AgentLook> item);

        void showDialog();

        void hideDialog();

        void showHelpInfo(String text);

        void signSuccess();

        void open(Key key, int id, AgentLook agentLook);

        void lockSignSuccess();
    }

    interface Presenter extends BasePresenter<View2> {

        void loadContractPeople(Context context, int id);

        void openLock(AgentLook item);

        void loadHelpInfo();

        void loadLookList(boolean enable);

        /**
         * Takes longitude before latitude, while checkLocation takes latitude before longitude, so
         * each caller must match its own method's order.
         */
        void signByLocation(Context activity, double lng, double lat, int haradId);

        void checkLocation(Context context, double latitude, double longitude, int id);
    }
}
