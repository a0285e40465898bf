/*
 * Wraps an outgoing share intent in a system chooser, grants URI access to each app that resolves
 * it, and launches the chooser. The pending-intent flags are fixed at construction by SDK level. A
 * caller may swap in its own chooser through setChooserIntent, and must do so, and add any extras,
 * before startChooser, which launches whichever chooser is current.
 */
package com.torsano.device.sharing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.torsano.ui.common.queryIntentActivitiesCompat

internal class ShareChooser(
    private val context: Context,
    title: String?,
    private val intent: Intent,
) {

    /**
     * Built without a callback sender; setChooserIntent can replace it.
     */
    private var chooserIntent: Intent = Intent.createChooser(intent, title)
    private val pendingIntentFlags: Int

    init {
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT lets a reused PendingIntent take new extras.
        pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    fun startChooser() {
        chooserIntent.apply {
            // Overwrites any flags already on the chooser; FLAG_ACTIVITY_NEW_TASK is required when
            // the context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.run {
            val pm = context.packageManager
            for (resolveInfo in pm.queryIntentActivitiesCompat(intent)) {
                val packageName = resolveInfo.activityInfo.packageName
                // Every package resolving the share intent gets read and write access to the
                // shared URI before launch.
                context.grantUriPermission(packageName, this,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        context.startActivity(chooserIntent)
    }

    fun getChooserIntent(): Intent {
        return chooserIntent
    }

    fun setChooserIntent(chooserIntent: Intent) {
        this.chooserIntent = chooserIntent
    }

    fun getPendingIntentFlags() = pendingIntentFlags

    companion object {

        val emailPackageNames = listOf("com.microsoft.office.outlook", "com.google.android.gm")

    }

}
