/*
 * Checks the email format and, only when it passes, shows progress and asks the interactor to send
 * the reset email. The callback then hides progress and shows either the success message or the
 * error text.
 */
package com.ixvoza.carconnect.component.login.fragments.forgot_password;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.RequestCallback;

import java.util.Objects;

public class ForgotPasswordPresenter  extends BasePresenter<ForgotPasswordView> {
    private final ForgotPasswordInteractor interactor;

    public ForgotPasswordPresenter(ForgotPasswordView view, ForgotPasswordInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onRecoverPasswordClicked(String email) {
        if (!Utils.isValidEmail(email)) {
            // An invalid email stops here with no request. requireNonNull throws if the view is
            // already gone, unlike the callbacks below.
            Objects.requireNonNull(getView()).showErrorEmail();
            return;
        }

        RequestCallback<Void> callback = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // The response may arrive after the view has detached; in that case the UI updates
                // are skipped.
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showSuccessMessage();
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showMessage(error);
                }
            }
        };

        // Progress is shown before the request starts, so the callback's hideProgress always comes
        // after it.
        if (getView() != null) getView().showProgress();
        interactor.recoverPassword(email, callback);
    }
}
