// Stand-in for the MPS sign-in server's transport, which the MPS SDK's ApiClient hands each request
// to: a sign-in service is not rebuilt, and no address or endpoint of that server stands in the
// tree. Every request is refused with SERVICE_UNAVAILABLE; like a network answer, the refusal
// comes later, on the main thread, once the calling screen is up.
package com.bradara.mps.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class MPSTransport {

    public static final String SERVICE_UNAVAILABLE = "The sign-in service is not available.";

    private MPSTransport() {
    }

    /**
     * Sends one request (its URL query or JSON body, or null when it carries none) to the server;
     * the answer is the server's JSON text. Here every request is refused.
     */
    public static void send(String request, final ResponseCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(SERVICE_UNAVAILABLE);
            }
        });
    }
}
