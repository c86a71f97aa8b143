/*
 * Forwards FAQ requests to a DataRepository, the shared instance by default, and passes the
 * caller's callback straight through.
 */
package com.ixvoza.carconnect.component.home.fragments.faq

import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.response.ResponseGetFaq

class FaqInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    fun getFaq(callback: RequestCallback<List<ResponseGetFaq>>) {
        repository.getFaq(callback)
    }
}
