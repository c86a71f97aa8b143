/*
 * Shows the driving score screen. On view creation the presenter fetches the score, and
 * showDriveScoreInfo fills the month titles, the current score arc and stars, and the
 * previous-month bar. Every displayed number first passes through Utils.getDrivingBehaviour. That
 * result sets both the values and the red, yellow or green colour bands, so text and graphics
 * always agree.
 */
package com.ixvoza.carconnect.component.home.fragments.home.drive_score;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.FragmentDriveScoreBinding;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.response.ResponseGetDrivingScore;

public class DriveScoreFragment extends BaseFragment<DriveScoreView, DriveScorePresenter, FragmentDriveScoreBinding>
        implements DriveScoreView {

    private final DriveScorePresenter presenter = new DriveScorePresenter(this, new DriveScoreInteractor());

    public static DriveScoreFragment newInstance() {
        return new DriveScoreFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fetch starts once per view creation, and nothing is shown until the presenter
        // delivers a result.
        presenter.requestGetDrivingScore();
    }


    @Override
    public void showDriveScoreInfo(ResponseGetDrivingScore drivingScoreData) {

        // The header shows the current month, while the score title is formatted with the previous
        // month's name through the puntuacion_de_ format string.
        getBinding().tvMonthTitle.setText(Utils.getCurrentMonthName());
        getBinding().tvTitleScore.setText(String.format(getResources().getString(R.string.puntuacion_de_), Utils.getPreviousMonthName()));


        // The raw current and last scores are never shown directly; both labels show the converted
        // value.
        getBinding().tvProgressNumber.setText(String.valueOf(Utils.getDrivingBehaviour(drivingScoreData.getCurrent_score())));
        getBinding().tvScoreLastMonth.setText(String.valueOf(Utils.getDrivingBehaviour(drivingScoreData.getLast_score())));
        // The arc gets the same converted value as the label. The branches below pick a band by
        // it: up to 33 is red, 34 to 66 is yellow, above 66 is green. For example, 66 is yellow
        // and 67 is green.
        getBinding().seekArc.setProgress(Utils.getDrivingBehaviour(drivingScoreData.getCurrent_score()));

        // Set the color for the progress arc
        if (Utils.getDrivingBehaviour(drivingScoreData.getCurrent_score()) <= 33) {
            getBinding().seekArc.setProgressColor(getResources().getColor(R.color.score_red));
            getBinding().tvProgressNumber.setTextColor(getResources().getColor(R.color.score_red_dark));
        } else if (Utils.getDrivingBehaviour(drivingScoreData.getCurrent_score()) <= 66) {
            getBinding().seekArc.setProgressColor(getResources().getColor(R.color.score_yellow));
            getBinding().tvProgressNumber.setTextColor(getResources().getColor(R.color.score_yellow_dark));
        } else {
            getBinding().seekArc.setProgressColor(getResources().getColor(R.color.score_green));
            getBinding().tvProgressNumber.setTextColor(getResources().getColor(R.color.score_green_dark));
        }


        // The product is a float before it is divided; with a score of 87 that is 435 /
        // 100 = 4.35, so partial stars appear.
        float currentRating = Utils.getDrivingBehaviour(drivingScoreData.getCurrent_score()) * 5f / 100;
        getBinding().ratingBar.setRating(currentRating);

        // The previous-month bar uses the same converted value and thresholds as the arc, so a
        // last score of 30 shows a red bar and a red label.
        getBinding().progressBarPrev.setProgress(Utils.getDrivingBehaviour(drivingScoreData.getLast_score()));
        // Set the color for the previous month's progress bar
        if (Utils.getDrivingBehaviour(drivingScoreData.getLast_score()) <= 33) {
            // setProgressTintList takes a ColorStateList, and valueOf wraps the single colour for
            // every state.
            getBinding().progressBarPrev.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.score_red)));
            getBinding().tvScoreLastMonth.setTextColor(getResources().getColor(R.color.score_red_dark));
        } else if (Utils.getDrivingBehaviour(drivingScoreData.getLast_score()) <= 66) {
            getBinding().progressBarPrev.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.score_yellow)));
            getBinding().tvScoreLastMonth.setTextColor(getResources().getColor(R.color.score_yellow_dark));
        } else {
            getBinding().progressBarPrev.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.score_green)));
            getBinding().tvScoreLastMonth.setTextColor(getResources().getColor(R.color.score_green_dark));
        }
    }

    @Override
    public FragmentDriveScoreBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentDriveScoreBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public DriveScorePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        // Unlike the OBD screen, the title comes from this fragment's own string resource and not
        // from the listener.
        return getString(R.string.drive_score);
    }

    @Override
    public DriveScoreView getViewInterface() {
        return this;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        // This screen shows the back button, while the OBD screen hides it.
        return true;
    }
}
