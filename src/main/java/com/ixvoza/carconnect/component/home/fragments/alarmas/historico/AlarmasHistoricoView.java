/*
 * Lets the presenter toggle loading and request a main-data refresh.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas.historico;

public interface AlarmasHistoricoView {
    void showLoading(boolean show);

    void forceRefreshMain();
}
