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

/**
 * Singleton gateway between the screens and the web service. Every network method only enqueues an
 * asynchronous call and returns at once; results come back solely through the RequestCallback
 * passed in.
 */
public class DataRepository {

    /**
     * Fallback text handed to onError whenever no server message can be used: transport failures,
     * unreadable error bodies, and error JSON without a "message" string. It is shown to users as
     * is, so keep it user-facing.
     */
    private static final String DEFAULT_ERROR = "Se ha perdido la conexión. Los datos se actualizarán en " +
            "pocos segundos.";

    /**
     * The one instance handed out by getInstance; it is set on the first call and never cleared.
     */
    private static DataRepository sRepository;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static DataRepository getInstance() {
        if (sRepository == null) {
            sRepository = new DataRepository();
        }
        return sRepository;
    }


    /**
     * Logs in and, on success, stores the auth token before the caller is notified. Failures reach
     * onError with either the server's "message" field or DEFAULT_ERROR.
     */
    public void login(String email,
                      String password,
                      final RequestCallback<ResponseLoginUser> callback) {

        // The Firebase token is read once, here; the request carries whatever value it holds at
        // this moment.
        RequestLogin requestLogin = new RequestLogin(email, password, getFirebaseToken());

        // We make the observable call to be enqueued
        Call<ResponseLoginUser> call = WebServiceClient.getResourcesInterface().requestLoginUser(requestLogin);
        // We handle the response whena request is make
        call.enqueue(new Callback<ResponseLoginUser>() {

            // The annotation covers the callback parameters only; body() can still be null, hence
            // the explicit checks below.
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseLoginUser> call, Response<ResponseLoginUser> response) {
                // This outer catch handles IOException from reading errorBody(); JSON problems are
                // caught by the inner catch and never reach it.
                try {
                    // A login counts as successful only with a 2xx status, a body and a non-null
                    // token. All three are checked before the body is used.
                    if (response.isSuccessful() && response.body() != null &&
                            response.body().getAuth_token() != null) {
                        // Response for code 200 OK
                        saveUserToken(response.body().getAuth_token());
                        // The token is saved first, so code running in onSuccess can already issue
                        // requests that read it through getUserToken.
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) { // We handle a custom error response from the server if we receive the json
                        try {
                            // errorBody().string() consumes the stream and can be read only once
                            // per response, so keep a single read if this branch changes.
                            JSONObject error = new JSONObject(response.errorBody().string());
                            // getString throws JSONException when "message" is absent or the body
                            // is not a JSON object, and that lands in the fallback below.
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

            // Any transport or conversion failure ends here. The Throwable is dropped, and only
            // DEFAULT_ERROR reaches the caller.
            @EverythingIsNonNull
            @Override
            public void onFailure(Call<ResponseLoginUser> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * Registers a new account. On a 2xx status the body is passed on without a null check, so
     * onSuccess receives null for an empty body.
     */
    public void doRegisterUser(String name, String surname, String email, String password, String mobile_phone,
                               final RequestCallback<ResponseRegisterUser> callback) {

        // The literal "gcm" is sent with every registration; the Firebase token is set separately
        // through setSnstoken.
        RequestRegisterUser requestRegisterUser = new RequestRegisterUser(name, surname, email, password, "gcm", mobile_phone);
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
                        // Holds either the server's "message" value or DEFAULT_ERROR; onError is
                        // then called exactly once for this branch.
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
            public void onFailure(Call<ResponseRegisterUser> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Uses the token given by the caller, not the stored user token. The call returns Void, so
     * success carries no payload.
     */
    public void aceptarCompartirDatosConColaboradores(String token, final RequestCallback<Void> callback) {

        RequestSimple simpleRequest = new RequestSimple(token);

        // We make the observable call to be enqueued
        Call<Void> call = WebServiceClient.getResourcesInterface().requestAcceptCollaborators(simpleRequest);
        // We handle the response whena request is make
        call.enqueue(new Callback<Void>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    // For a Void call Retrofit yields a null body, so onSuccess always receives
                    // null here.
                    if (response.isSuccessful()) {
                        // Response for code 200 OK
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) { // We handle a custom error response from the server if we receive the json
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
                callback.onError(DEFAULT_ERROR);
            }
        });
    }

    /**
     * The caller builds the whole request. On error this method does not parse JSON; it passes the
     * raw body text on.
     */
    public void doValidateEmail(RequestValidateEmail requestValidateEmail, int tag,
                                final RequestCallback<ResponseValidateEmail> callback) {

        // We make the observable call to be enqueued
        Call<ResponseValidateEmail> call = WebServiceClient.getResourcesInterface().requestValidateEmail(requestValidateEmail);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseValidateEmail>() {

            @Override
            public void onResponse(Call<ResponseValidateEmail> call, Response<ResponseValidateEmail> response) {
                try {
                    // An error message is the raw body with the status code appended and no
                    // separator. For example, the body {"message":"x"} with code 400 gives
                    // {"message":"x"}400. Callers must split or parse it themselves.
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
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Fetches the travels of one vehicle. The stored user token is read when the request object is
     * built.
     */
    public void doGetTravels(int vehicleId, final RequestCallback<ResponseGetTravels> callback) {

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
     * Deletes a travel by its string id. Success delivers null, since the call returns Void.
     */
    public void doDeleteTravel(String id, final RequestCallback<Void> callback) {

        // The stored user token is read when the request is built, so a token saved afterwards is
        // not used for this call.
        RequestDeleteTravel requestDeleteTravel = new RequestDeleteTravel(getUserToken(), id);

        // We make the observable call to be enqueued
        Call<Void> call = WebServiceClient.getResourcesInterface().requestDeleteTravel(requestDeleteTravel);
        // We handle the response whena request is make
        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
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
     * The four stats methods (gas consumption, driving hours, kilometres, carbon footprint) differ
     * only in the endpoint. All of them send just the stored token and share ResponseGetStats, so
     * any change to the error handling must be repeated in each.
     */
    public void doGetGasConsumption(final RequestCallback<ResponseGetStats> callback) {

        RequestSimple requestGetGasConsumption = new RequestSimple(getUserToken());

        // We make the observable call to be enqueued
        Call<ResponseGetStats> call = WebServiceClient.getResourcesInterface().requestGetGasConsumption(requestGetGasConsumption);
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
     * Same shape as doGetGasConsumption; only the endpoint differs.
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
     * Same shape as doGetGasConsumption; only the endpoint differs.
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
     * Same shape as doGetGasConsumption; only the endpoint differs.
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
     * Fetches the coordinates of one travel. Errors are reduced to the server "message" or
     * DEFAULT_ERROR, as in the delete call.
     */
    public void doGetTravelCoordinates(String idtravel, final RequestCallback<ResponseGetTravelCoordinates> callback) {

        // The delete request type is reused here as the token-plus-travel-id payload. Which action
        // runs depends on the endpoint called below, not on this type.
        RequestDeleteTravel requestDeleteTravel = new RequestDeleteTravel(getUserToken(), idtravel);

        // We make the observable call to be enqueued
        Call<ResponseGetTravelCoordinates> call = WebServiceClient.getResourcesInterface().requestGetTravelCoordinates(requestDeleteTravel);
        // We enqueue the call to be handled
        call.enqueue(new Callback<ResponseGetTravelCoordinates>() {

            @Override
            public void onResponse(Call<ResponseGetTravelCoordinates> call, Response<ResponseGetTravelCoordinates> response) {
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
            public void onFailure(Call<ResponseGetTravelCoordinates> call, Throwable t) {
                callback.onError(DEFAULT_ERROR);
            }
        });
    }


    /**
     * Unlike the stats methods, the caller supplies the request, including its token; the stored
     * user token is not read here.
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
     * Sends only the email, with no user token. Success carries no payload, since the call returns
     * Void.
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
        // Vehicle info is kept only in local preferences; this method, clearVehicleInfo and
        // getVehicleInfo make no network call.
        ApplicationPreferences.getInstance().saveVehicleInfo(vehicleInfo);
    }

    public void clearVehicleInfo() {
        ApplicationPreferences.getInstance().clearVehicleInfo();
    }

    public VehicleInfo getVehicleInfo() {
        return ApplicationPreferences.getInstance().getVehicleInfo();
    }

    /**
     * Unwraps the list from the response wrapper, so onSuccess receives the list itself. Errors
     * arrive as the raw body plus status code, as in doValidateEmail.
     */
    public void getVehicleTypes(final RequestCallback<List<VehicleType>> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        Call<ResponseVehicleTypes> call = WebServiceClient.getResourcesInterface().requestGetVehicleTypes(requestSimple);
        call.enqueue(new Callback<ResponseVehicleTypes>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseVehicleTypes> call, Response<ResponseVehicleTypes> response) {
                try {
                    // The body is null-checked here because its getter is called on the next line.
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().getTipo_vehiculo_propuesta());
                    } else if (response.errorBody() != null) {
                        // The same format as in doValidateEmail: the raw body text with the status
                        // code appended, for example {"message":"x"}400.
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
     * vehicleType must be non-null. Its id is read before the call is enqueued, so a null throws
     * on the calling thread and no request is made.
     */
    public void getBrands(VehicleType vehicleType, final RequestCallback<List<Brand>> callback) {
        RequestGetBrands requestGetBrands = new RequestGetBrands(getUserToken(), vehicleType.getId());

        Call<List<Brand>> call = WebServiceClient.getResourcesInterface().requestGetBrands(requestGetBrands);
        call.enqueue(new Callback<List<Brand>>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<List<Brand>> call, Response<List<Brand>> response) {
                try {
                    // Unlike getVehicleTypes, there is no body check here, so a 2xx with an empty
                    // body passes null to onSuccess.
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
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
     * Both vehicleType and brand must be non-null, because their ids are read before the call is
     * enqueued.
     */
    public void getModels(VehicleType vehicleType, Brand brand, final RequestCallback<List<Model>> callback) {
        // The constructor takes the brand id first and the vehicle type id second, the reverse of
        // this method's parameter order; keep that order when editing.
        RequestGetModels requestGetModels = new RequestGetModels(getUserToken(), brand.getId(), vehicleType.getId());

        Call<List<Model>> call = WebServiceClient.getResourcesInterface().requestGetModels(requestGetModels);
        call.enqueue(new Callback<List<Model>>() {

            @EverythingIsNonNull
            @Override
            public void onResponse(Call<List<Model>> call, Response<List<Model>> response) {
                try {
                    if (response.isSuccessful()) {
                        // A 2xx with an empty body passes null to onSuccess, as in getBrands.
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // The raw body with the status code appended, in the same format as
                        // getBrands and doValidateEmail.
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
}
