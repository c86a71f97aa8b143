/*
 * Declares the backend calls for Retrofit, which builds the implementation at runtime. Each method
 * returns a new Call that the caller runs once with execute or enqueue: the argument is serialized
 * as the request body and the reply is parsed into the declared type. Every method except
 * requestFaq and requestGetTOS is a POST with one body; those two GETs take no argument, since
 * Retrofit rejects @Body on a GET. Call<Void> replies are discarded. A non-2xx reply still reaches
 * onResponse with a null body, and its message must be read from errorBody.
 */
package com.ixvoza.carconnect.ws;

import com.ixvoza.carconnect.data.model.AlarmStatus;
import com.ixvoza.carconnect.data.model.Brand;
import com.ixvoza.carconnect.data.model.Model;
import com.ixvoza.carconnect.ws.request.RequestChangePassword;
import com.ixvoza.carconnect.ws.request.RequestCheckDongle;
import com.ixvoza.carconnect.ws.request.RequestCheckWifiSsid;
import com.ixvoza.carconnect.ws.request.RequestCreateVehicle;
import com.ixvoza.carconnect.ws.request.RequestDelAlert;
import com.ixvoza.carconnect.ws.request.RequestDeleteIncidents;
import com.ixvoza.carconnect.ws.request.RequestDeleteMessage;
import com.ixvoza.carconnect.ws.request.RequestDeleteSaving;
import com.ixvoza.carconnect.ws.request.RequestDeleteTravel;
import com.ixvoza.carconnect.ws.request.RequestDiscardAlarm;
import com.ixvoza.carconnect.ws.request.RequestDoAppointment;
import com.ixvoza.carconnect.ws.request.RequestDoSaving;
import com.ixvoza.carconnect.ws.request.RequestDoSavingShop;
import com.ixvoza.carconnect.ws.request.RequestEditUser;
import com.ixvoza.carconnect.ws.request.RequestEditZone;
import com.ixvoza.carconnect.ws.request.RequestGetBrands;
import com.ixvoza.carconnect.ws.request.RequestGetBudget;
import com.ixvoza.carconnect.ws.request.RequestGetConditions;
import com.ixvoza.carconnect.ws.request.RequestGetDiagnosisDetail;
import com.ixvoza.carconnect.ws.request.RequestGetDoSavingCoupon;
import com.ixvoza.carconnect.ws.request.RequestGetItvEstimate;
import com.ixvoza.carconnect.ws.request.RequestGetModels;
import com.ixvoza.carconnect.ws.request.RequestGetMonth;
import com.ixvoza.carconnect.ws.request.RequestGetMyZones;
import com.ixvoza.carconnect.ws.request.RequestGetObd;
import com.ixvoza.carconnect.ws.request.RequestGetProposalsByCategory;
import com.ixvoza.carconnect.ws.request.RequestGetSavingHistory;
import com.ixvoza.carconnect.ws.request.RequestGetSubModels;
import com.ixvoza.carconnect.ws.request.RequestGetTravels;
import com.ixvoza.carconnect.ws.request.RequestIsOldCustomer;
import com.ixvoza.carconnect.ws.request.RequestLogin;
import com.ixvoza.carconnect.ws.request.RequestMessageDetail;
import com.ixvoza.carconnect.ws.request.RequestModifyPassword;
import com.ixvoza.carconnect.ws.request.RequestNewZone;
import com.ixvoza.carconnect.ws.request.RequestRegisterDongle;
import com.ixvoza.carconnect.ws.request.RequestRegisterUser;
import com.ixvoza.carconnect.ws.request.RequestRemoveZone;
import com.ixvoza.carconnect.ws.request.RequestResendPassword;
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
import com.ixvoza.carconnect.ws.request.RequestSimple;
import com.ixvoza.carconnect.ws.request.RequestUserLogEvent;
import com.ixvoza.carconnect.ws.request.RequestUserLogScreen;
import com.ixvoza.carconnect.ws.request.RequestValidateEmail;
import com.ixvoza.carconnect.ws.request.RequestValidatePlate;
import com.ixvoza.carconnect.ws.response.ResponseAddNewZone;
import com.ixvoza.carconnect.ws.response.ResponseCheckDongle;
import com.ixvoza.carconnect.ws.response.ResponseCheckWifiSsid;
import com.ixvoza.carconnect.ws.response.ResponseCreateVehicle;
import com.ixvoza.carconnect.ws.response.ResponseDeleteSaving;
import com.ixvoza.carconnect.ws.response.ResponseDoSaving;
import com.ixvoza.carconnect.ws.response.ResponseEditZone;
import com.ixvoza.carconnect.ws.response.ResponseGetAlerts;
import com.ixvoza.carconnect.ws.response.ResponseGetBudget;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetConditions;
import com.ixvoza.carconnect.ws.response.ResponseGetDayMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetDiagnosis;
import com.ixvoza.carconnect.ws.response.ResponseGetDiagnosisDetail;
import com.ixvoza.carconnect.ws.response.ResponseGetDoSavingCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetDrivingScore;
import com.ixvoza.carconnect.ws.response.ResponseGetFaq;
import com.ixvoza.carconnect.ws.response.ResponseGetInboxMessage;
import com.ixvoza.carconnect.ws.response.ResponseGetIncidents;
import com.ixvoza.carconnect.ws.response.ResponseGetItvEstimate;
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
import com.ixvoza.carconnect.ws.response.ResponseGetStats;
import com.ixvoza.carconnect.ws.response.ResponseGetSubmodels;
import com.ixvoza.carconnect.ws.response.ResponseGetTOS;
import com.ixvoza.carconnect.ws.response.ResponseGetTravelCoordinates;
import com.ixvoza.carconnect.ws.response.ResponseGetTravels;
import com.ixvoza.carconnect.ws.response.ResponseGetVehicleList;
import com.ixvoza.carconnect.ws.response.ResponseGetVehiclesLastPosition;
import com.ixvoza.carconnect.ws.response.ResponseIsOldCustomer;
import com.ixvoza.carconnect.ws.response.ResponseLoginUser;
import com.ixvoza.carconnect.ws.response.ResponseModifyWifi;
import com.ixvoza.carconnect.ws.response.ResponseRefreshMain;
import com.ixvoza.carconnect.ws.response.ResponseRegisterUser;
import com.ixvoza.carconnect.ws.response.ResponseSendReport;
import com.ixvoza.carconnect.ws.response.ResponseValidateEmail;
import com.ixvoza.carconnect.ws.response.ResponseValidatePlate;
import com.ixvoza.carconnect.ws.response.ResponseVehicleTypes;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The CarConnect backend: JSON bodies, errors as {"message": ...}. One path per call, named as the method.
 */
