package com.telnovo.bookmark.login;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * User signed in by mobile number, stored under USER_MASTER keyed by that number.
 */
@IgnoreExtraProperties
@Keep
public class OTPUserModel {
    private String mobile;

    public OTPUserModel() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
