package com.ixvoza.carconnect.component.login.fragments.validate_email;

import com.ixvoza.carconnect.component.base.BasePresenter;

/**
 * The validation screen only informs; its presenter holds the view for BaseMainFragment.
 */
public class ValidateEmailPresenter extends BasePresenter<ValidateEmailView> {
    public ValidateEmailPresenter(ValidateEmailView view) {
        super(view);
    }
}
