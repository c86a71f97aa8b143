/*
 * The single callback the started-check presenter uses to mark completion.
 */
package com.ixvoza.carconnect.component.home.fragments.vehicle.check_status.started

interface CheckStatusStartedView {
    fun showFinalizado()
}
