/*
 * Implements the playback calls on a Retrofit HttpService. Each method builds an absolute URL from
 * PlaybackServicePolicy.baseUrl or a separate beacon host, then returns the Retrofit observable.
 * VOD and live lookups are two-step chains: the detail response is flat-mapped through
 * PlayerUrlResolver, which fetches stream info and combines it with the detail. Its Gson builds
 * the JSON request bodies.
 */
package com.alletec.doris.sdk.playback;

import android.text.TextUtils;

import com.alletec.doris.sdk.beacon.BeaconPayload;
import com.alletec.doris.sdk.playback.ApiConfig.Env;
import com.alletec.doris.sdk.playback.internal.HttpService;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlaybackServiceImpl implements PlaybackService {

    private static final String AUTH = "dice";

    public static PlaybackServiceImpl instance;

    public final HttpService service;

    public final Gson gson = new Gson();

    public static PlaybackService getInstance(String apiKey, AuthManager authManager) {
        // Lazily created and never replaced: later calls return the first instance and ignore
        // their arguments.
        if (instance == null) {
            instance = new PlaybackServiceImpl(apiKey, authManager);
        }
        return instance;
    }

    public PlaybackServiceImpl(String apiKey, AuthManager authManager) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connect, read and write each time out after 10 seconds. The auth token interceptor is
        // added before the API key one.
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpService.AuthTokenInterceptor(authManager))
                .addInterceptor(new HttpService.ApiKeyInterceptor(apiKey));

        // With createWithScheduler, each returned Observable subscribes on the io scheduler, so
        // callers need not move these calls off the main thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.example.com/")
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(HttpService.class);
    }

    @Override
    public final Observable init(String apiKey, Env env) {
        return service.getInit(PlaybackServicePolicy.baseUrl(env) + "/api/v1/init", apiKey);
    }

    @Override
    public final Observable exchangeOtp(Env env, String refreshToken, String appId) {
        // The request body is a JSON object with the single key refreshToken.
        Map<String, String> params = new HashMap<>(2);
        params.put("refreshToken", refreshToken);

        RequestBody requestBody = RequestBody.create(gson.toJson(params), HttpService.JSON_TYPE);

        return service.postOtp(PlaybackServicePolicy.baseUrl(env) + "/api/v1/token/alt/otp", appId, requestBody);
    }

    @Override
    public final Observable getVod(int vodId, String realm, Env env) {
        // Invalid input comes back as an error Observable rather than being thrown, so it reaches
        // the subscriber's onError. Ids of 0 and below are rejected.
        if (vodId < 1) {
            return Observable.error(new IOException("Unexpected request with abnormal vod id [" + vodId + "]"));
        }
        if (TextUtils.isEmpty(realm)) {
            return Observable.error(new IOException("Unexpected request with empty realm"));
        }
        // Locale.ROOT keeps %d in ASCII digits. For example, vodId 42 gives the base URL plus
        // /api/v4/vod/42?includePlaybackDetails=URL.
        String url = String.format(Locale.ROOT, "%s/api/v4/vod/%d?includePlaybackDetails=URL", PlaybackServicePolicy.baseUrl(env), vodId);
        // Kind 1 sends PlayerUrlResolver down its VOD branch, which fetches stream info and
        // produces a VodDetail.
        return service.getVodData(url, realm, new HashMap<>(0)).flatMap(new PlayerUrlResolver(this, 1));
    }

    @Override
    public final Observable getLive(int liveId, String realm, Env env) {
        if (liveId < 1) {
            return Observable.error(new IOException("Unexpected request with abnormal live id [" + liveId + "]"));
        }
        if (TextUtils.isEmpty(realm)) {
            return Observable.error(new IOException("Unexpected request with empty realm"));
        }
        String url = String.format(Locale.ROOT, "%s/api/v4/event/%d?displayGeoblockedLive=false&includePlaybackDetails=URL", PlaybackServicePolicy.baseUrl(env), liveId);
        // Kind 0 takes the live branch, which forces dvr=true on the callback URL before fetching
        // stream info for a LiveDetail.
        return service.getLiveData(url, realm, new HashMap<>(0)).flatMap(new PlayerUrlResolver(this, 0));
    }

    @Override
    public final Observable getAdjacent(String contentId, String listType, String adjacentList, String sortBy, String realm, Env env) {
        String url = "";
        String baseUrl = PlaybackServicePolicy.baseUrl(env);
        int size = 5;
        // A null listType throws from the string switch. An unknown type leaves url empty, so only
        // the base URL is requested.
        switch (listType) {
            case "watchlist":
                url = String.format(Locale.ROOT, "/api/v3/user/watchlist/%s/%s/adjacentTo/%s?size=%d", sortBy, adjacentList, contentId, size);
                break;

            case "playlist":
                url = String.format(Locale.ROOT, "/api/v2/playlist/%s/adjacentTo/%s?size=%d", adjacentList, contentId, size);
                break;

            case "season":
                // Season lookups use only contentId; sortBy and adjacentList play no part.
                url = String.format(Locale.ROOT, "/api/v4/vod/%s/adjacent?size=%d", contentId, size);
                break;
            default:
        }
        url = baseUrl + url;
        return service.getAdjacencyPlaylist(url, realm);
    }

    @Override
    public final Observable sendBeacon(BeaconPayload beacon, String realm, Env env) {
        // The endpoint takes an array, so the single beacon is wrapped in a one-element list.
        List<BeaconPayload> list = new ArrayList<>();
        list.add(beacon);
        RequestBody requestBody = RequestBody.create(gson.toJson(list), HttpService.JSON_TYPE);

        String url;
        // Production uses a fixed host and path. Other environments put their short code into both
        // the host name and the path, for example stag for STAGING.
        if (env == Env.PRODUCTION) {
            url = "https://guide.imggaming.com/prod";
        } else {
            url = "https://guide-" + env.getName() + ".imggaming.com/" + env.getName();
        }

        return service.postBeacon(url, realm, AUTH, requestBody);
    }
}
