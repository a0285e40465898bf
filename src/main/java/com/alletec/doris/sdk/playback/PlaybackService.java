/*
 * Declares the network calls of the playback SDK, each returning an untyped RxJava Observable: app
 * init, OTP exchange, VOD and live details, adjacent content lists and beacon upload, addressed by
 * environment and often realm.
 */
package com.alletec.doris.sdk.playback;

import com.alletec.doris.sdk.beacon.BeaconPayload;
import com.alletec.doris.sdk.playback.ApiConfig.Env;

import io.reactivex.rxjava3.core.Observable;

public interface PlaybackService {

    Observable init(String bundleId, Env env);

    Observable exchangeOtp(Env env, String refreshToken, String appId);

    Observable getVod(int vodId, String realm, Env env);

    Observable getLive(int liveId, String realm, Env env);

    Observable getAdjacent(String contentId, String listType, String adjacentList, String sortBy, String realm, Env env);

    Observable sendBeacon(BeaconPayload payload, String realm, Env env);
}
