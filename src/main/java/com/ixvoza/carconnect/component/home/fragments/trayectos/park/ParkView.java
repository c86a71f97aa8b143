/*
 * Empty view contract the parking fragment implements for its base classes.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.park;

public interface ParkView {

}
