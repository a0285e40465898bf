/*
 * Shows a clickable info area below SlotSpacer() that fills the space it is given. It displays
 * either a points summary for a group limit or a general match-info label, shrunk as needed to fit
 * on one line.
 */
package com.bradara.calmetra.bracket.core.ui.bracket.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SlotInfo(groupLimit: Int?, onClick: () -> Unit) {
    val resources = LocalResources.current
    val textStyle = Theme.typography.SR
    Column(
        Modifier.fillMaxSize(),
    ) {
        SlotSpacer()
        // Click handling is applied before the minimum height and the padding, so the padding is
        // part of the touch area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickableThemed(onClick = onClick)
                .heightIn(min = 45.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // With a limit, getQuantityString picks the plural form for that exact number, so a
            // limit of 3 gives "3", the form for 3, " • " and the extra group text. A null limit
            // shows the match-info string instead.
            val text = groupLimit?.let { groupLimit ->
                val ptsString = resources.getQuantityString(R.plurals.gh_bracket_points_block_pts, groupLimit)
                "$groupLimit $ptsString • ${stringResource(R.string.gh_bracket_group_info_additional)}"
            } ?: stringResource(R.string.gh_bracket_match_info)

            // Font size steps down from the style's size, to no less than 10sp, to keep the text
            // on a single line.
            Text(
                text,
                style = textStyle.copy(
                    color = Theme.colors.neutral.text02,
                    textAlign = TextAlign.Center,
                    lineHeight = 1.5.em
                ),
                autoSize = TextAutoSize.StepBased(
                    minFontSize = 10.sp,
                    maxFontSize = textStyle.fontSize
                ),
                maxLines = 1
            )
        }
    }
}
