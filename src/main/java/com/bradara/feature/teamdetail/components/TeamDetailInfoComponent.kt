/*
 * Renders the team detail header's logo, name and optional country in a left-aligned column that
 * fades with the collapsing toolbar's progress. Title and country colors come from the theme
 * palette, chosen by the model's isLowContrast flag and remembered per flag and palette. Both
 * texts stay on one line and shrink to fit instead of wrapping.
 */
package com.bradara.feature.teamdetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState

@Composable
fun TeamDetailInfoComponent(
    model: TeamDetailHeaderUIModel,
    scaffoldState: CollapsingToolbarScaffoldState,
) {

    val colors = UefaTheme.colors

    // Colors are picked again whenever the model's contrast mode or the theme colors change
    val titleColor = remember(model.isLowContrast, colors) {
        if (model.isLowContrast) colors.neutral.text03 else colors.neutral.text01
    }

    // In low contrast both texts use text03, so title and country look the same. Otherwise they
    // differ, with text01 for the title and text02 for the country.
    val countryColor = remember(model.isLowContrast, colors) {
        if (model.isLowContrast) colors.neutral.text03 else colors.neutral.text02
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .alpha(scaffoldState.toolbarState.progress),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Bottom,
    ) {
        ClubLogoComponent(
            modifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.m)
                .alpha(scaffoldState.toolbarState.progress)
                .size(64.dp),
            clubLogoData = model.avatarClubLogoData,
            clubLogoSize = ClubLogoSize.M,
            placeholder = R.drawable.placeholder_club,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
        // Turning off font padding lets the text's line box hug the glyphs, which keeps the gap
        // under the logo at the spacer's size.
        AutoDownscaleText(
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = UefaTheme.sizes.spacing.m),
            text = model.teamName,
            style = UefaTheme.typography.l_130_SystemBold.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            maxLines = 1,
            color = titleColor,
        )
        // Null, empty or whitespace-only names such as "  " emit nothing, so no empty padded row
        // is added.
        model.countryName?.takeIf { it.isNotBlank() }?.let { countryName ->
            AutoDownscaleText(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = UefaTheme.sizes.spacing.m),
                text = countryName,
                style = UefaTheme.typography.m_130_SystemSemi.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                maxLines = 1,
                color = countryColor,
            )
        }
    }
}
