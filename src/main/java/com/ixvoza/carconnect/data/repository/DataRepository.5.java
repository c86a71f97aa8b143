package com.ixvoza.carconnect.data.repository;

import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.WebServiceClient;
import com.ixvoza.carconnect.ws.request.RequestDeleteSaving;
import com.ixvoza.carconnect.ws.request.RequestDoAppointment;
import com.ixvoza.carconnect.ws.request.RequestDoSaving;
import com.ixvoza.carconnect.ws.request.RequestGetBudget;
import com.ixvoza.carconnect.ws.request.RequestGetProposalsByCategory;
import com.ixvoza.carconnect.ws.request.RequestGetSavingHistory;
import com.ixvoza.carconnect.ws.request.RequestSetDni;
import com.ixvoza.carconnect.ws.request.RequestSetFriendlyName;
import com.ixvoza.carconnect.ws.request.RequestSetFuelStatus;
import com.ixvoza.carconnect.ws.request.RequestSetInsuranceExp;
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.response.ResponseDeleteSaving;
import com.ixvoza.carconnect.ws.response.ResponseGetBudget;
import com.ixvoza.carconnect.ws.response.ResponseGetMyAlerts;
import com.ixvoza.carconnect.ws.response.ResponseGetNextAppointment;
import com.ixvoza.carconnect.ws.response.ResponseGetPendingMessages;
import com.ixvoza.carconnect.ws.response.ResponseGetSavingHistory;
import com.ixvoza.carconnect.ws.response.ResponseGetSavingsSummary;
import com.ixvoza.carconnect.ws.response.ResponseGetShopCategories;
import com.ixvoza.carconnect.ws.response.ResponseGetShopProposals;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Web service calls that send requests and pass results or error messages to a callback.
 */
public class DataRepository {

