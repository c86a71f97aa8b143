/*
 * Wraps the app's HTTP back end behind one lazily created shared instance. Each request method
 * builds a request object, usually filling in the user token read from ApplicationPreferences. It
 * then enqueues the request with Retrofit through an interface taken from WebServiceClient and
 * reports back through a RequestCallback. Most methods map replies the same way: a status from 200
 * to 299 hands the body, or a value taken from it, to onSuccess. An error status hands onError the
 * server's JSON "message" field or the raw error text, and a transport failure always gives a
 * fixed Spanish connection message. The preference accessors at the end hold the state the
 * requests read, so the token saved by login is what later calls send.
 */
package com.ixvoza.carconnect.data.repository;
import com.ixvoza.carconnect.data.model.Brand;
import com.ixvoza.carconnect.data.model.Model;
import com.ixvoza.carconnect.data.model.VehicleInfo;
import com.ixvoza.carconnect.data.model.VehicleType;
import com.ixvoza.carconnect.data.preferences.ApplicationPreferences;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.WebServiceClient;
import com.ixvoza.carconnect.ws.request.RequestDeleteTravel;
import com.ixvoza.carconnect.ws.request.RequestGetBrands;
import com.ixvoza.carconnect.ws.request.RequestGetModels;
import com.ixvoza.carconnect.ws.request.RequestGetTravels;
import com.ixvoza.carconnect.ws.request.RequestLogin;
import com.ixvoza.carconnect.ws.request.RequestRegisterUser;
import com.ixvoza.carconnect.ws.request.RequestResendPassword;
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.request.RequestValidateEmail;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;
import com.ixvoza.carconnect.ws.response.ResponseGetTravelCoordinates;
import com.ixvoza.carconnect.ws.response.ResponseGetTravels;
import com.ixvoza.carconnect.ws.response.ResponseGetVehiclesLastPosition;
import com.ixvoza.carconnect.ws.response.ResponseLoginUser;
import com.ixvoza.carconnect.ws.response.ResponseRegisterUser;
import com.ixvoza.carconnect.ws.response.ResponseValidateEmail;
import com.ixvoza.carconnect.ws.response.ResponseVehicleTypes;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;
import com.ixvoza.carconnect.data.model.AlarmStatus;
import com.ixvoza.carconnect.data.model.Averia;
import com.ixvoza.carconnect.data.model.Sector;
import com.ixvoza.carconnect.data.model.TipoCliente;
import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.data.model.weather.DayWeather;
import com.ixvoza.carconnect.data.vodafone_sdk.VodafoneSdk;
import com.ixvoza.carconnect.ws.EmptyCallback;
import com.ixvoza.carconnect.ws.request.RequestChangePassword;
import com.ixvoza.carconnect.ws.request.RequestCheckDongle;
import com.ixvoza.carconnect.ws.request.RequestCheckWifiSsid;
import com.ixvoza.carconnect.ws.request.RequestCreateVehicle;
import com.ixvoza.carconnect.ws.request.RequestDelAlert;
import com.ixvoza.carconnect.ws.request.RequestDeleteIncidents;
import com.ixvoza.carconnect.ws.request.RequestDeleteMessage;
import com.ixvoza.carconnect.ws.request.RequestDeleteSaving;
import com.ixvoza.carconnect.ws.request.RequestDiscardAlarm;
import com.ixvoza.carconnect.ws.request.RequestDoAppointment;
import com.ixvoza.carconnect.ws.request.RequestDoDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestDoSaving;
import com.ixvoza.carconnect.ws.request.RequestDoSavingShop;
import com.ixvoza.carconnect.ws.request.RequestDoStatusDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestEditUser;
import com.ixvoza.carconnect.ws.request.RequestEditZone;
import com.ixvoza.carconnect.ws.request.RequestGetBudget;
import com.ixvoza.carconnect.ws.request.RequestGetConditions;
import com.ixvoza.carconnect.ws.request.RequestGetDiagnosisDetail;
import com.ixvoza.carconnect.ws.request.RequestGetDoSavingCoupon;
import com.ixvoza.carconnect.ws.request.RequestGetDongleStatus;
import com.ixvoza.carconnect.ws.request.RequestGetItvEstimate;
import com.ixvoza.carconnect.ws.request.RequestGetLetMeParkToken;
import com.ixvoza.carconnect.ws.request.RequestGetMonth;
import com.ixvoza.carconnect.ws.request.RequestGetMyZones;
import com.ixvoza.carconnect.ws.request.RequestGetObd;
import com.ixvoza.carconnect.ws.request.RequestGetProposalsByCategory;
import com.ixvoza.carconnect.ws.request.RequestGetSavingHistory;
import com.ixvoza.carconnect.ws.request.RequestGetSubModels;
import com.ixvoza.carconnect.ws.request.RequestIsOldCustomer;
import com.ixvoza.carconnect.ws.request.RequestLastReportDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestMessageDetail;
import com.ixvoza.carconnect.ws.request.RequestModifyPassword;
import com.ixvoza.carconnect.ws.request.RequestNewZone;
import com.ixvoza.carconnect.ws.request.RequestRegisterDongle;
import com.ixvoza.carconnect.ws.request.RequestRemoveZone;
import com.ixvoza.carconnect.ws.request.RequestSendReport;
import com.ixvoza.carconnect.ws.request.RequestSendReportSimple;
import com.ixvoza.carconnect.ws.request.RequestSendSupport;
import com.ixvoza.carconnect.ws.request.RequestSendSurvey;
import com.ixvoza.carconnect.ws.request.RequestSetAlarm;
import com.ixvoza.carconnect.ws.request.RequestSetAlert;
import com.ixvoza.carconnect.ws.request.RequestSetDni;
import com.ixvoza.carconnect.ws.request.RequestSetFriendlyName;
import com.ixvoza.carconnect.ws.request.RequestSetFuelStatus;
import com.ixvoza.carconnect.ws.request.RequestSetImage;
import com.ixvoza.carconnect.ws.request.RequestSetInsuranceExp;
import com.ixvoza.carconnect.ws.request.RequestSetLimitSpeed;
import com.ixvoza.carconnect.ws.request.RequestSetMain;
import com.ixvoza.carconnect.ws.request.RequestSetVehicle;
import com.ixvoza.carconnect.ws.request.RequestShareVehicle;
import com.ixvoza.carconnect.ws.request.RequestUserLogEvent;
import com.ixvoza.carconnect.ws.request.RequestUserLogScreen;
import com.ixvoza.carconnect.ws.request.RequestValidatePlate;
import com.ixvoza.carconnect.ws.response.ResponseAddNewZone;
import com.ixvoza.carconnect.ws.response.ResponseCheckDongle;
import com.ixvoza.carconnect.ws.response.ResponseCheckWifiSsid;
import com.ixvoza.carconnect.ws.response.ResponseCreateVehicle;
import com.ixvoza.carconnect.ws.response.ResponseDeleteSaving;
import com.ixvoza.carconnect.ws.response.ResponseDoDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseDoSaving;
import com.ixvoza.carconnect.ws.response.ResponseEditZone;
import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;
import com.ixvoza.carconnect.ws.response.ResponseGetBudget;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetConditions;
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseGetDayMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseGetDiagnosisDetail;
import com.ixvoza.carconnect.ws.response.ResponseGetDoSavingCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetDongleStatus;
import com.ixvoza.carconnect.ws.response.ResponseGetDrivingScore;
import com.ixvoza.carconnect.ws.response.ResponseGetFaq;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetIncidents;
import com.ixvoza.carconnect.ws.response.ResponseGetItvEstimate;
import com.ixvoza.carconnect.ws.response.ResponseGetLetMeParkToken;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;
import com.ixvoza.carconnect.ws.response.ResponseGetMonth;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlerts;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlertsPending;
import com.ixvoza.carconnect.ws.response.ResponseGetMyZones;
import com.ixvoza.carconnect.ws.response.ResponseGetNextAppointment;
import com.ixvoza.carconnect.ws.response.ResponseGetOdb;
import com.ixvoza.carconnect.ws.response.ResponseGetPendingMessages;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;
import com.ixvoza.carconnect.ws.response.ResponseGetSavingHistory;
import com.ixvoza.carconnect.ws.response.ResponseGetSavingsSummary;
import com.ixvoza.carconnect.ws.response.ResponseGetShopCategories;
import com.ixvoza.carconnect.ws.response.ResponseGetShopProposals;
import com.ixvoza.carconnect.ws.response.ResponseGetSubmodels;
import com.ixvoza.carconnect.ws.response.ResponseGetTOS;
import com.ixvoza.carconnect.ws.response.ResponseGetVehicleList;
import com.ixvoza.carconnect.ws.response.ResponseIsOldCustomer;
import com.ixvoza.carconnect.ws.response.ResponseLastReportDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseModifyWifi;
import com.ixvoza.carconnect.ws.response.ResponseRefreshMain;
import com.ixvoza.carconnect.ws.response.ResponseSendReport;
import com.ixvoza.carconnect.ws.response.ResponseStatusDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseValidatePlate;
import com.ixvoza.carconnect.ws.response.ResponseWeatherMultipleDays;
import java.util.ArrayList;
import kotlin.Unit;

public class DataRepository {

    /**
     * User-facing Spanish message that onError receives whenever no better text is available: on a
     * transport failure, on an error body that cannot be read, or on error JSON without a
     * "message" string. Many later methods repeat this exact wording as a string literal instead
     * of referring to the constant. A wording change therefore has to be made in each of those
     * literals as well as here.
     */
    private static final String DEFAULT_ERROR = "Se ha perdido la conexión. Los datos se actualizarán en " +
            "pocos segundos.";

    /**
     * The only instance, created on the first getInstance call and then kept in this static field.
     * The class declares no instance fields, so all callers share the same preferences-backed
     * state no matter which reference they hold.
     */
    private static DataRepository sRepository;

    /**
     * Returns the shared instance, creating it on the first call. Later calls return the same
     * object, so the state read through it always comes from the same ApplicationPreferences
     * singleton.
     */
    public static DataRepository getInstance() {
        if (sRepository == null) {
            sRepository = new DataRepository();
        }
        return sRepository;
    }


