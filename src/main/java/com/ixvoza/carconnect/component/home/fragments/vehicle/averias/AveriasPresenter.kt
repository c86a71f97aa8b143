/*
 * Runs the averias list screen. onViewCreated asks the interactor for the averias, keeps a mutable
 * copy in averiasList and shows either that list or the empty state. The delete methods then
 * remove items through the interactor and mirror each removal in the copy and the view. Every
 * request turns loading on first and off in both callbacks, and errors go to showErrorMessage
 * unchanged.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.averias

import com.ixvoza.carconnect.component.base.BasePresenter
import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.ws.RequestCallbackImpl

class AveriasPresenter(
    view: AveriasView,
    private val interactor: AveriasInteractor
) : BasePresenter<AveriasView>(view) {

    /**
     * Only the success of onViewCreated assigns this, so either delete path needs that load to
     * have succeeded first. loadAverias receives this same instance.
     */
    private lateinit var averiasList: MutableList<Averia>

    fun onViewCreated() {
        view?.showLoading(true)
        interactor.getAverias(RequestCallbackImpl(
            onSuccess = {
                view?.showLoading(false)
                averiasList = it.toMutableList()
                if(it.isEmpty())
                    view?.loadNingunaAveria()
                else
                    view?.loadAverias(averiasList)
            },
            onError = { error ->
                view?.showLoading(false)
                view?.showErrorMessage(error)
            }
        ))
    }

    fun onAveriaSelected(averia: Averia) = view?.apply { goToAveriaDetail(averia) }

    /**
     * Deletes one averia remotely. On success the presenter finds its index with indexOf, which
     * returns the first equal element, removes it here and passes the same index to removeAveria.
     * For example, deleting the third item removes index 2 in both places.
     */
    fun onAveriaDeleted(averia: Averia) {
        view?.showLoading(true)
        interactor.deleteAverias(listOf(averia), RequestCallbackImpl(
            onSuccess = {
                view?.showLoading(false)
                val position = averiasList.indexOf(averia)
                averiasList.removeAt(position)
                view?.removeAveria(position)
            },
            onError = { error ->
                view?.showLoading(false)
                view?.showErrorMessage(error)
            }
        ))
    }

    /**
     * Sends the whole cached list for deletion. On success the view is cleared first and then the
     * list is emptied in place.
     */
    fun onEliminarTodasClicked()  {
        view?.showLoading(true)
        interactor.deleteAverias(averiasList, RequestCallbackImpl(
            onSuccess = {
                view?.showLoading(false)
                view?.removeAllAverias()
                averiasList.removeAll(averiasList)
            },
            onError = { error ->
                view?.showLoading(false)
                view?.showErrorMessage(error)
            }
        ))
    }
}
