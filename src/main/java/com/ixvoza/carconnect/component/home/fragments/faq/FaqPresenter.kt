/*
 * Loads FAQ entries through FaqInteractor and pushes them to the FaqView. The converted list is
 * cached so a recreated view reuses it without another request.
 */
package com.ixvoza.carconnect.component.home.fragments.faq

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.ws.RequestCallbackImpl
import com.ixvoza.carconnect.ws.response.ResponseGetFaq

class FaqPresenter(view: FaqView, private val interactor: FaqInteractor) : BasePresenter<FaqView>(view) {

    private var faqList: List<FaqItem> = emptyList()

    fun onViewCreated() {
        // An empty cache, including one left by an empty server response, triggers a new request.
        if (faqList.isEmpty()) {
            getFaq()
        } else {
            view?.loadFaq(faqList)
        }
    }

    private fun getFaq() {
        view?.showProgress(true)
        // On success, entries are sorted by order and mapped to collapsed FaqItems. Both outcomes
        // hide the progress overlay first.
        interactor.getFaq(RequestCallbackImpl<List<ResponseGetFaq>>(
            onSuccess = { response ->
                view?.showProgress(false)
                faqList = response.sortedBy { it.order }.map { FaqItem(it.title, it.content) }
                view?.loadFaq(faqList)
            },
            onError = {
                view?.showProgress(false)
                view?.showErrorMessage(it)
            }
        ))
    }
}
