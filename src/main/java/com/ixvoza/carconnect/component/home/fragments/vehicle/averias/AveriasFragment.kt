/*
 * Passive screen that forwards events to AveriasPresenter and applies the presenter's display
 * commands. presenter.onViewCreated starts the load, and the presenter then chooses between
 * loadAverias and loadNingunaAveria. Each loadAverias builds a new adapter whose row and delete
 * callbacks go back to the presenter. removeAveria and removeAllAverias cast the current adapter
 * to AveriasAdapter, so they need loadAverias to have run first, or the cast throws.
 */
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
     * Built with the fragment itself as the view and a new interactor that uses the default
     * repository.
     */
    override val presenter: AveriasPresenter = AveriasPresenter(this, AveriasInteractor())


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) : FragmentAveriasBinding {
        return FragmentAveriasBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()

        with(binding) {
            btnEliminarTodas.setOnClickListener {
                presenter.onEliminarTodasClicked()
            }
        }
    }

    /**
     * The delete-all button is disabled while the progress overlay shows, so a second bulk delete
     * cannot start during a request.
     */
    override fun showLoading(loading: Boolean) {
        with(binding) {
            if (loading) {
                progress.root.visibility = View.VISIBLE
                btnEliminarTodas.isEnabled = false
            } else {
                progress.root.visibility = View.GONE
                btnEliminarTodas.isEnabled = true
            }
        }
    }

    override fun loadAverias(averias: List<Averia>) {
        val adapter = AveriasAdapter(averias, { averia ->
            presenter.onAveriaSelected(averia)
        }, { averia ->
            presenter.onAveriaDeleted(averia)
        })

        with(binding) {
            rvAverias.visibility = View.VISIBLE
            rvAverias.adapter = adapter
            btnEliminarTodas.visibility = View.VISIBLE
        }
    }

    /**
     * The position must match the item already removed from the list the presenter passed to
     * loadAverias.
     */
    override fun removeAveria(position: Int) {
        with(binding) {
            val adapter = rvAverias.adapter as AveriasAdapter

            adapter.onItemDeleted(position)
        }
    }

    /**
     * The list stays visible but empty. The empty-state text replaces it, and the button is hidden
     * because nothing is left to delete.
     */
    override fun removeAllAverias() {
        with(binding) {
            val adapter = rvAverias.adapter as AveriasAdapter

            adapter.onAllItemsDeleted()

            tvSinAverias.visibility = View.VISIBLE
            btnEliminarTodas.visibility = View.GONE
        }
    }

    /**
     * Used when the load returns no items, so both the list and its delete-all button are hidden.
     */
    override fun loadNingunaAveria() {
        with(binding) {
            rvAverias.visibility = View.GONE
            btnEliminarTodas.visibility = View.GONE

            tvSinAverias.visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        showMessage(getString(R.string.error), message)
    }

    /**
     * Navigation is handed to the host listener supplied by BaseFragment.
     */
    override fun goToAveriaDetail(averia: Averia) {
        listener.goToAveriaDetailFragment(averia)
    }

    override val viewInterface: AveriasFragment get() = this

    override fun shouldShowTopBar(): Boolean = true

    override val topBarTitle: String get() = getString(R.string.averias)

    override fun shouldShowBottomBar(): Boolean = true

    override fun shouldShowBackButton(): Boolean = true
}
