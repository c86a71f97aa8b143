/*
 * Calls the presenter uses to drive the login screen: progress, messages, errors and navigation
 * home.
 */
package com.ixvoza.carconnect.component.login.fragments.login;

public interface LoginView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void showErrorUsuarioOContrasenaIncorrectos();
    void goToHomeFragment();
}
