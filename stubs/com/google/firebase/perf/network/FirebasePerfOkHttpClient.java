// Stand-in for Firebase Performance Monitoring (firebase-perf), which the registry does not serve:
// runs the OkHttp call; no timings are sent anywhere.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
