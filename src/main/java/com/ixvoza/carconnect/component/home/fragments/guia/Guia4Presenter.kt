/*
 * Presenter for Guia4View that adds nothing to BasePresenter.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

import com.ixvoza.carconnect.component.base.BasePresenter

class Guia4Presenter(view: Guia4View) :
    BasePresenter<Guia4View>(view)
