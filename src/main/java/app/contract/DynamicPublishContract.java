/*
 * Pairs a view with one publishSuccess() callback and a presenter whose only request publishes a
 * DynamicBody.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.body.DynamicBody;

public interface DynamicPublishContract {

    interface View2 extends BaseView {

        void publishSuccess();

    }

    interface Presenter extends BasePresenter<View2> {

        void publishDynamic(DynamicBody body);

    }
}
