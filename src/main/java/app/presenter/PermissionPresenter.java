/*
 * Implements Verification.Presenter with empty selectType and attachView(RxPermissions) bodies, so
 * calls to them change nothing and send no request.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.contract.Verification;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionPresenter extends BasePresenterImpl<Verification.View2> implements Verification.Presenter {


    @Override
    public void selectType(final int currentVersion) {

    }

    @Override
    public void attachView(RxPermissions rxPermissions) {

    }
}
