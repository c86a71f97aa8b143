/*
 * Passes registration, consent, login and local-storage requests to DataRepository. Each method
 * forwards its arguments unchanged to one repository call, except saveUserCredentials, which makes
 * two calls. Network results come back through the given callbacks, while the save methods return
 * nothing.
 */
package com.ixvoza.carconnect.component.login.fragments.register;

import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.ws.RequestCallback;
import com.ixvoza.carconnect.ws.response.ResponseLoginUser;
import com.ixvoza.carconnect.ws.response.ResponseRegisterUser;

import kotlin.Unit;

public class RegisterInteractor {

    private final DataRepository mRepository;

    /**
     * Takes the repository from the caller, so a different DataRepository instance can be
     * supplied.
     */
    public RegisterInteractor(DataRepository repository) {
        mRepository = repository;
    }

    /**
     * Default constructor used by the fragment; it binds to the DataRepository singleton.
     */
    public RegisterInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void register(String name, String surname, String email, String password, String mobilePhone, RequestCallback<ResponseRegisterUser> callback) {
        mRepository.doRegisterUser(name, surname, email, password, mobilePhone, callback);
    }

    public void aceptarCompartirDatosConColaboradores(String userToken, RequestCallback<Void> callback) {
        mRepository.aceptarCompartirDatosConColaboradores(userToken, callback);
    }

    /**
     * The callback type is Unit because the repository reports only success or failure for this
     * call.
     */
    public void aceptarToSyPp(String userToken, RequestCallback<Unit> callback) {
        mRepository.aceptarToSyPp(userToken, callback);
    }

    public void login(String email, String password, RequestCallback<ResponseLoginUser> callback) {
        mRepository.login(email, password, callback);
    }

    /**
     * Stores the email first and then the password, as two separate repository writes.
     */
    public void saveUserCredentials(String email, String password) {
        mRepository.saveUserEmail(email);
        mRepository.saveUserPass(password);
    }

    public void saveDongle(String last4DigitsDongle) {
        mRepository.saveUserDongle(last4DigitsDongle);
    }

    public void setFirstTime(boolean firstTime) {
        mRepository.saveFirstTime(firstTime);
    }
}