public interface ResourcesInterface {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path; a leading
     * slash would replace that path.
     */
    @POST("acceptTos")
    Call<Void> acceptTos(@Body RequestSimple request);

    /**
     * RequestSimple is the body of many calls in this interface, so a field added to that class
     * goes out with each of them.
     */
    @POST("requestAcceptCollaborators")
    Call<Void> requestAcceptCollaborators(@Body RequestSimple request);

    /**
     * RequestGetConditions is also the body of the coupon-conditions call further down, so both
     * calls send the same fields.
     */
    @POST("requestAcceptConditions")
    Call<Void> requestAcceptConditions(@Body RequestGetConditions request);

    /**
     * Each zone call has its own body class: RequestNewZone here, RequestEditZone and
     * RequestRemoveZone for changes, RequestGetMyZones for the list.
     */
    @POST("requestAddNewZone")
    Call<ResponseAddNewZone> requestAddNewZone(@Body RequestNewZone request);

    /**
     * Arming and disarming all alarms send only RequestSimple and return nothing; changes to
     * single alarms go through requestSetAlarms with RequestSetAlarm.
     */
    @POST("requestArmAllAlarms")
    Call<Void> requestArmAllAlarms(@Body RequestSimple request);

    /**
     * RequestChangePassword is used only here; requestModifyWifi sends the similarly named
     * RequestModifyPassword instead.
     */
    @POST("requestChangePassword")
    Call<Void> requestChangePassword(@Body RequestChangePassword request);

