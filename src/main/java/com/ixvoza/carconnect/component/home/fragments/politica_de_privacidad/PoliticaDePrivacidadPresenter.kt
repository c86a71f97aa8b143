/*
 * Fetches the privacy policy text through the interactor and passes it to the view, keeping the
 * text so that later view creations on this presenter reuse it without a new request.
 */
package com.ixvoza.carconnect.component.home.fragments.politica_de_privacidad

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class PoliticaDePrivacidadPresenter(view: PoliticaDePrivacidadView, private val interactor: PoliticaDePrivacidadInteractor)
    : BasePresenter<PoliticaDePrivacidadView>(view) {

    /**
     * An empty string means nothing has been loaded, so an empty successful response causes a new
     * request the next time.
     */
    private var politicaDePrivacidad = ""

    fun onViewCreated(){
        if (politicaDePrivacidad.isEmpty()) getPoliticaDePrivacidad()
        else view?.loadPoliticaDePrivacidad(politicaDePrivacidad)
    }

    private fun getPoliticaDePrivacidad(){
        // Progress is hidden again in both callbacks, whether the request succeeds or fails.
        view?.showProgress(true)
        interactor.getPoliticaDePrivacidad(RequestCallbackImpl(
            onSuccess = {
                view?.showProgress(false)
                politicaDePrivacidad = it
                view?.loadPoliticaDePrivacidad(politicaDePrivacidad)
            }, onError = {
                view?.showProgress(false)
                view?.showErrorMessage(it)
            }
        ))
    }
}
