package com.alletec.doris.common.ad.pal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;

import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.ads.interactivemedia.pal.NonceRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.HashSet;
import java.util.Set;

import com.alletec.doris.sdk.playback.EmitterTokenCallback;

/**
 * Every SDK call is posted to one dedicated HandlerThread, so the calls run one at a time, in call
 * order, off the caller's thread.
 */
public class PalSdkServiceImpl implements PalSdkService {

    public final Context context;
    public final Handler handler;

    public ConsentSettings consentSettings;
    public NonceLoader nonceLoader;
    public NonceManager nonceManager = null;

    public PalSdkServiceImpl(Context context) {
        this.context = context;
        HandlerThread handlerThread = new HandlerThread("PAL-NONCE-THREAD");
        handlerThread.start();
        // getLooper blocks until the started thread's looper exists, so start() must come first.
        this.handler = new Handler(handlerThread.getLooper());
    }

    // The three playback notices below run the PAL calls of DorisGlue's events: Released
    // (initialize) ends the playback session and drops the manager, AdClicked (destroy) reports an
    // ad click and TimelineReady (notifyPause) a playback start. Each does nothing without a
    // nonce manager.
    @Override
    public final void initialize() {
        handler.post(() -> {
            if (nonceManager != null) {
                nonceManager.sendPlaybackEnd();
                // Later click, start and end notices are no-ops until a new nonce is made.
                nonceManager = null;
            }
        });
    }

    @Override
    public final void destroy() {
        handler.post(() -> {
            if (nonceManager != null) {
                nonceManager.sendAdClick();
            }
        });
    }

    @Override
    public final void notifyPause() {
        handler.post(() -> {
            if (nonceManager != null) {
                nonceManager.sendPlaybackStart();
            }
        });
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent event) {
        handler.post(() -> {
            // Without a nonce manager the touch event is dropped.
            if (nonceManager != null) {
                nonceManager.sendAdTouch(event);
            }
        });
    }

    @Override
    public final Observable createNonce(PalSdkData palSdkData) {
        // Observable.create defers the work until subscription, and each subscriber triggers its
        // own run, on the service handler's thread.
        return Observable.<String>create(emitter -> handler.post(() -> loadNonce(palSdkData, emitter)));
    }

    private void loadNonce(PalSdkData palSdkData, ObservableEmitter<String> emitter) {
        // The previous nonce manager is cleared before a new one is requested.
        nonceManager = null;
        Set<Integer> supportedApiFrameworks = new HashSet<>();
        int[] frameworks = palSdkData.sdkVersion;
        // A null or empty framework list falls back to the single value 2.
        if (frameworks != null && frameworks.length > 0) {
            for (int framework : frameworks) {
                supportedApiFrameworks.add(framework);
            }
        } else {
            supportedApiFrameworks.add(2);
        }
        // Autoplay is always requested as true and muted as false.
        NonceRequest.Builder request = NonceRequest.builder()
                .descriptionURL(palSdkData.contentUrl)
                .iconsSupported(palSdkData.whyThisAdIcon)
                .omidPartnerName(palSdkData.adProviderName)
                .omidPartnerVersion(palSdkData.adProviderVersion)
                .playerType(palSdkData.playerName)
                .playerVersion(palSdkData.playerVersion)
                .ppid(palSdkData.adsId)
                .supportedApiFrameworks(supportedApiFrameworks)
                .willAdAutoPlay(true)
                .willAdPlayMuted(false)
                .continuousPlayback(palSdkData.hasCastData);
        int height = palSdkData.screenHeight;
        int width = palSdkData.screenWidth;
        // Size is sent only when both sides are positive.
        if (height > 0 && width > 0) {
            request.videoPlayerHeight(height).videoPlayerWidth(width);
        }
        nonceLoader.loadNonceManager(request.build())
                .addOnSuccessListener(manager -> {
                    // The manager is stored before onNext, so anything reacting to the nonce
                    // already finds it on the service.
                    nonceManager = manager;
                    emitter.onNext(manager.getNonce());
                    emitter.onComplete();
                })
                .addOnFailureListener(new EmitterTokenCallback(emitter, 3));
    }

}