    /**
     * Sends the request through requestDoRead and returns at once. The outcome arrives later on
     * requestCallback, at most once per call, and the requestId argument is not read here. Every
     * method in this class handles the response the same way as this one.
     */
    public void doRead(RequestDoSaving requestDoSaving, int requestId, final RequestCallback<Void> requestCallback) {
        // Each invocation builds a new Call because a Retrofit Call can be enqueued only once. The
        // Call stays local, so callers cannot cancel it and the callback fires even if they no
        // longer need the result.
        Call<Void> call = WebServiceClient.getResourcesInterface().requestDoRead(requestDoSaving);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                // The try guards the read of the error body. An IOException there is reported with
                // the same text as a network failure.
                try {
                    // Only status codes 200 to 299 count as success. Any other code means the
                    // server answered with an error. If that error has no body, neither onSuccess
                    // nor onError is called and the caller never hears back.
                    if (response.isSuccessful()) {
                        // For a Call<Void> the body is null, so onSuccess always receives null
                        // here.
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // This default is kept when the error body is not JSON or has no "message"
                        // key. It is the same text used for network failures, so the user sees one
                        // message for both cases.
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            // string() consumes the body, so it is read only once. It can throw
                            // IOException, which is handled by the outer catch.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            // getString throws JSONException when the key is absent. In that case
                            // the default message above is kept.
                            message = jsonObject.getString("message");
                        } catch (JSONException jsonException) {
                            // The parse error is only logged, and the caller still gets onError
                            // with the default text.
                            jsonException.printStackTrace();
                        }
                        requestCallback.onError(message);
                    }
                } catch (IOException ioException) {
                    // Reached when reading the error body fails after the server had already
                    // responded.
                    requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            // Retrofit calls this when no HTTP response was obtained, or when the request or the
            // response could not be processed. The Throwable is dropped, so callers get only the
            // fixed message and never the cause.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                //Error sin respuesta del servidor, normalmente error en la red (mala conexion o caida de servicio)
                requestCallback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Sends requestSetDni and reports the outcome through requestCallback. It uses the same
     * status, error-body and failure handling as doRead, so a non-2xx response without an error
     * body produces no callback.
     */
    public void doSetDni(RequestSetDni requestSetDni, int requestId, final RequestCallback<Void> requestCallback) {
        Call<Void> call = WebServiceClient.getResourcesInterface().requestSetDni(requestSetDni);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                try {
                    if (response.isSuccessful()) {
                        // Void call, so onSuccess receives null.
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            // The error body is read once. A read failure goes to the outer
                            // IOException catch.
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
     * Sends requestSetInsuranceExp and reports the outcome with the same handling as doRead. On
     * success the body passed on is null.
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
                            // A missing "message" key keeps the default text rather than failing
                            // the callback.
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
     * Sends requestDoAppointment and reports the outcome with the same handling as doRead. On
     * success the body passed on is null.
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
                            // A non-JSON error body keeps the default message, and only the stack
                            // trace is printed.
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
     * Fetches the savings summary for the supplied request. On a 2xx response the parsed
     * ResponseGetSavingsSummary is passed on. Retrofit gives a null body for status 204 or 205, so
     * onSuccess can receive null.
     */
    public void doGetSavingsSummary(RequestSimple requestSimple, int requestId, final RequestCallback<ResponseGetSavingsSummary> requestCallback) {
        Call<ResponseGetSavingsSummary> call = WebServiceClient.getResourcesInterface().requestGetSavingsSummary(requestSimple);
        call.enqueue(new Callback<ResponseGetSavingsSummary>() {
            @Override
            public void onResponse(Call<ResponseGetSavingsSummary> call, Response<ResponseGetSavingsSummary> response) {

                try {
                    if (response.isSuccessful()) {
                        // May be null, as described above.
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            // The same single read of the error body as in doRead. The text from
                            // its "message" key replaces the default when present.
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
     * Sends requestDeleteSaving and passes the parsed ResponseDeleteSaving to onSuccess on a 2xx
     * status. The body can be null for 204 or 205. Errors are handled as in doRead.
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
                            // If this read throws, the outer catch reports the connection message
                            // instead of the server text.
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
     * Unlike most methods here, this one builds its own request. It wraps the value getUserToken()
     * returns at the moment of the call, so a token change afterwards does not affect a call
     * already in flight.
     */
    public void doGetNextAppointment(final RequestCallback<ResponseGetNextAppointment> requestCallback) {
        // The token is read here, before enqueueing, on the calling thread.
        RequestSimple requestSimple = new RequestSimple(getUserToken());
        Call<ResponseGetNextAppointment> call = WebServiceClient.getResourcesInterface().requestGetNextAppointment(requestSimple);
        call.enqueue(new Callback<ResponseGetNextAppointment>() {
            @Override
            public void onResponse(Call<ResponseGetNextAppointment> call, Response<ResponseGetNextAppointment> response) {

                try {
                    if (response.isSuccessful()) {
                        // Receives the parsed ResponseGetNextAppointment, or null for a 204 or 205
                        // status.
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
     * Builds its request from getUserToken() at call time, like doGetNextAppointment, and fetches
     * pending messages. Errors are handled as in doRead.
     */
    public void doGetPendingMessages(final RequestCallback<ResponseGetPendingMessages> requestCallback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());
        Call<ResponseGetPendingMessages> call = WebServiceClient.getResourcesInterface().requestGetPendingMessages(requestSimple);
        call.enqueue(new Callback<ResponseGetPendingMessages>() {
            @Override
            public void onResponse(Call<ResponseGetPendingMessages> call, Response<ResponseGetPendingMessages> response) {

                try {
                    if (response.isSuccessful()) {
                        // The body can be null for a 204 or 205 status.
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
     * Fetches shop proposals for the supplied request. A 2xx status yields a
     * ResponseGetShopProposals, possibly null. Errors follow doRead.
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
                            // Only a JSON object with a "message" key changes the text the caller
                            // sees.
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
     * Fetches shop categories for the supplied request, with the same success and error handling
     * as doGetShopProposals.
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
                            // The error body is consumed here and cannot be read again later.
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
     * Fetches proposals for one category. It shares the ResponseGetShopProposals type with
     * doGetShopProposals but calls requestGetShopProposalsByCategory. Errors are handled as in
     * doRead.
     */
    public void doGetShopProposalsByCategory(RequestGetProposalsByCategory requestGetProposalsByCategory, int requestId, final RequestCallback<ResponseGetShopProposals> requestCallback) {
        Call<ResponseGetShopProposals> call = WebServiceClient.getResourcesInterface().requestGetShopProposalsByCategory(requestGetProposalsByCategory);
        call.enqueue(new Callback<ResponseGetShopProposals>() {
            @Override
            public void onResponse(Call<ResponseGetShopProposals> call, Response<ResponseGetShopProposals> response) {

                try {
                    if (response.isSuccessful()) {
                        // Callers get the same response type as the uncategorised proposals call.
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
     * Fetches the saving history for the supplied request and passes the parsed
     * ResponseGetSavingHistory on success. The body can be null on 204 or 205.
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
                            // A parse failure leaves the default message in place.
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
     * Fetches the budget for the supplied request. Success yields a ResponseGetBudget or null.
     * Error handling matches doRead.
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
                            // If the read fails, the outer catch sends the connection message.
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
     * Sends requestSetFriendlyName and reports the outcome with the same handling as doRead.
     * Success passes null because the call is typed Void.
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
                            // Server text replaces the default only when the body parses and holds
                            // "message".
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
     * Sends requestSetFuelStatus and reports the outcome with the same handling as doRead. Success
     * passes null because the call is typed Void.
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
                            // The error body is read once. A failed read goes to the outer
                            // IOException catch.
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
     * Builds its request from getUserToken() at call time, like doGetNextAppointment, and fetches
     * the user's alerts. A 2xx status yields a ResponseGetMyAlerts, or null for 204 or 205.
     */
    public void doGetMyAlerts(final RequestCallback<ResponseGetMyAlerts> requestCallback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());
        Call<ResponseGetMyAlerts> call = WebServiceClient.getResourcesInterface().requestGetMyAlerts(requestSimple);
        call.enqueue(new Callback<ResponseGetMyAlerts>() {
            @Override
            public void onResponse(Call<ResponseGetMyAlerts> call, Response<ResponseGetMyAlerts> response) {

                try {
                    if (response.isSuccessful()) {
                        // Callers must accept a null body here.
                        requestCallback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String message = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";
                        try {
                            // A non-JSON error body, or one without "message", leaves the default
                            // text.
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

}
