// Stand-in for the IAB Open Measurement SDK, which the registry does not serve: it measures nothing and
// sends nothing. Only the members that the velnodex OMIDAdapter and the yossai extension call stand here,
// written from those callers; the argument checks are the ones their code shows.
package com.iab.omid.library.yospace.adsession;

import com.iab.omid.library.yospace.adsession.media.VastProperties;

/** A session's loaded and impression events; each may be sent once. */
public final class AdEvents {
    private final AdSession adSession;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents(adSession);
    }

    public void loaded(VastProperties vastProperties) {
        checkNativeOwner();
        if (adSession.loadedSent) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        adSession.loadedSent = true;
    }

    /** Counts only while the session runs (started, not finished). */
    public void impressionOccurred() {
        checkNativeOwner();
        if (!adSession.isRunning()) {
            return;
        }
        if (adSession.impressionSent) {
            throw new IllegalStateException("Impression event can only be sent once");
        }
        adSession.impressionSent = true;
    }

    private void checkNativeOwner() {
        if (adSession.getConfiguration().getImpressionOwner() != Owner.NATIVE) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
    }
}
