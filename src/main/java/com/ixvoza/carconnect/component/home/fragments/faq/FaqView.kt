/*
 * Declares the calls FaqPresenter makes back into the FAQ screen.
 */
package com.ixvoza.carconnect.component.home.fragments.faq

interface FaqView {

    fun showProgress(loading: Boolean)

    fun loadFaq(faqList: List<FaqItem>)

    fun showErrorMessage(errorMessage: String)
}