    /**
     * requestRegisterDongle takes its own RequestRegisterDongle body and, unlike this check,
     * returns no content.
     */
    @POST("requestCheckDongle")
    Call<ResponseCheckDongle> requestCheckDongle(@Body RequestCheckDongle request);

    @POST("requestCheckWifiSsid")
    Call<ResponseCheckWifiSsid> requestCheckWifiSsid(@Body RequestCheckWifiSsid request);

    /**
     * Creating, editing and deleting a vehicle use three different bodies: RequestCreateVehicle,
     * RequestSetVehicle and RequestSetMain, so each one changes independently.
     */
    @POST("requestCreateVehicle")
    Call<ResponseCreateVehicle> requestCreateVehicle(@Body RequestCreateVehicle request);

    /**
     * Single alerts are removed through requestDeleteMyAlert with RequestDelAlert; this call sends
     * only RequestSimple.
     */
    @POST("requestDeleteAllAlert")
    Call<Void> requestDeleteAllAlert(@Body RequestSimple request);

    @POST("requestDeleteIncidents")
    Call<Void> requestDeleteIncidents(@Body RequestDeleteIncidents request);

    @POST("requestDeleteMessage")
    Call<Void> requestDeleteMessage(@Body RequestDeleteMessage request);

    /**
     * RequestDelAlert is also the body of requestReadMyAlert, so both calls send the same fields.
     */
    @POST("requestDeleteMyAlert")
    Call<Void> requestDeleteMyAlert(@Body RequestDelAlert request);

    /**
     * Unlike the other delete calls here, this one parses a reply body, ResponseDeleteSaving.
     */
    @POST("requestDeleteSaving")
    Call<ResponseDeleteSaving> requestDeleteSaving(@Body RequestDeleteSaving request);

    /**
     * RequestDeleteTravel is also the body of requestGetTravelCoordinates.
     */
    @POST("requestDeleteTravel")
    Call<Void> requestDeleteTravel(@Body RequestDeleteTravel request);

    /**
     * RequestSetMain is shared by requestDeleteVehicle, requestGetAlerts, requestSetMain and
     * requestUnshareVehicle, so changing that class changes all four bodies.
     */
    @POST("requestDeleteVehicle")
    Call<Void> requestDeleteVehicle(@Body RequestSetMain request);

    @POST("requestDisarmAllAlarms")
    Call<Void> requestDisarmAllAlarms(@Body RequestSimple request);

    @POST("requestDiscardAlarm")
    Call<Void> requestDiscardAlarm(@Body RequestDiscardAlarm request);

    @POST("requestDoAppointment")
    Call<Void> requestDoAppointment(@Body RequestDoAppointment request);

    /**
     * Sends RequestDoSaving, the same class as requestDoSavings, but discards the reply.
     */
    @POST("requestDoRead")
    Call<Void> requestDoRead(@Body RequestDoSaving request);

    /**
     * The request and response classes carry a Get prefix that the path lacks; only the path
     * string decides the URL.
     */
    @POST("requestDoSavingCoupon")
    Call<ResponseGetDoSavingCoupon> requestDoSavingCoupon(@Body RequestGetDoSavingCoupon request);

    /**
     * requestDoSavings and requestDoSavingsShop both parse ResponseDoSaving but send different
     * bodies, RequestDoSaving and RequestDoSavingShop.
     */
    @POST("requestDoSavings")
    Call<ResponseDoSaving> requestDoSavings(@Body RequestDoSaving request);

    @POST("requestDoSavingsShop")
    Call<ResponseDoSaving> requestDoSavingsShop(@Body RequestDoSavingShop request);

    @POST("requestEditVehicle")
    Call<Void> requestEditVehicle(@Body RequestSetVehicle request);

