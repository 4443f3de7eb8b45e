/*
 * Contract for an exit request form; the presenter is handed the actual Button and EditText
 * widgets, and View2 gets back a message string.
 */
package app.contract;

import android.widget.Button;
import android.widget.EditText;

import app.base.BasePresenter;
import app.base.BaseView;

public interface ExitPage {

    interface Presenter extends BasePresenter<View2> {

        void bindInputs(Button button, EditText view);

        void submitExit(String content);

        void loadUserInfo();

    }

    interface View2 extends BaseView {

        void exitSuccess(String message);

    }
}
