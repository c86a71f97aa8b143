/*
 * Waits 4900 ms in a GlobalScope coroutine, then switches to Dispatchers.Main to call
 * showFinalizado, because views must be updated on the main thread.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.check_status.started

import com.ixvoza.carconnect.component.base.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckStatusStartedPresenter(view: CheckStatusStartedView) :
    BasePresenter<CheckStatusStartedView>(view = view) {
    fun onViewCreated() {
        GlobalScope.launch {
            delay(4900)
            withContext(Dispatchers.Main) {
                // view is read after the wait, so the call is skipped if it is null by then.
                view?.showFinalizado()
            }
        }
    }
}
