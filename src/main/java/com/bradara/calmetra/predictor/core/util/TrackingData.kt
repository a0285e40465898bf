/*
 * Groups the context, optional sponsor and theme params that tracking calls read.
 */
package com.bradara.calmetra.predictor.core.util

import android.content.Context
import com.bradara.calmetra.predictor.core.theme.Params

data class TrackingData(
    val context: Context,
    val sponsor: String?,
    val params: Params
)
