/*
 * Presenter with a `Void` view type and no behaviour of its own; it hands null to the base
 * presenter.
 */
package com.ixvoza.carconnect.component.home.fragments.alertas.home_desactivada;

import com.ixvoza.carconnect.component.base.BasePresenter;

public class AlertasHomeDesPresenter extends BasePresenter<Void> {

    public AlertasHomeDesPresenter() {
        super(null);
    }


}
