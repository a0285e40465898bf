/*
 * Draws an article mini card as a 146 dp wide rounded Compose card whose whole surface is
 * clickable and hands the tapped model back through the caller's callback. Screen readers get one
 * content description built from the model's title plus a localized article hint.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ArticleVideoMiniCard(
    modifier: Modifier,
    model: ArticleVideoMiniCardUiModel,
    onClick: (ArticleVideoMiniCardUiModel) -> Unit
) {
    // Scoping to the model lets the description below read title directly.
    with(model) {

    // For a title of "Match report" this reads "Match report. " followed by the localized hint
    // text.
    val cardContentDescription = "$title. ${stringResource(R.string.accessibility_hint_article)}"
        // The indication is null, so taps show no ripple, while the click label is announced as
        // the action name.
        Card(
            modifier = modifier
                .width(146.dp)
                .cardBorder(UefaTheme.sizes.roundCorners.m)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClickLabel = stringResource(id = R.string.accessibility_label_open),
                    role = null,
                    onClick = {
                        onClick(model)
                    },
                )
                .semantics { this.contentDescription = cardContentDescription },
            shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
            colors = CardDefaults.cardColors(
                containerColor = UefaTheme.colors.elevation.elevation01
            )
        ) {
        }
    }
}
