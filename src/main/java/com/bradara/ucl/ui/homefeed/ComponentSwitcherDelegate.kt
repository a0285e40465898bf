/*
 * Renders the competition switcher control for the home feed. When settings hold more than one
 * competition switcher entry, a clickable switcher opens a bottom dialog fragment and a tooltip
 * may appear once; otherwise a plain 32dp image is shown. The tooltip decision combines two
 * preference flags, an app launch count and the settings count. Once the tooltip shows, a launched
 * effect stores its shown flag and sends a click tracking event. The fragment manager comes from a
 * lambda that is only called on click.
 */
package com.bradara.ucl.ui.homefeed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.competition.CompetitionSwitcher
import com.bradara.android.core.component.ui.compose.tooltips.ToolTipComponent
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.UclPreferences

object ComponentSwitcherDelegate {

    @Composable
    fun ComponentSwitcher(
        competitionCode: String,
        competitionSwitcherDrawable: Int,
        getFragmentManager: () -> FragmentManager
    ) {
        val context = LocalContext.current
        // The settings list is read again on each recomposition; with zero or one entry the
        // non-clickable image branch is used.
        if (SettingsHelper.getCoreContents(CoreContent.Type.COMPETITION_SWITCHER, null).size > 1) {
            CompetitionSwitcher(
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // A new fragment is built on every click, and the builder's arguments are
                        // copied into it before it is shown.
                        val builder = CompetitionSwitcherBottomDialogFragmentBuilder()
                        val fragment = CompetitionSwitcherBottomDialogFragment()
                        fragment.arguments = builder.arguments
                        // The fragment manager is fetched only now, at click time, not during
                        // composition.
                        fragment.show(getFragmentManager(), "javaClass")
                    },
                competitionSwitcherDrawable
            )
            // The competition code is used as the tracking page name for the tooltip event.
            CompetitionSwitcherTooltip(context, competitionCode)
        } else {
            Image(
                painter = rememberAsyncImagePainter(competitionSwitcherDrawable),
                modifier = Modifier.size(32.dp),
                contentDescription = null
            )
        }
    }

    @Composable
    fun CompetitionSwitcherTooltip(context: Context, screenName: String?) {
        // This value is remembered without keys, so it is worked out once while the composable
        // stays in composition. For example, with neither flag set, 3 switcher entries and a
        // launch count of 2, it is true; with a launch count of 1, it is false.
        val showTooltip = remember {
            !UclPreferences.getPreferences(context).getBoolean(
                "PREF_COMPETITION_SWITCHER_TOOLTIP_SHOWN", false
            ) &&
            !UclPreferences.getPreferences(context)
                .getBoolean("PREF_COMPETITION_SWITCHER_SHOWN", false) &&
            SettingsHelper.getCoreContents(CoreContent.Type.COMPETITION_SWITCHER, null).size > 1 &&
            UclPreferences.getPreferences(context)
                .getInt("PREF_APPLICATION_LAUNCH_COUNT", 0) >= 2
        }
        if (showTooltip) {
            ToolTipComponent(context)
            // The Unit key makes this effect run once, when the tooltip branch first enters
            // composition.
            LaunchedEffect(Unit) {
                // Storing the flag here stops later compositions and launches from showing the
                // tooltip again; this composition keeps it, as showTooltip is remembered.
                UclPreferences.getPreferences(context).edit()
                    .putBoolean("PREF_COMPETITION_SWITCHER_TOOLTIP_SHOWN", true)
                    .apply()

                // The tracking event records that the tooltip was shown, with the page set to the
                // passed screen name.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        objectName = "competition_switcher",
                        eventName = "Helper - Competition switcher",
                        page = screenName,
                        extraProperties = mapOf("interaction" to "Helper - Competition switcher")
                    )
                )
            }
        }
    }
}
