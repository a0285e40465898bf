// Stand-in for the IAB Open Measurement SDK, which the registry does not serve: it measures nothing and
// sends nothing. Only the members that the velnodex OMIDAdapter and the yossai extension call stand here,
// written from those callers; the argument checks are the ones their code shows.
package com.iab.omid.library.yospace.adsession;

import android.view.View;
import com.iab.omid.library.yospace.Omid;

/**
 * One measured ad: created, given its view and friendly obstructions, started and finished. Nothing is
 * observed or sent; the session keeps only its state.
 */
public final class AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private View adView;
    private boolean started;
    private boolean finished;
    boolean loadedSent;
    boolean impressionSent;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        if (!finished) {
            this.adView = adView;
        }
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    /** Runs once: a finished session drops its view and takes no more events. */
    public void finish() {
        if (!finished) {
            finished = true;
            adView = null;
        }
    }

    AdSessionConfiguration getConfiguration() {
        return configuration;
    }

    boolean isRunning() {
        return started && !finished;
    }
}
