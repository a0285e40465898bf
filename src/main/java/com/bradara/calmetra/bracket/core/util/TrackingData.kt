/*
 * Groups the context, optional sponsor name and theme Params that tracking calls read.
 */
package com.bradara.calmetra.bracket.core.util

import android.content.Context
import com.bradara.calmetra.bracket.core.theme.Params

data class TrackingData(val context: Context, val sponsor: String?, val params: Params)
