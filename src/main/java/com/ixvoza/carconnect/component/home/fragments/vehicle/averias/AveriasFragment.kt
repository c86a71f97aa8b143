package com.ixvoza.carconnect.component.home.fragments.vehicle.averias

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.databinding.FragmentAveriasBinding

class AveriasFragment : BaseFragment<AveriasView, AveriasPresenter, FragmentAveriasBinding>(), AveriasView {

    companion object {
        @JvmStatic
        fun newInstance(): AveriasFragment = AveriasFragment()
    }

    /**
     * The presenter is built when the fragment object is constructed and holds a reference to it
     * as its view.
     */
    private val presenter: AveriasPresenter = AveriasPresenter(this, AveriasInteractor())

    override fun getPresenter(): AveriasPresenter = presenter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) : FragmentAveriasBinding {
        return FragmentAveriasBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getPresenter().onViewCreated()

        with(getBinding()) {
            btnEliminarTodas.setOnClickListener {
                getPresenter().onEliminarTodasClicked()
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        with(getBinding()) {
            // The delete-all button is disabled while loading, so it cannot fire again during a
            // request.
            if (loading) {
                progress.root.visibility = View.VISIBLE
                btnEliminarTodas.isEnabled = false
            } else {
                progress.root.visibility = View.GONE
                btnEliminarTodas.isEnabled = true
            }
        }
    }

    /**
     * Every call builds a new adapter over the given list, replacing any earlier one.
     */
    override fun loadAverias(averias: List<Averia>) {
        val adapter = AveriasAdapter(averias, { averia ->
            getPresenter().onAveriaSelected(averia)
        }, { averia ->
            getPresenter().onAveriaDeleted(averia)
        })

        with(getBinding()) {
            rvAverias.visibility = View.VISIBLE
            rvAverias.adapter = adapter
            btnEliminarTodas.visibility = View.VISIBLE
        }
    }

    override fun removeAveria(position: Int) {
        with(getBinding()) {
            // This cast assumes loadAverias has already installed an AveriasAdapter. Otherwise it
            // throws.
            val adapter = rvAverias.adapter as AveriasAdapter

            adapter.onItemDeleted(position)
        }
    }

    /**
     * The list stays visible but emptied, with the empty-state text shown on top of it.
     */
    override fun removeAllAverias() {
        with(getBinding()) {
            val adapter = rvAverias.adapter as AveriasAdapter

            adapter.onAllItemsDeleted()

            tvSinAverias.visibility = View.VISIBLE
            btnEliminarTodas.visibility = View.GONE
        }
    }

    /**
     * This differs from removeAllAverias: here the list itself is hidden.
     */
    override fun loadNingunaAveria() {
        with(getBinding()) {
            rvAverias.visibility = View.GONE
            btnEliminarTodas.visibility = View.GONE

            tvSinAverias.visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        showMessage(getString(R.string.error), message)
    }

    override fun goToAveriaDetail(averia: Averia) {
        getListener().goToAveriaDetailFragment(averia)
    }

    override fun getViewInterface(): AveriasFragment = this

    override fun shouldShowTopBar(): Boolean = true

    override fun getTopBarTitle(): String = getString(R.string.averias)

    override fun shouldShowBottomBar(): Boolean = true

    override fun shouldShowBackButton(): Boolean = true
}
