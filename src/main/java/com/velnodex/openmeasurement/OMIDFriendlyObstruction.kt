package com.velnodex.openmeasurement

import android.view.View

/**
 * A view that lies over the ad surface on purpose (a control, a countdown), registered with each
 * OM SDK session so that it is not counted against the ad's viewability.
 */
class OMIDFriendlyObstruction(
    val view: View,
    val purpose: OMIDAdapterTypes.OMIDFriendlyObstructionPurpose,
    val reason: String?
)
