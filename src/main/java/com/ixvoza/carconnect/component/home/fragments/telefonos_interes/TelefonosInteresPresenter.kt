/*
 * Presenter for the phone-numbers screen; it only passes the view to its base class.
 */
package com.ixvoza.carconnect.component.home.fragments.telefonos_interes

import com.ixvoza.carconnect.component.base.BasePresenter

class TelefonosInteresPresenter(view: TelefonosInteresView) :
    BasePresenter<TelefonosInteresView>(view) {

}
