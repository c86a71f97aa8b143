/*
 * Retrofit endpoints of the diagnosis service. WebServiceClient.getResourcesInterfaceDiagnosis
 * builds them against the carconnect_diagnosis_url setting, so each method returns a Call that the
 * caller still has to enqueue or execute.
 */
package com.ixvoza.carconnect.ws;

import com.ixvoza.carconnect.ws.request.RequestDoDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestDoStatusDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestGetDongleStatus;
import com.ixvoza.carconnect.ws.request.RequestLastReportDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseDoDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseGetDongleStatus;
import com.ixvoza.carconnect.ws.response.ResponseLastReportDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseStatusDiagnosis;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The vehicle diagnosis service; requests carry the device serial number.
 */
public interface ResourcesInterfaceDiagnosis {

    /**
     * Each endpoint posts its request object as a JSON body through the Gson converter, and the
     * answer is parsed into the matching Response class; a 401 from any of them also raises
     * UnauthorizedEvent.
     */
    @POST("requestDoDiagnosis")
    Call<ResponseDoDiagnosis> requestDoDiagnosis(@Body RequestDoDiagnosis request);

    @POST("requestGetDongleStatus")
    Call<ResponseGetDongleStatus> requestGetDongleStatus(@Body RequestGetDongleStatus request);

    @POST("requestLastReportDiagnosis")
    Call<ResponseLastReportDiagnosis> requestLastReportDiagnosis(@Body RequestLastReportDiagnosis request);

    @POST("requestStatusDiagnosis")
    Call<ResponseStatusDiagnosis> requestStatusDiagnosis(@Body RequestDoStatusDiagnosis request);
}
