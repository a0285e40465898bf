/*
 * Shows a goal celebration as a full-height bottom sheet with Compose content. onCreateView
 * dismisses the sheet unless dependencies and notification data are both present, then styles the
 * window and composes the celebration in the theme of the notification's competition. Closing the
 * component dismisses the sheet.
 */
package com.bradara.ucl.ui.emotivegoalcelebration

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.ui.sheet.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.feature.common.components.emotivegoalcelebration.EmotiveGoalCelebrationComponent
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.common.components.emotivegoalcelebration.models.EmotiveGoalNotificationData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor the fragment system can
 * use when it recreates the fragment. Such an instance has both values null and dismisses itself
 * in onCreateView.
 */
class EmotiveGoalCelebrationBottomSheetDialogFragment(
    val dependencies: Dependencies? = null,
    val notificationData: EmotiveGoalNotificationData? = null
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the sheet at the full screen height
        val itemScreenHeight = resources.displayMetrics.heightPixels
        // The peek height equals the display height, for example 2400 pixels on a 1080 by 2400
        // screen, so the collapsed sheet already covers the screen. Passing false applies it
        // without animation.
        dialog.behavior.setPeekHeight(itemScreenHeight, false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Nothing can be drawn without both values. dismissAllowingStateLoss does not throw if
        // state was already saved, and returning null leaves the fragment with no view.
        dependencies ?: run {
            dismissAllowingStateLoss()
            return null
        }
        notificationData ?: run {
            dismissAllowingStateLoss()
            return null
        }

        dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#0A000000")))
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Both values are read-only properties checked for null above, so they smart cast
                // to non-null inside these lambdas.
                ProvideDependencies(dependencies) {
                    // Looked up once: a later competition code does not change the theme.
                    val theme = remember {
                        dependencies.themeProvider.getThemeForCompetition(notificationData.competitionCode)
                    }
                    provideTheme(theme) {
                        // Closing dismisses the sheet, also after its state was saved.
                        EmotiveGoalCelebrationComponent(notificationData) { dismissAllowingStateLoss() }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Replaces any show listener already set on the dialog.
        dialog?.let { it.setOnShowListener(BottomSheetShowListener(dialog = it, kind = 0)) }
    }
}
