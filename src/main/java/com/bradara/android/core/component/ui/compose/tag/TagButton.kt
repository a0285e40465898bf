/*
 * Renders tags as small rounded chips. TagFlow lays a list of TagDefinition values out in a
 * wrapping row, TagButton turns each definition's color resources into Compose colors, and TagChip
 * draws the chip surface around an IconTextRow. Data flows one way, from resource ids through
 * alpha defaults into the chip, and nothing is remembered between compositions.
 */
package com.bradara.android.core.component.ui.compose.tag

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TagButton(
    tagDefinition: TagDefinition,
) {
    val bgColor = tagDefinition.bgColor
    // The resource color keeps its RGB but takes the definition's alpha, and a null alpha means
    // fully opaque (1f); for example, alpha 0.5 gives the same color at half opacity.
    val backgroundColor = colorResource(id = bgColor.solidColorResId).copy(alpha = bgColor.alpha ?: 1f)

    val contentColor = tagDefinition.contentColor
    val textColor = colorResource(contentColor.solidColorResId).copy(alpha = contentColor.alpha ?: 1f)

    val tintColor = tagDefinition.tintColor
    val iconTint = colorResource(tintColor.solidColorResId).copy(alpha = tintColor.alpha ?: 1f)

    // The icon resource id is passed through the parameter named badgeCount, which TagChip hands
    // on to IconTextRow as iconRes.
    TagChip(
        text = tagDefinition.title,
        backgroundColor = backgroundColor,
        textColor = textColor,
        borderColor = textColor,
        badgeCount = tagDefinition.iconResId,
        tint = Color(iconTint.value)
    )
}

@Composable
fun TagFlow(
    modifier: Modifier = Modifier,
    tags: List<TagDefinition>
) {
    // SizeMode.Expand makes the row fill the available width. Chips start at the left and wrap
    // onto new lines, with theme spacing xs2 between chips and xs3 between lines.
    FlowRow(
        modifier = modifier,
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.Start,
        mainAxisSpacing = UefaTheme.sizes.spacing.xs2,
        crossAxisSpacing = UefaTheme.sizes.spacing.xs3
    ) {
        tags.forEach {
         TagButton(tagDefinition = it)
        }
    }
}

@Composable
fun TagChip(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    borderColor: Color,
    badgeCount: Int?,
    tint: Color?
) {
    // The clip comes before the background, so the fill follows the rounded corners. The Surface
    // itself is transparent, so the visible color comes only from the background modifier, and the
    // chip height is fixed at 20dp.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(backgroundColor)
            .height(20.dp),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        color = Color.Transparent,
        border = BorderStroke(1.dp, color = Color.Transparent)
    ) {
        IconTextRow(
            backgroundColor = backgroundColor,
            iconRes = badgeCount,
            text = text,
            textColor = textColor,
            iconTint = tint ?: textColor
        )
    }
}
