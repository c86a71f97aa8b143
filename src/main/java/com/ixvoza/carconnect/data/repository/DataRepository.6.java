package com.ixvoza.carconnect.data.repository;

import com.ixvoza.carconnect.ws.EmptyCallback;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.WebServiceClient;
import com.ixvoza.carconnect.ws.request.RequestDelAlert;
import com.ixvoza.carconnect.ws.request.RequestDoDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestDoStatusDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestGetDongleStatus;
import com.ixvoza.carconnect.ws.request.RequestGetMonth;
import com.ixvoza.carconnect.ws.request.RequestLastReportDiagnosis;
import com.ixvoza.carconnect.ws.request.RequestSendReport;
import com.ixvoza.carconnect.ws.request.RequestSendReportSimple;
import com.ixvoza.carconnect.ws.request.RequestSendSupport;
import com.ixvoza.carconnect.ws.request.RequestSetAlert;
import com.ixvoza.carconnect.ws.request.RequestSetLimitSpeed;
import com.ixvoza.carconnect.ws.request.RequestSetMain;
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.request.RequestUserLogEvent;
import com.ixvoza.carconnect.ws.request.RequestUserLogScreen;
import com.ixvoza.carconnect.ws.response.ResponseDoDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;
import com.ixvoza.carconnect.ws.response.ResponseGetDongleStatus;
import com.ixvoza.carconnect.ws.response.ResponseGetMonth;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlertsPending;
import com.ixvoza.carconnect.ws.response.ResponseLastReportDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseSendReport;
import com.ixvoza.carconnect.ws.response.ResponseStatusDiagnosis;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends requests to the web services and passes the results or error
 * messages to callbacks.
 */
public class DataRepository {

    /**
     * Posts the caller-built request unchanged and reports through the callback; the token must
     * already be inside the request. Every method below follows the same result rules documented
     * here.
     */
    public void doGetMyAlertsPending(RequestSimple request, final int tag, final RequestCallback<ResponseGetMyAlertsPending> callback) {

        // enqueue is asynchronous, so this method returns before either callback method runs. A
        // fresh Call is created on each invocation, so the method can be called again while an
        // earlier request is still in flight.
        WebServiceClient.getResourcesInterface().requestGetMyAlertsPending(request).enqueue(new Callback<ResponseGetMyAlertsPending>() {
            @Override
            public void onResponse(Call<ResponseGetMyAlertsPending> call, Response<ResponseGetMyAlertsPending> response) {
                try {

                    // isSuccessful() is true only for HTTP 200–299. A non-2xx response with a null
                    // error body reaches neither branch, and the caller gets no callback at all
                    // for that request.
                    if (response.isSuccessful()) {
                        // The body can be null here, for example on a 204 reply, so onSuccess must
                        // accept null.
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // Fallback text, kept when the error body is not usable JSON or has no
                        // "message" key.
                        String message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";


                        try {
                            // string() reads and consumes the error body, so it can be read only
                            // once per response. A read failure throws IOException, which the
                            // outer catch turns into the fallback message.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            // The server's own text goes to the caller verbatim. A missing key, or
                            // a body that is not a JSON object, throws JSONException instead.
                            message = object.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = "Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.";
                        }

                        // Reached for every non-2xx response with an error body, whether or not
                        // the message was extracted.
                        callback.onError(message);
                    }


                } catch (IOException e) {
                    // Only the error-body read above can raise IOException inside this block.
                    callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
                }

            }

            @Override
            public void onFailure(Call<ResponseGetMyAlertsPending> call, Throwable t) {
                // Called when no HTTP response exists at all, such as a network error, timeout,
                // cancellation or body conversion failure. The Throwable is dropped, so the caller
                // sees only the fallback text.
                callback.onError("Se ha perdido la conexi\u00f3n. Los datos se actualizar\u00e1n en pocos segundos.");
            }
        });
    }

