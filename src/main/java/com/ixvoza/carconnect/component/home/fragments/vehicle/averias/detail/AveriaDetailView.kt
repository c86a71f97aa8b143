/*
 * Empty view contract for the averia detail screen, implemented by AveriaDetailFragment.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.averias.detail

interface AveriaDetailView {
}
