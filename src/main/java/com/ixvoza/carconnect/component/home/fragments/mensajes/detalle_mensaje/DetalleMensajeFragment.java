/*
 * Shows one message in detail. The fragment reads the Message from its arguments and asks
 * DetalleMensajePresenter to fetch the full detail, and also to mark the message read if it is
 * unread. The presenter goes through DetalleMensajeInteractor to the shared DataRepository and
 * calls back showLoading and showMessageDetailInfo. showMessageDetailInfo fills in the user's
 * name, renders the HTML body and shows the link and phone buttons only when those fields are
 * non-empty. It also loads the image with rounded corners. A tap on either button logs an event
 * and hands off to a browser or the dialer.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.detalle_mensaje;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.data.model.Message;
import com.ixvoza.carconnect.databinding.FragmentDetalleMensajeBinding;
import com.ixvoza.carconnect.utils.Utils;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

import java.util.Objects;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class DetalleMensajeFragment extends BaseFragment<DetalleMensajeView, DetalleMensajePresenter, FragmentDetalleMensajeBinding> implements DetalleMensajeView {

    /**
     * Created once in the constructor, so getPresenter returns the same instance for the
     * fragment's whole life.
     */
    private final DetalleMensajePresenter presenter;

    public DetalleMensajeFragment() {
        this.presenter = new DetalleMensajePresenter(this, new DetalleMensajeInteractor());
    }

    /**
     * The Message must be Serializable and is stored under the "message" key that onViewCreated
     * reads back. A fragment built only with the no-arg constructor has no arguments, so
     * requireNonNull throws in onViewCreated.
     */
    public static DetalleMensajeFragment newInstance(Message message) {
        DetalleMensajeFragment fragment = new DetalleMensajeFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        Message message = (Message) Objects.requireNonNull(getArguments()).getSerializable("message");
        // The detail fetch and the read marking are started independently. The presenter ignores
        // the read call's result, and a message already flagged read skips it.
        getPresenter().requestGetMessageDetail(message.getId());
        if(!message.isRead())
            getPresenter().requestReadMessage(message.getId());
    }


    @Override
    public void showMessageDetailInfo(ResponseGetMessageDetail messageDetail) {
        // The "{name}" placeholder in the title and body is replaced by the stored user name, e.g.
        // "Hola {name}" with user name "driver" becomes "Hola driver". The response is changed in
        // place, so the click handlers bound below see the replaced text.
        String userName = getPresenter().getUserName();
        messageDetail.setTitle(messageDetail.getTitle().replace("{name}", userName));
        messageDetail.setLong_description(messageDetail.getLong_description().replace("{name}", userName));

        getBinding().tvTitle.setText(messageDetail.getTitle());
        // The movement method is what makes links inside the HTML body tappable.
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines.
        getBinding().tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvMsg.setText(Html.fromHtml(messageDetail.getLong_description(), Html.FROM_HTML_MODE_LEGACY));
        // Each button is shown only when its field is non-null and non-empty. Otherwise it keeps
        // the visibility set in the layout.
        if (messageDetail.getLink() != null && !messageDetail.getLink().equalsIgnoreCase("")) {
            getBinding().btnSaberMas.setText(messageDetail.getPorposal_caption());
            getBinding().btnSaberMas.setVisibility(View.VISIBLE);
        }
        if (messageDetail.getPhone() != null && !messageDetail.getPhone().equalsIgnoreCase("")) {
            getBinding().btnCall.setText(messageDetail.getPhone_caption());
            getBinding().btnCall.setVisibility(View.VISIBLE);
        }
        // The corner radius is 8 dp converted to pixels, with a margin of 4. The image is resized
        // to the ImageView's current laid-out width and height and center-cropped to fill it.
        if (messageDetail.getImage() != null) {
            int radio = Utils.convertDpToPixel(8, getContext());
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(radio, 4);
            Picasso.get()
                    .load(messageDetail.getImage())
                    .centerCrop()
                    .resize(getBinding().ivMessage.getWidth(), getBinding().ivMessage.getHeight())
                    .transform(roundedCornersTransformation)
                    .into(getBinding().ivMessage);
        }

        // Listeners are attached even when the buttons stay hidden, and each handler re-checks its
        // field before acting.
        getBinding().btnSaberMas.setOnClickListener(v -> onClickSaberMas(messageDetail));

        getBinding().btnCall.setOnClickListener(v -> onClickCall(messageDetail));
    }

    private void onClickSaberMas(ResponseGetMessageDetail messageDetail) {
        if (messageDetail.getLink() != null && !messageDetail.getLink().equalsIgnoreCase("")) {
            getPresenter().doLogEvent("CLICK", "message_click", "Click Saber mas", messageDetail.getId());
            String url;
            if (!(messageDetail.getLink().startsWith("http://") || messageDetail.getLink().startsWith("https://")))
                url = "http://" + messageDetail.getLink();
            else if (messageDetail.getLink() != null)
                url = messageDetail.getLink();
            else url = "https://www.agency.example/";
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browse);
        }
    }

    /**
     * Logs a "phone_call" event, then opens the dialer pre-filled with the number through
     * ACTION_DIAL. ACTION_DIAL does not place the call itself.
     */
    private void onClickCall(ResponseGetMessageDetail messageDetail) {
        if (messageDetail.getPhone() != null && !messageDetail.getPhone().equalsIgnoreCase("")) {
            getPresenter().doLogEvent("CLICK", "phone_call", "Click llamar", messageDetail.getId());
            String phone = messageDetail.getPhone();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
            startActivity(intent);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the progress layout takes no space while hidden.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the binding that getBinding() returns in the methods above. attachToParent is
     * passed straight through.
     */
    @Override
    public FragmentDetalleMensajeBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentDetalleMensajeBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public DetalleMensajePresenter getPresenter() {
        return presenter;
    }

    /**
     * The top bar shows the messages title.
     */
    @Override
    public String getTopBarTitle() {
        return getString(R.string.mensajes);
    }

    /**
     * The back button, top bar and bottom bar all stay visible on this screen.
     */
    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    /**
     * The fragment itself is the view the presenter calls back.
     */
    @Override
    public DetalleMensajeView getViewInterface() {
        return this;
    }


}
