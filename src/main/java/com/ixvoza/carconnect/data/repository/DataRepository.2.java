package com.ixvoza.carconnect.data.repository;

import com.ixvoza.carconnect.data.model.Model;
import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.data.model.VehicleInfo;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.WebServiceClient;
import com.ixvoza.carconnect.ws.request.RequestCreateVehicle;
import com.ixvoza.carconnect.ws.request.RequestGetItvEstimate;
import com.ixvoza.carconnect.ws.request.RequestGetSubModels;
import com.ixvoza.carconnect.ws.request.RequestSetMain;
import com.ixvoza.carconnect.ws.request.RequestSetVehicle;
import com.ixvoza.carconnect.ws.request.RequestShareVehicle;
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.request.RequestValidatePlate;
import com.ixvoza.carconnect.ws.response.ResponseCreateVehicle;
import com.ixvoza.carconnect.ws.response.ResponseGetItvEstimate;
import com.ixvoza.carconnect.ws.response.ResponseGetSubmodels;
import com.ixvoza.carconnect.ws.response.ResponseGetVehicleList;
import com.ixvoza.carconnect.ws.response.ResponseValidatePlate;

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
 * Wraps the vehicle web service calls. Each call attaches the user token, enqueues the request
 * asynchronously and turns the HTTP outcome into RequestCallback success or error. Error text is
 * either the raw body plus the status code or the body's "message" field, depending on the call.
 */
public class DataRepository {

