package com.bradara.mps.sdk.ui.utils;

import android.content.Context;

import com.bradara.mps.sdk.StringIds;

/**
 * The links back into the app that the MPS server puts in its e-mails, one host a flow, under the
 * app's package name as scheme: the password reset (the base URL), the confirmation of a new
 * account (the return URL) and of a changed e-mail address (the caller URI). The e-mail sent
 * screen tells the flows apart by these hosts.
 */
public final class AppUris {

    private static final String SCHEME_SEPARATOR = "://";

    private AppUris() {
    }

    public static String getBaseUrl(Context context) {
        return uri(context, StringIds.mps_sdk_app_uri_host_reset_password);
    }

    public static String getReturnUrl(Context context) {
        return uri(context, StringIds.mps_sdk_app_uri_host_confirm_account);
    }

    public static String getCallerUri(Context context) {
        return uri(context, StringIds.mps_sdk_app_uri_host_change_email);
    }

    private static String uri(Context context, int host) {
        return context.getPackageName() + SCHEME_SEPARATOR + context.getString(host);
    }
}
