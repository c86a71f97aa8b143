/*
 * Calls the presenter uses to drive the reset screen: progress, email error, messages and success.
 */
package com.ixvoza.carconnect.component.login.fragments.forgot_password;

public interface ForgotPasswordView {
    void showProgress();
    void hideProgress();
    void showErrorEmail();
    void showMessage(String message);
    void showSuccessMessage();
}
