/*
 * Launches a settings intent, built from the stored context, through the result launcher of the
 * given activity. Both branch values run the same steps, and nothing happens when the activity is
 * not a BaseActivity or has no launcher.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.core.utils.buildSettingsIntent

/**
 * Opens the settings screen through the activity's result launcher when the activity is a [BaseActivity].
 */
class ActivityContextLauncher(
    val context: Context,
    val branch: Int,
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        when (branch) {
            0 -> {
                val ctx = context
                val baseActivity = (activity as? BaseActivity)
                val launcher = baseActivity?.activityResultLauncher
                // Returning here means no intent is built when there is no launcher to take it.
                launcher ?: return Unit
                val intent = ctx.buildSettingsIntent()
                launcher.launch(intent)
            }

            else -> {
                val ctx = context
                val baseActivity = (activity as? BaseActivity)
                val launcher = baseActivity?.activityResultLauncher
                launcher ?: return Unit
                val intent = ctx.buildSettingsIntent()
                launcher.launch(intent)
            }
        }
    }
}
