package com.ixvoza.carconnect.component.home;

import com.ixvoza.carconnect.data.model.Vehicle;
import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseGetProfile;
import com.ixvoza.carconnect.ws.response.ResponseRefreshMain;

/**
 * Thin pass-through to the DataRepository singleton. It keeps no state of its own.
 */
public class HomeInteractor {

    private final DataRepository mRepository;

    public HomeInteractor() {
        this.mRepository = DataRepository.getInstance();
    }

    /**
     * First-launch flag. The presenter clears it to false when onboarding closes.
     */
    public boolean isFirstTime() {
        return mRepository.isFirstTime();
    }

    public void setFirstTime(boolean isFirstTime) {
        mRepository.saveFirstTime(isFirstTime);
    }

    public void getMainVehicle(RequestCallback<Vehicle> callback) {
        mRepository.getMainVehicle(callback);
    }

    public void doRefreshMain(RequestCallback<ResponseRefreshMain> requestCallback) {
        mRepository.doRefreshMain(requestCallback);

    }

    /**
     * Reads whether the user marked the device as connected; no network call is made.
     */
    public boolean isDispositivoConectado(){
        return mRepository.isDispositivoConectadoPorUsuario();
    }

    public void doCheckDongle(RequestCallback<Boolean> requestCallback) {
        mRepository.checkDongle(requestCallback);
    }

    public void doGetProfile(RequestCallback<ResponseGetProfile> requestCallback) {
        mRepository.getProfile(requestCallback);
    }

    /**
     * Email and password are saved as two separate writes. The presenter clears both by passing
     * empty strings.
     */
    public void saveUserCredentials(String email, String password) {
        mRepository.saveUserEmail(email);
        mRepository.saveUserPass(password);
    }

    public void saveUserName(String userName){
        mRepository.saveUserName(userName);
    }

    public void logScreen(String screenName) {
        mRepository.logScreen(screenName);
    }

    public void logEvent(String category, String action, String title, int value) {
        mRepository.logEvent(category, action, title, value);
    }

}
