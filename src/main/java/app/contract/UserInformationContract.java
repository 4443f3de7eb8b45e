/*
 * Pairs the view and presenter for the signed-in user's own profile. The presenter loads and
 * refreshes the details, fetches the provinces under a parent id, uploads an avatar from a file
 * path, and sends verification and update bodies. The view receives user info, a province list and
 * a refresh call.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.dsgroupandroid.model.body.InformationBody;

import java.util.List;

/**
 * The signed-in user's own profile: details, avatar, area and agent verification.
 */
public interface UserInformationContract {

    interface UserInformationView extends BaseView {

        void refresh();

        void showProvince(List<Province> provinces);

        void showUserInfo(UserInfo userInfo);
    }

    interface UserInformationPresenter extends BasePresenter<UserInformationView> {

        void loadUserInfo();

        void refreshUserInfo();

        void loadProvinces(int parentId);

        void uploadAvatar(String filePath);

        void verifyAgent(AgentVerifyBody body);

        void updateUserInfo(InformationBody body);
    }
}
