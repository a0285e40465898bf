/*
 * Packs one of several deferred calls into a single Runnable. The constructor used picks a mode,
 * and run() switches on it, casts the three Object fields back to the types that constructor took,
 * and makes the call. Modes 0 and 1 loop over an AdvertEventHandler's listeners, with bool
 * choosing between a pair of callbacks. Mode 2 passes a Crashlytics event and its metadata on
 * through a SessionReportingCoordinator, and mode 3 calls a static Pushwoosh method. Every field
 * is final, so the task cannot change after it is built.
 */
package com.alletec.doris.common.ad.sdk.internal;

import com.alletec.doris.common.ad.sdk.AdvertSession;
import com.alletec.doris.common.ad.sdk.AdvertSessionManager;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.function.Callback;
import com.pushwoosh.tags.TagsBundle;

public final class AdvertDispatchTask implements Runnable {

    /**
     * In modes 0 and 1 this picks which of two listener callbacks runs; in modes 2 and 3 it is
     * passed straight through to the target.
     */
    public final boolean bool;

    /**
     * Values 0 and 1 come only from the first constructor, which takes the mode from its caller;
     * the other two constructors fix 2 and 3. Any value other than 0, 1 or 2 falls to the default
     * branch and is cast for the Pushwoosh call, so a handler task built with another mode throws
     * a ClassCastException there.
     */
    public final int mode;
    /**
     * Holds the call's target, whose type depends on mode: an AdvertEventHandler for modes 0 and
     * 1, a SessionReportingCoordinator for 2, and a Pushwoosh for 3.
     */
    public final Object advertEventHandler;
    /**
     * The two payloads, typed by mode: for mode 0 an AdvertInfo and an AdvertSession, for mode 1 a
     * String and an AdvertSession, for mode 2 an Event and its EventMetadata, and for mode 3 a
     * Callback and a TagsBundle.
     */
    public final Object argument, extra;

    /**
     * The mode must be 0 or 1 here. For mode 1 the argument must be a String, even though the
     * parameter type accepts any Object.
     */
    public AdvertDispatchTask(AdvertEventHandler advertEventHandler, boolean bool, Object argument, AdvertSession extra, int mode) {
        this.mode = mode;
        this.advertEventHandler = advertEventHandler;
        this.bool = bool;
        this.argument = argument;
        this.extra = extra;
    }

    public AdvertDispatchTask(Pushwoosh pushwoosh, Callback callback, boolean bool, TagsBundle tagsBundle) {
        this.mode = 3;
        this.advertEventHandler = pushwoosh;
        this.argument = callback;
        this.bool = bool;
        this.extra = tagsBundle;
    }

    public AdvertDispatchTask(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, EventMetadata eventMetadata, boolean bool) {
        this.mode = 2;
        this.advertEventHandler = sessionReportingCoordinator;
        this.argument = event;
        this.extra = eventMetadata;
        this.bool = bool;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Notify all advert event listeners backed by the ad handler.
                AdvertEventHandler advertEventHandler = (AdvertEventHandler) this.advertEventHandler;
                AdvertSession.AdvertInfo adInfo = (AdvertSession.AdvertInfo) argument;
                AdvertSession adSession = (AdvertSession) extra;
                for (AdvertSessionManager.EventListener listener : advertEventHandler.listeners) {
                    try {
                        // true means the advert started and false that it ended; both callbacks
                        // get the same info and session.
                        if (bool) listener.onAdvertStart(adInfo, adSession);
                        else listener.onAdvertEnd(adInfo, adSession);
                    } catch (Exception e) {
                        // Catching here means one failing listener does not stop the loop, so
                        // every later listener is still called.
                        continue;
                    }
                }
                break;
            case 1:
                // Notify all advert event listeners backed by the ad handler.
                AdvertEventHandler adv = (AdvertEventHandler) this.advertEventHandler;
                String w = (String) argument;
                AdvertSession as = (AdvertSession) extra;
                for (AdvertSessionManager.EventListener l : adv.listeners) {
                    try {
                        // true sends the string to onExternalSession and false sends it to
                        // onSessionWarning.
                        if (bool) l.onExternalSession(w, as);
                        else l.onSessionWarning(w, as);
                    } catch (Exception e) {
                        continue;
                    }
                }
                break;
            case 2:
                SessionReportingCoordinator s = (SessionReportingCoordinator) this.advertEventHandler;
                CrashlyticsReport.Session.Event e = (CrashlyticsReport.Session.Event) argument;
                EventMetadata m = (EventMetadata) extra;
                Logger.a.a(3);
                s.b.d(e, m.a, bool);
                break;
            default:
                Pushwoosh.j((Pushwoosh) this.advertEventHandler, (Callback) argument, bool, (TagsBundle) extra);
                break;
        }
    }
}
