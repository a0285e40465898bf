package com.torsano.ui.compose.components.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.resolveDrawableSource
import com.torsano.ui.common.transformText
import com.torsano.ui.compose.loadFontFamily
import com.bradara.euro2016.R

/**
 * The live chip of a rectangular tile (and the TV clip card). An unread live item gets the alert
 * colour and the themed live image; a read one the chip background and the read image. A themed
 * image replaces the text chip; a null or blank label falls back to the localised live label.
 * showUnread is passed by both callers, but UiTheme holds nothing that it would select.
 */
@Composable
fun LiveChip(
    modifier: Modifier,
    uiTheme: UiTheme.Theme,
    isFreshLive: Boolean,
    showUnread: Boolean,
    liveLabel: String?,
) {
    val liveChip = uiTheme.storyTiles.rectangularTile.liveChip
    val image = if (isFreshLive) liveChip.drawable else liveChip.darkModeDrawable
    if (image != null) {
        AsyncImage(
            model = resolveDrawableSource(image),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.None,
        )
        return
    }
    val label = liveLabel?.takeIf { it.isNotBlank() } ?: stringResource(R.string.storyteller_indicator_live)
    val textCase = (if (isFreshLive) liveChip.textTransform else liveChip.darkModeTextTransform) ?: TextCaseTheme.DEFAULT
    TileChip(
        modifier = modifier,
        uiTheme = uiTheme,
        text = textCase.transformText(label),
        background = if (isFreshLive) liveChip.alertColor else liveChip.background,
        textColor = if (isFreshLive) liveChip.textColor else liveChip.darkModeTextColor,
        textSize = uiTheme.storyTiles.chip.textSize,
    )
}

/**
 * The "new" chip of an unread rectangular tile: the themed unread image, else a text chip in the
 * unread indicator's tint and text colour.
 */
@Composable
fun UnreadChip(
    modifier: Modifier,
    uiTheme: UiTheme.Theme,
) {
    val indicator = uiTheme.storyTiles.rectangularTile.unreadIndicator
    val image = indicator.image
    if (image != null) {
        AsyncImage(
            model = resolveDrawableSource(image),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.None,
        )
        return
    }
    val label = stringResource(R.string.storyteller_indicator_new)
    TileChip(
        modifier = modifier,
        uiTheme = uiTheme,
        text = (indicator.textTransform ?: TextCaseTheme.DEFAULT).transformText(label),
        background = indicator.tint,
        textColor = indicator.textColor,
        textSize = indicator.textSize,
    )
}

@Composable
private fun TileChip(
    modifier: Modifier,
    uiTheme: UiTheme.Theme,
    text: String,
    background: Int,
    textColor: Int,
    textSize: Int,
) {
    Text(
        text = text,
        modifier = modifier
            .background(Color(background), RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 3.dp)
            .clearAndSetSemantics {},
        style = TextStyle(
            color = Color(textColor),
            fontSize = textSize.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = loadFontFamily(uiTheme.font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.MEDIUM),
        ),
    )
}
