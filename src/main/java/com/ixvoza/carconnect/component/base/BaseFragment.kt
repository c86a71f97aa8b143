/*
 * Inflates a view binding and attaches a presenter to the view interface. It also tells the host
 * activity, which must implement OnFragmentInteractionListener, whether to show the top bar, back
 * button and bottom bar. Binding and listener are set only between onCreateView and onDestroyView,
 * and outside that window their getters throw.
 */
package com.ixvoza.carconnect.component.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.dialogs.ErrorDialog
import com.ixvoza.carconnect.component.home.OnFragmentInteractionListener

abstract class BaseFragment<View, Presenter : BasePresenter<View>, ViewBinding : androidx.viewbinding.ViewBinding> : Fragment() {

    private var _binding: ViewBinding? = null
    private var _listener: OnFragmentInteractionListener? = null

    open val topBarTitle: String?
        get() = null

    abstract val presenter: Presenter
    abstract val viewInterface: View
    abstract fun shouldShowTopBar(): Boolean
    abstract fun shouldShowBackButton(): Boolean
    abstract fun shouldShowBottomBar(): Boolean
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean = false): ViewBinding

    protected val binding
        get() = _binding!!
    protected val listener
        get() = _listener!!

    /**
     * The host activity, under the name the home screens use; null while detached.
     */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        _binding = getViewBinding(inflater, container)
        presenter.attachView(viewInterface)
        _listener = getActivityListener()
        listener.showTopBar(shouldShowTopBar())
        // The title is set only when the top bar is shown, and a null topBarTitle becomes an empty
        // string.
        if (shouldShowTopBar()){
            listener.setTopBarTitle(topBarTitle ?: "")
        }
        listener.showBackButton(shouldShowBackButton())
        listener.showBottomBar(shouldShowBottomBar())

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the presenter first so it stops reaching the view. Binding and listener are
        // then dropped so the destroyed view hierarchy and the activity are not held.
        presenter.detachView()
        _binding = null
        _listener = null
        super.onDestroyView()
    }

    open fun showMessage(title: String?, message: String?) {
        val dialog = ErrorDialog(requireActivity(), title, message)
        dialog.show()
        // The window is styled after show() with a transparent background and a layout that fills
        // the width and wraps the content height.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun getActivityListener(): OnFragmentInteractionListener {
        // Fails fast with a localized IllegalArgumentException naming the interface when the host
        // activity does not implement it.
        return if (requireActivity() is OnFragmentInteractionListener) {
            requireActivity() as OnFragmentInteractionListener
        } else {
            throw IllegalArgumentException(requireContext().getString(R.string.debe_implementar_interfaz, OnFragmentInteractionListener::class.java.name))
        }
    }

}
