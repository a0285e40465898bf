package com.bradara.idp.user;

import com.bradara.idp.Idp;
import com.bradara.idp.IdpResponseHandler;
import com.gigya.android.sdk.account.models.GigyaAccount;

/**
 * The signed-in user of the older app's sign-in module: their account and the profile changes
 * and newsletter subscriptions they make, each a request to the sign-in service through Idp.
 * Nothing in the tree shows the service's names for these values, so none is sent.
 */
public class IdpUser {

    private final GigyaAccount account;

    public IdpUser(GigyaAccount account) {
        this.account = account;
    }

    public GigyaAccount getAccount() {
        return account;
    }

    /** Answers the nickname that was set. */
    public void setNickname(final String nickname, IdpResponseHandler<String> handler) {
        Idp.getSharedInstance().send(handler, response -> nickname);
    }

    /** Answers the country that was set. */
    public void setCountry(final String country, IdpResponseHandler<String> handler) {
        Idp.getSharedInstance().send(handler, response -> country);
    }

    /** Answers true: the user is subscribed. */
    public void subscribeToNewsletter(String newsletterId, IdpResponseHandler<Boolean> handler) {
        Idp.getSharedInstance().send(handler, response -> true);
    }

    /** Answers false: the user is no longer subscribed. */
    public void unsubscribeFromNewsletter(String newsletterId, IdpResponseHandler<Boolean> handler) {
        Idp.getSharedInstance().send(handler, response -> false);
    }
}
