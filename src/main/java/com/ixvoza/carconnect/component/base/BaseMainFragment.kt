/*
 * Works like BaseFragment but is generic in the activity interface, so subclasses supply the
 * listener. onCreateView only inflates the binding, attaches the presenter and fetches the
 * listener, with no bar setup. Binding and listener are valid only between onCreateView and
 * onDestroyView.
 */
package com.ixvoza.carconnect.component.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.dialogs.ErrorDialog

abstract class BaseMainFragment<View, Presenter : BasePresenter<View>, ViewBinding : androidx.viewbinding.ViewBinding, ActivityInterface> : Fragment() {

    private var _binding: ViewBinding? = null
    private var _listener: ActivityInterface? = null

    /**
     * Called on each onCreateView after the presenter is attached. Subclasses can return
     * activityInterfaceNotImplemented(name) when the host lacks the interface.
     */
    abstract fun getActivityListener(): ActivityInterface
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean = false): ViewBinding
    abstract val presenter: Presenter
    abstract val viewInterface: View

    protected val binding: ViewBinding
        get() = _binding!!
    protected val listener: ActivityInterface
        get() = _listener!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        _binding = getViewBinding(inflater, container)
        presenter.attachView(viewInterface)
        _listener = getActivityListener()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the presenter, then drops binding and listener, before the superclass tears
        // down the view.
        presenter.detachView()
        _binding = null
        _listener = null
        super.onDestroyView()
    }

    open fun showMessage(title: String?, message: String?) {
        val dialog = ErrorDialog(requireActivity(), title, message)
        dialog.show()
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Declared to return ActivityInterface so it can stand as the fallback in an expression such
     * as `activity as? X ?: activityInterfaceNotImplemented(...)`, but it always throws.
     */
    protected fun activityInterfaceNotImplemented(interfaceName: String): ActivityInterface {
        throw IllegalArgumentException(requireContext().getString(R.string.debe_implementar_interfaz, interfaceName))
    }

}