    /**
     * requestRemoveZone also replies with ResponseEditZone, so a change to that class affects how
     * both replies are parsed.
     */
    @POST("requestEditZone")
    Call<ResponseEditZone> requestEditZone(@Body RequestEditZone request);

    /**
     * The reply is parsed straight into a List rather than a wrapper object, so the body is
     * expected as a top-level array.
     */
    @GET("requestFaq")
    Call<List<ResponseGetFaq>> requestFaq();

    /**
     * Declared as ArrayList rather than List; Retrofit passes this exact generic type to the
     * converter, which then has to produce that concrete class.
     */
    @POST("requestGetAlarms")
    Call<ArrayList<AlarmStatus>> requestGetAlarms(@Body RequestSimple request);

    @POST("requestGetAlerts")
    Call<ResponseGetAlerts> requestGetAlerts(@Body RequestSetMain request);

    /**
     * Brands and models come back as bare lists of Brand and Model, while submodels come wrapped
     * in ResponseGetSubmodels.
     */
    @POST("requestGetBrands")
    Call<List<Brand>> requestGetBrands(@Body RequestGetBrands request);

    @POST("requestGetBudget")
    Call<ResponseGetBudget> requestGetBudget(@Body RequestGetBudget request);

    /**
     * The carbon footprint, driving hours, driving kms and gas consumption calls all send
     * RequestSimple and parse the same ResponseGetStats; only the path differs.
     */
    @POST("requestGetCarbonFootprint")
    Call<ResponseGetStats> requestGetCarbonFootprint(@Body RequestSimple request);

    @POST("requestGetCepsaCoupon")
    Call<ResponseGetCepsaCoupon> requestGetCepsaCoupon(@Body RequestSimple request);

    @POST("requestGetCepsaCouponConditions")
    Call<ResponseGetConditions> requestGetCepsaCouponConditions(@Body RequestGetConditions request);

    /**
     * requestGetCollaborators, requestGetPrivacyPolicy and requestGetTOS all parse ResponseGetTOS,
     * and only requestGetTOS is a GET without a body.
     */
    @POST("requestGetCollaborators")
    Call<ResponseGetTOS> requestGetCollaborators(@Body RequestSimple request);

    @POST("requestGetDayMessage")
    Call<ResponseGetDayMessage> requestGetDayMessage(@Body RequestSimple request);

    @POST("requestGetDiagnosis")
    Call<ResponseGetDiagnosis> requestGetDiagnosis(@Body RequestSimple request);

    @POST("requestGetDiagnosisDetail")
    Call<ResponseGetDiagnosisDetail> requestGetDiagnosisDetail(@Body RequestGetDiagnosisDetail request);

    @POST("requestGetDrivingHours")
    Call<ResponseGetStats> requestGetDrivingHours(@Body RequestSimple request);

    @POST("requestGetDrivingKms")
    Call<ResponseGetStats> requestGetDrivingKms(@Body RequestSimple request);

    @POST("requestGetDrivingScore")
    Call<ResponseGetDrivingScore> requestGetDrivingScore(@Body RequestSimple request);

    @POST("requestGetGasConsumption")
    Call<ResponseGetStats> requestGetGasConsumption(@Body RequestSimple request);

    @POST("requestGetInboxMessage")
    Call<ResponseGetInboxMessage> requestGetInboxMessage(@Body RequestSimple request);

    @POST("requestGetIncidents")
    Call<ResponseGetIncidents> requestGetIncidents(@Body RequestSimple request);

    @POST("requestGetItvEstimate")
    Call<ResponseGetItvEstimate> requestGetItvEstimate(@Body RequestGetItvEstimate request);

    /**
     * RequestMessageDetail is also sent by requestReadMessage, which returns no content.
     */
    @POST("requestGetMessageDetail")
    Call<ResponseGetMessageDetail> requestGetMessageDetail(@Body RequestMessageDetail request);

    @POST("requestGetModels")
    Call<List<Model>> requestGetModels(@Body RequestGetModels request);

    @POST("requestGetMonth")
    Call<ResponseGetMonth> requestGetMonth(@Body RequestGetMonth request);

