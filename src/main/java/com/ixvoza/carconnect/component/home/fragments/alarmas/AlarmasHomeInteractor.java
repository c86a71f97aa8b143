/*
 * Forwards screen-view logging from the alarms home presenter to the shared DataRepository
 * instance, which is fetched once at construction.
 */
package com.ixvoza.carconnect.component.home.fragments.alarmas;

import com.ixvoza.carconnect.data.repository.DataRepository;

public class AlarmasHomeInteractor {

    private final DataRepository mRepository;

    public AlarmasHomeInteractor() {
        mRepository = DataRepository.getInstance();
    }

    public void logScreen(String screen) {
        mRepository.logScreen(screen);
    }
}
