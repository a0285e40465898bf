/*
 * Builds a full-width toolbar row in which the shared GlobalToolbar takes whatever width the
 * optional status label leaves. The label is a rounded, colored pill showing its string resource
 * in upper case. When the model is null, only the toolbar is drawn.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel

@Composable
fun PollgamesStatusLabel(
    modifier: Modifier,
    model: PollgamesStatusLabelUiModel,
) {
    // The context is used only to resolve the label's string resource id during composition.
    val context = LocalContext.current

    // The clip must come before background so the fill follows the rounded corners; in the other
    // order the corners would be painted square.
    Box(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(size = UefaTheme.sizes.roundCorners.s))
            .background(Color(model.backgroundColor)),
    ) {
        // The padding sits inside the colored area, which insets the text from the pill's edge;
        // the caller's modifier stays on the outer box.
        Box(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.s),
        ) {
            // Kotlin's uppercase() uses the invariant locale, so the casing does not change with
            // the device language.
            Text(
                text = context.getString(model.labelResId).uppercase(),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs2_110_SystemSemi,
            )
        }
    }
}

@Composable
fun PollgamesToolbar(
    title: String,
    subTitle: String,
    model: PollgamesStatusLabelUiModel?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(1F).wrapContentHeight(),
        verticalAlignment = Alignment.Top,
    ) {
        // With weight 1 and fill true, the label is measured first and the toolbar fills the
        // remaining width. The empty onActionTap means toolbar action taps do nothing here.
        GlobalToolbar(
            modifier = Modifier.weight(weight = 1F, fill = true),
            type = ToolbarType.REGULAR_TOOLBAR,
            title = title,
            subtitle = subTitle,
            onActionTap = {},
        )

        // A null model drops the label entirely, so the toolbar then spans the whole row.
        model?.let {
            // align(Bottom) overrides the row's Top alignment for this child only, and the bottom
            // padding lifts the pill off the row's lower edge.
            PollgamesStatusLabel(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.l,
                        bottom = UefaTheme.sizes.spacing.l
                    )
                    .align(alignment = Alignment.Bottom),
                model = it,
            )
        }
    }
}
