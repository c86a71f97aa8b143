/*
 * Shows the list of safe zones and forwards each user action to ZonasSegurasPresenter, which
 * answers through the ZonasSegurasView methods. When the view is created, the presenter starts
 * loading. Its result arrives in loadZonasSeguras, which builds a fresh adapter wired to
 * onZonaClicked and onDeleteZona. After a successful delete, the presenter calls removeZonaSegura
 * with the same index it removed from its own list. Navigation to the create and edit screens is
 * handed to the base fragment's listener.
 */
package com.ixvoza.carconnect.component.home.fragments.zonas_seguras.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.Sector
import com.ixvoza.carconnect.databinding.FragmentZonasSegurasBinding

class ZonasSegurasFragment
    : BaseFragment<
    ZonasSegurasView,
    ZonasSegurasPresenter,
    FragmentZonasSegurasBinding
>(), ZonasSegurasView {

    override val presenter = ZonasSegurasPresenter(this, ZonasSegurasInteractor())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onViewCreated()
        binding.btnAnadirZona.setOnClickListener {
            presenter.onAnadirZonaClicked()
        }
    }

    override fun showProgress(loading: Boolean) {
        binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(message: String) {
        showMessage(getString(R.string.error), message)
    }

    // Each call replaces any previous adapter, so the list passed in here becomes the one that
    // removeZona later changes.
    override fun loadZonasSeguras(zonas: MutableList<ZonaSegura>) {
        binding.rvZonas.adapter = ZonasSegurasAdapter(
            zonas,
            {
                presenter.onZonaClicked(it)
            },
            {
                presenter.onDeleteZona(it)
            }
        )
    }

    // Assumes loadZonasSeguras has already installed a ZonasSegurasAdapter; otherwise the cast
    // throws.
    override fun removeZonaSegura(index: Int) {
        (binding.rvZonas.adapter as ZonasSegurasAdapter).removeZona(index)
    }

    override fun goToNuevaZona() {
        listener.goToCrearZona()
    }

    override fun goToEditarZona(sector: Sector) {
        listener.goToEditarZona(sector)
    }

    override val topBarTitle: String get() = getString(R.string.zonas_seguras)

    override val viewInterface: ZonasSegurasFragment get() = this

    override fun shouldShowBackButton(): Boolean = true

    override fun shouldShowTopBar(): Boolean = true

    override fun shouldShowBottomBar(): Boolean = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentZonasSegurasBinding =
        FragmentZonasSegurasBinding.inflate(inflater, container, attachToParent)

    companion object {
        @JvmStatic
        fun newInstance() = ZonasSegurasFragment()
    }
}
