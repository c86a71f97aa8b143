/*
 * The single callback the presenter uses to deliver a fetched driving score to the screen.
 */
package com.ixvoza.carconnect.component.home.fragments.home.drive_score;

import com.ixvoza.carconnect.ws.response.ResponseGetDrivingScore;

public interface DriveScoreView {

    void showDriveScoreInfo(ResponseGetDrivingScore response);
}
