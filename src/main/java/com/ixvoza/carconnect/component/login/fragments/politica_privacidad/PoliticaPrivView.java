/*
 * Operations the privacy-policy presenter calls to drive its screen: progress, errors and the
 * loaded HTML.
 */
package com.ixvoza.carconnect.component.login.fragments.politica_privacidad;

public interface PoliticaPrivView {

    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    void loadPoliticaPrivacidad(String poliPriv);

}
