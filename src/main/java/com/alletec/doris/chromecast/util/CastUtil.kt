/*
 * Reads the Cast framework state from the shared CastContext when Google Play Services reports
 * success, else keeps a fallback code, and converts it through CastState.from.
 */
@file:JvmName("CastUtil")

package com.alletec.doris.chromecast.util

import android.content.Context
import android.util.Log
import com.alletec.doris.chromecast.CastState
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

fun getCurrentCastState(context: Context): CastState {
    // Obtained outside the try, so failures getting the shared instance reach the caller unlogged.
    val castContext = getCastContext(context)
    // Framework value for NO_DEVICES_AVAILABLE, used when Play Services is missing or the query fails
    var castState = 1
    try {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            context,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        // Any other status keeps the fallback value 1.
        if (status == ConnectionResult.SUCCESS) castState = castContext.castState
    } catch (e: Exception) {
        Log.e("CastUtil", "Get current cast state error", e)
    }
    return CastState.from(castState)
}

fun getCastContext(context: Context): CastContext = CastContext.getSharedInstance(context)
