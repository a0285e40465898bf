/*
 * Declares the PAL session calls a player makes: lifecycle, pause, touch forwarding and an
 * Observable nonce request.
 */
package com.alletec.doris.common.ad.pal;

import android.view.MotionEvent;

import io.reactivex.rxjava3.core.Observable;

public interface PalSdkService {
    void initialize();

    void destroy();

    void notifyPause();

    void dispatchTouchEvent(MotionEvent event);

    Observable createNonce(PalSdkData palSdkData);
}
