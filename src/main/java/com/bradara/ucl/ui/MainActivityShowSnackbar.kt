/*
 * Shows the radio snackbar in the activity's compose view, lifted above the bottom navigation and
 * the mini player. It marks radio as available, measures whichever bars are visible and passes
 * their heights as padding, along with the competition's radio theme.
 */
package com.bradara.ucl.ui

import androidx.core.view.isVisible
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.utils.toDp

internal class MainActivityShowSnackbar(
    private val activity: MainActivity,
    private val data: SnackbarData,
) {
    fun run() {
        activity.radioAvailableState.value = true

        // A hidden bar adds no padding; the navigation bar gets one extra dp, so a 56 dp bar gives
        // 57.
        val bottomNavPadding = if (activity.binding.bottomNavigation.isVisible) {
            activity.binding.bottomNavigation.height.toDp() + 1
        } else {
            0f
        }

        val miniPlayerPadding = if (activity.binding.audioMiniPlayerContent.isVisible) {
            activity.binding.audioMiniPlayerContent.height.toDp()
        } else {
            0f
        }

        // Null when the settings have no radio content.
        val radioColors =
            SettingsHelper.getCompetitionSettings(null).getContentByType(CoreContent.Type.RADIO)?.allowedTheme

        activity.binding.composeView.apply {
            setContent {
                RadioSnackbar(
                    colorwayName = radioColors,
                    bottomNavPadding = bottomNavPadding,
                    miniPlayerPadding = miniPlayerPadding,
                    data = data,
                )
            }
        }
    }
}
