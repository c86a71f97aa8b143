/*
 * Validates the sign-up form and, once it is valid, registers the user and then fires the
 * follow-up consent calls. The first field that fails stops processing and marks only that field.
 * On success, credentials are saved locally and the view is sent to email validation.
 */
package com.ixvoza.carconnect.component.login.fragments.register;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.RequestCallbackImpl;

import java.util.Objects;

import kotlin.Unit;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private final RegisterInteractor interactor;

    public RegisterPresenter(RegisterView view, RegisterInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onRegisterClicked(String name, String surname, String email, String password, String rePassword, String mobilePhone,boolean aceptaCompartirDatos) {

        // The checks run in a fixed order: name, surname, phone, email, password, then the match.
        // For example, a filled name with an empty surname shows only the surname error, and the
        // phone is never checked.
        if (name.isEmpty()) {
            // Objects.requireNonNull throws if no view is attached, because validation is expected
            // only while the form is on screen.
            Objects.requireNonNull(getView()).showErrorName();
            return;
        } else if (surname.isEmpty()) {
            Objects.requireNonNull(getView()).showErrorSurname();
            return;
        } else if (!Utils.isValidPhone(mobilePhone)) {
            Objects.requireNonNull(getView()).showErrorPhone();
            return;
        }
        if (!Utils.isValidEmail(email)) {
            Objects.requireNonNull(getView()).showErrorEmail();
            return;
        }
        if (!Utils.isValidPassword(password)) {
            Objects.requireNonNull(getView()).showErrorPassword();
            return;
        } else if (!password.equals(rePassword)) {
            Objects.requireNonNull(getView()).showErrorRePassword();
            return;
        }

        Objects.requireNonNull(getView()).showProgress();
        // Both callbacks of RequestCallbackImpl are Kotlin lambdas, so each returns Unit.INSTANCE.
        interactor.register(name, surname, email, password, mobilePhone, new RequestCallbackImpl<>(user -> {
            interactor.saveUserCredentials(email,password);
            // The data-sharing consent is sent only if the switch was on, and it uses the token
            // from the registration response.
            if (aceptaCompartirDatos){
                interactor.aceptarCompartirDatosConColaboradores(user.getToken(), new RequestCallbackImpl<>());
            }
            // The terms consent is always sent. Neither consent call waits for its result, so
            // navigation happens right after both are fired.
            interactor.aceptarToSyPp(user.getToken(), new RequestCallbackImpl<>());
            if (getView() != null) getView().goToValidateEmail();
            return Unit.INSTANCE;
        }, error -> {
            // Only the error path hides progress, so a failed attempt leaves the form usable for
            // another try.
            if (getView() != null) {
                getView().hideProgress();
                getView().showMsg(error);
            }
            return Unit.INSTANCE;
        }));
    }
}
