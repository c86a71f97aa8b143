package com.ixvoza.carconnect.component.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.show.CouponShowFragment;
import com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.success.CouponSuccessFragment;
import com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.use_conditions.UseConditionsFragment;
import com.ixvoza.carconnect.component.home.fragments.home.home.HomeFragment;

import org.junit.Test;

import java.time.Duration;

public class CepsaCouponTest extends HomeTestBase {

    @Test
    public void acceptTheConditionsShowTheCouponAndUseIt() throws Exception {
        HomeActivity activity = start();
        waitFor(() -> shown(activity) instanceof HomeFragment);
        waitFor(() -> "0 veces usado".equals(((TextView) activity.findViewById(R.id.tvUsesCepsa)).getText().toString()));

        activity.findViewById(R.id.cardViewCepsa).performClick();
        waitFor(() -> shown(activity) instanceof UseConditionsFragment);
        // the conditions load once the screen's enter animation has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView conditions = activity.findViewById(R.id.webview);
        waitFor(() -> shadowOf(conditions).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(conditions).getLastLoadDataWithBaseURL().data.contains("Condiciones del cupón CEPSA"));

        activity.findViewById(R.id.btnUseCoupon).performClick();
        waitFor(() -> shown(activity) instanceof CouponShowFragment);
        assertTrue(garage().couponAccepted);
        assertTrue(((ImageView) activity.findViewById(R.id.ivQr)).getDrawable() instanceof BitmapDrawable);
        assertEquals("0.05", ((TextView) activity.findViewById(R.id.tvDiscount)).getText().toString());

        activity.findViewById(R.id.btnUseCoupon).performClick();
        waitFor(() -> shown(activity) instanceof CouponSuccessFragment);
        assertEquals(1, garage().couponUses);

        // back home, an accepted coupon opens its dialog, whose button shows the coupon again
        activity.findViewById(R.id.consInicio).performClick();
        waitFor(() -> shown(activity) instanceof HomeFragment);
        waitFor(() -> "1 vez usado".equals(((TextView) activity.findViewById(R.id.tvUsesCepsa)).getText().toString()));
        activity.findViewById(R.id.cardViewCepsa).performClick();
        waitFor(() -> dialog() != null);
        dialog().findViewById(R.id.buttonConnect).performClick();
        waitFor(() -> shown(activity) instanceof CouponShowFragment);
    }
}
