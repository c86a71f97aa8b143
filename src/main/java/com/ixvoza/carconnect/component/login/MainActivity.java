/*
 * Hosts the login flow's fragments and routes between them, leaving for the home activity once
 * login succeeds. onCreate only inflates the binding and hands control to MainPresenter, which
 * either auto-logins from stored credentials or calls goToLoginFragment, where the layout is first
 * attached. Each navigation callback from the fragments logs a screen name where one is given and
 * shows the matching fragment. A back press on the login screen needs a second press within three
 * seconds to close the activity.
 */
package com.ixvoza.carconnect.component.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.base.BaseActivity;
import com.ixvoza.carconnect.component.home.HomeActivity;
import com.ixvoza.carconnect.component.login.fragments.colaboradores.ColaboradoresFragment;
import com.ixvoza.carconnect.component.login.fragments.forgot_password.ForgotPasswordFragment;
import com.ixvoza.carconnect.component.login.fragments.login.LoginFragment;
import com.ixvoza.carconnect.component.login.fragments.politica_privacidad.PoliticaPrivFragment;
import com.ixvoza.carconnect.component.login.fragments.register.RegisterFragment;
import com.ixvoza.carconnect.component.login.fragments.terminos_y_condiciones.TyCFragment;
import com.ixvoza.carconnect.component.login.fragments.validate_email.ValidateEmailFragment;
import com.ixvoza.carconnect.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity implements
        LoginFragment.OnFragmentInteractionListener,
        ForgotPasswordFragment.OnFragmentInteractionListener,
        RegisterFragment.OnFragmentInteractionListener,
        ValidateEmailFragment.OnFragmentInteractionListener,
        TyCFragment.OnFragmentInteractionListener,
        PoliticaPrivFragment.OnFragmentInteractionListener {

    private ActivityMainBinding binding;
    /**
     * Created during field initialisation with this activity as its view; onCreate and goBackHome
     * both delegate to it.
     */
    private final MainPresenter mPresenter = new MainPresenter(this);

    /**
     * Set by the first back press on the login screen and reset by a delayed task 3000 ms later.
     */
    private boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated here but set as content only in goToLoginFragment, so the
        // auto-login path to the home screen never attaches it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        mPresenter.onCreate();
    }

    public void goToLoginFragment() {
        this.setTheme(R.style.CarConnect);
        setContentView(binding.getRoot());
        mPresenter.onLogScreen("login_view");
        showFragment(LoginFragment.newInstance(), false);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.frame_main_container) instanceof LoginFragment) {

            // Closing from the login screen needs a second back press within 3 seconds
            if (exit) {
                finish();
            } else {
                Toast.makeText(this, "Presiona de nuevo para cerrar la App", Toast.LENGTH_SHORT).show();
                exit = true;
                // Handler() with no argument uses the calling thread's looper, here the main
                // thread, so the reset runs on the UI thread after three seconds.
                new Handler().postDelayed(() -> exit = false, 3000);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void goToHomeFragment() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing this activity keeps a back press on the home screen from returning to the
        // login flow.
        finish();
    }

    @Override
    public void goToForgotPasswordFragment(String email) {
        mPresenter.onLogScreen("recover_password_view");
        showFragment(ForgotPasswordFragment.newInstance(email));
    }

    @Override
    public void goToRegisterFragment() {
        mPresenter.onLogScreen("register");
        showFragment(RegisterFragment.newInstance());
    }

    @Override
    public void goToValidateEmail() {
        // When a fragment registered under RegisterFragment's class name is found, one back stack
        // entry is popped first, so back from validate email does not land on the register form.
        if (findFragment(RegisterFragment.class.getName()) != null) {
            popBackStack();
        }
        showFragment(ValidateEmailFragment.newInstance());
    }

    @Override
    public void goToTyC() {
        showFragment(TyCFragment.newInstance());
    }

    @Override
    public void goToPoliticaPrivacidad() {
        showFragment(PoliticaPrivFragment.newInstance());
    }

    @Override
    public void goToColaboradores() {
        showFragment(ColaboradoresFragment.newInstance());
    }

    @Override
    public void goBackHome() {
        // Reruns the presenter's start-up decision: stored credentials trigger auto-login again,
        // otherwise the login fragment is shown.
        mPresenter.onCreate();
    }
}
