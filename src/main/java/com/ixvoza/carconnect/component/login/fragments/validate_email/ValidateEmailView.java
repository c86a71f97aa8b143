package com.ixvoza.carconnect.component.login.fragments.validate_email;

public interface ValidateEmailView {
}
