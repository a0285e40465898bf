package com.bradara.android.core.helper

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity

/**
 * Device-level actions on the running activity: restarting the app, locking the orientation and
 * applying a changed configuration.
 */
object DeviceHelper {

    /**
     * Starts the app anew from its launcher activity and closes this one. Nothing happens without
     * an activity.
     */
    fun restartApp(activity: Activity?) {
        activity ?: return
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    fun setPortrait(activity: AppCompatActivity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Rebuilds the activity so that a changed configuration, such as a new app locale, takes
     * effect.
     */
    fun refreshConfiguration(activity: Activity) {
        activity.recreate()
    }
}
