/*
 * Decides at start-up whether to log in automatically or show the login form. onCreate reads the
 * stored email and password; if both are non-empty, doAutoLogin checks their format and sends a
 * login request, moving to the home screen on success. Badly formatted or rejected credentials are
 * overwritten with empty strings and the login form is shown.
 */
package com.ixvoza.carconnect.component.login;

import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseLoginUser;

public class MainPresenter {

    private final MainInteractor mInteractor;
    private final MainActivity mView;

    public MainPresenter(MainActivity activity) {
        this.mInteractor = new MainInteractor();
        this.mView = activity;
    }

    public void onCreate(){
        // Each getter is called twice, once for the check and once for the arguments; an empty
        // value in either sends the user straight to the login form.
        if(!mInteractor.getUserEmail().isEmpty() && !mInteractor.getUserPass().isEmpty()){
            doAutoLogin(mInteractor.getUserEmail(), mInteractor.getUserPass());
        }else{
            mView.goToLoginFragment();
        }
    }

    public void doAutoLogin(String userEmail, String userPassword){
        if(Utils.isValidEmail(userEmail) && Utils.isValidPassword(userPassword)){
            final RequestCallback callback = new RequestCallback<ResponseLoginUser>() {
                @Override
                public void onSuccess(ResponseLoginUser response) {
                    if (mView != null){
                        // The event is logged before navigating, because goToHomeFragment finishes
                        // the activity.
                        logAutoLoginEvent();
                        mView.goToHomeFragment();
                    }
                }

                @Override
                public void onError(String error) {
                    if (mView != null){
                        // Clearing the stored pair makes the next onCreate show the login form
                        // instead of retrying the rejected credentials.
                        mInteractor.saveUserCredentials("", "");
                        mView.goToLoginFragment();
                    }
                }
            };
            mInteractor.login(userEmail, userPassword, callback);
        } else {
            mInteractor.saveUserCredentials("", "");
            mView.goToLoginFragment();
        }
    }

    public void onLogScreen(String screenName) {
        mInteractor.logScreen(screenName);
    }

    private void logAutoLoginEvent() {
        mInteractor.logEvent("LOGIN", "Login Automático", "Login Automático", 0);
    }
}
