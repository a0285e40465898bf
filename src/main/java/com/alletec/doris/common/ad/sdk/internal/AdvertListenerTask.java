/*
 * Another mode-switched Runnable, laid out like AdvertDispatchTask. The first constructor sets
 * mode 0, which sends a progress index to every listener of an AdvertEventHandler. The second sets
 * mode 1, which passes a CountDownLatch, an AtomicBoolean and the index to the a method of the
 * com.pushwoosh.a_2 object it was given. The fields hold different types in each mode, and run()
 * casts them back.
 */
package com.alletec.doris.common.ad.sdk.internal;

import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdvertListenerTask implements Runnable {

    public final int mode;
    public final Object advertEventHandler;
    /**
     * In mode 0 this is the progress value given to onAdvertProgress; in mode 1 it is passed on
     * unchanged as the last argument.
     */
    public final long index;
    /**
     * In mode 1 this field and the next hold the latch and the result flag, not advert data.
     */
    public final Object advertInfo;
    public final Object advertSession;

    public AdvertListenerTask(AdvertEventHandler advertEventHandler, long index, AdvertSession.AdvertInfo advertInfo, AdvertSession advertSession) {
        this.mode = 0;
        this.advertEventHandler = advertEventHandler;
        this.index = index;
        this.advertInfo = advertInfo;
        this.advertSession = advertSession;
    }

    public AdvertListenerTask(com.pushwoosh.a_2 pushwooshTask, CountDownLatch latch, AtomicBoolean result, long index) {
        this.mode = 1;
        this.advertEventHandler = pushwooshTask;
        this.advertInfo = latch;
        this.advertSession = result;
        this.index = index;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                AdvertEventHandler handler = (AdvertEventHandler) this.advertEventHandler;
                AdvertSession.AdvertInfo info = (AdvertSession.AdvertInfo) this.advertInfo;
                AdvertSession session = (AdvertSession) this.advertSession;
                for (AdvertSessionManager.EventListener listener : handler.listeners) {
                    try {
                        listener.onAdvertProgress(index, info, session);
                    } catch (Exception e) {
                        // A listener that throws is skipped, so the remaining listeners are still
                        // called.
                        continue;
                    }
                }
                break;
            // Any mode other than 0 takes this branch; only the second constructor sets a value
            // that reaches it.
            default:
                ((com.pushwoosh.a_2) this.advertEventHandler).a((CountDownLatch) this.advertInfo, (AtomicBoolean) this.advertSession, index);
                break;
        }
    }
}
