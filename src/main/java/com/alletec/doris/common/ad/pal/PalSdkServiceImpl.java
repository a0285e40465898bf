package com.alletec.doris.common.ad.pal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;

import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.ads.interactivemedia.pal.NonceManager;

import io.reactivex.rxjava3.core.Observable;

import ads.pal.PalSdkTask;
import app.callbacks.TaskRunnable;
import com.bradara.ucl.di.startup.initializer.DispatchAdapter;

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

    @Override
    public final void initialize() {
        handler.post(new PalSdkTask(this, 3));
    }

    @Override
    public final void destroy() {
        handler.post(new PalSdkTask(this, 0));
    }

    @Override
    public final void notifyPause() {
        handler.post(new PalSdkTask(this, 1));
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent event) {
        TaskRunnable dispatchTask = new TaskRunnable(11, this, event);
        handler.post(dispatchTask);
    }

    @Override
    public final Observable createNonce(PalSdkData palSdkData) {
        // Observable.create defers the work until subscription, and each subscriber triggers its
        // own run.
        return Observable.create(new DispatchAdapter(20, this, palSdkData));
    }

}
