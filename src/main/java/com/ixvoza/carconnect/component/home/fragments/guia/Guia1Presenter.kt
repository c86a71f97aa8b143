/*
 * Presenter for Guia1View that adds nothing to BasePresenter.
 */
package com.ixvoza.carconnect.component.home.fragments.guia

import com.ixvoza.carconnect.component.base.BasePresenter

class Guia1Presenter(view: Guia1View) :
    BasePresenter<Guia1View>(view)
