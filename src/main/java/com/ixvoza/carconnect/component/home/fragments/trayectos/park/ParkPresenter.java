/*
 * Presenter for the parking screen: it passes the view to BasePresenter and holds the interactor,
 * with no methods of its own.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.park;

import com.ixvoza.carconnect.component.base.BasePresenter;

public class ParkPresenter extends BasePresenter<ParkView> {

  private final ParkInteractor interactor;

  public ParkPresenter(ParkView fragment, ParkInteractor interactor) {
    super(fragment);
    this.interactor = interactor;
  }
}
