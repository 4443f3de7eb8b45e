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

        /**
         * Takes the widgets themselves, so the presenter is tied to this screen's view objects and
         * must touch them on the main thread.
         */
        void startCountdown(EditText button, TextView inputs, int delay);

        /**
         * type and target are plain strings; nothing here limits them to known values.
         */
        void sendVerifyCode(String type, String target);

        void registerByPhone(CornerTextView button, EditText ic, EditText vc,
                             CheckBox policy);

        void registerByEmail(CornerTextView button, EditText email, EditText pd,
                             EditText rpd, CheckBox policy);

        void registerWithName(CornerTextView button, EditText un,
                              EditText ic, EditText vc, EditText rpd);

    }

    interface View2 extends BaseView {

        void RegisterEvent();

        void Success(Token token);

    }
}
