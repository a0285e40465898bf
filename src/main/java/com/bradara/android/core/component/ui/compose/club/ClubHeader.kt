/*
 * A composable header drawn as a centered, full-width column. The logo comes first, but only when
 * clubLogoData safely casts to ClubLogoData. The international name always follows. The subtitle
 * comes last, only when it is not empty.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The club detail header: the club's logo (when the model holds ClubLogoData), its name and,
 * when not empty, the subtitle under it.
 */
@Composable
fun ClubHeader(model: ClubHeaderModel, modifier: Modifier = Modifier) {
    // Padding uses the theme's m spacing on all sides, and every child is centered horizontally; a
    // clubLogoData of any other type or null draws no logo, so the name moves to the top.
    Column(
        modifier = modifier.fillMaxWidth().padding(UefaTheme.sizes.spacing.m),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        (model.clubLogoData as? ClubLogoData)?.let { logo ->
            ClubLogoComponent(
                modifier = Modifier.size(80.dp).padding(bottom = UefaTheme.sizes.spacing.xs),
                clubLogoData = logo,
                clubLogoSize = ClubLogoSize.L,
            )
        }
        // The name always shows, in the primary text colour and the bold xl style.
        Text(
            text = model.internationalName,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
            textAlign = TextAlign.Center,
        )
        // An empty subtitle adds no Text at all, so no blank line is left under the name.
        if (model.subtitle.isNotEmpty()) {
            Text(
                text = model.subtitle,
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.m_130_System,
                textAlign = TextAlign.Center,
            )
        }
    }
}
