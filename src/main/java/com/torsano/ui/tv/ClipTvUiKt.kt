/*
 * Builds the TV clip details. ClipTvContent animates from one clip to the next with the
 * ClipContentTransition spec and renders each through ClipAnimatedContent. That content gets the
 * feed title, theme, focus holder, analytics service and action callback. ClipTvHeader draws one
 * clip's header: an optional live chip, the feed title on one line, and the clip title in a box
 * sized for three lines. All of it is coloured and fonted from the theme.
 */
package com.torsano.ui.tv

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.chips.LiveChip
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

@Composable
internal fun ClipTvContent(
    modifier: Modifier,
    feedTitle: String,
    clip: ClipModel,
    clipTvFocusHolder: ClipTvFocusHolder,
    clipTvAnalyticsService: ClipTvAnalyticsService,
    theme: UiTheme,
    onAction: (ClipModel) -> Unit
) {
    // The target state is the clip itself, so a clip not equal to the previous one starts the
    // transition, and the content lambda receives the clip being shown at that moment of the
    // animation.
    AnimatedContent(
        targetState = clip,
        label = "Animated clip description",
        transitionSpec = { with(ClipContentTransition) { transition() } },
        modifier = modifier
    ) { animatedClip ->
        ClipAnimatedContent(feedTitle, theme, clipTvFocusHolder, clipTvAnalyticsService, onAction)(this, animatedClip)
    }
}

@Composable
fun ClipTvHeader(
    feedTitle: String,
    clip: ClipModel,
    theme: UiTheme
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // The theme is resolved with the AUTO list style on each composition, and both texts take
    // their colour and font from it.
    val uiTheme = theme.resolveTheme(context, StorytellerListViewStyle.AUTO)

    // Only live clips show the chip, labelled with the clip's custom live chip text.
    if (clip.isLive) {
        LiveChip(Modifier, uiTheme, true, false, clip.customLiveChipText)
    }

    Text(
        text = feedTitle,
        modifier = Modifier
            .padding(top = 14.dp)
            .testTag("Feed title"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = Color(uiTheme.colors.primaryText.primary),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = loadFontFamily(uiTheme.font,
                ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.MEDIUM
            )
        )
    )

    // The height fits three 28sp lines: 28sp is converted to pixels, tripled, then converted back
    // to dp. At density 2 and font scale 1 that is 56 px times 3, giving 168 px or 84 dp, which
    // matches maxLines 3 below.
    val twoLineHeight = with(density) { (28.sp.toPx() * 3).toDp() }

    Text(
        text = clip.title,
        modifier = Modifier
            .padding(top = 20.dp)
            .height(twoLineHeight)
            .fillMaxWidth(1f)
            .testTag("Clip Description"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = TextStyle(
            color = Color(uiTheme.colors.primaryText.primary),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = loadFontFamily(uiTheme.font,
                ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BOLD
            )
        )
    )
}
