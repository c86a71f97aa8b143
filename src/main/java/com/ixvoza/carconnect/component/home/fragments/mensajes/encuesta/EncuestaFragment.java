/*
 * Shows a survey message and sends the user's answer. The fragment fetches the detail through
 * EncuestaPresenter. showMessageDetailInfo then fills in the title, HTML body and question and
 * reveals one of three answer sections, chosen by survey type. The answer is kept in mAnswer:
 * yes/no taps write it directly, while onClickSend reads the free-text field or the checked radio
 * button. A non-empty answer is sent. Success returns to the previous screen, and failure leaves
 * the send button dimmed.
 */
package com.ixvoza.carconnect.component.home.fragments.mensajes.encuesta;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseFragment;
import com.ixvoza.carconnect.data.model.Message;
import com.ixvoza.carconnect.databinding.FragmentDetalleEncuestaBinding;
import com.ixvoza.carconnect.ws.response.ResponseGetMessageDetail;

import java.util.Objects;

public class EncuestaFragment extends BaseFragment<EncuestaView, EncuestaPresenter, FragmentDetalleEncuestaBinding> implements EncuestaView {

    private final EncuestaPresenter presenter;
    /**
     * Holds the current answer and starts empty. onClickSend sends this value, and refuses to send
     * while it is empty.
     */
    private String mAnswer = "";
    public EncuestaFragment() {
        this.presenter = new EncuestaPresenter(this, new EncuestaInteractor());
    }

    public static EncuestaFragment newInstance(Message message) {
        EncuestaFragment fragment = new EncuestaFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        // Unlike the detail screen, the message is not marked read here. The presenter marks it
        // read only after the survey is sent.
        Message message = (Message) Objects.requireNonNull(getArguments()).getSerializable("message");
        getPresenter().requestGetMessageDetail(message.getId());
    }


    @Override
    public void showMessageDetailInfo(ResponseGetMessageDetail poll) {
        // Replaces "{name}" in place, the same way as the detail screen, so the poll passed to
        // onClickSend carries the replaced text.
        String userName = getPresenter().getUserName();
        poll.setTitle(poll.getTitle().replace("{name}", userName));
        poll.setLong_description(poll.getLong_description().replace("{name}", userName));

        getBinding().tvTitle.setText(poll.getTitle());
        getBinding().tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvMsg.setText(Html.fromHtml(poll.getLong_description(), Html.FROM_HTML_MODE_LEGACY));
        getBinding().tvQuestion.setText(poll.getQuestion());
        getBinding().btnSend.setText(poll.getSurvey_caption());
        // The send listener is bound for every survey type. A type matching none of the cases
        // below shows no section and leaves mAnswer empty, so pressing send only shows the toast.
        getBinding().btnSend.setOnClickListener(v -> onClickSend(poll));

        switch (poll.getSurvey_type()) {
            case "Pregunta":
                getBinding().consEncuestaPregunta.setVisibility(View.VISIBLE);
                break;
            // A yes/no tap swaps the two icons so only the chosen one shows its pressed drawable,
            // and stores "si" or "no" at once. onClickSend leaves that value untouched.
            case "Si o No":
                getBinding().consEncuestaSiNo.setVisibility(View.VISIBLE);
                getBinding().ivNo.setOnClickListener(v->{
                    getBinding().ivNo.setImageResource(R.drawable.ic_no_press);
                    getBinding().ivYes.setImageResource(R.drawable.ic_yes);
                    mAnswer = "no";
                });
                getBinding().ivYes.setOnClickListener(v->{
                    getBinding().ivNo.setImageResource(R.drawable.ic_no);
                    getBinding().ivYes.setImageResource(R.drawable.ic_yes_press);
                    mAnswer = "si";
                });
                break;
            // The four option texts are copied onto the radio buttons. onClickSend maps the
            // checked button back to the same option text.
            case "Opción Multiple":
                getBinding().rb1.setText(poll.getOption1());
                getBinding().rb2.setText(poll.getOption2());
                getBinding().rb3.setText(poll.getOption3());
                getBinding().rb4.setText(poll.getOption4());
                getBinding().consEncuestaMultipleOpcion.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Collects the answer according to the survey type, then validates it and sends it.
     */
    private void onClickSend(ResponseGetMessageDetail poll) {
        switch (poll.getSurvey_type()) {
            case "Pregunta":
                // The free text is taken exactly as typed, without trimming. Only a fully empty
                // field is rejected, so a single space would be sent.
                mAnswer = Objects.requireNonNull(getBinding().etAnswer.getText()).toString();
                break;
            case "Opción Multiple":
                // getCheckedRadioButtonId returns -1 when nothing is checked. In that case the
                // inner switch is skipped and mAnswer keeps its current value.
                int idOption = getBinding().rgOptions.getCheckedRadioButtonId();
                if(idOption>0) {
                    switch (idOption) {
                        case R.id.rb1:
                            mAnswer = poll.getOption1();
                            break;
                        case R.id.rb2:
                            mAnswer = poll.getOption2();
                            break;
                        case R.id.rb3:
                            mAnswer = poll.getOption3();
                            break;
                        case R.id.rb4:
                            mAnswer = poll.getOption4();
                            break;
                        // Any other checked id clears the answer and then throws
                        // IllegalStateException.
                        default:
                            mAnswer = "";
                            throw new IllegalStateException("Unexpected value: " + idOption);
                    }
                }
                break;
        }
        // An empty answer shows the toast and nothing is sent. Otherwise the survey id and the
        // answer go to the presenter.
        if(mAnswer.isEmpty())
            Toast.makeText(getContext(), "Debe dar una respuesta válida", Toast.LENGTH_SHORT).show();
        else
            getPresenter().requestSendSurvey(poll.getId(), mAnswer);

    }

    /**
     * Runs only after the answer is sent and the message is marked read, and leaves the screen as
     * if back were pressed.
     */
    @Override
    public void sendSurveySuccess() {
        requireActivity().onBackPressed();
    }

    /**
     * Runs right after showLoading(false) has reset the button to full opacity, so after a failure
     * the button ends dimmed at 0.5.
     */
    @Override
    public void sendSurveyError() {
        getBinding().btnSend.setAlpha(0.5f);
    }

    /**
     * While loading, the send button is dimmed and the progress layout shown. The button's
     * listener stays active.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            getBinding().btnSend.setAlpha(0.5f);
            getBinding().progress.getRoot().setVisibility(View.VISIBLE);
        } else {
            getBinding().btnSend.setAlpha(1f);
            getBinding().progress.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the binding that getBinding() returns above. attachToParent is passed straight
     * through.
     */
    @Override
    public FragmentDetalleEncuestaBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentDetalleEncuestaBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public EncuestaPresenter getPresenter() {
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
    public EncuestaView getViewInterface() {
        return this;
    }


}