    /**
     * Fetches the submodels of the given model by its id. A successful response with a null body
     * is not treated as success.
     */
    public void getSubmodels(Model model, RequestCallback<ResponseGetSubmodels> callback) {
        RequestGetSubModels request = new RequestGetSubModels(getUserToken(), model.getId());
        WebServiceClient.getResourcesInterface().requestGetSubModels(request).enqueue(new Callback<ResponseGetSubmodels>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetSubmodels> call, Response<ResponseGetSubmodels> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        // The raw error body and the HTTP code are joined with no separator. For
                        // example, a body of "bad request" with code 400 reaches the caller as
                        // "bad request400".
                        callback.onError(response.errorBody().string() + response.code());
                    }
                } catch (IOException e) {
                    // The IOException can only come from reading errorBody().string(). It is
                    // reported with the same text as a network failure.
                    callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<ResponseGetSubmodels> call, Throwable t) {
                // Retrofit calls onFailure when no HTTP response was obtained, for example on a
                // network error. The caller always gets the generic connection-lost text and never
                // the Throwable.
                callback.onError("Se ha perdido la conexión. Los datos se actualizarán en pocos segundos.");
            }
        });
    }

    /**
     * Asks the server for an ITV estimate for the plate. Error bodies are read for their "message"
     * field.
     */
    public void getItvEstimate(String plate, RequestCallback<ResponseGetItvEstimate> callback) {
        RequestGetItvEstimate request = new RequestGetItvEstimate(getUserToken(), plate);
        WebServiceClient.getResourcesInterface().requestGetItvEstimate(request).enqueue(new Callback<ResponseGetItvEstimate>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetItvEstimate> call, Response<ResponseGetItvEstimate> response) {
                try {
                    if (response.isSuccessful()) {
                        // Unlike most calls in this class, success is decided by isSuccessful()
                        // alone, and the body is passed on as it is.
                        callback.onSuccess(response.body());
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            // Only the "message" field of a JSON error body is shown. If the body
                            // is not JSON or lacks that field, the generic connection-lost text is
                            // used instead.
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
     * Validates a plate with the server. Success carries Unit because only the outcome matters. A
     * rejected plate is reported through onError with the server's message.
     */
    public void isMatriculaYaExistente(String plate, RequestCallback<Unit> callback) {
        RequestValidatePlate request = new RequestValidatePlate(plate, getUserToken());
        WebServiceClient.getResourcesInterface().requestValidatePlate(request).enqueue(new Callback<ResponseValidatePlate>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseValidatePlate> call, Response<ResponseValidatePlate> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        // A successful HTTP call is not enough here. The body's plate_validation
                        // flag decides the outcome, and when it is false the server's own message
                        // becomes the error.
                        if (response.body().isPlate_validation())
                            callback.onSuccess(Unit.INSTANCE);
                        else
                            callback.onError(response.body().getMessage());
                    } else if (response.errorBody() != null) {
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
     * Fetches the user's vehicle list and reports only the vehicle flagged main, or null when
     * there is none.
     */
    public void getMainVehicle(RequestCallback<Vehicle> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetVehicleList(request).enqueue(new Callback<ResponseGetVehicleList>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseGetVehicleList> call, Response<ResponseGetVehicleList> response) {
                try {
                    // A null body on a successful call falls through both branches, so neither
                    // callback method fires for it.
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        ArrayList<Vehicle> vehicles = response.body().getVehicles();
                        if (!vehicles.isEmpty()) {
                            for (Vehicle vehicle : vehicles) {
                                // The first vehicle flagged main wins. The return ends the loop,
                                // so onSuccess fires only once even if the server flags several
                                // vehicles as main.
                                if (vehicle.isMain()) {
                                    callback.onSuccess(vehicle);
                                    return;
                                }
                            }
                        }
                        // An empty list and a list with no vehicle flagged main both end here.
                        // Callers get success with null rather than an error, so they must handle
                        // a null vehicle.
                        callback.onSuccess(null);
                    } else if (response.errorBody() != null) {
                        String error;
                        try {
                            // Same "message" extraction as the other calls. A body that is not
                            // JSON falls back to the connection-lost text.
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
     * Returns the full vehicle list as the server sent it, with no filtering or reordering.
     */
    public void getVehicleList(RequestCallback<List<Vehicle>> callback) {
        RequestSimple request = new RequestSimple(getUserToken());
        WebServiceClient.getResourcesInterface().requestGetVehicleList(request).enqueue(new Callback<ResponseGetVehicleList>() {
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
     * Same handling as getVehicleList, but against the shared-vehicles endpoint.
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
     * Creates a vehicle from the form data and reports the new vehicle's id as returned by the
     * server. makeMain is sent with the request, so the server decides the main flag at creation.
     */
    public void createVehicle(VehicleInfo vehicleInfo, boolean makeMain, RequestCallback<String> callback) {
        RequestCreateVehicle request = generateRequestCreateVehicle(vehicleInfo, makeMain);
        WebServiceClient.getResourcesInterface().requestCreateVehicle(request).enqueue(new Callback<ResponseCreateVehicle>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<ResponseCreateVehicle> call, Response<ResponseCreateVehicle> response) {
                try {
                    if ((response.isSuccessful()) && (response.body() != null)) {
                        callback.onSuccess(response.body().getVehicle_id());
                    } else if (response.errorBody() != null) {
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



    private RequestCreateVehicle generateRequestCreateVehicle(VehicleInfo vehicleInfo, boolean makeMain) {
        // Arguments are positional and must follow the constructor's order. Marca, Modelo and
        // TipoVehiculo are dereferenced without checks, so they must be non-null. A null Submodelo
        // sends "ERRORSUBMODELNULL" as both the name and the id. The literals "1" and "0" are sent
        // whatever vehicleInfo holds. makeMain sits where the edit request carries the vehicle id.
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
     * Edits a vehicle from form data held in VehicleInfo. Errors use the raw body plus status code
     * format.
     */
    public void editVehicle(VehicleInfo vehicleInfo, final RequestCallback<Void> callback) {
        RequestSetVehicle request = generateRequestSetVehicle(vehicleInfo);
        WebServiceClient.getResourcesInterface().requestEditVehicle(request).enqueue(new Callback<Void>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<Void> call, Response<Void> response) {
                try {
                    if (response.isSuccessful()) {
                        // With a Void response type, Retrofit gives a null body, so success is
                        // always signalled with null.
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

    private RequestSetVehicle generateRequestSetVehicle(VehicleInfo vehicleInfo) {
        // Same argument order as the create request, except that vehicleInfo.getId() takes the
        // place of makeMain. The same non-null rules apply to Marca, Modelo and TipoVehiculo, as
        // do the "ERRORSUBMODELNULL" marker and the fixed "1" and "0".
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
     * Edits a vehicle from a Vehicle model rather than form data. Response handling matches the
     * VehicleInfo overload.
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

    private RequestSetVehicle generateRequestSetVehicle(Vehicle vehicleInfo) {
        // This overload fills the request through setters, so order does not matter here. Any
        // field not set keeps the value left by the no-argument constructor. Numeric getters go
        // through String.valueOf because the request takes strings. Seniority, vehicle type,
        // vehicle type id and insurance expiration are passed unchanged.
        RequestSetVehicle request = new RequestSetVehicle();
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
     * Marks the given vehicle as the user's main one. Server errors are reduced to their "message"
     * field.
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
     * Deletes the vehicle with the given id. Error handling matches setAsMainVehicle.
     */
    public void deleteVehicle(String vehicleId, RequestCallback<Void> callback) {
        // Delete reuses RequestSetMain because it needs the same two values, the user token and
        // the vehicle id.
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
     * Shares the vehicle with the given email address. Error handling matches setAsMainVehicle.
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
     * Removes sharing for the vehicle with the given id. Error handling matches setAsMainVehicle.
     */
    public void unshareVehicle(String vehicleId, RequestCallback<Void> callback) {
        // Unshare reuses RequestSetMain for the same reason: it carries the token and the vehicle
        // id.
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
}
