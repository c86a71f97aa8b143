/*
 * Starts four statistics requests together and sends each result to the view. It counts finished
 * requests to know when to hide the loading indicator. Every callback checks that the view is
 * still attached before using it. The distance request differs from the others: a missing or empty
 * travel list shows the no-travels screen without being counted, and its error is counted and also
 * shows that screen. The other three requests count on both success and error, and refresh the
 * view only on success.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.estadisticas;

import com.ixvoza.carconnect.component.base.BasePresenter;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetStats;

public class EstadisticasPresenter extends BasePresenter<EstadisticasView> {

    private final EstadisticasInteractor interactor;
    /**
     * Counts finished requests, whether they succeeded or failed. Loading hides at four, one per
     * request. It is reset to zero each time the four requests start.
     */
    private int statsLoaded = 0;

    public EstadisticasPresenter(EstadisticasView view, EstadisticasInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onViewCreated() {
        statsLoaded = 0;
        if(getView() != null){
            getView().showLoading(true);
        }
        // The four requests run without waiting for each other, so their callbacks can arrive in
        // any order; only the shared counter ties them together.
        requestGetDrivingKms();
        requestGetDrivingTime();
        requestGetDrivingFootprint();
        requestGetDrivingConsume();

    }

    public void requestGetDrivingKms(){
        interactor.doGetGetDrvingKms(new RequestCallback<ResponseGetStats>() {
            @Override
            public void onSuccess(ResponseGetStats response) {

                // A null list and a list of size zero both go to showNoTravels without
                // incrementing. With the other three finished, the count stays at three, so
                // checkLoadingStats never hides loading and showNoTravels must hide it.
                if(response.getTravels() == null ||
                        (response.getTravels() != null && response.getTravels().size() == 0)){
                   if(getView() != null){
                       getView().showNoTravels();
                   }
                }else{
                    // The count is raised before the view is refreshed, so if this is the fourth
                    // result, loading hides and then the list fills.
                    statsLoaded++;
                    checkLoadingStats();
                    if(getView() != null){
                        getView().refreshDrivingKms(response);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                // An error here is counted and also shows the no-travels screen, while errors from
                // the other three requests are only counted.
                statsLoaded++;
                checkLoadingStats();
                if(getView() != null){
                    getView().showNoTravels();
                }
            }
        });
    }

    public void requestGetDrivingTime(){
        interactor.doGetGetDrvingTime(new RequestCallback<ResponseGetStats>() {
            @Override
            public void onSuccess(ResponseGetStats response) {
                // Unlike distance, this response is not checked for an empty travel list and goes
                // to the view as it is.
                statsLoaded++;
                checkLoadingStats();
                if(getView() != null){
                    getView().refreshDrivingTime(response);
                }
            }

            @Override
            public void onError(String errorMessage) {
                statsLoaded++;
                checkLoadingStats();
            }
        });
    }

    public void requestGetDrivingFootprint(){
        interactor.doGetGetDrvingFootprint(new RequestCallback<ResponseGetStats>() {
            @Override
            public void onSuccess(ResponseGetStats response) {
                statsLoaded++;
                checkLoadingStats();
                if(getView() != null){
                    getView().refreshDrivingFootprint(response);
                }
            }

            @Override
            public void onError(String errorMessage) {
                statsLoaded++;
                checkLoadingStats();
            }
        });
    }

    public void requestGetDrivingConsume(){
        interactor.doGetGetDrvingConsume(new RequestCallback<ResponseGetStats>() {
            @Override
            public void onSuccess(ResponseGetStats response) {
                statsLoaded++;
                checkLoadingStats();
                if(getView() != null){
                    getView().refreshDrivingConsume(response);
                }
            }

            @Override
            public void onError(String errorMessage) {
                statsLoaded++;
                checkLoadingStats();
            }
        });
    }

    /**
     * For example, responses finishing in any order raise the count to 1, 2 and 3 with no effect;
     * the fourth makes it 4 and loading hides.
     */
    private void checkLoadingStats(){

        // The check is at least four, not exactly four, so a late response from an earlier load
        // still leaves loading hidden.
        if(statsLoaded >= 4 && getView() != null){
            getView().showLoading(false);
        }

    }
}