    /**
     * Signs in with email and password and also sends the push token stored in preferences. When
     * the reply carries an auth token, that token is written to preferences before onSuccess runs.
     * Code inside the callback that calls getUserToken, or that starts another request, therefore
     * already uses the new token. Every token-based request in this class depends on this save
     * having happened.
     */
    public void login(String email,
                      String password,
                      final RequestCallback<ResponseLoginUser> callback) {

        // The push token is read from preferences at this moment, so a token stored after this
        // line is not part of this login request.
        RequestLogin requestLogin = new RequestLogin(email, password, getFirebaseToken());

        // We make the observable call to be enqueued
        Call<ResponseLoginUser> call = WebServiceClient.getResourcesInterface().requestLoginUser(requestLogin);
        // We handle the response whena request is make
        call.enqueue(new Callback<ResponseLoginUser>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseLoginUser> call, Response<ResponseLoginUser> response) {
                // The outer try exists because errorBody().string() can throw IOException while
                // the body is read. The inner try handles only JSON problems, so a body that is
                // not JSON still ends in a single onError call with DEFAULT_ERROR.
                try {
                    // Success needs three checks to pass together: a status from 200 to 299, a
                    // parsed body and a non-null auth token. A 2xx reply without a token fails the
                    // first branch. Retrofit supplies an error body only for unsuccessful replies,
                    // so such a reply reaches neither onSuccess nor onError.
                    if (response.isSuccessful() && response.body() != null &&
                            response.body().getAuth_token() != null) {
                        // Response for code 200 OK
                        saveUserToken(response.body().getAuth_token());
                        // The token has already been saved at this point; onSuccess still receives
                        // the full response, so the caller can read its other fields.
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) { // We handle a custom error response from the server if we receive the json
                        try {
                            // An error body such as {"message":"Usuario no encontrado"} gives
                            // onError exactly that inner text. JSONObject throws JSONException
                            // when the body is not a JSON object, and getString throws it when the
                            // key is missing or not a string; both cases fall to DEFAULT_ERROR.
                            JSONObject error = new JSONObject(response.errorBody().string());
                            callback.onError(error.getString("message"));
                        } catch (JSONException e) {
                            callback.onError(DEFAULT_ERROR);
                        }
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseLoginUser> call, Throwable t) {
                // Retrofit calls this when no HTTP reply arrives or the reply cannot be converted.
                // The throwable is dropped, so callers can tell only that the call failed, not
                // why.
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Registers a new account from name, surname, email, password and mobile phone, with the fixed
     * literal "gcm" passed as the fifth constructor argument. Unlike login, it saves no token:
     * onSuccess receives the parsed ResponseRegisterUser, which Retrofit leaves null for a 204 or
     * 205 reply with no body. Server-side rejections come back as the "message" field of the error
     * JSON.
     */
    public void doRegisterUser(String name, String surname, String email, String password, String mobile_phone,
                               final RequestCallback<ResponseRegisterUser> callback) {

        RequestRegisterUser requestRegisterUser = new RequestRegisterUser(name, surname, email, password, "gcm", mobile_phone);
        // The stored push token is attached with a setter after construction because the
        // constructor call above receives no token argument; leaving this out would send the
        // request without it.
        requestRegisterUser.setSnstoken(getFirebaseToken());

        // We make the observable call to be enqueued
        Call<ResponseRegisterUser> call = WebServiceClient.getResourcesInterface().requestRegisterUser(requestRegisterUser);
        // We handle the response whena request is make
        call.enqueue(new Callback<ResponseRegisterUser>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseRegisterUser> call, Response<ResponseRegisterUser> response) {
                try {
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) { // We handle a custom error response from the server if we receive the json
                        // Declared before the inner try so that both the parsed text and the
                        // fallback reach the one onError call below; only one of the two
                        // assignments takes effect.
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            // The parse failure is only printed to the log; the caller never
                            // learns that the body was malformed and sees the connection message
                            // instead.
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseRegisterUser> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Posts a RequestSimple built from the token passed in to the accept-collaborators endpoint.
     * The token comes from the caller, not from preferences, so this works with a token the app
     * has not stored yet. The body type is Void, so onSuccess always receives null and callers
     * should only react to the call having completed.
     */
    public void aceptarCompartirDatosConColaboradores(String token, final RequestCallback<Void> callback) {

        RequestSimple simpleRequest = new RequestSimple(token);

        // We make the observable call to be enqueued
        Call<Void> call = WebServiceClient.getResourcesInterface().requestAcceptCollaborators(simpleRequest);
        // We handle the response whena request is make
        call.enqueue(new Callback<Void>() {

            // The non-null annotation documents Retrofit's guarantee that call and response are
            // never null here; it adds no runtime check.
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) { // We handle a custom error response from the server if we receive the json
                        // Same single-assignment pattern as in doRegisterUser: the server text if
                        // it parses, the default text if not, then exactly one onError call.
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Any exception from the transport or conversion ends here; the caller cannot tell
                // a timeout from a refused connection.
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Sends a caller-built email validation request. Unlike the methods that parse JSON, an error
     * reply is passed on as raw body text with the HTTP status appended and no separator. For
     * example, the body {"message":"x"} with status 409 yields {"message":"x"}409. Callers showing
     * this text to users get the whole JSON, not a clean message.
     */
    public void doValidateEmail(RequestValidateEmail requestValidateEmail, int tag,
                                final RequestCallback<ResponseValidateEmail> callback) {

        // We make the observable call to be enqueued
        Call<ResponseValidateEmail> call = WebServiceClient.getResourcesInterface().requestValidateEmail(requestValidateEmail);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseValidateEmail>() {

            @Override
            public void onResponse(Call<ResponseValidateEmail> call, Response<ResponseValidateEmail> response) {
                // Only the IOException from reading the error body is caught here; a successful
                // reply never reads errorBody, so it cannot reach this catch.
                try {
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // The raw error body followed by the status code
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseValidateEmail> call, Throwable t) {
                // Transport failures are reported with the same default text as the other methods,
                // so callers cannot distinguish them from an unreadable error body.
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Lists the trips of one vehicle, pairing the stored user token with the numeric vehicle id.
     * Errors follow the raw style of doValidateEmail (body text followed by status code), not the
     * parsed "message" field used by doDeleteTravel below. A caller handling both calls must allow
     * for the two error formats.
     */
    public void doGetTravels(int vehicleId, final RequestCallback<ResponseGetTravels> callback) {

        // The token is read when the request is built, so a logout or re-login after this line
        // does not change what this call sends.
        RequestGetTravels requestGetTravels = new RequestGetTravels(getUserToken(), vehicleId);

        // We make the observable call to be enqueued
        Call<ResponseGetTravels> call = WebServiceClient.getResourcesInterface().requestGetTravels(requestGetTravels);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetTravels>() {

            @Override
            public void onResponse(Call<ResponseGetTravels> call, Response<ResponseGetTravels> response) {
                try {
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // The raw error body followed by the status code
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetTravels> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Deletes one trip by its string id. Success carries no data because the body type is Void, so
     * onSuccess receives null. Errors use the server's "message" text, falling back to
     * DEFAULT_ERROR when the body is not JSON or has no such key.
     */
    public void doDeleteTravel(String id, final RequestCallback<Void> callback) {

        // RequestDeleteTravel carries the stored token plus the trip id; doGetTravelCoordinates
        // reuses the same class, so changing its fields also changes that call.
        RequestDeleteTravel requestDeleteTravel = new RequestDeleteTravel(getUserToken(), id);

        // We make the observable call to be enqueued
        Call<Void> call = WebServiceClient.getResourcesInterface().requestDeleteTravel(requestDeleteTravel);
        // We handle the response whena request is make
        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The reply code decides the branch: 200 to 299 is success, and any other code
                // with an error body becomes onError, for example a 404 whose JSON holds a
                // message.
                try {
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Fetches gas-consumption statistics for the stored user. This method and the driving-hours,
     * driving-kilometres and carbon-footprint methods below send the same token-only RequestSimple
     * and all deserialize into ResponseGetStats. They share the same error mapping and differ only
     * in the endpoint method called, so one callback implementation can serve all four.
     */
    public void doGetGasConsumption(final RequestCallback<ResponseGetStats> callback) {

        // A token-only request: the server works out whose data to return from the token alone,
        // since nothing else identifies the user or the vehicle here.
        RequestSimple requestGetGasConsumption = new RequestSimple(getUserToken());

        // We make the observable call to be enqueued
        Call<ResponseGetStats> call = WebServiceClient.getResourcesInterface().requestGetGasConsumption(requestGetGasConsumption);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetStats>() {

            @Override
            public void onResponse(Call<ResponseGetStats> call, Response<ResponseGetStats> response) {
                try {
                    // A 2xx reply whose body is empty is still passed on, so onSuccess may receive
                    // null and callers should check before reading statistics.
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetStats> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Driving-hours variant of the statistics calls; same request, reply type and error handling
     * as doGetGasConsumption, only the endpoint differs.
     */
    public void doGetDrivingHours(final RequestCallback<ResponseGetStats> callback) {

        RequestSimple requestGetDrivingHours = new RequestSimple(getUserToken());

        // We make the observable call to be enqueued
        Call<ResponseGetStats> call = WebServiceClient.getResourcesInterface().requestGetDrivingHours(requestGetDrivingHours);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetStats>() {

            @Override
            public void onResponse(Call<ResponseGetStats> call, Response<ResponseGetStats> response) {
                try {
                    // As in the other statistics calls, status 200 to 299 counts as success
                    // regardless of the body's contents.
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetStats> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Driving-kilometres variant of the statistics calls; the reply is the same ResponseGetStats
     * type, so callers read the value through the same fields as for hours or consumption.
     */
    public void doGetDrivingKms(final RequestCallback<ResponseGetStats> callback) {

        RequestSimple requestGetDrivingKms = new RequestSimple(getUserToken());

        // We make the observable call to be enqueued
        Call<ResponseGetStats> call = WebServiceClient.getResourcesInterface().requestGetDrivingKms(requestGetDrivingKms);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetStats>() {

            @Override
            public void onResponse(Call<ResponseGetStats> call, Response<ResponseGetStats> response) {
                try {
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        // Parsing the error body consumes it; a second errorBody().string() call
                        // on the same response would not return the text again.
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetStats> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Carbon-footprint variant of the statistics calls, built and handled exactly like the three
     * methods above; keep all four in step when changing error handling.
     */
    public void doGetCarbonFootprint(final RequestCallback<ResponseGetStats> callback) {

        RequestSimple requestGetCarbonFootprint = new RequestSimple(getUserToken());

        // We make the observable call to be enqueued
        Call<ResponseGetStats> call = WebServiceClient.getResourcesInterface().requestGetCarbonFootprint(requestGetCarbonFootprint);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetStats>() {

            @Override
            public void onResponse(Call<ResponseGetStats> call, Response<ResponseGetStats> response) {
                try {
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        // The inner JSONException catch prints and falls back, so this method
                        // never propagates a parse problem to the caller.
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetStats> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Loads the coordinate track of one trip. It sends the RequestDeleteTravel body, which holds
     * the stored token and the trip id, to the coordinates endpoint rather than the delete
     * endpoint. The reply type alone differs from doDeleteTravel, so the two calls must not be
     * confused when editing the endpoint method names.
     */
    public void doGetTravelCoordinates(String idtravel, final RequestCallback<ResponseGetTravelCoordinates> callback) {

        // Building the body with the delete-request class is what pairs the trip id with the token
        // here; the variable name reflects that class, not a deletion.
        RequestDeleteTravel requestDeleteTravel = new RequestDeleteTravel(getUserToken(), idtravel);

        // We make the observable call to be enqueued
        Call<ResponseGetTravelCoordinates> call = WebServiceClient.getResourcesInterface().requestGetTravelCoordinates(requestDeleteTravel);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetTravelCoordinates>() {

            @Override
            public void onResponse(Call<ResponseGetTravelCoordinates> call, Response<ResponseGetTravelCoordinates> response) {
                try {
                    // The whole ResponseGetTravelCoordinates object is handed on; this method does
                    // not extract the coordinate list itself.
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetTravelCoordinates> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Fetches the last known position of each vehicle using a RequestSimple built by the caller,
     * so the token inside it is whatever the caller supplied rather than necessarily the stored
     * one. The tag argument plays no part in building or handling the request here.
     */
    public void doGetVehiclesLastPos(RequestSimple requestGetVehiclesLastPos, int tag,
                                     final RequestCallback<ResponseGetVehiclesLastPosition> callback) {

        // We make the observable call to be enqueued
        Call<ResponseGetVehiclesLastPosition> call = WebServiceClient.getResourcesInterface().requestGetVehiclesLastPosition(requestGetVehiclesLastPos);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetVehiclesLastPosition>() {

            @Override
            public void onResponse(Call<ResponseGetVehiclesLastPosition> call, Response<ResponseGetVehiclesLastPosition> response) {
                try {
                    // The body reaches onSuccess unchanged; any filtering by vehicle is left to
                    // the caller.
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetVehiclesLastPosition> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Requests a password reminder for an email address. The request is built from the email alone
     * and carries no user token, so this can be called while no one is signed in.
     */
    public void doResendPassword(String email, final RequestCallback<Void> callback) {
        RequestResendPassword requestResendPassword = new RequestResendPassword(email);
        // We make the observable call to be enqueued
        Call<Void> call = WebServiceClient.getResourcesInterface().requestResendPassword(requestResendPassword);
        // We enqueue the call to be handled
        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    // For a Void call Retrofit supplies a null body, so onSuccess always receives
                    // null here and only signals that the server accepted the request.
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // We handle a custom error response from the server if we receive the json
                        String message;
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            message = error.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Default error if something fails on reading the error message
                            message = DEFAULT_ERROR;
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    // Default error if something fails on reading the error message
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    // Vehicle info
    public void setVehicleInfo(VehicleInfo vehicleInfo) {
        // Stores the vehicle draft in preferences rather than sending it; createVehicle and
        // editVehicle take a VehicleInfo argument, so the stored draft can be read back with
        // getVehicleInfo and passed to them.
        ApplicationPreferences.getInstance().saveVehicleInfo(vehicleInfo);
    }

    public void clearVehicleInfo() {
        // Removes the stored draft; the value getVehicleInfo returns afterwards is whatever
        // ApplicationPreferences yields when nothing is stored.
        ApplicationPreferences.getInstance().clearVehicleInfo();
    }

    public VehicleInfo getVehicleInfo() {
        // Reads the draft from preferences on every call; this class keeps no cached copy, so
        // changes saved elsewhere are seen at once.
        return ApplicationPreferences.getInstance().getVehicleInfo();
    }

    /**
     * Loads the available vehicle types and unwraps them: onSuccess receives only the list from
     * getTipo_vehiculo_propuesta(), not the wrapper response. A 2xx reply without a body fails the
     * first branch and, lacking an error body, reaches no callback method.
     */
    public void getVehicleTypes(final RequestCallback<List<VehicleType>> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        // Each call creates a fresh Retrofit Call; a Call can be enqueued only once, so reusing
        // the object for a retry would require call.clone().
        Call<ResponseVehicleTypes> call = WebServiceClient.getResourcesInterface().requestGetVehicleTypes(requestSimple);
        call.enqueue(new Callback<ResponseVehicleTypes>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseVehicleTypes> call, Response<ResponseVehicleTypes> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().getTipo_vehiculo_propuesta());
                    } else if (response.errorBody() != null) {
                        // Error text is the raw body followed by the status code, e.g. "Forbidden"
                        // with 403 becomes "Forbidden403".
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseVehicleTypes> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Loads brands for one vehicle type. The request carries the stored token and
     * vehicleType.getId(); a null vehicleType throws NullPointerException on this line, before
     * anything is enqueued. Retrofit deserializes the reply straight into List<Brand>, so there is
     * no wrapper to unwrap and a body-less 2xx reply passes null to onSuccess.
     */
    public void getBrands(VehicleType vehicleType, final RequestCallback<List<Brand>> callback) {
        RequestGetBrands requestGetBrands = new RequestGetBrands(getUserToken(), vehicleType.getId());

        Call<List<Brand>> call = WebServiceClient.getResourcesInterface().requestGetBrands(requestGetBrands);
        call.enqueue(new Callback<List<Brand>>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<List<Brand>> call, Response<List<Brand>> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // Same raw-text-plus-status error format as getVehicleTypes; callers of
                        // the vehicle-catalogue calls all receive errors in this form.
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<List<Brand>> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Loads models for a brand within a vehicle type. RequestGetModels receives the brand id first
     * and the vehicle-type id second, the reverse of this method's parameter order, so both ids
     * must be taken from the right object when editing this call. Both arguments must be non-null
     * because their ids are read before the request is built.
     */
    public void getModels(VehicleType vehicleType, Brand brand, final RequestCallback<List<Model>> callback) {
        RequestGetModels requestGetModels = new RequestGetModels(getUserToken(), brand.getId(), vehicleType.getId());

        Call<List<Model>> call = WebServiceClient.getResourcesInterface().requestGetModels(requestGetModels);
        call.enqueue(new Callback<List<Model>>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<List<Model>> call, Response<List<Model>> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // Errors reach the caller as raw body text with the status code appended,
                        // matching getBrands.
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError(DEFAULT_ERROR);
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<List<Model>> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Loads the submodels of one model, reading model.getId() for the request. onSuccess runs only
     * when the body is present; the connection text is written inline instead of referring to
     * DEFAULT_ERROR, with the same wording.
     */
    public void getSubmodels(Model model, RequestCallback<ResponseGetSubmodels> callback) {
        RequestGetSubModels request = new RequestGetSubModels(getUserToken(), model.getId());
        WebServiceClient.getResourcesInterface().requestGetSubModels(request).enqueue(new Callback<ResponseGetSubmodels>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetSubmodels> call, Response<ResponseGetSubmodels> response) {
                try {
                    // Requiring a non-null body means a 2xx reply with no content is dropped
                    // silently: the else-if finds no error body for a successful reply.
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetSubmodels> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Requests an ITV estimate for a plate, pairing the stored token with the plate text. Errors
     * follow the parsed-message pattern. A 2xx reply is handed on even when its body is null,
     * because this branch checks only the status.
     */
    public void getItvEstimate(String plate, RequestCallback<ResponseGetItvEstimate> callback) {
        RequestGetItvEstimate request = new RequestGetItvEstimate(getUserToken(), plate);
        WebServiceClient.getResourcesInterface().requestGetItvEstimate(request).enqueue(new Callback<ResponseGetItvEstimate>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetItvEstimate> call, Response<ResponseGetItvEstimate> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            // Parsing and key lookup happen in one expression; either step
                            // throwing JSONException leads to the inline default text below.
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetItvEstimate> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Validates a plate on the server and turns the answer into success or failure. Only a parsed
     * body with plate_validation true gives onSuccess(Unit.INSTANCE); a body with false gives
     * onError with the body's own message, even though the HTTP status was 2xx. Unit is used
     * because there is no payload. RequestValidatePlate takes the plate first and the token
     * second, the reverse of most request constructors here.
     */
    public void isMatriculaYaExistente(String plate, RequestCallback<Unit> callback) {
        RequestValidatePlate request = new RequestValidatePlate(plate, getUserToken());
        WebServiceClient.getResourcesInterface().requestValidatePlate(request).enqueue(new Callback<ResponseValidatePlate>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseValidatePlate> call, Response<ResponseValidatePlate> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        // The server signals a rejected plate inside a successful reply, so this
                        // inner check, not the HTTP status, decides between onSuccess and onError.
                        if (response.body().isPlate_validation())
                            callback.onSuccess(Unit.INSTANCE);
                        else
                            callback.onError(response.body().getMessage());
                    } else if (response.errorBody() != null) {
                        // A genuine HTTP error is reported raw with the status code, unlike the
                        // plate rejection above, which uses the body's message field.
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseValidatePlate> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches the full vehicle list and picks the first vehicle whose isMain() is true, in server
     * order. For example, for [A main=false, B main=true, C main=true] the callback receives B and
     * the loop stops. An empty list, or one without a main vehicle, yields onSuccess(null), so
     * callers must treat null as "no main vehicle" rather than as an error.
     */
    public void getMainVehicle(RequestCallback<Vehicle> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetVehicleList(request).enqueue(new Callback<ResponseGetVehicleList>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetVehicleList> call, Response<ResponseGetVehicleList> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        // The list is read from the body without a null check, so a body with no
                        // vehicles array would throw NullPointerException on the isEmpty call.
                        ArrayList<Vehicle> vehicles = response.body().getVehicles();
                        if (!vehicles.isEmpty()) {
                            for (Vehicle vehicle : vehicles) {
                                if (vehicle.isMain()) {
                                    callback.onSuccess(vehicle);
                                    // Returning here prevents the fallback onSuccess(null) below
                                    // from being called as well, so the callback fires exactly
                                    // once.
                                    return;
                                }
                            }
                        }
                        // Reached for an empty list or when no vehicle is flagged main; success
                        // with null keeps this case apart from network errors.
                        callback.onSuccess(null);
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetVehicleList> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Returns the vehicle list unfiltered from the same endpoint that getMainVehicle uses. A body
     * whose list is null passes null to onSuccess, and an empty list is passed as is.
     */
    public void getVehicleList(RequestCallback<List<Vehicle>> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetVehicleList(request).enqueue(new Callback<ResponseGetVehicleList>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetVehicleList> call, Response<ResponseGetVehicleList> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        // The list object from the response is passed straight through; the caller
                        // receives the same instance the response holds.
                        List<Vehicle> vehicles = response.body().getVehicles();
                        callback.onSuccess(vehicles);
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetVehicleList> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Same handling as getVehicleList but against the shared-vehicles endpoint; both replies
     * deserialize into ResponseGetVehicleList, so one adapter can render either list.
     */
    public void getSharedVehicleList(RequestCallback<List<Vehicle>> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetVehicleSharedList(request).enqueue(new Callback<ResponseGetVehicleList>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetVehicleList> call, Response<ResponseGetVehicleList> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        List<Vehicle> vehicles = response.body().getVehicles();
                        callback.onSuccess(vehicles);
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetVehicleList> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Creates a vehicle from a VehicleInfo draft; makeMain is sent in the request so the server
     * can mark it as main at creation time. onSuccess receives only the new vehicle id string
     * taken from the reply, not the whole response.
     */
    public void createVehicle(VehicleInfo vehicleInfo, boolean makeMain, RequestCallback<String> callback) {
        RequestCreateVehicle request = generateRequestCreateVehicle(vehicleInfo, makeMain);
        WebServiceClient.getResourcesInterface().requestCreateVehicle(request).enqueue(new Callback<ResponseCreateVehicle>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseCreateVehicle> call, Response<ResponseCreateVehicle> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        // The id arrives as a String; callers that need a number must convert it
                        // themselves.
                        callback.onSuccess(response.body().getVehicle_id());
                    } else if (response.errorBody() != null) {
                        // Raw error text plus status code, so a validation failure from the server
                        // reaches the caller as full JSON followed by the code.
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseCreateVehicle> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }



    /**
     * Maps a VehicleInfo to the positional RequestCreateVehicle constructor. Brand, model and
     * vehicle type must be non-null or this throws before any request is made. A null submodel is
     * allowed and replaced by the literal ERRORSUBMODELNULL for both name and id. The literals "1"
     * and "0" fill two positions that VehicleInfo does not supply, and every argument is
     * positional, so the order must match the constructor exactly.
     */
    private RequestCreateVehicle generateRequestCreateVehicle(VehicleInfo vehicleInfo, boolean makeMain) {
        RequestCreateVehicle request = new RequestCreateVehicle(
                getUserToken(),
                vehicleInfo.getMarca().getNombre(),
                vehicleInfo.getMarca().getId(),
                vehicleInfo.getModelo().getNombre(),
                vehicleInfo.getModelo().getId(),
                vehicleInfo.getSubmodelo() == null ? "ERRORSUBMODELNULL" : vehicleInfo.getSubmodelo().getNombre(),
                vehicleInfo.getSubmodelo() == null ? "ERRORSUBMODELNULL" : vehicleInfo.getSubmodelo().getId(),
                vehicleInfo.getMatricula(),
                vehicleInfo.getProximaItv(),
                "1",
                vehicleInfo.getCombustibleActual(),
                vehicleInfo.getRepostajeHabitual(),
                "0",
                vehicleInfo.getUltimoCambioNeumaticos(),
                vehicleInfo.getKilometraje(),
                vehicleInfo.getAseguradora(),
                vehicleInfo.getTipoDeSeguro(),
                vehicleInfo.getAntiguedad(),
                makeMain,
                vehicleInfo.getValidoHasta(),
                vehicleInfo.getTipoVehiculo().getNombre(),
                vehicleInfo.getTipoVehiculo().getId()
        );
        return request;
    }

    /**
     * Updates an existing vehicle from a VehicleInfo draft. It matches the Vehicle overload below
     * except for the request builder. The vehicle id comes from vehicleInfo.getId(), so the draft
     * must already hold the server's id for the right record to change.
     */
    public void editVehicle(VehicleInfo vehicleInfo, final RequestCallback<Void> callback) {
        RequestSetVehicle request = generateRequestSetVehicle(vehicleInfo);
        WebServiceClient.getResourcesInterface().requestEditVehicle(request).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // Errors come back raw with the status code appended, the same format as
                        // createVehicle.
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Same positional mapping as generateRequestCreateVehicle, with the same submodel sentinel and
     * fixed literals, except that the slot used there for makeMain carries vehicleInfo.getId().
     * When VehicleInfo gains or loses a field, both builders need the same change to stay aligned
     * with their constructors.
     */
    private RequestSetVehicle generateRequestSetVehicle(VehicleInfo vehicleInfo) {
        RequestSetVehicle request = new RequestSetVehicle(
                getUserToken(),
                vehicleInfo.getMarca().getNombre(),
                vehicleInfo.getMarca().getId(),
                vehicleInfo.getModelo().getNombre(),
                vehicleInfo.getModelo().getId(),
                vehicleInfo.getSubmodelo() == null ? "ERRORSUBMODELNULL" : vehicleInfo.getSubmodelo().getNombre(),
                vehicleInfo.getSubmodelo() == null ? "ERRORSUBMODELNULL" : vehicleInfo.getSubmodelo().getId(),
                vehicleInfo.getMatricula(),
                vehicleInfo.getProximaItv(),
                "1",
                vehicleInfo.getCombustibleActual(),
                vehicleInfo.getRepostajeHabitual(),
                "0",
                vehicleInfo.getUltimoCambioNeumaticos(),
                vehicleInfo.getKilometraje(),
                vehicleInfo.getAseguradora(),
                vehicleInfo.getTipoDeSeguro(),
                vehicleInfo.getAntiguedad(),
                vehicleInfo.getId(),
                vehicleInfo.getValidoHasta(),
                vehicleInfo.getTipoVehiculo().getNombre(),
                vehicleInfo.getTipoVehiculo().getId()
        );
        return request;
    }
    
    /**
     * Overload for a Vehicle object, typically one returned by the list calls above; it shares the
     * endpoint and reply handling with the VehicleInfo overload but builds the request with
     * setters instead of the positional constructor.
     */
    public void editVehicle(Vehicle vehicle, final RequestCallback<Void> callback) {
        RequestSetVehicle request = generateRequestSetVehicle(vehicle);
        WebServiceClient.getResourcesInterface().requestEditVehicle(request).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Converts Vehicle fields into the string-typed request field by field. Numeric values go
     * through String.valueOf, so an id of 42 becomes "42". If a getter returns a null object
     * rather than a primitive, String.valueOf yields the text null instead of leaving the field
     * empty. Unlike the VehicleInfo builder, this one has no submodel sentinel and no fixed
     * literals.
     */
    private RequestSetVehicle generateRequestSetVehicle(Vehicle vehicleInfo) {
        RequestSetVehicle request = new RequestSetVehicle();
        // The token is set first from preferences; every other field comes from the vehicle, so
        // the caller controls all vehicle data.
        request.setUsertoken(getUserToken());
        request.setVehicle_id(String.valueOf(vehicleInfo.getId()));
        request.setBrand_name(vehicleInfo.getBrand_name());
        request.setBrand_name_id(String.valueOf(vehicleInfo.getBrand_name_id()));
        request.setModel(vehicleInfo.getModel());
        request.setModel_id(String.valueOf(vehicleInfo.getModel_id()));
        request.setSubmodel(vehicleInfo.getSubmodel());
        request.setSubmodel_id(String.valueOf(vehicleInfo.getSubmodel_id()));
        request.setPlate(vehicleInfo.getPlate());
        request.setFuel_type(String.valueOf(vehicleInfo.getFuel_type()));
        request.setNext_itv_date(vehicleInfo.getNext_itv_date());
        request.setFuel_tank_status(String.valueOf(vehicleInfo.getFuel_tank_status()));
        // The refill amount comes from the vehicle's string getter, so unlike the neighbouring
        // numeric fields it does not go through String.valueOf.
        request.setFuel_refill_amount(vehicleInfo.getSetFuel_refill_amount_string());
        request.setTires_date(vehicleInfo.getTires_date());
        request.setMileage(String.valueOf(vehicleInfo.getMileage()));
        request.setInsurance_company(vehicleInfo.getInsurance_company());
        request.setInsurance_type(vehicleInfo.getInsurance_type());
        request.setSeniority(vehicleInfo.getSeniority());
        request.setVehicle_type(vehicleInfo.getVehicle_type());
        request.setVehicle_type_id(vehicleInfo.getVehicle_type_id());
        request.setInsurance_expiration(vehicleInfo.getInsurance_expiration());
        return request;
    }

    /**
     * Marks one vehicle as the main one on the server. RequestSetMain holds a token plus one id;
     * deleteVehicle, unshareVehicle and doGetAlerts reuse it to send the same shape to other
     * endpoints. A change to its fields therefore affects all four calls.
     */
    public void setAsMainVehicle(String vehicleId, RequestCallback<Void> callback) {
        RequestSetMain request = new RequestSetMain(getUserToken(), vehicleId);
        WebServiceClient.getResourcesInterface().requestSetMain(request).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            // The server's "message" text is preferred; the inline connection text
                            // is used only when the body cannot be parsed.
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Deletes a vehicle by id, sending the same token-plus-id RequestSetMain body as
     * setAsMainVehicle; only the endpoint method differs.
     */
    public void deleteVehicle(String vehicleId, RequestCallback<Void> callback) {
        RequestSetMain request = new RequestSetMain(getUserToken(), vehicleId);
        WebServiceClient.getResourcesInterface().requestDeleteVehicle(request).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Shares a vehicle with another account identified by email. RequestShareVehicle takes the
     * token, vehicle id and email in that order. Server rejections arrive as the parsed "message"
     * text.
     */
    public void shareVehicle(String vehicleId, String email, RequestCallback<Void> callback) {
        RequestShareVehicle request = new RequestShareVehicle(getUserToken(), vehicleId, email);
        WebServiceClient.getResourcesInterface().requestShareVehicle(request).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Removes sharing for a vehicle, sending the token-plus-id RequestSetMain body to the unshare
     * endpoint; no email is needed, unlike shareVehicle.
     */
    public void unshareVehicle(String vehicleId, RequestCallback<Void> callback) {
        RequestSetMain request = new RequestSetMain(getUserToken(), vehicleId);
        WebServiceClient.getResourcesInterface().requestUnshareVehicle(request).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            error = new JSONObject(response.errorBody().string()).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            error = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        }
                        callback.onError(error);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }


    /**
     * Links a dongle identifier and a VIN to the user with the stored token. Error parsing starts
     * from the default text and overwrites it only when the JSON holds a message, so a parse
     * failure leaves the default in place. The outcome matches the reassign-in-catch style of the
     * earlier methods.
     */
    public void registerDongle(String userDongle, String vin, RequestCallback<Void> callback) {
        RequestRegisterDongle registerDongle = new RequestRegisterDongle(getUserToken(), userDongle, vin);

        WebServiceClient.getResourcesInterface().requestRegisterDongle(registerDongle).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // Starting from the default means the catch below needs no assignment;
                        // this is the style used by most methods from here on.
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Fetches the user's diagnostic troubles and unwraps them: onSuccess receives the Averia list
     * from getDiagnostic_troubles(), not the wrapper. A body is required for success, so a 2xx
     * reply with no body reaches neither callback method.
     */
    public void getIncidents(RequestCallback<List<Averia>> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        WebServiceClient.getResourcesInterface().requestGetIncidents(requestSimple).enqueue(new Callback<ResponseGetIncidents>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetIncidents> call, Response<ResponseGetIncidents> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().getDiagnostic_troubles());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetIncidents> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Deletes several incidents in one request by sending their numeric ids. Ids are collected in
     * list order, so incidents with ids 7, 3 and 9 send [7, 3, 9]. An empty list sends an empty id
     * list, and a null list throws NullPointerException in the loop before anything is enqueued.
     */
    public void deleteIncidents(List<Averia> incidents, RequestCallback<Void> callback) {
        // A new list is built so that only ids, not whole Averia objects, go into the request
        // body.
        ArrayList<Integer> ids = new ArrayList<>();

        for (Averia averia : incidents) {
            ids.add(averia.getId());
        }

        RequestDeleteIncidents deleteIncident = new RequestDeleteIncidents(getUserToken(), ids);

        WebServiceClient.getResourcesInterface().requestDeleteIncidents(deleteIncident).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Loads FAQ entries with a request that carries no token or other user data; the reply
     * deserializes straight into a list of ResponseGetFaq, which is passed on unchanged.
     */
    public void getFaq(RequestCallback<List<ResponseGetFaq>> callback) {
        WebServiceClient.getResourcesInterface().requestFaq().enqueue(new Callback<List<ResponseGetFaq>>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<List<ResponseGetFaq>> call, Response<List<ResponseGetFaq>> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<List<ResponseGetFaq>> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Loads the terms-of-service text with a request that carries no token and hands only
     * getContent() to onSuccess, so callers receive a String rather than the response object.
     */
    public void getTos(RequestCallback<String> callback) {
        WebServiceClient.getResourcesInterface().requestGetTOS().enqueue(new Callback<ResponseGetTOS>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetTOS> call, Response<ResponseGetTOS> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().getContent());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetTOS> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Same shape as getTos but sends the stored token to the privacy-policy endpoint. The reply
     * reuses ResponseGetTOS, and only its content string is passed on.
     */
    public void getPoliticaDePrivacidad(RequestCallback<String> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        WebServiceClient.getResourcesInterface().requestGetPrivacyPolicy(requestSimple).enqueue(new Callback<ResponseGetTOS>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetTOS> call, Response<ResponseGetTOS> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().getContent());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetTOS> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Loads collaborator text through the same ResponseGetTOS shape, sending the stored token and
     * passing only the content string on. The method name suggests HTML, but the code passes the
     * string along without inspecting or transforming it.
     */
    public void getColaboradoresHtml(RequestCallback<String> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        WebServiceClient.getResourcesInterface().requestGetCollaborators(requestSimple).enqueue(new Callback<ResponseGetTOS>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetTOS> call, Response<ResponseGetTOS> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().getContent());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetTOS> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Changes the device's Wi-Fi name and password. Success reports isMessage() from the body as a
     * Boolean. A 504 status is mapped to a fixed device-communication message before the generic
     * error parsing, so a gateway timeout never shows the server's own text.
     */
    public void modifyWifi(String newName, String newPassword, RequestCallback<Boolean> callback) {
        RequestModifyPassword modifyPassword = new RequestModifyPassword(getUserToken(), newName, newPassword);

        WebServiceClient.getResourcesInterface().requestModifyWifi(modifyPassword).enqueue(new Callback<ResponseModifyWifi>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseModifyWifi> call, Response<ResponseModifyWifi> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().isMessage());
                    } else if (response.code() == 504) {
                        callback.onError("Ha ocurrido un problema en la comunicación con el dispositivo. Inténtelo más tarde.");
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseModifyWifi> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Fetches current weather for a coordinate through the weather interface from
     * WebServiceClient, asking for metric units and English text. Error bodies are passed raw
     * without the status code, unlike the raw-error vehicle calls, which append it. Latitude and
     * longitude are forwarded unchecked.
     */
    public void getWeather(double latitude, double longitude, RequestCallback<ResponseGetCurrentWeather> callback) {

        WebServiceClient.getResourcesInterfaceWeather().getCurrentWeather("metric", "en", "YOUR_OPENWEATHER_API_KEY", latitude, longitude).enqueue(new Callback<ResponseGetCurrentWeather>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetCurrentWeather> call, Response<ResponseGetCurrentWeather> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // Only the body text is passed on, so the caller cannot see the HTTP
                        // status of a weather error.
                        callback.onError(response.errorBody().string());
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetCurrentWeather> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Requests a multi-day forecast with a count of 5 and hands getList() to onSuccess as
     * DayWeather items. The error path looks for a "message" field in the weather reply and falls
     * back to the connection text.
     */
    public void getWeatherFiveDays(double latitude, double longitude, RequestCallback<List<DayWeather>> callback) {

        WebServiceClient.getResourcesInterfaceWeather().getMultipleDaysWeather("metric", "en", 5, "YOUR_OPENWEATHER_API_KEY", latitude, longitude).enqueue(new Callback<ResponseWeatherMultipleDays>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseWeatherMultipleDays> call, Response<ResponseWeatherMultipleDays> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The list is taken from the body, so onSuccess receives items, not the
                        // wrapper with its other fields.
                        callback.onSuccess(response.body().getList());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseWeatherMultipleDays> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Loads the user's profile and passes the whole response to onSuccess; a 2xx reply with no
     * body passes null because only the status is checked.
     */
    public void getProfile(RequestCallback<ResponseGetProfile> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        WebServiceClient.getResourcesInterface().requestGetProfile(requestSimple).enqueue(new Callback<ResponseGetProfile>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetProfile> call, Response<ResponseGetProfile> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetProfile> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Updates email, name, surname and phone for the stored token. RequestEditUser takes them in
     * the order token, email, name, lastName, phone. Success is reported as Unit.INSTANCE because
     * the endpoint body is Void.
     */
    public void setProfile(String email, String name, String lastName, String phone, RequestCallback<Unit> callback) {
        RequestEditUser editUser = new RequestEditUser(getUserToken(), email, name, lastName, phone);

        WebServiceClient.getResourcesInterface().requestSetProfile(editUser).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        // Unit.INSTANCE is passed instead of the null Void body so that callers
                        // can use a non-null success value.
                        callback.onSuccess(Unit.INSTANCE);
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Changes the password, sending the old and new values with the stored token. Any server
     * rejection reaches onError as the parsed message text, and success is reported as Unit.
     */
    public void changePassword(String oldPassword, String newPassword, RequestCallback<Unit> callback) {
        RequestChangePassword changePassword = new RequestChangePassword(getUserToken(), oldPassword, newPassword);

        WebServiceClient.getResourcesInterface().requestChangePassword(changePassword).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(Unit.INSTANCE);
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Uploads a profile picture given as Base64 text. The text is wrapped in a JPEG data-URI
     * string before sending, so callers pass only the encoded image, without any prefix of their
     * own.
     */
    public void setProfilePicture(String imageBase64, RequestCallback<Unit> callback) {
        RequestSetImage setImage = new RequestSetImage(getUserToken(), "data:image/jpeg;base64,(" + imageBase64 + ")");

        WebServiceClient.getResourcesInterface().requestSetImage(setImage).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(Unit.INSTANCE);
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }

    /**
     * Loads the safe zones of the stored dongle and keeps only active ones: a sector counts as
     * active when getInactiveDate() is null. For example, sectors A without a date, B with a date
     * and C without a date yield [A, C] in the same order. The result is a new list, so changing
     * it leaves the response untouched.
     */
    public void getZonasSeguras(RequestCallback<List<Sector>> callback) {
        RequestGetMyZones requestGetMyZones = new RequestGetMyZones(getUserToken(), getUserDongle());

        WebServiceClient.getResourcesInterface().requestGetMyZones(requestGetMyZones).enqueue(new Callback<ResponseGetMyZones>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetMyZones> call, Response<ResponseGetMyZones> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The sectors sit two levels deep in the body; a reply without a data
                        // object would throw NullPointerException here.
                        List<Sector> sectores = response.body().getData().getSectors();

                        List<Sector> zonesActive = new ArrayList<>();

                        // Se filtran las zonas no activas
                        for (Sector sector : sectores) {
                            if (sector.getInactiveDate() == null) {
                                zonesActive.add(sector);
                            }
                        }

                        callback.onSuccess(zonesActive);
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMessage = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.onError(errorMessage);
                    }
                } catch (IOException ex) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetMyZones> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });

    }


    //Zonas Seguras
    public void addZonaSegura(RequestNewZone request, RequestCallback<ResponseAddNewZone> callback) {
        // Adds a zone using a request the caller builds entirely, so the token and dongle must
        // already be set in it; this method adds nothing from preferences. The parsed
        // ResponseAddNewZone is passed on.
        WebServiceClient.getResourcesInterface().requestAddNewZone(request).enqueue(new Callback<ResponseAddNewZone>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseAddNewZone> call, Response<ResponseAddNewZone> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        // Only a "message" string in the error JSON replaces the default; any
                        // other error structure keeps the connection text.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseAddNewZone> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Edits a zone from a caller-built RequestEditZone and passes the parsed response on; as with
     * addZonaSegura, all identifying fields must be set by the caller.
     */
    public void editZonaSegura(RequestEditZone request, RequestCallback<ResponseEditZone> callback) {
        WebServiceClient.getResourcesInterface().requestEditZone(request).enqueue(new Callback<ResponseEditZone>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseEditZone> call, Response<ResponseEditZone> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseEditZone> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Removes a zone, taking the token and dongle from preferences and the zone id from the
     * argument. The reply is parsed as ResponseEditZone but discarded; success is reported as
     * Unit.
     */
    public void deleteZone(String zone_id, RequestCallback<Unit> callback) {
        RequestRemoveZone request = new RequestRemoveZone(getUserToken(), getUserDongle(), zone_id);
        WebServiceClient.getResourcesInterface().requestRemoveZone(request).enqueue(new Callback<ResponseEditZone>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseEditZone> call, Response<ResponseEditZone> response) {
                try {
                    if (response.isSuccessful()) {
                        // The parsed zone response is not forwarded; callers learn only that the
                        // deletion succeeded.
                        callback.onSuccess(Unit.INSTANCE);
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseEditZone> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }


    /**
     * Convenience overload that fills the dongle from preferences and delegates to the overload
     * below.
     */
    public void getTipoCliente(RequestCallback<TipoCliente> callback) {
        getTipoCliente(getUserDongle(), callback);
    }

    /**
     * Asks the server whether the given dongle belongs to an old customer. The boolean is turned
     * into a value with TipoCliente.fromBoolean, so callers receive a TipoCliente rather than the
     * raw flag. A body is required for success.
     */
    public void getTipoCliente(String dongle, RequestCallback<TipoCliente> callback) {
        RequestIsOldCustomer request = new RequestIsOldCustomer(getUserToken(), dongle);
        WebServiceClient.getResourcesInterface().requestIsOldCustomer(request).enqueue(new Callback<ResponseIsOldCustomer>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseIsOldCustomer> call, Response<ResponseIsOldCustomer> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(TipoCliente.fromBoolean(response.body().isOldCustomer()));
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseIsOldCustomer> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches OBD data for an id with the stored token and passes the whole ResponseGetOdb on;
     * errors follow the parsed-message pattern.
     */
    public void doGetObd(String id, final RequestCallback<ResponseGetOdb> callback) {
        RequestGetObd request = new RequestGetObd(getUserToken(), id);
        WebServiceClient.getResourcesInterface().requestGetObd(request).enqueue(new Callback<ResponseGetOdb>() {
            @Override
            public void onResponse(Call<ResponseGetOdb> call, Response<ResponseGetOdb> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetOdb> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");

            }
        });
    }

    /**
     * Checks the stored dongle and reports isHas_travel() from the reply as a Boolean; the rest of
     * the body is discarded.
     */
    public void checkDongle(RequestCallback<Boolean> callback) {
        RequestCheckDongle request = new RequestCheckDongle(getUserToken(), getUserDongle());
        WebServiceClient.getResourcesInterface().requestCheckDongle(request)
                .enqueue(new Callback<ResponseCheckDongle>() {
                    @EverythingIsNonNull
                    @Override
                    public void onResponse(Call<ResponseCheckDongle> call, Response<ResponseCheckDongle> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                // Only this one flag is forwarded, so any other fields of
                                // ResponseCheckDongle stay invisible to callers.
                                callback.onSuccess(response.body().isHas_travel());
                            } else if (response.errorBody() != null) {
                                String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    message = jObjError.getString("message");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                callback.onError(message);
                            }
                        } catch (IOException e) {
                            callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                        }
                    }

                    @EverythingIsNonNull
                    @Override
                    public void onFailure(Call<ResponseCheckDongle> call, Throwable t) {
                        callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                    }
                });
    }

    /**
     * Accepts the terms and privacy policy using the token passed in rather than the stored one.
     * onError is called inside the JSON try, so a parse failure skips that call and the catch
     * reports the default text instead; exactly one onError runs either way.
     */
    public void aceptarToSyPp(String token, final RequestCallback<Unit> callback) {
        RequestSimple req = new RequestSimple(token);
        WebServiceClient.getResourcesInterface().acceptTos(req)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        try {
                            if (response.isSuccessful()) {
                                callback.onSuccess(Unit.INSTANCE);
                            } else if (response.errorBody() != null) {
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String message = jObjError.getString("message");

                                    callback.onError(message);
                                } catch (JSONException e) {
                                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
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

    /**
     * Loads the main-screen refresh payload for the stored token and passes the whole
     * ResponseRefreshMain on; a 2xx reply with no body gives onSuccess(null).
     */
    public void doRefreshMain(final RequestCallback<ResponseRefreshMain> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetRefreshMain(request).enqueue(new Callback<ResponseRefreshMain>() {
            @Override
            public void onResponse(Call<ResponseRefreshMain> call, Response<ResponseRefreshMain> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseRefreshMain> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Loads the messages of the day for the stored token. The response object goes to onSuccess
     * unchanged, and errors prefer the server's message text.
     */
    public void doGetDayMessages(final RequestCallback<ResponseGetDayMessage> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetDayMessage(request).enqueue(new Callback<ResponseGetDayMessage>() {
            @Override
            public void onResponse(Call<ResponseGetDayMessage> call, Response<ResponseGetDayMessage> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetDayMessage> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }


    /**
     * Loads the inbox for the stored token. It is built like doGetDayMessages but uses the inbox
     * endpoint and reply type.
     */
    public void doGetInboxMessages(final RequestCallback<ResponseGetInboxMessage> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetInboxMessage(request).enqueue(new Callback<ResponseGetInboxMessage>() {
            @Override
            public void onResponse(Call<ResponseGetInboxMessage> call, Response<ResponseGetInboxMessage> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetInboxMessage> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }


    /**
     * Loads one message by numeric id; RequestMessageDetail holds the stored token and that id.
     * doReadMessage reuses the same request class.
     */
    public void doGetMessageDetail(int idMessage, final RequestCallback<ResponseGetMessageDetail> callback) {
        RequestMessageDetail request = new RequestMessageDetail(getUserToken(), idMessage);
        WebServiceClient.getResourcesInterface().requestGetMessageDetail(request).enqueue(new Callback<ResponseGetMessageDetail>() {
            @Override
            public void onResponse(Call<ResponseGetMessageDetail> call, Response<ResponseGetMessageDetail> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetMessageDetail> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Deletes one message by id using RequestDeleteMessage; success carries the null Void body.
     */
    public void doDeleteMessage(int idMessage, final RequestCallback<Void> callback) {
        RequestDeleteMessage request = new RequestDeleteMessage(getUserToken(), idMessage);
        WebServiceClient.getResourcesInterface().requestDeleteMessage(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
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


    /**
     * Marks a message as read by sending the same token-plus-id RequestMessageDetail used for
     * loading its detail; only the endpoint differs.
     */
    public void doReadMessage(int idMessage, final RequestCallback<Void> callback) {
        RequestMessageDetail request = new RequestMessageDetail(getUserToken(), idMessage);
        WebServiceClient.getResourcesInterface().requestReadMessage(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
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


    /**
     * Sends a survey answer for a message, with the message id and the result string alongside the
     * stored token; the answer text is forwarded as given.
     */
    public void doSendSurvey(int idMessage, String surveyResult, final RequestCallback<Void> callback) {
        RequestSendSurvey request = new RequestSendSurvey(getUserToken(), idMessage, surveyResult);
        WebServiceClient.getResourcesInterface().requestSendSurvey(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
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

    /**
     * Submits a caller-built saving request and passes the parsed ResponseDoSaving on; the option
     * argument is not part of the request, which is sent exactly as the caller built it.
     */
    public void doSavings(RequestDoSaving request, int option, final RequestCallback<ResponseDoSaving> callback) {
        WebServiceClient.getResourcesInterface().requestDoSavings(request).enqueue(new Callback<ResponseDoSaving>() {
            @Override
            public void onResponse(Call<ResponseDoSaving> call, Response<ResponseDoSaving> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseDoSaving> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Shop variant of doSavings, sending a RequestDoSavingShop to its own endpoint but returning
     * the same ResponseDoSaving type, so one handler can process both results.
     */
    public void doSavingsShop(RequestDoSavingShop request, int option, final RequestCallback<ResponseDoSaving> callback) {
        WebServiceClient.getResourcesInterface().requestDoSavingsShop(request).enqueue(new Callback<ResponseDoSaving>() {
            @Override
            public void onResponse(Call<ResponseDoSaving> call, Response<ResponseDoSaving> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            message = jObjError.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onError(message);
                    }
                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseDoSaving> call, Throwable t) {
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }


    /**
     * Web service calls that send requests and pass results or error messages to a callback.
     */

    public void doRead(RequestDoSaving requestDoSaving, int requestId, final RequestCallback<Void> requestCallback) {
        // Sends a caller-built RequestDoSaving to the read endpoint; success carries the null Void
        // body, and the requestId argument is not passed to the server.
        Call<Void> call = WebServiceClient.getResourcesInterface().requestDoRead(requestDoSaving);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    // Any status from 200 to 299 counts as accepted, and nothing else is checked
                    // for this Void call.
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Sends a caller-built DNI update; the request object must already carry the token, since this
     * method adds nothing from preferences.
     */
    public void doSetDni(RequestSetDni requestSetDni, int requestId, final RequestCallback<Void> requestCallback) {
        Call<Void> call = WebServiceClient.getResourcesInterface().requestSetDni(requestSetDni);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Sends a caller-built insurance-expiry update; like doSetDni, the request is forwarded
     * unchanged and success carries no data.
     */
    public void doSetInsuranceExp(RequestSetInsuranceExp requestSetInsuranceExp, int requestId, final RequestCallback<Void> requestCallback) {
        Call<Void> call = WebServiceClient.getResourcesInterface().requestSetInsuranceExp(requestSetInsuranceExp);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Books an appointment with a caller-built RequestDoAppointment; server rejections such as an
     * unavailable slot arrive as the parsed message text.
     */
    public void doAppointment(RequestDoAppointment requestDoAppointment, int requestId, final RequestCallback<Void> requestCallback) {
        Call<Void> call = WebServiceClient.getResourcesInterface().requestDoAppointment(requestDoAppointment);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches the savings summary using a RequestSimple supplied by the caller, so its token may
     * differ from the stored one.
     */
    public void doGetSavingsSummary(RequestSimple requestSimple, int requestId, final RequestCallback<ResponseGetSavingsSummary> requestCallback) {
        Call<ResponseGetSavingsSummary> call = WebServiceClient.getResourcesInterface().requestGetSavingsSummary(requestSimple);
        call.enqueue(new Callback<ResponseGetSavingsSummary>() {
            @Override
            public void onResponse(Call<ResponseGetSavingsSummary> call, Response<ResponseGetSavingsSummary> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetSavingsSummary> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Deletes a saving with a caller-built request and passes ResponseDeleteSaving on, so unlike
     * most delete calls here the caller receives a reply object.
     */
    public void doDeleteSaving(RequestDeleteSaving requestDeleteSaving, int requestId, final RequestCallback<ResponseDeleteSaving> requestCallback) {
        Call<ResponseDeleteSaving> call = WebServiceClient.getResourcesInterface().requestDeleteSaving(requestDeleteSaving);
        call.enqueue(new Callback<ResponseDeleteSaving>() {
            @Override
            public void onResponse(Call<ResponseDeleteSaving> call, Response<ResponseDeleteSaving> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseDeleteSaving> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches the next appointment for the stored token; the whole response is passed on, and null
     * is possible for an empty 2xx body.
     */
    public void doGetNextAppointment(final RequestCallback<ResponseGetNextAppointment> requestCallback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());
        Call<ResponseGetNextAppointment> call = WebServiceClient.getResourcesInterface().requestGetNextAppointment(requestSimple);
        call.enqueue(new Callback<ResponseGetNextAppointment>() {
            @Override
            public void onResponse(Call<ResponseGetNextAppointment> call, Response<ResponseGetNextAppointment> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetNextAppointment> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches pending messages for the stored token, passing ResponseGetPendingMessages on
     * unchanged.
     */
    public void doGetPendingMessages(final RequestCallback<ResponseGetPendingMessages> requestCallback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());
        Call<ResponseGetPendingMessages> call = WebServiceClient.getResourcesInterface().requestGetPendingMessages(requestSimple);
        call.enqueue(new Callback<ResponseGetPendingMessages>() {
            @Override
            public void onResponse(Call<ResponseGetPendingMessages> call, Response<ResponseGetPendingMessages> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetPendingMessages> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches shop proposals with a caller-supplied RequestSimple; the same reply type comes back
     * from doGetShopProposalsByCategory below.
     */
    public void doGetShopProposals(RequestSimple requestSimple, int requestId, final RequestCallback<ResponseGetShopProposals> requestCallback) {
        Call<ResponseGetShopProposals> call = WebServiceClient.getResourcesInterface().requestGetShopProposals(requestSimple);
        call.enqueue(new Callback<ResponseGetShopProposals>() {
            @Override
            public void onResponse(Call<ResponseGetShopProposals> call, Response<ResponseGetShopProposals> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetShopProposals> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches shop categories with a caller-supplied RequestSimple, passing the parsed categories
     * on.
     */
    public void doGetShopCategories(RequestSimple requestSimple, int requestId, final RequestCallback<ResponseGetShopCategories> requestCallback) {
        Call<ResponseGetShopCategories> call = WebServiceClient.getResourcesInterface().requestGetShopCategories(requestSimple);
        call.enqueue(new Callback<ResponseGetShopCategories>() {
            @Override
            public void onResponse(Call<ResponseGetShopCategories> call, Response<ResponseGetShopCategories> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetShopCategories> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches proposals filtered by a category the caller puts in RequestGetProposalsByCategory;
     * the reply type matches doGetShopProposals, so one display path fits both.
     */
    public void doGetShopProposalsByCategory(RequestGetProposalsByCategory requestGetProposalsByCategory, int requestId, final RequestCallback<ResponseGetShopProposals> requestCallback) {
        Call<ResponseGetShopProposals> call = WebServiceClient.getResourcesInterface().requestGetShopProposalsByCategory(requestGetProposalsByCategory);
        call.enqueue(new Callback<ResponseGetShopProposals>() {
            @Override
            public void onResponse(Call<ResponseGetShopProposals> call, Response<ResponseGetShopProposals> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetShopProposals> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Fetches saving history with a caller-built request; any paging or date range it carries is
     * set by the caller, not here.
     */
    public void doGetSavingHistory(RequestGetSavingHistory requestGetSavingHistory, int requestId, final RequestCallback<ResponseGetSavingHistory> requestCallback) {
        Call<ResponseGetSavingHistory> call = WebServiceClient.getResourcesInterface().requestGetSavingHistory(requestGetSavingHistory);
        call.enqueue(new Callback<ResponseGetSavingHistory>() {
            @Override
            public void onResponse(Call<ResponseGetSavingHistory> call, Response<ResponseGetSavingHistory> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetSavingHistory> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Requests a budget with a caller-built RequestGetBudget and passes ResponseGetBudget on.
     */
    public void doGetBudget(RequestGetBudget requestGetBudget, int requestId, final RequestCallback<ResponseGetBudget> requestCallback) {
        Call<ResponseGetBudget> call = WebServiceClient.getResourcesInterface().requestGetBudget(requestGetBudget);
        call.enqueue(new Callback<ResponseGetBudget>() {
            @Override
            public void onResponse(Call<ResponseGetBudget> call, Response<ResponseGetBudget> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetBudget> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Sets a friendly name through a caller-built request; success carries the null Void body.
     */
    public void doSetFriendlyName(RequestSetFriendlyName requestSetFriendlyName, int requestId, final RequestCallback<Void> requestCallback) {
        Call<Void> call = WebServiceClient.getResourcesInterface().requestSetFriendlyName(requestSetFriendlyName);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Sends a caller-built fuel-status update; as with the other setter calls, only a non-2xx
     * status with a body reaches onError.
     */
    public void doSetFuelStatus(RequestSetFuelStatus requestSetFuelStatus, int requestId, final RequestCallback<Void> requestCallback) {
        Call<Void> call = WebServiceClient.getResourcesInterface().requestSetFuelStatus(requestSetFuelStatus);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Loads the user's alerts for the stored token and passes ResponseGetMyAlerts on unchanged.
     */
    public void doGetMyAlerts(final RequestCallback<ResponseGetMyAlerts> requestCallback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());
        Call<ResponseGetMyAlerts> call = WebServiceClient.getResourcesInterface().requestGetMyAlerts(requestSimple);
        call.enqueue(new Callback<ResponseGetMyAlerts>() {
            @Override
            public void onResponse(Call<ResponseGetMyAlerts> call, Response<ResponseGetMyAlerts> response) {

                try {
                    if (response.isSuccessful()) {
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetMyAlerts> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }


    /**
     * Sends requests to the web services and passes the results or error
     * messages to callbacks.
     */

    public void doGetMyAlertsPending(RequestSimple request, final int tag, final RequestCallback<ResponseGetMyAlertsPending> callback) {

        // Loads pending alerts with a request supplied by the caller; the tag argument is not part
        // of the request.
        WebServiceClient.getResourcesInterface().requestGetMyAlertsPending(request).enqueue(new Callback<ResponseGetMyAlertsPending>() {
            @Override
            public void onResponse(Call<ResponseGetMyAlertsPending> call, Response<ResponseGetMyAlertsPending> response) {
                try {

                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // This escaped literal spells the same text as DEFAULT_ERROR, using
                        // Unicode escapes for the accented letters; the methods from here to
                        // doLastReportDiagnosis use this form.
                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            message = object.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Setting the default again here gives the same value as the
                            // initializer above, so the result is unchanged whether or not this
                            // line exists.
                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                        }

                        callback.onError(message);
                    }


                } catch (IOException e) {
                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                }

            }

            @Override
            public void onFailure(Call<ResponseGetMyAlertsPending> call, Throwable t) {
                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
            }
        });
    }

    /**
     * Deletes one alert by numeric id; RequestDelAlert holds the stored token and that id, and
     * success carries the null Void body.
     */
    public void doDeleteMyAlert(int id, final RequestCallback<Void> callback) {
        RequestDelAlert request = new RequestDelAlert(getUserToken(), id);

        WebServiceClient
                .getResourcesInterface()
                .requestDeleteMyAlert(request)
                .enqueue(
                        new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                               try{
                                   if (response.isSuccessful()) {
                                       callback.onSuccess(response.body());
                                   } else if (response.errorBody() != null) {
                                       String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       try {
                                           JSONObject object = new JSONObject(response.errorBody().string());
                                           message = object.getString("message");
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                           message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       }
                                       callback.onError(message);
                                   }
                               }catch (IOException e){
                                   callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                               }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Deletes all of the user's alerts with a token-only request; no id is sent, so the server
     * decides the scope from the token.
     */
    public void doDeleteAllAlerts(final RequestCallback<Void> callback) {


        RequestSimple request = new RequestSimple(getUserToken());

        WebServiceClient
                .getResourcesInterface()
                .requestDeleteAllAlert(request)
                .enqueue(
                        new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {

                               try{
                                   if (response.isSuccessful()) {
                                       callback.onSuccess(response.body());
                                   } else if (response.errorBody() != null) {
                                       String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       try {
                                           JSONObject object = new JSONObject(response.errorBody().string());
                                           message = object.getString("message");
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                           message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       }
                                       callback.onError(message);
                                   }
                               }catch (IOException e){
                                   callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                               }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );
    }

    /**
     * Marks an alert as read using a caller-built RequestDelAlert, the same class doDeleteMyAlert
     * uses, sent to the read endpoint instead.
     */
    public void doReadMyAlert(RequestDelAlert request, final int tag, final RequestCallback<Void> callback) {
        WebServiceClient.getResourcesInterface().requestReadMyAlert(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try{
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                        try {
                            JSONObject object = new JSONObject(response.errorBody().string());
                            message = object.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                        }

                        callback.onError(message);
                    }
                }catch (IOException e){
                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
            }
        });
    }

    /**
     * Loads alert settings for a vehicle by VIN. The VIN goes into the id slot of the
     * token-plus-id RequestSetMain body.
     */
    public void doGetAlerts(String vin, final RequestCallback<ResponseGetAlerts> callback) {

        RequestSetMain request = new RequestSetMain(getUserToken(), vin);

        WebServiceClient
                .getResourcesInterface()
                .requestGetAlerts(request)
                .enqueue(
                        new Callback<ResponseGetAlerts>() {
                            @Override
                            public void onResponse(Call<ResponseGetAlerts> call, Response<ResponseGetAlerts> response) {

                                try {
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }
                                        callback.onError(message);
                                    }
                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseGetAlerts> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );
    }

    /**
     * Turns one alert type on or off for a vehicle; RequestSetAlert carries the stored token, VIN,
     * type string and boolean value in that order.
     */
    public void doSetAlert(String vin, String type, boolean value, final RequestCallback<Void> callback) {

        RequestSetAlert request = new RequestSetAlert(getUserToken(), vin, type, value);

        WebServiceClient
                .getResourcesInterface()
                .requestSetAlert(request)
                .enqueue(
                        new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {

                                try{
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }
                                        callback.onError(message);
                                    }
                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );
    }

    /**
     * Sets the speed limit for a vehicle, sending the stored token, VIN and the integer speed; the
     * value is forwarded without any range check here.
     */
    public void doSetLimitSpeed(String vin, int speed, final RequestCallback<Void> callback) {

        RequestSetLimitSpeed request = new RequestSetLimitSpeed(getUserToken(), vin, speed);

        WebServiceClient
                .getResourcesInterface()
                .requestSetLimitSpeed(request)
                .enqueue(
                        new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                               try {
                                   if (response.isSuccessful()) {
                                       callback.onSuccess(response.body());
                                   } else if (response.errorBody() != null) {
                                       String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       try {
                                           JSONObject object = new JSONObject(response.errorBody().string());
                                           message = object.getString("message");
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                           message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       }
                                       callback.onError(message);
                                   }
                               }catch (IOException e){
                                   callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                               }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );
    }

    /**
     * Fetches monthly data with a caller-built RequestGetMonth; the month selection comes from
     * that request, not from this method.
     */
    public void doGetMonth(RequestGetMonth request, final int tag, final RequestCallback<ResponseGetMonth> callback) {

        WebServiceClient
                .getResourcesInterface()
                .requestGetMonth(request)
                .enqueue(
                        new Callback<ResponseGetMonth>() {
                            @Override
                            public void onResponse(Call<ResponseGetMonth> call, Response<ResponseGetMonth> response) {
                               try {
                                   if (response.isSuccessful()) {
                                       callback.onSuccess(response.body());
                                   } else if (response.errorBody() != null) {
                                       String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       try {
                                           JSONObject object = new JSONObject(response.errorBody().string());
                                           message = object.getString("message");
                                       } catch (JSONException e) {
                                           e.printStackTrace();
                                           message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                       }
                                       callback.onError(message);
                                   }
                               }catch (IOException e){
                                   callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                               }
                            }

                            @Override
                            public void onFailure(Call<ResponseGetMonth> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Sends a simple report built by the caller and passes ResponseSendReport on; it shares the
     * reply type with doSendReport below.
     */
    public void doSendReportSimple(RequestSendReportSimple request, final int tag, final RequestCallback<ResponseSendReport> callback) {

        WebServiceClient
                .getResourcesInterface()
                .requestSendReportSimple(request)
                .enqueue(
                        new Callback<ResponseSendReport>() {
                            @Override
                            public void onResponse(Call<ResponseSendReport> call, Response<ResponseSendReport> response) {


                                try {
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callback.onError(message);
                                    }


                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseSendReport> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Sends a full report built by the caller to its own endpoint; the reply type and error
     * handling match doSendReportSimple.
     */
    public void doSendReport(RequestSendReport request, final int tag, final RequestCallback<ResponseSendReport> callback) {

        WebServiceClient
                .getResourcesInterface()
                .requestSendReport(request)
                .enqueue(
                        new Callback<ResponseSendReport>() {
                            @Override
                            public void onResponse(Call<ResponseSendReport> call, Response<ResponseSendReport> response) {


                                try {
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callback.onError(message);
                                    }


                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseSendReport> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Sends a support request built by the caller; success carries the null Void body, and errors
     * prefer the server's message text.
     */
    public void doSendSupport(RequestSendSupport request, final int tag, final RequestCallback<Void> callVoid) {

        WebServiceClient
                .getResourcesInterface()
                .requestSendSupport(request)
                .enqueue(
                        new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {


                                try {
                                    if (response.isSuccessful()) {
                                        callVoid.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callVoid.onError(message);
                                    }


                                }catch (IOException e){
                                    callVoid.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }

                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callVoid.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Asks the server to send a confirmation email using a caller-supplied RequestSimple, so the
     * token used is the caller's choice.
     */
    public void doSendConfirmationEmail(RequestSimple request, final int tag, final RequestCallback<Void> callVoid) {

        WebServiceClient
                .getResourcesInterface()
                .requestSendConfirmationEmail(request)
                .enqueue(
                        new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {


                                try {
                                    if (response.isSuccessful()) {
                                        callVoid.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callVoid.onError(message);
                                    }


                                }catch (IOException e){
                                    callVoid.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }

                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                callVoid.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Logs a screen view with the stored token and screen name. The result goes to an
     * EmptyCallback, so no caller callback is involved and the outcome is not reported to the app.
     */
    public void logScreen(String screen) {
        RequestUserLogScreen requestUserLogScreen = new RequestUserLogScreen(getUserToken(), screen);

        WebServiceClient.getResourcesInterface().requestSetUserLogScreen(requestUserLogScreen).enqueue(new EmptyCallback<>());
    }

    /**
     * Logs an analytics-style event with category, action, label and integer value; like
     * logScreen, it hands the result to an EmptyCallback instead of a caller callback.
     */
    public void logEvent(String category, String action, String label, int value) {
        RequestUserLogEvent requestUserLogEvent = new RequestUserLogEvent(getUserToken(), category, action, label, value);

        WebServiceClient.getResourcesInterface().requestSetUserLogEvent(requestUserLogEvent).enqueue(new EmptyCallback<>());
    }

    /**
     * Fetches dongle status through the diagnosis interface of WebServiceClient rather than the
     * main one; the request is caller-built and passed on unchanged.
     */
    public void doGetDongleStatus(RequestGetDongleStatus request, final int tag, final RequestCallback<ResponseGetDongleStatus> callback) {

        WebServiceClient
                .getResourcesInterfaceDiagnosis()
                .requestGetDongleStatus(request)
                .enqueue(
                        new Callback<ResponseGetDongleStatus>() {
                            @Override
                            public void onResponse(Call<ResponseGetDongleStatus> call, Response<ResponseGetDongleStatus> response) {
                                try{
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {

                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callback.onError(message);
                                    }

                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseGetDongleStatus> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Starts a diagnosis through the diagnosis interface with a caller-built request and passes
     * ResponseDoDiagnosis on.
     */
    public void doDiagnosis(RequestDoDiagnosis request, final int tag, final RequestCallback<ResponseDoDiagnosis> callback) {

        WebServiceClient
                .getResourcesInterfaceDiagnosis()
                .requestDoDiagnosis(request)
                .enqueue(
                        new Callback<ResponseDoDiagnosis>() {
                            @Override
                            public void onResponse(Call<ResponseDoDiagnosis> call, Response<ResponseDoDiagnosis> response) {

                                try{
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callback.onError(message);
                                    }

                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseDoDiagnosis> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Polls diagnosis status through the diagnosis interface; each call is independent, so
     * repeated status checks are left to the caller.
     */
    public void doStatusDiagnosis(RequestDoStatusDiagnosis request, final int tag, final RequestCallback<ResponseStatusDiagnosis> callback) {

        WebServiceClient
                .getResourcesInterfaceDiagnosis()
                .requestStatusDiagnosis(request)
                .enqueue(
                        new Callback<ResponseStatusDiagnosis>() {
                            @Override
                            public void onResponse(Call<ResponseStatusDiagnosis> call, Response<ResponseStatusDiagnosis> response) {
                                try{
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callback.onError(message);
                                    }

                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseStatusDiagnosis> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }

    /**
     * Fetches the last diagnosis report through the diagnosis interface using a caller-built
     * request.
     */
    public void doLastReportDiagnosis(RequestLastReportDiagnosis request, final int tag, final RequestCallback<ResponseLastReportDiagnosis> callback) {

        WebServiceClient
                .getResourcesInterfaceDiagnosis()
                .requestLastReportDiagnosis(request)
                .enqueue(
                        new Callback<ResponseLastReportDiagnosis>() {
                            @Override
                            public void onResponse(Call<ResponseLastReportDiagnosis> call, Response<ResponseLastReportDiagnosis> response) {
                                try{
                                    if (response.isSuccessful()) {
                                        callback.onSuccess(response.body());
                                    } else if (response.errorBody() != null) {
                                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";

                                        try {
                                            JSONObject object = new JSONObject(response.errorBody().string());
                                            message = object.getString("message");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                                        }

                                        callback.onError(message);
                                    }

                                }catch (IOException e){
                                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseLastReportDiagnosis> call, Throwable t) {
                                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                            }
                        }
                );

    }



    // WEB SERVICE

    public void doCheckWifiSsid(RequestCheckWifiSsid requestCheckWifiSsid, int tag, final RequestCallback<ResponseCheckWifiSsid> callback) {
        // Checks a Wi-Fi SSID with a caller-built request through the main interface. This method
        // and the ones after it nest the error check in an else block, which behaves like the
        // else-if form above.
        Call<ResponseCheckWifiSsid> call = WebServiceClient.getResourcesInterface().requestCheckWifiSsid(requestCheckWifiSsid);
        call.enqueue(new Callback<ResponseCheckWifiSsid>() {
            @Override
            public void onResponse(Call<ResponseCheckWifiSsid> call, Response<ResponseCheckWifiSsid> response) {
                try {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        // A non-2xx reply without an error body leaves this block without any
                        // callback call.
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
        // Fetches diagnosis data with a caller-supplied RequestSimple through the main interface,
        // not the diagnosis one used by doDiagnosis.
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
        // Fetches one diagnosis detail with a caller-built request and passes
        // ResponseGetDiagnosisDetail on.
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

        // Fetches a coupon for the stored token and passes ResponseGetCepsaCoupon on unchanged.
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
        // Fetches the conditions of a campaign; RequestGetConditions carries the stored token and
        // the campaign code, and doAcceptConditions reuses the same request class.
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
        // Accepts a campaign's conditions by sending the same token-plus-campaign-code body as
        // doGetConditions to the accept endpoint; success carries no data.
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
        // Fetches a saving coupon for a campaign code with the stored token and passes the parsed
        // response on.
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
        // Obtains a parking-service token through a separate WebServiceClient interface. The
        // request is caller-built. The error text is the raw body behind a fixed prefix, so no
        // "message" field is extracted for this service.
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
        // Fetches the driving score for the stored token and passes ResponseGetDrivingScore on
        // unchanged.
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
        // Fetches alarm states for the stored token; the reply deserializes straight into a list
        // of AlarmStatus that is passed on as is.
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
        // Sets one alarm on or off for a device; RequestSetAlarm carries the stored token, IMEI,
        // alarm name and new status in that order.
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
        // Discards an alarm of a given type for a device identified by IMEI, with the stored
        // token; success carries no data.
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
        // Arms all alarms with a token-only request; no device is named, so the server decides the
        // scope from the token.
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
        // Disarms all alarms with a token-only request, the counterpart of doArmAllAlarms with the
        // same handling.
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
        // Persists the auth token that every token-based request reads through getUserToken; login
        // calls this before reporting success.
        ApplicationPreferences.getInstance().saveToken(userToken);
    }

    public String getUserToken(){
        // Read fresh from preferences on each call, so each request carries whatever token is
        // stored at the moment it is built.
        return ApplicationPreferences.getInstance().getToken();
    }

    public void saveFirebaseToken(String firebaseToken){
        // Stores the push token that login and doRegisterUser include in their requests.
        ApplicationPreferences.getInstance().saveFirebaseToken(firebaseToken);
    }

    public String getFirebaseToken(){
        return ApplicationPreferences.getInstance().getFirebaseToken();
    }

    public void saveUserDongle(String dongle){
        // Stores the dongle identifier that getZonasSeguras, deleteZone, checkDongle and the
        // no-argument getTipoCliente read.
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
        // Stores the password through preferences as given; this class applies no transformation
        // before saving.
        ApplicationPreferences.getInstance().saveUserPass(pass);
    }

    public String getUserPass(){
        return ApplicationPreferences.getInstance().getUserPass();
    }

    public void saveDispositivoConectadoPorUsuario(boolean isConectado){
        // Stores whether the user marked the device as connected; it is only kept in preferences
        // and not sent by any request in this class.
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
        // Stores the first-run flag for later reads through isFirstTime.
        ApplicationPreferences.getInstance().saveFirstTime(firstTime);
    }

    public boolean isFirstTime(){
        return ApplicationPreferences.getInstance().isFirstTime();
    }

    public void saveSdkResult(String deviceId, String result){
        // Stores an SDK result string keyed by device id, so results for different devices stay
        // separate.
        ApplicationPreferences.getInstance().saveSdkResult(deviceId, result);
    }

    public VodafoneSdk.Result getSdkResult(String deviceId){
        // Reads the stored string for the device and turns it into an SDK Result with fromString;
        // what a missing entry maps to depends on fromString.
        return VodafoneSdk.Result.fromString(ApplicationPreferences.getInstance().getSdkResult(deviceId));
    }

    public void clearSdkResult(String deviceId){
        // Removes the stored result for one device only; results kept for other device ids are
        // untouched.
        ApplicationPreferences.getInstance().clearSdkResult(deviceId);
    }


}
