/*
 * Two invokable actions that can be passed wherever a () -> Unit callback is expected.
 * PredictionsOpenAction finds the hosting activity and shows the predictions bottom sheet with a
 * theme copy carrying the given params. RulesOpenAction sets a Compose state flag so the rules UI
 * appears, and records a rules screen view.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context

import androidx.compose.runtime.MutableState

import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.ui.PredictionsModalBottomSheet
import com.bradara.hospitality.predictor.core.util.Tracker

class PredictionsOpenAction(
    private val context: Context,
    private val themeConfig: ThemeConfig,
    private val params: Params,
) : () -> Unit {
    override fun invoke() {
        val activity = context.activityContext()
        // If the context has no activity behind it, the action does nothing.
        if (activity != null) {
            val themeConfigCopy = themeConfig.copy(params = params)
            val predictionsModalBottomSheet = PredictionsModalBottomSheet()
            val fragments = activity.supportFragmentManager.fragments
            // Show the sheet only if it is not already shown
            if (fragments.none { it.tag == "HSPPredictionsModalBottomSheet" }) {
                predictionsModalBottomSheet.themeConfig = themeConfigCopy
                predictionsModalBottomSheet.initialTab = 0
                // This tag must match the one checked above, or the duplicate check stops working.
                predictionsModalBottomSheet.show(activity.supportFragmentManager, "HSPPredictionsModalBottomSheet")
            }
        }
    }
}

class RulesOpenAction(
    private val context: Context,
    private val params: Params,
    private val rulesShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        rulesShown.value = true
        Tracker.trackScreen(context, params.competitionId, params.trackingName, Tracker.Screen.Rules)
    }
}
