package com.ixvoza.carconnect.data.repository;

import com.ixvoza.carconnect.data.model.TipoCliente;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.WebServiceClient;
import com.ixvoza.carconnect.ws.request.RequestCheckDongle;
import com.ixvoza.carconnect.ws.request.RequestDeleteMessage;
import com.ixvoza.carconnect.ws.request.RequestDoSaving;
import com.ixvoza.carconnect.ws.request.RequestDoSavingShop;
import com.ixvoza.carconnect.ws.request.RequestEditZone;
import com.ixvoza.carconnect.ws.request.RequestGetObd;
import com.ixvoza.carconnect.ws.request.RequestIsOldCustomer;
import com.ixvoza.carconnect.ws.request.RequestMessageDetail;
import com.ixvoza.carconnect.ws.request.RequestNewZone;
import com.ixvoza.carconnect.ws.request.RequestRemoveZone;
import com.ixvoza.carconnect.ws.request.RequestSendSurvey;
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.response.ResponseAddNewZone;
import com.ixvoza.carconnect.ws.response.ResponseCheckDongle;
import com.ixvoza.carconnect.ws.response.ResponseDoSaving;
import com.ixvoza.carconnect.ws.response.ResponseEditZone;
import com.ixvoza.carconnect.ws.response.ResponseGetDayMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;
import com.ixvoza.carconnect.ws.response.ResponseGetOdb;
import com.ixvoza.carconnect.ws.response.ResponseIsOldCustomer;
import com.ixvoza.carconnect.ws.response.ResponseRefreshMain;

import java.io.IOException;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Wraps each backend call in an asynchronous Retrofit enqueue. Every method returns at once, and
 * the outcome arrives later through RequestCallback.onSuccess or onError. Non-2xx replies are read
 * as JSON with a "message" field. Any other failure falls back to one fixed connection-lost text.
 */
public class DataRepository {

    //Zonas Seguras
    public void addZonaSegura(RequestNewZone request, RequestCallback<ResponseAddNewZone> callback) {
        // Sends the caller-built request as is. No token or dongle is added here.
        WebServiceClient.getResourcesInterface().requestAddNewZone(request).enqueue(new Callback<ResponseAddNewZone>() {
            // Retrofit's internal nullness annotation. It only informs static analysis and has no
            // effect at runtime; callbacks without it behave the same.
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseAddNewZone> call, Response<ResponseAddNewZone> response) {
                try {
                    if (response.isSuccessful()) {
                        // On 2xx the body is passed on unchecked. The callback must accept null,
                        // for example from a 204 reply that has no content.
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // This fallback stays in place when the error body is not valid JSON or
                        // has no "message" key. getString throws JSONException in both cases, so
                        // the assignment below is skipped.
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            // string() reads and closes the body stream, so it can be read only
                            // once. If the read fails, the IOException goes to the outer catch and
                            // is reported with the same fallback text.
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
     * Same request handling and error mapping as addZonaSegura, against the edit endpoint.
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
     * The token and dongle are read once, when the request object is built before queuing. Later
     * changes to either do not affect this call.
     */
    public void deleteZone(String zone_id, RequestCallback<Unit> callback) {
        RequestRemoveZone request = new RequestRemoveZone(getUserToken(), getUserDongle(), zone_id);
        WebServiceClient.getResourcesInterface().requestRemoveZone(request).enqueue(new Callback<ResponseEditZone>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseEditZone> call, Response<ResponseEditZone> response) {
                try {
                    if (response.isSuccessful()) {
                        // Success is signalled with Unit.INSTANCE. The ResponseEditZone body is
                        // never read, so any 2xx counts as success.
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
     * Overload that uses the stored dongle.
     */
    public void getTipoCliente(RequestCallback<TipoCliente> callback) {
        getTipoCliente(getUserDongle(), callback);
    }

    /**
     * Authenticates with the stored token but asks about the dongle passed in, which need not be
     * the stored one.
     */
    public void getTipoCliente(String dongle, RequestCallback<TipoCliente> callback) {
        RequestIsOldCustomer request = new RequestIsOldCustomer(getUserToken(), dongle);
        WebServiceClient.getResourcesInterface().requestIsOldCustomer(request).enqueue(new Callback<ResponseIsOldCustomer>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<ResponseIsOldCustomer> call, Response<ResponseIsOldCustomer> response) {
                try {
                    // The null check protects isOldCustomer(). A 2xx with an empty body falls
                    // through to the errorBody branch. errorBody() is null on successful
                    // responses, so no callback fires in that case.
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
     * Sends id with the stored token. The stored dongle is not part of this request.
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
     * Resolves to the has_travel flag of the response, not to whether the dongle check itself
     * succeeded.
     */
    public void checkDongle(RequestCallback<Boolean> callback) {
        RequestCheckDongle request = new RequestCheckDongle(getUserToken(), getUserDongle());
        WebServiceClient.getResourcesInterface().requestCheckDongle(request)
                .enqueue(new Callback<ResponseCheckDongle>() {
                    @EverythingIsNonNull
                    @Override
                    public void onResponse(Call<ResponseCheckDongle> call, Response<ResponseCheckDongle> response) {
                        try {
                            // Same empty-body rule as getTipoCliente: a 2xx without a body reaches
                            // neither callback.
                            if (response.isSuccessful() && response.body() != null) {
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
     * Sends the token given by the caller instead of getUserToken().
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
                                // Here a JSON parse failure reports the fallback from its own
                                // catch, rather than from a preset variable. The outcome seen by
                                // the caller is the same as in the other methods.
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
     * Stored token only. The body is forwarded as is and may be null on a 2xx without content.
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
     * Stored token only. The body is forwarded unchecked, as in doRefreshMain.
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
     * Stored token only. The body is forwarded unchecked.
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
     * idMessage is sent with the stored token. The body may be null on a 2xx without content.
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
     * With Callback<Void>, body() is always null, so onSuccess always receives null. It works only
     * as a completion signal.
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
     * Reuses RequestMessageDetail as the payload, so it sends the same fields as
     * doGetMessageDetail to a different endpoint. Success carries null, as with doDeleteMessage.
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
     * surveyResult is forwarded unchanged with the stored token and idMessage. Success carries
     * null.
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
     * The request is sent exactly as the caller built it. No token is added here, so it must
     * already hold whatever the endpoint needs.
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
     * Same flow as doSavings, against the shop endpoint. Both resolve to ResponseDoSaving, and the
     * request likewise goes out unchanged.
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

}
