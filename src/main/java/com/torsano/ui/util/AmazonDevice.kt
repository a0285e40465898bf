package com.torsano.ui.util

import android.content.Context

/** A Fire TV, as StorytellerPlatformModule tells it: clip boxes there get their own size and border. */
fun Context.shouldApplySpecialLayoutLogicForAmazonDevice(): Boolean =
    packageManager.hasSystemFeature("amazon.hardware.fire_tv")
