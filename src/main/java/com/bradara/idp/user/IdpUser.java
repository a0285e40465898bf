package com.bradara.idp.user;

import com.bradara.idp.Idp;
import com.bradara.idp.IdpResponseHandler;
import com.gigya.android.sdk.account.models.GigyaAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user of the older app's sign-in module: their account and the profile changes
 * and newsletter subscriptions they make, each a request to the sign-in service through Idp.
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
        Idp.getSharedInstance().send("setNickname", profile("nickname", nickname), handler, response -> nickname);
    }

    /** Answers the country that was set. */
    public void setCountry(final String country, IdpResponseHandler<String> handler) {
        Idp.getSharedInstance().send("setCountry", profile("country", country), handler, response -> country);
    }

    /** Answers true: the user is subscribed. */
    public void subscribeToNewsletter(String newsletterId, IdpResponseHandler<Boolean> handler) {
        Idp.getSharedInstance().send("subscribeToNewsletter", newsletter(newsletterId, true), handler, response -> true);
    }

    /** Answers false: the user is no longer subscribed. */
    public void unsubscribeFromNewsletter(String newsletterId, IdpResponseHandler<Boolean> handler) {
        Idp.getSharedInstance().send("unsubscribeFromNewsletter", newsletter(newsletterId, false), handler, response -> false);
    }

    private Map<String, Object> profile(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("UID", account.getUID());
        params.put(key, value);
        return params;
    }

    private Map<String, Object> newsletter(String newsletterId, boolean subscribed) {
        Map<String, Object> params = new HashMap<>();
        params.put("UID", account.getUID());
        params.put("newsletterId", newsletterId);
        params.put("subscribed", subscribed);
        return params;
    }
}
