/*
 * Calls the presenter uses to drive the loading indicator, error messages and HTML display.
 */
package com.ixvoza.carconnect.component.login.fragments.colaboradores;

public interface ColaboradoresView {
    void showProgress();
    void hideProgress();
    void showMessage(String text);
    void loadColaboradoresText(String html);
}
