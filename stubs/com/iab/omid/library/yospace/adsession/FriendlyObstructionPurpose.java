// Stand-in for the IAB Open Measurement SDK, which the registry does not serve: it measures nothing and
// sends nothing. Only the members that the velnodex OMIDAdapter and the yossai extension call stand here,
// written from those callers; the argument checks are the ones their code shows.
package com.iab.omid.library.yospace.adsession;

/**
 * Why a view lies over the ad. The velnodex adapter maps its own purposes here by ordinal, so the order
 * follows OMIDAdapterTypes.OMIDFriendlyObstructionPurpose.
 */
public enum FriendlyObstructionPurpose {
    MEDIA_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
