/*
 * Passes the login presenter's calls through to the shared DataRepository singleton for stored
 * credentials, the login request and analytics logging; it holds no state but the repository
 * reference.
 */
package com.ixvoza.carconnect.component.login;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseLoginUser;

public class MainInteractor {

    private final DataRepository mRepository;

    public MainInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public String getUserEmail() {
        return mRepository.getUserEmail();
    }

    public String getUserPass() {
        return mRepository.getUserPass();
    }

    /**
     * Saves email then password as two separate writes; MainPresenter passes empty strings here to
     * clear both.
     */
    public void saveUserCredentials(String email, String password){
        mRepository.saveUserEmail(email);
        mRepository.saveUserPass(password);
    }

    public void login(String email, String password, RequestCallback<ResponseLoginUser> callback) {
        mRepository.login(email, password, callback);
    }

    public void logScreen(String screenName) {
        mRepository.logScreen(screenName);
    }

    public void logEvent(String category, String action, String label, int value) {
        mRepository.logEvent(category, action, label, value);
    }
}
