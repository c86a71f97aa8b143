package com.ixvoza.carconnect.data.repository;

import com.ixvoza.carconnect.data.model.Averia;
import com.ixvoza.carconnect.data.model.Sector;
import com.ixvoza.carconnect.data.model.weather.DayWeather;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.WebServiceClient;
import com.ixvoza.carconnect.ws.request.RequestChangePassword;
import com.ixvoza.carconnect.ws.request.RequestDeleteIncidents;
import com.ixvoza.carconnect.ws.request.RequestEditUser;
import com.ixvoza.carconnect.ws.request.RequestGetMyZones;
import com.ixvoza.carconnect.ws.request.RequestModifyPassword;
import com.ixvoza.carconnect.ws.request.RequestRegisterDongle;
import com.ixvoza.carconnect.ws.request.RequestSetImage;
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather;
import com.ixvoza.carconnect.ws.response.ResponseGetFaq;
import com.ixvoza.carconnect.ws.response.ResponseGetIncidents;
import com.ixvoza.carconnect.ws.response.ResponseGetMyZones;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;
import com.ixvoza.carconnect.ws.response.ResponseGetTOS;
import com.ixvoza.carconnect.ws.response.ResponseModifyWifi;
import com.ixvoza.carconnect.ws.response.ResponseWeatherMultipleDays;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Every method only enqueues an asynchronous Retrofit call and returns at once. Results arrive
 * later through the RequestCallback. A successful response calls onSuccess, while an HTTP error or
 * failure calls onError with a message string. Most requests carry the user token read when the
 * method is called, not when the response arrives.
 */
public class DataRepository {

