/*
 * Passes the reset-email request from the presenter straight to DataRepository. The no-argument
 * constructor uses the shared repository instance, and the other lets a caller supply one.
 */
package com.ixvoza.carconnect.component.login.fragments.forgot_password;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;

public class ForgotPasswordInteractor {
    private final DataRepository mRepository;

    public ForgotPasswordInteractor(DataRepository repository) {
        mRepository = repository;
    }

    public ForgotPasswordInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void recoverPassword(String email, RequestCallback<Void> callback) {
        mRepository.doResendPassword(email, callback);
    }

}
