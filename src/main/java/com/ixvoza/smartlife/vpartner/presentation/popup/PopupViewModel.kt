/*
 * Holds a popup's content and turns the user's first choice into a single response.
 * loadInitialParameters must run first: it stores the parameters, copies their texts and flags
 * into a ViewState and publishes it on viewState. The close and three action methods then read
 * their tag from those stored parameters and pass it to onAction, which emits at most one
 * PopupResponse on feedBackAction.
 */
package com.ixvoza.smartlife.vpartner.presentation.popup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixvoza.smartlife.vpartner.util.Event
import com.ixvoza.smartlife.vpartner.util.empty
import javax.inject.Inject

class PopupViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Read by every action method, so calling one before loadInitialParameters throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initialParameters: PopupParameters

    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    val feedBackAction: MutableLiveData<Event<PopupResponse>> by lazy { MutableLiveData<Event<PopupResponse>>() }

    private var _viewState = ViewState()
    var hasClicked = false

    fun actionClosePopUp() {
        onAction(PopupResponse(initialParameters.actionClosePopup))
    }

    fun loadInitialParameters(parameters: PopupParameters) {
        initialParameters = parameters
        // All twelve ViewState fields are set here, so no earlier value or default survives a
        // reload.
        _viewState = _viewState.copy(title = parameters.title,
                subtitle = parameters.subTitle,
                actionClosePopup = parameters.actionClosePopup,
                action1Message = parameters.action1Message,
                action2Message = parameters.action2Message,
                action3Message = parameters.action3Message,
                action1Visible = parameters.showAction1,
                action2Visible = parameters.showAction2,
                action3Visible = parameters.showAction3,
                hasBorder = parameters.hasBorder,
                closeFeedBackWhenClickOutside = parameters.closeFeedBackWhenClickOutside,
                urlWebview = parameters.urlWebview)
        // LiveData's value setter must run on the main thread.
        viewState.value = _viewState
    }

    fun onAction(params: PopupResponse) {
        // Nothing in this class resets the flag, so once onAction1 runs, a later actionClosePopUp
        // emits nothing.
        if (hasClicked) {
            return
        } else {
            hasClicked = true
        }
        feedBackAction.value = Event(params)
    }

    fun onAction1() {
        onAction(PopupResponse(initialParameters.actionTag1))
    }

    fun onAction2() {
        onAction(PopupResponse(initialParameters.actionTag2))
    }

    fun onAction3() {
        onAction(PopupResponse(initialParameters.actionTag3))
    }

    /**
     * The defaults give empty texts, three hidden actions, no border and closing on an outside
     * click.
     */
    data class ViewState(
            val title: String = String.empty(),
            val subtitle: String = String.empty(),
            val actionClosePopup: String = String.empty(),
            val action1Message: String = String.empty(),
            val action2Message: String = String.empty(),
            val action3Message: String = String.empty(),
            val action1Visible: Boolean = false,
            val action2Visible: Boolean = false,
            val action3Visible: Boolean = false,
            val hasBorder: Boolean = false,
            val closeFeedBackWhenClickOutside: Boolean = true,
            val urlWebview: String = String.empty())

}
