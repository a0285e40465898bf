/*
 * Wraps a share intent in a system chooser intent that callers adjust before launching it.
 * chooserIntent starts as a plain chooser. setResultReceiver replaces it with a new chooser that
 * reports the picked target through a broadcast, so it must run before
 * setPreferredChooserTargetPackage and addFlagsToShowChooser, or their extras and flags are lost
 * with the old intent. grantPermissionsIfStream reads the wrapped intent, not the chooser.
 * startChooser launches whatever chooserIntent holds at that moment and records that in
 * chooserShown.
 */
package com.torsano.cliprefactoring.domain.providers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.bradara.euro2016.R
import com.torsano.ui.common.queryIntentActivitiesCompat

internal class ShareChooser(private val context: Context, private val intent: Intent) {
    private val title = context.getString(R.string.storyteller_share)
    var chooserIntent: Intent = Intent.createChooser(intent, title)
    /**
     * Set to true only by startChooser, after startActivity returns, so it stays false if the
     * launch throws.
     */
    var chooserShown = false

    /** Rebuilds the chooser so that the system broadcasts the picked target to [broadcastReceiverClass] with [params]. */
    fun setResultReceiver(broadcastReceiverClass: Class<out BroadcastReceiver>, params: Bundle) {
        val callbackIntent = Intent(context, broadcastReceiverClass).replaceExtras(params)
        // From Android 12 a PendingIntent must declare its mutability; older releases get only the
        // update flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means later calls for the same receiver class
        // reuse one PendingIntent and replace its extras with the latest params.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, callbackIntent, flags)
        chooserIntent = Intent.createChooser(intent, title, pendingIntent.intentSender)
    }

    /**
     * Apps of [packageNames] (ignoring case) leave the chooser's own list and come back as initial
     * intents that send [emailShareText] as plain text.
     */
    fun setPreferredChooserTargetPackage(packageNames: Set<String>, emailShareText: String) {
        // Only activities that resolve the original intent are candidates, and their package must
        // match one of the names, ignoring case.
        val matches = context.packageManager.queryIntentActivitiesCompat(intent).filter { info ->
            packageNames.any { info.activityInfo.packageName.equals(it, ignoreCase = true) }
        }
        // With no matching app the chooser is left unchanged.
        if (matches.isEmpty()) return
        val initialIntents = matches.map { info ->
            val packageName = info.activityInfo.packageName
            // Each initial intent targets the exact matched activity and carries plain text
            // instead of the original share content.
            val textIntent = Intent(Intent.ACTION_SEND).apply {
                component = ComponentName(packageName, info.activityInfo.name)
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, emailShareText)
            }
            // The label and icon come from the resolved activity, so the re-added entry looks like
            // that app's normal entry.
            LabeledIntent(textIntent, packageName, info.loadLabel(context.packageManager), info.icon)
        }
        // The excluded components are the same ones re-added as initial intents, so no app is
        // listed twice.
        chooserIntent.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            matches.map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }.toTypedArray()
        )
        // A second call overwrites both extras, so only the latest package set is kept.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents.toTypedArray())
    }

    /** The context may be no Activity. */
    fun addFlagsToShowChooser() {
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Every app that can take a shared stream gets read and write access to its URI. */
    fun grantPermissionsIfStream() {
        // Without a stream URI extra nothing is granted.
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: return
        // Permission goes to every package that can resolve the intent, so whichever target is
        // picked can open the URI.
        for (info in context.packageManager.queryIntentActivitiesCompat(intent)) {
            context.grantUriPermission(
                info.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    fun startChooser() {
        context.startActivity(chooserIntent)
        chooserShown = true
    }

    companion object {
        val emailPackages = setOf("com.microsoft.office.outlook", "com.google.android.gm")
    }
}
