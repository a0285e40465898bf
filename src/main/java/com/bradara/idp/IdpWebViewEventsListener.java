package com.bradara.idp;

import com.google.gson.JsonObject;

/**
 * Events of an IdpWebView, each with the id of the view it comes from: the sign-in screen is
 * ready, asks to be closed or failed (with the event's data), and a page starts or ends loading.
 */
public interface IdpWebViewEventsListener {

    void ready(int id, JsonObject data);

    void requestClose(int id, JsonObject data);

    void loadStart(int id, String url);

    void loadEnd(int id, String url);

    void error(int id, JsonObject data);
}
