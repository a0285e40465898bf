package com.torsano.ui.common

import android.app.Activity

/**
 * Shared empty `(Activity) -> Unit` function.
 */
object DefaultFunction {
    @JvmField
    val INSTANCE: (Activity) -> Unit = { }
}
