/*
 * Draws a fixed 146 dp square card with an injuries title, a team logo and name, and a
 * description, and hands the whole model to the caller's onClick when tapped. The title and
 * description are ComposeStringBuilder values resolved during composition. Each is then used
 * twice: once for display and once inside a single accessibility description for the card. Sizes,
 * colors and typography come from UefaTheme, and Coil loads the logo asynchronously from the
 * model's URL.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun InjuriesMiniCardComponent(
    modifier: Modifier,
    model: InjuriesMiniCardUiModel,
    onClick: (InjuriesMiniCardUiModel) -> Unit,
) {
    // Resolving each string once keeps the visible text and the spoken description identical.
    val title = model.title.resolveComposable()
    val description = model.description.resolveComposable()
    // Screen readers read the card as one label. For example, title "Injuries", team "Spain" and
    // description "2 players out" give "Injuries. Spain.\n2 players out".
    val infoText = title + ". " + model.teamName + ".\n" + description
    // This is read here, outside the modifier chain, because stringResource is composable. It
    // becomes the click action label that accessibility services announce.
    val openLabel = stringResource(R.string.accessibility_label_open)
    // Clip comes before background so the fill follows the rounded corners. Padding comes after
    // background so the fill covers the whole square.
    Column(
        modifier = modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(color = UefaTheme.colors.elevation.elevation01)
            .padding(UefaTheme.sizes.spacing.m)
            // Clickable without a ripple indication
            .composed {
                // remember keeps one interaction source across recompositions of this composed
                // modifier.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = openLabel,
                    onClick = { onClick(model) },
                )
            }
            .semantics { contentDescription = infoText },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MiniCardTitle(title = title)
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo is left out of accessibility because the card's description already names
            // the team. Padding applied after size shrinks the drawn image inside its 16 dp box.
            Image(
                painter = rememberAsyncImagePainter(model = model.teamLogoUrl),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(end = UefaTheme.sizes.spacing.xs)
            )
            // A long team name stays on one ellipsized line, so it cannot grow the row.
            Text(
                text = model.teamName,
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_System,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
        Text(
            text = description,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_System,
        )
    }
}
