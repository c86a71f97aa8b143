/*
 * Shows a coupon's conditions in a web view and lets the user accept them before the coupon itself
 * is shown. The coupon arrives serialized in the arguments through newInstance and is read back in
 * onViewCreated, and the conditions text is fetched only once the enter animation ends. If the
 * campaign isn't yet accepted, the accept button first calls the server; on success the presenter
 * calls conditionsAccepted, which passes the coupon to the listener. An already accepted campaign
 * skips the server. Errors show as a short toast.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.use_conditions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.UseConditionsBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;
import com.ixvoza.carconnect.ws.response.ResponseGetConditions;

import java.util.Objects;

public class UseConditionsFragment extends BaseFragment<UseConditionsView, UseConditionsPresenter, UseConditionsBinding> implements UseConditionsView {

    /**
     * Set in onViewCreated from the arguments; both the click handler and the animation callback
     * read it.
     */
    private ResponseGetCepsaCoupon mCepsaCoupon;

    private final UseConditionsPresenter presenter;

    public UseConditionsFragment() {
        this.presenter = new UseConditionsPresenter(this, new UseConditionsInteractor());
    }
    public static UseConditionsFragment newInstance(ResponseGetCepsaCoupon responseGetCepsaCoupon) {
        UseConditionsFragment fragment = new UseConditionsFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onViewCreated.
        bundle.putSerializable("cepsa_coupon", responseGetCepsaCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public String getTopBarTitle() {
        return getString(R.string.cupon_cepsa);
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }
    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public UseConditionsBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return UseConditionsBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Throws if the fragment was built without arguments, so newInstance is the shown way to
        // make a usable one.
        mCepsaCoupon = (ResponseGetCepsaCoupon) Objects.requireNonNull(getArguments()).getSerializable("cepsa_coupon");
        getBinding().btnUseCoupon.setOnClickListener(view1 -> {
            // Example: if campaign_accepted is false, campaign_code goes to the server and the
            // coupon waits for conditionsAccepted; if it is true, the coupon is shown at once.
            if(!mCepsaCoupon.isCampaign_accepted()) {
                getPresenter().requestAcceptConditions(mCepsaCoupon.getCampaign_code());
            } else  {
                getListener().onClickShowCoupon(mCepsaCoupon);
            }
        });
        getBinding().btnCouponUseLater.setOnClickListener(view1 -> requireActivity().onBackPressed());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim is the animation resource the fragment transaction supplies; the listener is
        // attached so the conditions load waits until the transition is over.
        Animation animation = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The request is made only when the fragment is visible at the animation's end, so
                // an animation finishing on a hidden or removed fragment fetches nothing.
                if (isVisible()) {
                    getPresenter().requestGetConditions(mCepsaCoupon.getCampaign_code());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    @Override
    public void showLoading(boolean show){
        if (show){
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showConditions(ResponseGetConditions responseGetConditions) {
        // The HTML comes from the response's qr_code field and is loaded with an empty base URL
        // and an empty history URL.
        getBinding().webview.loadDataWithBaseURL("",responseGetConditions.getQr_code(),"text/html", "UTF-8", "");
        getBinding().webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The background turns transparent only after the page has rendered.
                getBinding().webview.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public void conditionsAccepted() {
        getListener().onClickShowCoupon(mCepsaCoupon);
    }

    @Override
    public void error(String errorMsg) {
        // No toast is shown without a context, since makeText needs one.
        if (getContext() != null) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public UseConditionsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public UseConditionsView getViewInterface() {
        return this;
    }

}
