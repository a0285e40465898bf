// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.android.util

import android.content.Context
import kotlin.math.roundToInt

/** Pixels to density-independent pixels on the context's display; -1 without a context. */
fun convertPxToDp(context: Context?, px: Int): Int =
    if (context == null) -1 else (px / context.resources.displayMetrics.density).roundToInt()
