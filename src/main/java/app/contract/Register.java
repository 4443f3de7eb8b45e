/*
 * Contract for login, registration and password reset, where the presenter is handed the screen's
 * own widgets (EditText fields, a CheckBox and CornerTextView buttons). View2 receives a Token
 * through onSuccess and a data-free onRegisterEvent.
 */
package app.contract;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.widget.CornerTextView;

public interface Register {

    interface Presenter extends BasePresenter<View2> {

        void bindSendCodeButton(EditText phone, TextView button, int type);

        void login(String phone, String password);

        void bindLoginButton(CornerTextView button, EditText phone, EditText password,
                             CheckBox policy);

        void bindRegisterButton(CornerTextView button, EditText phone, EditText verifyCode,
                                EditText password, CheckBox policy);

        /**
         * The reset form has a confirmPassword field that the register form does not.
         */
        void bindForgotPasswordButton(CornerTextView button, EditText phone,
                                      EditText verifyCode, EditText password, EditText confirmPassword);

    }

    interface View2 extends BaseView {

        void onRegisterEvent();

        void onSuccess(Token token);

    }
}
