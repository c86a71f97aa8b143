package com.ixvoza.carconnect.component.login.fragments.terminos_y_condiciones;

public interface TyCView {
    void showProgress();
    void hideProgress();
    void showMessage(String msg);
    /**
     * tyc is an HTML document, rendered as is.
     */
    void loadTyC(String tyc);
}
