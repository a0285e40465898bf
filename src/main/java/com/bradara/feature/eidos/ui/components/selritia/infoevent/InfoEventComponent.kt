/*
 * Renders one info event row made of an optional icon, a title and an optional team logo. The
 * ConstraintSet places each child by matching its layoutId. InfoEventComponent reads
 * InfoEventData, decides which optional children to emit and chooses the title's padding.
 * InfoEventTitle picks the text color, and InfoEventIcon sets its own layoutId, so it is only
 * positioned correctly inside this ConstraintLayout.
 */
package com.bradara.feature.eidos.ui.components.selritia.infoevent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun InfoEventComponent(modifier: Modifier, data: InfoEventData) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth().wrapContentSize(),
        constraintSet = ConstraintSet(InfoEventComponentConstraints())
    ) {
        // A null or non-positive id yields no icon; for example, 0 becomes null, so neither the
        // image nor the title's start padding appears.
        val iconResId = data.titleIconResId?.takeIf { it > 0 }
        val hasIcon = iconResId != null
        iconResId?.let { drawableId ->
            InfoEventIcon(iconResId = drawableId)
        }

        // The title gets start padding only when an icon precedes it, so it has no extra gap when
        // shown alone.
        InfoEventTitle(
            modifier = if (hasIcon) {
                Modifier
                    .layoutId(InfoEventComponentLayoutId.TITLE)
                    .padding(start = UefaTheme.sizes.spacing.s)
            } else {
                Modifier.layoutId(InfoEventComponentLayoutId.TITLE)
            },
            text = data.title,
            isBold = data.isBoldEvent
        )

        // The logo is emitted only when logo data is present and is sized to 30dp by its modifier.
        data.teamLogoData?.let { teamLogo ->
            ClubLogoComponent(
                modifier = Modifier
                    .layoutId(InfoEventComponentLayoutId.TEAM_LOGO)
                    .padding(start = UefaTheme.sizes.spacing.s)
                    .size(30.dp),
                clubLogoData = teamLogo,
                clubLogoSize = ClubLogoSize.M
            )
        }
    }
}

@Composable
fun InfoEventTitle(modifier: Modifier, text: String, isBold: Boolean) {
    // isBold changes only the color, switching to the accent; the text style is the same bold
    // style either way.
    Text(
        text = text,
        modifier = modifier,
        color = if (isBold) UefaTheme.colors.brand.accent01 else UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold
    )
}

@Composable
fun InfoEventIcon(iconResId: Int) {
    Image(
        painter = loadPainter(iconResId),
        contentDescription = "",
        modifier = Modifier
            .layoutId(InfoEventComponentLayoutId.ICON)
            .size(24.dp)
    )
}
