/*
 * Operations the registration presenter calls on its screen: progress, a free-text message,
 * navigation to email validation, and one error setter per form field.
 */
package com.ixvoza.carconnect.component.login.fragments.register;

public interface RegisterView {

    void showProgress();

    void hideProgress();

    void showMsg(String msg);

    void goToValidateEmail();

    void showErrorName();

    void showErrorSurname();

    void showErrorPhone();

    void showErrorEmail();

    void showErrorPassword();

    void showErrorRePassword();

}
