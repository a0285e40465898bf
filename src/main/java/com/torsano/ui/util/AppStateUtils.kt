package com.torsano.ui.util

import android.app.ActivityManager
import android.content.Context

/**
 * Device and app state checks for code that holds only a Context.
 */
object AppStateUtils {

    /** A TV: Fire TV or Android TV (leanback), as StorytellerPlatformModule tells them. */
    fun isTv(context: Context): Boolean = context.packageManager.let {
        it.hasSystemFeature("amazon.hardware.fire_tv") || it.hasSystemFeature("android.software.leanback")
    }

    /** The smallest width is 600dp or more, whatever the rotation. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** No screen of this app's process is in the foreground. */
    fun isAppInBackground(context: Context): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