    /**
     * The full and pending alert lists both send RequestSimple but parse into separate response
     * classes.
     */
    @POST("requestGetMyAlerts")
    Call<ResponseGetMyAlerts> requestGetMyAlerts(@Body RequestSimple request);

    @POST("requestGetMyAlertsPending")
    Call<ResponseGetMyAlertsPending> requestGetMyAlertsPending(@Body RequestSimple request);

    @POST("requestGetMyZones")
    Call<ResponseGetMyZones> requestGetMyZones(@Body RequestGetMyZones request);

    @POST("requestGetNextAppointment")
    Call<ResponseGetNextAppointment> requestGetNextAppointment(@Body RequestSimple request);

    @POST("requestGetObd")
    Call<ResponseGetOdb> requestGetObd(@Body RequestGetObd request);

    @POST("requestGetPendingMessages")
    Call<ResponseGetPendingMessages> requestGetPendingMessages(@Body RequestSimple request);

    @POST("requestGetPrivacyPolicy")
    Call<ResponseGetTOS> requestGetPrivacyPolicy(@Body RequestSimple request);

    @POST("requestGetProfile")
    Call<ResponseGetProfile> requestGetProfile(@Body RequestSimple request);

    @POST("requestGetRefreshMain")
    Call<ResponseRefreshMain> requestGetRefreshMain(@Body RequestSimple request);

    @POST("requestGetSavingHistory")
    Call<ResponseGetSavingHistory> requestGetSavingHistory(@Body RequestGetSavingHistory request);

    @POST("requestGetSavingsSummary")
    Call<ResponseGetSavingsSummary> requestGetSavingsSummary(@Body RequestSimple request);

    @POST("requestGetShopCategories")
    Call<ResponseGetShopCategories> requestGetShopCategories(@Body RequestSimple request);

    @POST("requestGetShopProposals")
    Call<ResponseGetShopProposals> requestGetShopProposals(@Body RequestSimple request);

    /**
     * Parses the same ResponseGetShopProposals as requestGetShopProposals; only the body differs,
     * adding RequestGetProposalsByCategory.
     */
    @POST("requestGetShopProposalsByCategory")
    Call<ResponseGetShopProposals> requestGetShopProposalsByCategory(@Body RequestGetProposalsByCategory request);

    @POST("requestGetSubModels")
    Call<ResponseGetSubmodels> requestGetSubModels(@Body RequestGetSubModels request);

    /**
     * Takes no argument, so unlike acceptTos it sends no body at all.
     */
    @GET("requestGetTOS")
    Call<ResponseGetTOS> requestGetTOS();

    /**
     * Takes RequestDeleteTravel, the body of requestDeleteTravel, so both calls send the same
     * fields.
     */
    @POST("requestGetTravelCoordinates")
    Call<ResponseGetTravelCoordinates> requestGetTravelCoordinates(@Body RequestDeleteTravel request);

    @POST("requestGetTravels")
    Call<ResponseGetTravels> requestGetTravels(@Body RequestGetTravels request);

    /**
     * The own and the shared vehicle lists both parse into ResponseGetVehicleList.
     */
    @POST("requestGetVehicleList")
    Call<ResponseGetVehicleList> requestGetVehicleList(@Body RequestSimple request);

    @POST("requestGetVehicleSharedList")
    Call<ResponseGetVehicleList> requestGetVehicleSharedList(@Body RequestSimple request);

    @POST("requestGetVehicleTypes")
    Call<ResponseVehicleTypes> requestGetVehicleTypes(@Body RequestSimple request);

    @POST("requestGetVehiclesLastPosition")
    Call<ResponseGetVehiclesLastPosition> requestGetVehiclesLastPosition(@Body RequestSimple request);

    @POST("requestIsOldCustomer")
    Call<ResponseIsOldCustomer> requestIsOldCustomer(@Body RequestIsOldCustomer request);

    @POST("requestLoginUser")
    Call<ResponseLoginUser> requestLoginUser(@Body RequestLogin request);