    /**
     * Builds the delete request from the current user token and the alert id. The token is read
     * now, when the method is called, not when the reply arrives.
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
                                       // For a Call<Void>, Retrofit delivers a null body on
                                       // success, so the caller gets onSuccess(null).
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
                                       // Same error handling as doGetMyAlertsPending. A non-2xx
                                       // reply without an error body produces no callback.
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
     * Sends only the current user token. The request carries no alert id or vin, so its scope is
     * whatever the server ties to that token.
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
                                       // Success carries no data. A null body is the normal
                                       // result.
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
                                       // The server "message" is used when present, otherwise the
                                       // fallback text.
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
     * The caller supplies a RequestDelAlert as the payload, the same request type doDeleteMyAlert
     * builds. Here it goes to requestReadMyAlert instead.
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

                        // Same result rules as the other Void calls: onSuccess(null), or onError
                        // with the server text or the fallback.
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
     * Wraps the token and the vin in a RequestSetMain, which is the request type requestGetAlerts
     * takes.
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
                                        // The body may be null even on success, so callers must
                                        // check it before reading alerts.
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
     * The token is taken at call time. type and value are passed through unchecked, so the server
     * decides whether the pair is valid.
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
                                        // No retry is made. The caller receives a single onError
                                        // and decides what to do next.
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
     * speed goes out as given, with no range check here. Zero or negative values reach the server
     * unchanged.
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
                                       // Server text is preferred, and the fallback covers bodies
                                       // without a parseable "message".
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
     * Unlike the methods that build their own request, this one sends the caller's RequestGetMonth
     * unchanged.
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
                                       // A 2xx reply with no body reaches onSuccess as null.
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
     * Shares ResponseSendReport with doSendReport. Only the request type and the endpoint differ.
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

                                        // Error delivery is the same as elsewhere: one onError per
                                        // failed response that has an error body.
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
     * Sends the caller's RequestSendReport unchanged, and the result type matches
     * doSendReportSimple.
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
                                        // A null body is possible on a 2xx reply with no content.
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
     * The callback parameter is named callVoid here, and all results go through it.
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
                                        // Void endpoint: success arrives as onSuccess(null).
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

                                        // Non-2xx replies with an error body end here. Those
                                        // without one produce no callback.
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
     * Sends the caller's RequestSimple unchanged, so the token must already be set inside it.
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
                                        // Success carries no data. The caller sees only that a 2xx
                                        // status came back.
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

                                        // The server "message" is forwarded as is, and the
                                        // fallback text is used otherwise.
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
     * Fire-and-forget. The outcome is never reported to the caller, so a failed log call is
     * invisible from here.
     */
    public void logScreen(String screen) {
        RequestUserLogScreen requestUserLogScreen = new RequestUserLogScreen(getUserToken(), screen);

        // The request is queued asynchronously, and this method returns at once.
        WebServiceClient.getResourcesInterface().requestSetUserLogScreen(requestUserLogScreen).enqueue(new EmptyCallback<>());
    }

    /**
     * Sends all four fields as given, with the current user token. As with logScreen, no result
     * reaches the caller.
     */
    public void logEvent(String category, String action, String label, int value) {
        RequestUserLogEvent requestUserLogEvent = new RequestUserLogEvent(getUserToken(), category, action, label, value);

        WebServiceClient.getResourcesInterface().requestSetUserLogEvent(requestUserLogEvent).enqueue(new EmptyCallback<>());
    }

    /**
     * Uses getResourcesInterfaceDiagnosis(), not getResourcesInterface(). The diagnosis calls
     * below use the same one, while all the earlier calls use the other.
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
                                        // The body may be null on a 2xx reply, so callers should
                                        // check it before reading the dongle status.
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

                                        // Same rules as the other calls: the server "message" if
                                        // parseable, otherwise the fallback text.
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
     * Goes through the diagnosis interface with the caller's request unchanged.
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
                                        // Success hands over the parsed ResponseDoDiagnosis, or
                                        // null if the reply had no body.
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

                                        // Only non-2xx replies with an error body reach this call.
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
     * Uses the same diagnosis interface as doDiagnosis and passes the request through unchanged.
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
                                        // A null body is possible here too, so callers must handle
                                        // it.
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

                                        // Error text comes from the server when available,
                                        // otherwise the fallback is used.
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
     * Diagnosis interface again, with the caller's request sent as is.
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
                                        // Delivers the parsed ResponseLastReportDiagnosis, or null
                                        // when the reply body is empty.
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

                                        // One onError per failed response that carries an error
                                        // body. A failed response without one gets no callback.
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
}
