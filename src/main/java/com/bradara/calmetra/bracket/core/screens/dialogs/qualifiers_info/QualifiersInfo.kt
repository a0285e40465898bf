/*
 * Renders the qualifiers info dialog from an untyped payload. It casts the payload to
 * QualifiersInfoData and closes if the cast fails, records a screen view, then shows either the
 * standings or a text chosen by the late flags, plus an action when either late flag is set.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.components.Standings
import com.bradara.calmetra.bracket.core.ui.DialogInfo
import com.bradara.calmetra.bracket.core.ui.InfoAction
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData

@Composable
internal fun QualifiersInfo(
    data: Any?,
    close: () -> Unit,
) {
    val param =
        data as? QualifiersInfoData

    // A null or wrongly typed payload closes the dialog and draws nothing.
    if (param == null) {
        close()
        return
    }

    val trackingData = trackingData()
    // Keyed on trackingData, so tracking runs on entering composition and again only if that value
    // changes.
    LaunchedEffect(trackingData) {
        Framework.trackScreen(
            data = trackingData,
            screen = Screen.DialogQualifiers,
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When showStandings is set, the late flags are ignored.
        if (param.showStandings) {
            Standings(param)
        } else {
            val action = param.isLateKnockout || param.isLateGroups

            // isLateKnockout is checked first, so with both late flags set the knockout text wins.
            val textRes = when {
                param.isLateKnockout -> R.string.gh_bracket_qualifiers_info_late_knockout
                param.isLateGroups -> R.string.gh_bracket_qualifiers_info_late_groups
                else -> R.string.gh_bracket_qualifiers_info
            }

            // No bottom spacing when an action follows the text
            DialogInfo(
                id = textRes,
                modifier = Modifier.padding(horizontal = 32.dp),
                bottom = (if (action) 0 else 32).dp,
            )

            if (action) {
                InfoAction(textAlign = TextAlign.Center)
            }
        }
    }
}
