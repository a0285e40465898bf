/*
 * Draws one tappable tile for picking a national association: a logo above the centred association
 * name, inside a box whose height follows from its width. When selected is true, the tile gains an
 * accent border and a selection icon in its top-right corner. Taps go straight to the caller's
 * onClick, and the caller owns the selected state.
 */
package com.bradara.feature.coefficients.components.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.club.ClubSelectionIcon
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun renderAssociationSelection(
    associationName: String,
    clubLogoData: ClubLogoData,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val borderColor: Color = UefaTheme.colors.brand.accent01
    val borderWidth: Dp = UefaTheme.sizes.spacing.xs3

    // aspectRatio comes first, so the tile's height is derived from whatever width the parent
    // gives it. Because the ratio is below 1, the tile is taller than it is wide. The border is
    // added only when selected, so an unselected tile keeps the same size and simply draws no
    // outline.
    Box(
        modifier = Modifier
            .aspectRatio(.8679245f)
            .applyModifierIf(selected) {
                border(borderWidth, borderColor)
            }
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        // The Column is centred in the Box on its own, while the Box's TopStart alignment only
        // governs children that do not set their own alignment.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ClubLogoComponent(
                modifier = Modifier.size(UefaTheme.sizes.spacing.xl2),
                clubLogoData = clubLogoData,
                clubLogoSize = ClubLogoSize.L,
            )
            Text(
                text = associationName,
                modifier = Modifier.fillMaxWidth(),
                style = UefaTheme.typography.xs_130_System,
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Center,
            )
        }
        // The icon is a sibling of the Column inside the Box and is aligned to TopEnd. It
        // therefore overlays the tile's corner instead of pushing the logo and name down.
        if (selected) {
            ClubSelectionIcon(modifier = Modifier.align(Alignment.TopEnd))
        }
    }
}
