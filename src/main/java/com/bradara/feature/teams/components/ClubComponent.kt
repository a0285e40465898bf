/*
 * Draws one club tile for a grid: the club logo and display name through PkIdentifier and, while
 * selected, a rounded border, a background and a selection icon. The logo URL for the requested
 * size comes from the alternative URLs when there are any, otherwise from the original ones. It is
 * held in saveable state that an effect refreshes whenever the logo data changes.
 */
package com.bradara.feature.teams.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.club.ClubSelectionIcon
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.feature.common.components.paneka.identifier.PkIdentifier
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ClubComponent(
    modifier: Modifier = Modifier,
    item: ClubGridViewModel,
    clubLogoData: ClubLogoData,
    selected: Boolean,
    size: ClubLogoSize,
    primaryColor: Color = UefaTheme.colors.brand.interaction,
    secondaryColor: Color = UefaTheme.colors.neutral.ui05,
    cornerRadius: Dp = UefaTheme.sizes.spacing.m + UefaTheme.sizes.spacing.xs
) {

    // A non-empty imageUrlsAlt always wins. Only an empty one falls back to originalUrls.
    val logoKey =
        if (clubLogoData.imageUrlsAlt.isNotEmpty())
            clubLogoData.imageUrlsAlt.getKeyForSize(size)
        else
            clubLogoData.originalUrls.getKeyForSize(size)

    // The initializer runs only on first composition or restore. The effect below keeps logo
    // current, and because it is keyed only on clubLogoData, a change of size alone keeps the
    // saved URL.
    var logo by rememberSaveable {
        mutableStateOf(logoKey)
    }

    // Runs again whenever clubLogoData changes, replacing the saved key with the URL of the new
    // data for this size.
    LaunchedEffect(clubLogoData) {
        logo = (if (clubLogoData.imageUrlsAlt.isNotEmpty()) clubLogoData.imageUrlsAlt else clubLogoData.originalUrls)
            .getKeyForSize(size)
    }

    // The border and background are added to the caller's modifier only while selected. The corner
    // radius is passed as the raw float of its Dp value, which by default is m plus xs spacing.
    val customModifier =
        modifier.applyModifierIf(
            condition = selected,
            ifModifier = RoundedBorderBackground(
                borderColor = primaryColor,
                cornerRadius = cornerRadius.value,
                backgroundColor = secondaryColor
            )
        )

    Box(modifier = customModifier) {
        PkIdentifier(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = UefaTheme.sizes.spacing.m)
                .padding(
                    top = UefaTheme.sizes.spacing.xl,
                    bottom = UefaTheme.sizes.spacing.m
                ),
            imageUrl = logo,
            primaryText = item.teamDataModel.getDisplayName(),
            badge = UefaTheme.images.placeholders.clubLogo
        )
        // Declared after the identifier inside the Box, so the icon is drawn on top of it at the
        // top-right corner.
        if (selected) {
            ClubSelectionIcon(modifier = Modifier.align(Alignment.TopEnd))
        }
    }
}