    public void registerDongle(String userDongle, String vin, RequestCallback<Void> callback) {
        RequestRegisterDongle registerDongle = new RequestRegisterDongle(getUserToken(), userDongle, vin);

        WebServiceClient.getResourcesInterface().requestRegisterDongle(registerDongle).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    // A response that is not successful and has no error body matches neither
                    // branch. In that case no callback fires. The same holds for every onResponse
                    // in this class.
                    if (response.isSuccessful()) {
                        // The body type is Void, so Retrofit always hands null here. Callers get
                        // null on success, not a value.
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String errorMessage = "Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.";

                        try {
                            // string() consumes the error body, so it can be read only once. An
                            // IOException while reading it skips the JSON fallback and goes to the
                            // outer catch, which reports the generic message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // getString throws JSONException when "message" is missing or the body
                            // is not a JSON object. The generic text set above then stays as the
                            // error.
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

    public void getIncidents(RequestCallback<List<Averia>> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        WebServiceClient.getResourcesInterface().requestGetIncidents(requestSimple).enqueue(new Callback<ResponseGetIncidents>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetIncidents> call, Response<ResponseGetIncidents> response) {
                try {
                    // Checking for a null body here means a successful but empty response falls
                    // through to the error-body branch. Retrofit gives a null error body for
                    // successful responses, so neither callback runs.
                    if (response.isSuccessful() && response.body() != null) {
                        // Whatever getDiagnostic_troubles returns is passed on as is, including
                        // null.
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
     * The ids follow the order of the incidents list, and duplicates are sent twice. An empty list
     * still sends a request with no ids. A null list throws before any request is made.
     */
    public void deleteIncidents(List<Averia> incidents, RequestCallback<Void> callback) {
        ArrayList<Integer> ids = new ArrayList<>();

        // getId is boxed into the Integer list one element at a time.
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

    public void getFaq(RequestCallback<List<ResponseGetFaq>> callback) {
        WebServiceClient.getResourcesInterface().requestFaq().enqueue(new Callback<List<ResponseGetFaq>>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<List<ResponseGetFaq>> call, Response<List<ResponseGetFaq>> response) {
                try {
                    // Without a body null check, a successful response with an empty body calls
                    // onSuccess with null.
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
     * This is the only content request here that sends no user token, so it does not depend on a
     * logged-in user.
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
     * Uses the same response type as the terms of service and returns only its content field.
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
     * The collaborators page is returned as the content string of a ResponseGetTOS, just like the
     * legal texts.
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

    public void modifyWifi(String newName, String newPassword, RequestCallback<Boolean> callback) {
        RequestModifyPassword modifyPassword = new RequestModifyPassword(getUserToken(), newName, newPassword);

        WebServiceClient.getResourcesInterface().requestModifyWifi(modifyPassword).enqueue(new Callback<ResponseModifyWifi>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseModifyWifi> call, Response<ResponseModifyWifi> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The callback receives the boolean from isMessage, not a confirmation
                        // that the change applied.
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

    public void getWeather(double latitude, double longitude, RequestCallback<ResponseGetCurrentWeather> callback) {

        // Units and language are fixed to "metric" and "en" for every caller, whatever the device
        // locale.
        WebServiceClient.getResourcesInterfaceWeather().getCurrentWeather("metric", "en", "YOUR_OPENWEATHER_API_KEY", latitude, longitude).enqueue(new Callback<ResponseGetCurrentWeather>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetCurrentWeather> call, Response<ResponseGetCurrentWeather> response) {
                try {
                    // A successful response with no body reaches onSuccess as null, because the
                    // body is not null-checked here.
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // Unlike the other calls, the error body is passed to the caller as raw
                        // text, with no JSON parsing and no "message" extraction.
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

    public void getWeatherFiveDays(double latitude, double longitude, RequestCallback<List<DayWeather>> callback) {

        // Units and language are fixed the same way as in getWeather. The callback gets only the
        // list from the response, not the rest of the body.
        WebServiceClient.getResourcesInterfaceWeather().getMultipleDaysWeather("metric", "en", 5, "YOUR_OPENWEATHER_API_KEY", latitude, longitude).enqueue(new Callback<ResponseWeatherMultipleDays>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseWeatherMultipleDays> call, Response<ResponseWeatherMultipleDays> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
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

    public void getProfile(RequestCallback<ResponseGetProfile> callback) {
        RequestSimple requestSimple = new RequestSimple(getUserToken());

        WebServiceClient.getResourcesInterface().requestGetProfile(requestSimple).enqueue(new Callback<ResponseGetProfile>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetProfile> call, Response<ResponseGetProfile> response) {
                try {
                    // The profile body is not null-checked, so a successful empty response reaches
                    // onSuccess as null.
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
     * The response body is ignored. Success is signalled with Unit.INSTANCE, so callers typed on
     * Unit get a non-null value.
     */
    public void setProfile(String email, String name, String lastName, String phone, RequestCallback<Unit> callback) {
        RequestEditUser editUser = new RequestEditUser(getUserToken(), email, name, lastName, phone);

        WebServiceClient.getResourcesInterface().requestSetProfile(editUser).enqueue(new Callback<Void>() {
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

    public void changePassword(String oldPassword, String newPassword, RequestCallback<Unit> callback) {
        // Both passwords go into the request object unchanged. Any checking of the old password
        // happens only on the server's side of this call.
        RequestChangePassword changePassword = new RequestChangePassword(getUserToken(), oldPassword, newPassword);

        WebServiceClient.getResourcesInterface().requestChangePassword(changePassword).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    // Any 2xx response counts as a completed change, whatever its body contains.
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

    public void setProfilePicture(String imageBase64, RequestCallback<Unit> callback) {
        // The payload is the prefix, an opening parenthesis, the raw input and a closing
        // parenthesis. For example, "abc" becomes "data:image/jpeg;base64,(abc)". A null
        // imageBase64 is concatenated as the text "null".
        RequestSetImage setImage = new RequestSetImage(getUserToken(), "data:image/jpeg;base64,(" + imageBase64 + ")");

        WebServiceClient.getResourcesInterface().requestSetImage(setImage).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    // Success depends only on the HTTP status. The returned body is not read.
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

    public void getZonasSeguras(RequestCallback<List<Sector>> callback) {
        // Besides the token, this request also carries the user's dongle, read at call time.
        RequestGetMyZones requestGetMyZones = new RequestGetMyZones(getUserToken(), getUserDongle());

        WebServiceClient.getResourcesInterface().requestGetMyZones(requestGetMyZones).enqueue(new Callback<ResponseGetMyZones>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetMyZones> call, Response<ResponseGetMyZones> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Only IOException is caught around this block. An exception thrown while
                        // reading getData() or its sectors leaves onResponse without either
                        // callback firing.
                        List<Sector> sectores = response.body().getData().getSectors();

                        // A new list is built, so the list taken from the response body is left
                        // unchanged.
                        List<Sector> zonesActive = new ArrayList<>();

                        // Se filtran las zonas no activas
                        for (Sector sector : sectores) {
                            // A sector counts as active only while its inactive date is null. Any
                            // non-null date drops it, whatever that date is. Order from the server
                            // is kept, and an empty or all-inactive list still reaches onSuccess
                            // as an empty list.
                            if (sector.getInactiveDate() == null) {
                                zonesActive.add(sector);
                            }
                        }

                        // Only the filtered list is returned. Callers never see inactive sectors
                        // or the rest of the response data.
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
}
