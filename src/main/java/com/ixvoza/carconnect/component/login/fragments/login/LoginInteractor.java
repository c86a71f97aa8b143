/*
 * Forwards the login request, saved credentials, dongle value and analytics event to
 * DataRepository. The presenter decides when each one runs; the interactor adds no logic of its
 * own.
 */
package com.ixvoza.carconnect.component.login.fragments.login;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseLoginUser;

public class LoginInteractor {
    private final DataRepository mRepository;

    public LoginInteractor(DataRepository repository) {
        mRepository = repository;
    }

    public LoginInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void login(String email, String password, RequestCallback<ResponseLoginUser> callback) {
        mRepository.login(email, password, callback);
    }

    /**
     * Email and password are saved through two separate repository calls, email first.
     */
    public void saveUserCredentials(String email, String password) {
        mRepository.saveUserEmail(email);
        mRepository.saveUserPass(password);
    }

    public void saveDongle(String dongle) { mRepository.saveUserDongle(dongle); }

    public void logEvent(String action, String label, String event, int value) {
        mRepository.logEvent(action, label, event, value);
    }
}
