/*
 * Converts a pixel count to density-independent units using the system display density, truncating
 * toward zero.
 */
package com.bradara.feature.core.panenka.utils

import android.content.res.Resources

internal fun Int.pxToDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}
