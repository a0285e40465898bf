/*
 * Renders the detailed header of a draw screen as a padded, full-width column. A live badge
 * appears for live draws only, followed by the title and then a subtitle line delegated to
 * DrawSubtitle. The caller supplies the header data and an alpha that fades the content.
 * DrawHeaderTitle is also public and draws text of up to two lines in the bold extra-large theme
 * style.
 */
package com.bradara.feature.draw.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.misc.LiveNowBadge
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DrawDetailedHeader(
    modifier: Modifier,
    data: DrawDetailedHeaderData,
    alpha: Float,
) {
    // Modifier order matters. The background comes before alpha, so only the padded content fades
    // while the background stays fully drawn. The padding comes last and insets the children.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = UefaTheme.colors.elevation.background)
                .alpha(alpha)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.l,
                    vertical = UefaTheme.sizes.spacing.m,
                ),
    ) {
        // Only LiveDrawDetailedHeader gets the badge; upcoming and finished headers fall through
        // to the empty branch.
        when (data) {
            is LiveDrawDetailedHeader -> {
                LiveNowBadge(
                    modifier = Modifier.wrapContentWidth(),
                    live = true,
                    count = R.string.core_lib_draw_detailed_header_live_now,
                )
                // The spacer separates the badge from the title and exists only alongside the
                // badge.
                Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.s))
            }

            else -> {
                // noop
            }
        }

        DrawHeaderTitle(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            text = data.title.resolveComposable(),
        )

        DrawSubtitle(
            modifier =
                Modifier
                    .padding(top = UefaTheme.sizes.spacing.s)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            headerData = data,
        )
    }
}

@Composable
fun DrawHeaderTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    AutoDownscaleText(
        modifier = modifier,
        text = text,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xl_130_SystemBold,
        maxLines = 2,
    )
}
