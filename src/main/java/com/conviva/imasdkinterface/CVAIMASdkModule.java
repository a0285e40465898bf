/*
 * Concrete IMA listener that passes ad playback state, resolution and bitrate to an ad analytics
 * object held in f. f is assigned when an ad period starts and released on period end or cleanup.
 * Every hook checks f for null, so events outside a period report nothing.
 */
package com.conviva.imasdkinterface;

import com.conviva.api.SystemSettings;
import com.conviva.internal.ModuleInterface;
import com.conviva.sdk.ConvivaAdAnalytics;
import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.HashMap;
import java.util.Map;

public class CVAIMASdkModule extends CVAIMASdkListener implements ModuleInterface {
    /**
     * Null until e(adEvent) assigns it; d() and a() set it back to null after using it.
     */
    public ConvivaAdAnalytics f;

    public CVAIMASdkModule() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void i() {
        Map contentInfoMap = new HashMap();
    }

    @Override
    public final void d() {
        // Nulling f after the calls means a second call does nothing, and later hooks skip
        // reporting.
        if (f != null) {
            f.b("cleanupSlateSession::", SystemSettings.LogLevel.INFO);
            f.m();
            f = null;
        }
    }

    @Override
    public final void n(int width, int height) {
        if (f != null)
            f.o("Conviva.playback_resolution", width, height);
    }

    @Override
    public final void l(int bitrate) {
        // A zero or negative bitrate, such as 0 when the VAST media has none, is not reported.
        if (f != null && bitrate > 0)
            f.o("Conviva.playback_bitrate", bitrate, true);
    }

    @Override
    public final void m(ConvivaSdkConstants.PlayerState state) {
        if (f != null)
            f.o("Conviva.playback_state", state);
    }

    @Override
    public final void o() {
        String eventName = ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString();
        String eventName1 = ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString();

        // Sends the wait-start event followed at once by the wait-end event.
        if (f != null) {
            f.g(eventName);
        }
        if (f != null) {
            f.g(eventName1);
        }
    }

    @Override
    public final void p() {
    }

    @Override
    public final Map h() {
        // Fresh empty maps mean f finds no stream or framework values, so the live flag parses as
        // false and optional keys are left out.
        return new HashMap();
    }

    @Override
    public final Map g() {
        return new HashMap();
    }

    @Override
    public final void a()// clean up
    {
        // Resetting the break index makes the next break after cleanup report index "1".
        this.d = 0;
        if (f != null) {
            f.c();
            f = null;
        }

    }

    @Override
    public final void b() {

        Map imaModuleMetadata = new HashMap();
        imaModuleMetadata.put("Conviva.framework", "Google IMA SDK");

        imaModuleMetadata.put("moduleName", "CVAIMASdkModule");
        imaModuleMetadata.put("moduleVersion", "4.0.5");

        // The module metadata is sent only if an analytics object currently exists.
        if (f != null) {
            f.q(imaModuleMetadata);
        }
    }

    @Override
    public final void e(AdEvent adEvent) {
        f = ConvivaAnalytics.b(null, null);
        HashMap<String, Object> adMetaData = f(adEvent);
        // Copies each metadata entry into a new map that is separate from the one f returned.
        Map<String, Object> deepCopyAdMetadata = new HashMap<String, Object>();
        for (String key : adMetaData.keySet()) {
            deepCopyAdMetadata.put(key, adMetaData.get(key));
        }
        throw null;
    }

}
