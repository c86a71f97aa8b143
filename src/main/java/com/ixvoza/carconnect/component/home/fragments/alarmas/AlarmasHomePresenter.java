/*
 * Presenter for the alarms home screen; its only action hands a screen name to the interactor,
 * which passes it on for logging.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas;

import com.ixvoza.carconnect.component.base.BasePresenter;

public class AlarmasHomePresenter extends BasePresenter<AlarmasHomeView> {

    private final AlarmasHomeInteractor interactor;

    public AlarmasHomePresenter(AlarmasHomeView view, AlarmasHomeInteractor interactor) {
        super(view);
        this.interactor = interactor;
    }

    public void onLogScreen(String screen) {
        interactor.logScreen(screen);
    }

}
