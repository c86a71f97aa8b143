/*
 * Forwards the two conditions requests, fetching the text and accepting it, to the shared
 * repository singleton, keyed by campaign code; results come back only through the callbacks.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.use_conditions;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetConditions;

public class UseConditionsInteractor {

    private final DataRepository mRepository;

    public UseConditionsInteractor(){
        this.mRepository = DataRepository.getInstance();
    }

    public void doGetConditions(String campaignCode, RequestCallback<ResponseGetConditions> callback){
        mRepository.doGetConditions(campaignCode, callback);
    }

    /**
     * Acceptance yields no body, hence the Void callback.
     */
    public void doAcceptConditions(String campaignCode, RequestCallback<Void> callback){
        mRepository.doAcceptConditions(campaignCode, callback);
    }

}