    /**
     * Sends RequestModifyPassword rather than RequestCheckWifiSsid and parses its reply as
     * ResponseModifyWifi.
     */
    @POST("requestModifyWifi")
    Call<ResponseModifyWifi> requestModifyWifi(@Body RequestModifyPassword request);

    @POST("requestReadMessage")
    Call<Void> requestReadMessage(@Body RequestMessageDetail request);

    @POST("requestReadMyAlert")
    Call<Void> requestReadMyAlert(@Body RequestDelAlert request);

    @POST("requestRegisterDongle")
    Call<Void> requestRegisterDongle(@Body RequestRegisterDongle request);

    @POST("requestRegisterUser")
    Call<ResponseRegisterUser> requestRegisterUser(@Body RequestRegisterUser request);

    @POST("requestRemoveZone")
    Call<ResponseEditZone> requestRemoveZone(@Body RequestRemoveZone request);

    @POST("requestResendPassword")
    Call<Void> requestResendPassword(@Body RequestResendPassword request);

    @POST("requestSendConfirmationEmail")
    Call<Void> requestSendConfirmationEmail(@Body RequestSimple request);

    /**
     * requestSendReport and requestSendReportSimple parse the same ResponseSendReport but send
     * different bodies.
     */
    @POST("requestSendReport")
    Call<ResponseSendReport> requestSendReport(@Body RequestSendReport request);

    @POST("requestSendReportSimple")
    Call<ResponseSendReport> requestSendReportSimple(@Body RequestSendReportSimple request);

    @POST("requestSendSupport")
    Call<Void> requestSendSupport(@Body RequestSendSupport request);

    @POST("requestSendSurvey")
    Call<Void> requestSendSurvey(@Body RequestSendSurvey request);

    @POST("requestSetAlarms")
    Call<Void> requestSetAlarms(@Body RequestSetAlarm request);

    @POST("requestSetAlert")
    Call<Void> requestSetAlert(@Body RequestSetAlert request);

    @POST("requestSetDni")
    Call<Void> requestSetDni(@Body RequestSetDni request);

    @POST("requestSetFriendlyName")
    Call<Void> requestSetFriendlyName(@Body RequestSetFriendlyName request);

    @POST("requestSetFuelStatus")
    Call<Void> requestSetFuelStatus(@Body RequestSetFuelStatus request);

    @POST("requestSetImage")
    Call<Void> requestSetImage(@Body RequestSetImage request);

    @POST("requestSetInsuranceExp")
    Call<Void> requestSetInsuranceExp(@Body RequestSetInsuranceExp request);

    @POST("requestSetLimitSpeed")
    Call<Void> requestSetLimitSpeed(@Body RequestSetLimitSpeed request);

    @POST("requestSetMain")
    Call<Void> requestSetMain(@Body RequestSetMain request);

    /**
     * Writes with RequestEditUser, while requestGetProfile reads ResponseGetProfile; the two
     * classes are separate, so a field added to one does not appear in the other.
     */
    @POST("requestSetProfile")
    Call<Void> requestSetProfile(@Body RequestEditUser request);

    /**
     * Returns no content; EmptyCallback<Void> fits this call, since it ignores both outcomes.
     */
    @POST("requestSetUserLogEvent")
    Call<Void> requestSetUserLogEvent(@Body RequestUserLogEvent request);

    @POST("requestSetUserLogScreen")
    Call<Void> requestSetUserLogScreen(@Body RequestUserLogScreen request);

    /**
     * Sharing sends RequestShareVehicle, while requestUnshareVehicle sends only RequestSetMain.
     */
    @POST("requestShareVehicle")
    Call<Void> requestShareVehicle(@Body RequestShareVehicle request);

    @POST("requestUnshareVehicle")
    Call<Void> requestUnshareVehicle(@Body RequestSetMain request);

    @POST("requestValidateEmail")
    Call<ResponseValidateEmail> requestValidateEmail(@Body RequestValidateEmail request);

    @POST("requestValidatePlate")
    Call<ResponseValidatePlate> requestValidatePlate(@Body RequestValidatePlate request);
}
