/*
 * Shows a coupon as a QR code together with its discount, and lets the user mark the coupon as
 * used. newInstance stores the coupon in the arguments under "cepsa_coupon". onViewCreated reads
 * it back, draws the QR code and wires the button, which sends the coupon id to the presenter. The
 * presenter answers through the CouponShowView methods: showLoading toggles the progress overlay,
 * and a successful saving is forwarded to the host listener from BaseFragment.
 */
package com.ixvoza.carconnect.component.home.fragments.home.cepsa_coupon.show;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.databinding.FragmentCepsaCouponShowBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetCepsaCoupon;

import java.util.Objects;

public class CouponShowFragment extends BaseFragment<CouponShowView, CouponShowPresenter, FragmentCepsaCouponShowBinding> implements CouponShowView {

    private ResponseGetCepsaCoupon mCepsaCoupon;

    /**
     * Creating the fragment through this factory puts the arguments bundle in place that
     * onViewCreated requires.
     */
    public static CouponShowFragment newInstance(ResponseGetCepsaCoupon responseGetCepsaCoupon) {
        CouponShowFragment fragment = new CouponShowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cepsa_coupon", responseGetCepsaCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter is built while the fragment is constructed and gets this fragment as its view.
     */
    private final CouponShowPresenter presenter = new CouponShowPresenter(this, new CouponShowInteractor());

    /**
     * Top bar with a back button shown, bottom bar hidden.
     */
    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public FragmentCepsaCouponShowBinding getViewBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentCepsaCouponShowBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public CouponShowPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.codigo_qr_cupon);
    }


    @Override
    public CouponShowView getViewInterface() {
        return this;
    }

    @Override
    public void doSavingCouponSuccess() {
        getListener().doSavingCouponSuccess();
    }

    @Override
    public void error(String errorMsg) {

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireNonNull makes a fragment that has no arguments fail right here with a
        // NullPointerException.
        mCepsaCoupon = (ResponseGetCepsaCoupon) Objects.requireNonNull(getArguments()).getSerializable("cepsa_coupon");


        getBinding().btnUseCoupon.setOnClickListener(v -> onClickUsedCoupon());

        QRCodeWriter writer = new QRCodeWriter();
        try {
            // The coupon's code string is encoded as a 512 by 512 QR matrix. Width and height are
            // then read back from the matrix, so the bitmap matches what the writer produced.
            BitMatrix bitMatrix = writer.encode(mCepsaCoupon.getQr_code(), BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 is enough because only black and white are drawn. The loop sets each of the
            // 512 × 512 = 262,144 pixels one by one.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            getBinding().ivQr.setImageBitmap(bmp);
            // The discount is set inside the try block. If encoding throws a WriterException,
            // neither the QR code nor the discount is shown, and the exception is only printed.
            getBinding().tvDiscount.setText(String.valueOf(mCepsaCoupon.getDiscount()));


        } catch (WriterException e) {
            e.printStackTrace();
        }


    }

    public void onClickUsedCoupon() {
        // This depends on onViewCreated having already set mCepsaCoupon. The numeric id is sent as
        // a string.
        getPresenter().requestCouponDoSaving(String.valueOf(mCepsaCoupon.getId()));
    }


    @Override
    public void showLoading(boolean value) {
        // The progress view is an included layout whose root is shown or hidden. GONE also gives
        // up the space it took in the layout.
        if (value) {
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        }else{
            getBinding().progress.getRoot().setVisibility(View.GONE);

        }
    }
}
