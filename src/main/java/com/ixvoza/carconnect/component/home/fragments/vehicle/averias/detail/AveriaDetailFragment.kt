/*
 * Shows one averia passed in through the fragment arguments. newInstance stores it serialized
 * under AVERIA_KEY, and onCreate reads it back. onViewCreated then fills in the title with its
 * code, the description, and a matching severity label and card colour.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.averias.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.Averia
import com.ixvoza.carconnect.databinding.FragmentAveriaDetailBinding

private const val AVERIA_KEY = "Averia"

class AveriaDetailFragment : BaseFragment<AveriaDetailView, AveriaDetailPresenter, FragmentAveriaDetailBinding>(), AveriaDetailView {
    override val presenter = AveriaDetailPresenter(this)

    /**
     * This is set only when arguments exist, and onViewCreated reads it unconditionally. The
     * fragment therefore has to be built with newInstance.
     */
    private lateinit var averia: Averia

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            averia = it.getSerializable(AVERIA_KEY) as Averia
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvAveriaTitle.text = getString(R.string.averia_y_codigo, averia.code)
        binding.tvAveriaDescripcion.text = averia.description

        // The when below always sets both resource ids together, so the label and colour stay
        // paired. Severity 0 gives leve, 1 gives medio, and 2 and 3 both give grave. Any other
        // value gives desconocido on black, so severity 3 shows the grave text on averia_grave.
        val severityText: Int
        val severityColor: Int
        when(averia.severity) {
            0 -> {
                severityText = R.string.leve
                severityColor = R.color.averia_leve
            }
            1 -> {
                severityText = R.string.medio
                severityColor = R.color.averia_medio
            }
            2, 3 -> {
                severityText = R.string.grave
                severityColor = R.color.averia_grave
            }
            else -> {
                severityText = R.string.desconocido
                severityColor = android.R.color.black
            }
        }
        // ContextCompat.getColor turns the colour resource id into a colour value for this
        // context.
        binding.cvSeveridad.setCardBackgroundColor(ContextCompat.getColor(requireContext(),severityColor))
        binding.tvSeveridad.text = getString(severityText)
    }

    override fun shouldShowTopBar() = true
    override fun shouldShowBackButton() = true
    override fun shouldShowBottomBar() = true
    override val topBarTitle get() = getString(R.string.detalle_averias)
    override val viewInterface get() = this

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentAveriaDetailBinding.inflate(inflater, container, attachToParent)

    companion object {
        // This is the entry point that puts the averia into the arguments bundle that onCreate
        // expects.
        @JvmStatic
        fun newInstance(averia: Averia) =
            AveriaDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(AVERIA_KEY, averia)
                }
            }
    }
}
