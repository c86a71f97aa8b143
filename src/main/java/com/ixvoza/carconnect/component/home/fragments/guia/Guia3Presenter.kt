/*
 * Presenter for Guia3View that adds nothing to BasePresenter.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

import com.ixvoza.carconnect.component.base.BasePresenter

class Guia3Presenter(view: Guia3View) :
    BasePresenter<Guia3View>(view)
