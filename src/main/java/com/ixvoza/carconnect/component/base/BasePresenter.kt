/*
 * Keeps a nullable view set by attachView and cleared by detachView, and only this class and its
 * subclasses can assign it.
 */
package com.ixvoza.carconnect.component.base

abstract class BasePresenter<View>(view: View?) {

    var view: View? = view
        protected set

    fun attachView(view: View) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

}
