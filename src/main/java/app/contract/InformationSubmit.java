/*
 * Contract for a profile submission screen: the presenter loads interest tags, submits an
 * InformationBody and uploads an avatar from a path string. View2 receives the tags, a success
 * signal and the uploaded url.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Interest;
import com.zennevan.dsgroupandroid.model.body.InformationBody;

import java.util.List;

public interface InformationSubmit {

    interface Presenter extends BasePresenter<View2> {

        void loadInterests();

        void submitInfo(InformationBody body);

        void uploadAvatar(String path);

    }

    interface View2 extends BaseView {

        void showTags(List<Interest> interests);

        void submitSuccess();

        void uploadSuccess(String url);

    }

}
