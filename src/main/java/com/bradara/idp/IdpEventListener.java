package com.bradara.idp;

import com.gigya.android.sdk.account.models.GigyaAccount;

/**
 * Session events of the sign-in module: a user signed in (with their account), signed out, and
 * the module is ready.
 */
public interface IdpEventListener {

    void onLogin(GigyaAccount account);

    void onLogout();

    void onReady();
}
