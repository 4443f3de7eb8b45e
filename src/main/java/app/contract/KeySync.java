/*
 * Contract for syncing keys from a map of parameters; the result comes back as a SyncKey with a
 * separate int data size.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.SyncKey;

import java.util.Map;

public interface KeySync {

    interface Presenter extends BasePresenter<View2> {

        void syncKeys(Map<String, Object> params);

    }

    interface View2 extends BaseView {

        void showSyncResult(SyncKey result, int dataSize);
    }

}
