package com.ixvoza.carconnect.ws;

import com.ixvoza.carconnect.ws.request.RequestGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetLetMeParkToken;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The LetMePark parking service: hands out the access token of its web page.
 */
public interface ResourcesInterfaceLetMePark {

    @POST("requestDoGetTokenLetMePark")
    Call<ResponseGetLetMeParkToken> requestDoGetTokenLetMePark(@Body RequestGetLetMeParkToken request);
}
