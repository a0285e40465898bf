// Stand-in for the IAB Open Measurement SDK, which the registry does not serve: it measures nothing and
// sends nothing. Only the members that the velnodex OMIDAdapter and the yossai extension call stand here,
// written from those callers; the argument checks are the ones their code shows.
package com.iab.omid.library.yospace.adsession.media;

/** A user's interaction with the ad. */
public enum InteractionType {
    CLICK,
    INVITATION_ACCEPTED
}
