/*
 * Pairs a view with a single enableButton() callback and a presenter that sets a given Button's
 * state from an int type.
 */
package app.contract;

import android.widget.Button;

import app.base.BasePresenter;
import app.base.BaseView;

public interface ButtonContract {

    interface View2 extends BaseView {

        void enableButton();

    }

    interface Presenter extends BasePresenter<View2> {

        void setButtonState(Button btn, int type);

    }
}
