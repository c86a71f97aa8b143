package com.ixvoza.carconnect.data.repository;

import com.ixvoza.carconnect.data.model.AlarmStatus;
import com.ixvoza.carconnect.data.preferences.ApplicationPreferences;
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.WebServiceClient;
import com.ixvoza.carconnect.ws.request.RequestCheckWifiSsid;
import com.ixvoza.carconnect.ws.request.RequestDiscardAlarm;
import com.ixvoza.carconnect.ws.request.RequestGetConditions;
import com.ixvoza.carconnect.ws.request.RequestGetDiagnosisDetail;
import com.ixvoza.carconnect.ws.request.RequestGetDoSavingCoupon;
import com.ixvoza.carconnect.ws.request.RequestGetLetMeParkToken;
import com.ixvoza.carconnect.ws.request.RequestSetAlarm;
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.response.ResponseCheckWifiSsid;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetConditions;
import com.ixvoza.carconnect.ws.response.ResponseGetDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseGetDiagnosisDetail;
import com.ixvoza.carconnect.ws.response.ResponseGetDoSavingCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetDrivingScore;
import com.ixvoza.carconnect.ws.response.ResponseGetLetMeParkToken;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataRepository {


    // WEB SERVICE

    public void doCheckWifiSsid(RequestCheckWifiSsid requestCheckWifiSsid, int tag, final RequestCallback<ResponseCheckWifiSsid> callback) {
        Call<ResponseCheckWifiSsid> call = WebServiceClient.getResourcesInterface().requestCheckWifiSsid(requestCheckWifiSsid);
        call.enqueue(new Callback<ResponseCheckWifiSsid>() {
            @Override
            public void onResponse(Call<ResponseCheckWifiSsid> call, Response<ResponseCheckWifiSsid> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckWifiSsid> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doGetDiagnosis(RequestSimple requestSimple, int tag, final RequestCallback<ResponseGetDiagnosis> callback) {
        Call<ResponseGetDiagnosis> call = WebServiceClient.getResourcesInterface().requestGetDiagnosis(requestSimple);
        call.enqueue(new Callback<ResponseGetDiagnosis>() {
            @Override
            public void onResponse(Call<ResponseGetDiagnosis> call, Response<ResponseGetDiagnosis> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetDiagnosis> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doGetDiagnosisDetail(RequestGetDiagnosisDetail requestGetDiagnosisDetail, int tag, final RequestCallback<ResponseGetDiagnosisDetail> callback) {
        Call<ResponseGetDiagnosisDetail> call = WebServiceClient.getResourcesInterface().requestGetDiagnosisDetail(requestGetDiagnosisDetail);
        call.enqueue(new Callback<ResponseGetDiagnosisDetail>() {
            @Override
            public void onResponse(Call<ResponseGetDiagnosisDetail> call, Response<ResponseGetDiagnosisDetail> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetDiagnosisDetail> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE


    public void doGetCepsaCoupon(final RequestCallback<ResponseGetCepsaCoupon> callback) {

        RequestSimple requestSimple = new RequestSimple(getUserToken());
        Call<ResponseGetCepsaCoupon> call;
        call = WebServiceClient.getResourcesInterface().requestGetCepsaCoupon(requestSimple);
        call.enqueue(new Callback<ResponseGetCepsaCoupon>() {
            @Override
            public void onResponse(Call<ResponseGetCepsaCoupon> call, Response<ResponseGetCepsaCoupon> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetCepsaCoupon> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doGetConditions(String campaign_code, final RequestCallback<ResponseGetConditions> callback) {
        RequestGetConditions requestCarbuyCondiciones = new RequestGetConditions(getUserToken(), campaign_code);
        Call<ResponseGetConditions> call = WebServiceClient.getResourcesInterface().requestGetCepsaCouponConditions(requestCarbuyCondiciones);
        call.enqueue(new Callback<ResponseGetConditions>() {
            @Override
            public void onResponse(Call<ResponseGetConditions> call, Response<ResponseGetConditions> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetConditions> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doAcceptConditions(String campaign_code, final RequestCallback<Void> callback) {
        RequestGetConditions requestCarbuyCondiciones = new RequestGetConditions(getUserToken(), campaign_code);
        Call<Void> call = WebServiceClient.getResourcesInterface().requestAcceptConditions(requestCarbuyCondiciones);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doGetDoSavingCoupon(String campaign_code, final RequestCallback<ResponseGetDoSavingCoupon> callback) {
        RequestGetDoSavingCoupon requestDoSavingCoupon = new RequestGetDoSavingCoupon(getUserToken(), campaign_code);
        Call<ResponseGetDoSavingCoupon> call = WebServiceClient.getResourcesInterface().requestDoSavingCoupon(requestDoSavingCoupon);
        call.enqueue(new Callback<ResponseGetDoSavingCoupon>() {
            @Override
            public void onResponse(Call<ResponseGetDoSavingCoupon> call, Response<ResponseGetDoSavingCoupon> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetDoSavingCoupon> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doGetLetMeParkToken(RequestGetLetMeParkToken requestGetLetMeParkToken, final RequestCallback<ResponseGetLetMeParkToken> callback) {
        Call<ResponseGetLetMeParkToken> call = WebServiceClient.getResourcesInterfaceLetMePark().requestDoGetTokenLetMePark(requestGetLetMeParkToken);
        call.enqueue(new Callback<ResponseGetLetMeParkToken>() {
            @Override
            public void onResponse(Call<ResponseGetLetMeParkToken> call, Response<ResponseGetLetMeParkToken> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            // The raw error body is passed on as it is, not parsed as JSON
                            String message = "Error de LetMePark: " +response.errorBody().string();
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetLetMeParkToken> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doGetDrivingScore(final RequestCallback<ResponseGetDrivingScore> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        Call<ResponseGetDrivingScore> call = WebServiceClient.getResourcesInterface().requestGetDrivingScore(request);
        call.enqueue(new Callback<ResponseGetDrivingScore>() {
            @Override
            public void onResponse(Call<ResponseGetDrivingScore> call, Response<ResponseGetDrivingScore> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetDrivingScore> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doGetAlarms(final RequestCallback<ArrayList<AlarmStatus>> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        Call<ArrayList<AlarmStatus>> call = WebServiceClient.getResourcesInterface().requestGetAlarms(request);
        call.enqueue(new Callback<ArrayList<AlarmStatus>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmStatus>> call, Response<ArrayList<AlarmStatus>> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AlarmStatus>> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doSetAlarm(String imei, String alarm, boolean newStatus, final RequestCallback<Void> callback) {
        RequestSetAlarm requestSetAlarm = new RequestSetAlarm(getUserToken(), imei, alarm, newStatus);
        Call<Void> call = WebServiceClient.getResourcesInterface().requestSetAlarms(requestSetAlarm);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doDiscardAlarm(String imei, String alarmType, final RequestCallback<Void> callback) {
        RequestDiscardAlarm requestDiscardAlarm = new RequestDiscardAlarm(getUserToken(), imei, alarmType);
        Call<Void> call = WebServiceClient.getResourcesInterface().requestDiscardAlarm(requestDiscardAlarm);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doArmAllAlarms(final RequestCallback<Void> callback) {
        RequestSimple requestAlarm = new RequestSimple(getUserToken());
        Call<Void> call = WebServiceClient.getResourcesInterface().requestArmAllAlarms(requestAlarm);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // WEB SERVICE

    public void doDisarmAllAlarms(final RequestCallback<Void> callback) {
        RequestSimple requestAlarm = new RequestSimple(getUserToken());
        Call<Void> call = WebServiceClient.getResourcesInterface().requestDisarmAllAlarms(requestAlarm);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        if (response.errorBody() != null) {
                            String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                            try {
                                JSONObject errorObject = new JSONObject(response.errorBody().string());
                                message = errorObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callback.onError(message);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    // PREFERENCES


    public void saveUserToken(String userToken){
        ApplicationPreferences.getInstance().saveToken(userToken);
    }

    public String getUserToken(){
        return ApplicationPreferences.getInstance().getToken();
    }

    public void saveFirebaseToken(String firebaseToken){
        ApplicationPreferences.getInstance().saveFirebaseToken(firebaseToken);
    }

    public String getFirebaseToken(){
        return ApplicationPreferences.getInstance().getFirebaseToken();
    }

    public void saveUserDongle(String dongle){
        ApplicationPreferences.getInstance().saveUserDongle(dongle);
    }

    public String getUserDongle(){
        return ApplicationPreferences.getInstance().getUserDongle();
    }

    public void saveUserEmail(String email){
        ApplicationPreferences.getInstance().saveUserEmail(email);
    }

    public String getUserEmail(){
        return ApplicationPreferences.getInstance().getUserEmail();
    }

    public void saveUserPass(String pass){
        ApplicationPreferences.getInstance().saveUserPass(pass);
    }

    public String getUserPass(){
        return ApplicationPreferences.getInstance().getUserPass();
    }

    public void saveDispositivoConectadoPorUsuario(boolean isConectado){
        ApplicationPreferences.getInstance().saveDispositivoConectadoPorUsuario(isConectado);
    }

    public boolean isDispositivoConectadoPorUsuario(){
        return ApplicationPreferences.getInstance().isDispositivoConectadoPorUsuario();
    }

    public void saveUserName(String name){
        ApplicationPreferences.getInstance().saveUserName(name);
    }

    public String getUserName(){
        return ApplicationPreferences.getInstance().getUserName();
    }

    public void saveFirstTime(boolean firstTime){
        ApplicationPreferences.getInstance().saveFirstTime(firstTime);
    }

    public boolean isFirstTime(){
        return ApplicationPreferences.getInstance().isFirstTime();
    }

    public void saveSdkResult(String deviceId, String result){
        ApplicationPreferences.getInstance().saveSdkResult(deviceId, result);
    }

    public VodafoneSdk.Result getSdkResult(String deviceId){
        return VodafoneSdk.Result.fromString(ApplicationPreferences.getInstance().getSdkResult(deviceId));
    }

    public void clearSdkResult(String deviceId){
        ApplicationPreferences.getInstance().clearSdkResult(deviceId);
    }


}
