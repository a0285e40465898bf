/*
 * Draws one team row of a bracket slot: a full-width box as tall as the config's slot size, with a
 * team logo, a one-line auto-sized name, an optional result status and an optional radio. A
 * selected row gets either a drawable background or, when the resolved drawable id is 0, a plain
 * selected colour. One alpha value dims every layer together.
 */
package com.bradara.calmetra.bracket.core.ui.bracket.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.bracket.core.model.Team
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.ui.RadioBox
import com.bradara.calmetra.bracket.core.ui.RemoteTeamLogo
import com.bradara.calmetra.bracket.core.ui.StatusKo
import com.bradara.calmetra.bracket.core.ui.bracket.BracketConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun SlotTeam(team: Team?, isSelected: Boolean, isWinner: Boolean, isLoser: Boolean, isActive: Boolean, bracketConfig : BracketConfig, onClick: (() -> Unit)? = null) {
    val themeDrawables = themeDrawables()
    // The playground background is only used when no info is shown
    val bg = when {
        // If the playground drawable resolves to null, the elvis falls back to bgSelected as well;
        // a resulting id of 0 is treated below as having no drawable.
        bracketConfig.infoSize == 0 -> themeDrawables.bgSelectedPlayground
        else -> null
    } ?: themeDrawables.bgSelected
    val textStyle = if (isSelected) Theme.typography.MB else Theme.typography.MR
    // Example: isActive true and isWinner false gives 0.4, so a non-winning team in an active slot
    // is drawn at 40% opacity; an inactive slot always stays at 1.
    val alpha = if (isActive && !isWinner) 0.4f else 1f

    // Plain background colour when selected without a background drawable
    var bgColor = Color.Unspecified
    // This branch and the image branch below exclude each other, so a selected row gets either the
    // colour or the drawable, and an unselected row gets neither.
    if(isSelected && bg == 0){
        bgColor = Theme.colors.custom().selected
        bgColor = bgColor.copy(alpha = alpha)
    }
    Box (
        modifier = Modifier
            .clickableThemed(onClick = onClick)
            .background(bgColor, RectangleShape)
            .fillMaxWidth()
            .height(bracketConfig.slotTeamSize.dp)
    ) {
        if (bg != 0 && isSelected) {
            Image(
                painter = painterResource(bg),
                contentDescription = "",
                modifier = Modifier
                    .matchParentSize()
                    .alpha(alpha),
                contentScale = ContentScale.FillWidth
            )
        }

        Row(
            modifier = Modifier
                .matchParentSize()
                .padding(start = 16.dp, end = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteTeamLogo(
                team?.images?.medium,
                modifier = Modifier
                    .size(32.dp)
                    .alpha(alpha)
            )
            // A null team still renders the row, with no logo url and an empty name.
            val name = team?.name?:""
            // The alternate text colour applies only to selected rows when the theme's altSelected
            // flag is on; otherwise text01 is used, and both are dimmed by alpha.
            val textColor = when {
                themeParams().altSelected && isSelected -> Theme.colors.neutral.text05
                else -> null
            } ?: Theme.colors.neutral.text01
            // The weight gives the name the leftover width, pushing status and radio to the end;
            // the font shrinks in steps from the style's size down to 12sp to fit one line.
            Text(
                name,
                modifier = Modifier.weight(1F, true)
                    .padding(horizontal = 12.dp),
                autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = textStyle.fontSize),
                maxLines = 1,
                style = textStyle.copy(color = textColor.copy(alpha = alpha))
            )
            // The result status appears only for a selected team in an active slot.
            if (isSelected && isActive) {
                StatusKo(correct = isWinner, simple = isLoser)
                Spacer(Modifier.size(12.dp))
            }
            // The radio reuses the row's callback, so it exists only when a callback is passed.
            if(onClick != null) RadioBox(isSelected, onCheckedChange = onClick)
        }
    }
}
