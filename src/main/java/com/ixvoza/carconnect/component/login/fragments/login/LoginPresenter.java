/*
 * Checks the email format, shows progress and sends the login request. On success it may save the
 * credentials, always saves the dongle, logs a login event and navigates home. On failure it hides
 * progress and shows the error text.
 */
package com.ixvoza.carconnect.component.login.fragments.login;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;

import kotlin.Unit;

public class LoginPresenter extends BasePresenter<LoginView> {
    private final LoginInteractor interactor;

    public LoginPresenter(LoginView view, LoginInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onLoginClicked(String email, String password, boolean rememberMe) {
        // A badly formed email gets the generic incorrect-credentials error and no request is
        // sent.
        if (!Utils.isValidEmail(email))
            if (getView() != null) { getView().showErrorUsuarioOContrasenaIncorrectos(); return; }

        if (getView() != null) getView().showProgress();

        interactor.login(email, password, new RequestCallbackImpl<>(
                user -> {
                    // All success work sits inside this check, so if the view has detached nothing
                    // is saved or logged.
                    if (getView() != null) {
                        // Credentials are stored only when remember-me is on; the dongle from the
                        // response is saved on every successful login.
                        if (rememberMe) interactor.saveUserCredentials(email, password);

                        interactor.saveDongle(user.getDongle());

                        logNewLoginEvent();
                        getView().hideProgress();
                        getView().goToHomeFragment();
                    }
                    // These handlers are Kotlin functions, so they must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                },
                error -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showMessage(error);
                    }
                    return Unit.INSTANCE;
                }
        ));
    }

    private void logNewLoginEvent() {
        interactor.logEvent("LOGIN", "New Login", "New Login", 0);
    }
}
