/*
 * Reads the system display metrics and density once, on first use.
 */
package com.bradara.android.core.helper

import android.content.res.Resources

object UiHelper {

    private val displayMetrics = Resources.getSystem().displayMetrics
    private val density = displayMetrics.density
    val initialValue = 0
}
