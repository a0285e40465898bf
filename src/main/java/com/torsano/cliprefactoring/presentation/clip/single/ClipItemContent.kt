/*
 * Renders a clip's bottom overlay in Compose and keeps its expand and collapse behaviour in state
 * remembered inside the composition. The title is prefixed with enough spaces to match the
 * measured width of the live or ad banner, and the banner is then drawn over that blank start of
 * the first line. Tapping the title expands it to unlimited lines only when the title or the
 * category list reported overflow. Choosing a category or tapping the less link collapses it back
 * to two lines. Ads show the ad banner and no categories, and live takes effect only for clips
 * that are not ads.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.util.TypedValue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.model.StringChoice
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.ui.common.dpToPx
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.customviews.ChoiceItem
import com.torsano.ui.customviews.ChoiceList
import com.torsano.ui.pager.components.clipactions.AdActionBannerContent
import com.torsano.ui.pager.components.clipactions.LiveActionBannerContent
import com.torsano.ui.pager.components.clipactions.SecondaryActions
import com.bradara.euro2016.R

import kotlin.math.max

/**
 * Draws the bottom overlay of one clip: secondary actions, the title with a live
 * or ad banner, categories and a collapse link. It is a composable function object: [actionHandler]
 * gets a tapped secondary action with its place, [listHandler] the external id of a chosen category.
 */
internal class ClipItemContent(
    private val state: ClipState,
    private val actionHandler: (Int, Action) -> Unit,
    private val listHandler: (String) -> Unit,
    private val clipKey: ClipKey,
) : @Composable () -> Unit {


    /**
     * Reads state.clip and state.theme on each composition. The flags below are remembered without
     * keys, so passing a different clip at the same call position does not reset them.
     */
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomStart),
            ) {

                // The title's line limit is 2 whenever isExpanded is false and Int.MAX_VALUE after
                // an expanding tap, and every writer changes both values together.
                var maxLines by remember { mutableIntStateOf(2) }
                // Refreshed from each title layout result; with the two-line limit it becomes true
                // once the padded title needs more lines.
                var isTitleOverflowing by remember { mutableStateOf(false) }
                var isExpanded by remember { mutableStateOf(false) }
                // Reported by ChoiceList, but stored only while collapsed, so after expanding it
                // holds the value from the last collapsed layout.
                var areCategoriesOverflowing by remember { mutableStateOf(false) }

                val clip = state.clip
                val theme = state.theme
                val clipTitle = clip.title
                val liveText = clip.customLiveChipText
                val isAd = clip.isAd
                // Ads win over live: a clip flagged both ad and live gets the ad banner and the ad
                // width, so isLive and isAd are never both true.
                val isLive = !clip.isAd && clip.isLive

                // Secondary actions above the title
                if (clip.secondaryActions.isNotEmpty()) {
                    SecondaryActions(
                        actions = clip.secondaryActions,
                        theme = state.theme,
                        handler = actionHandler,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                    )
                }

                // Clip title, with the live or ad banner drawn over its start
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // Measures the banner label and a single space, so the banner's width can be
                    // turned into a whole number of title spaces.
                    val textMeasurer = rememberTextMeasurer()
                    val titleFontSize = 16.sp
                    val titleStyle = TextStyle(
                        color = Color(theme.colors.primaryText.primary),
                        fontSize = titleFontSize,
                        fontWeight = FontWeight.Black,
                        fontFamily = loadFontFamily(
                            theme.font,
                            ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BLACK
                        ),
                    )

                    // Leading spaces that leave room for the banner in front of the title
                    val spaceCount = if (isLive) {
                        // spaceCount is a string of spaces, not a number; it is empty for clips
                        // that are neither live nor ad.
                        val context = LocalContext.current
                        val defaultLiveText = stringResource(R.string.storyteller_indicator_live)
                        // A null or blank custom label falls back to the default live string for
                        // measuring.
                        val liveLabel = liveText?.takeIf { it.isNotBlank() } ?: defaultLiveText
                        val textWidth = textMeasurer.measure(
                            text = AnnotatedString(liveLabel),
                            style = TextStyle(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif,
                            )
                        ).size.width
                        // 11 dp converted to pixels and added to the label width.
                        val padding = dpToPx(context, 11f)

                        // 2 dp, truncated to whole pixels, is reserved only when the theme's live
                        // chip has a drawable; otherwise nothing is added.
                        val firstDotWidth = if (theme.player.liveChip.drawable != null) {
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                2f,
                                context.getResources().getDisplayMetrics()
                            ).toInt().toFloat()
                        } else 0f

                        // 6 dp truncated to whole pixels, always added for live clips.
                        val otherDotWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            6f,
                            context.getResources().getDisplayMetrics()
                        ).toInt()

                        // The width of one space in the title style. The total is divided by it
                        // and truncated: for example, 60 + 22 + 4 + 12 = 98 px over 9 px per space
                        // gives 10 spaces.
                        val spaceWidth = textMeasurer.measure(
                            text = AnnotatedString(" "),
                            style = titleStyle
                        ).size.width

                        " ".repeat(((textWidth + padding + firstDotWidth + otherDotWidth) / spaceWidth).toInt())
                    } else if (isAd) {
                        val context = LocalContext.current
                        val adText = stringResource(R.string.storyteller_ad)
                        val textWidth = textMeasurer.measure(
                            text = AnnotatedString(adText),
                            style = TextStyle(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif,
                            )
                        ).size.width
                        // The same 11 dp padding as the live banner, in pixels.
                        val padding = dpToPx(context, 11f)
                        // 8 dp in whole pixels, added in place of the live banner's dot widths.
                        val otherDotWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            context.getResources().getDisplayMetrics()
                        ).toInt()

                        val totalWidth = textWidth + padding + otherDotWidth

                        // Ensure minimum width of 36dp
                        val minWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            36f,
                            context.getResources().getDisplayMetrics()
                        ).toInt()
                        // At density 2, 20 px text + 22 px padding + 16 px dot = 58 px, which is
                        // below the 72 px minimum, so 72 px is used; with 9 px spaces that gives 8
                        // spaces.
                        val finalWidth = max(totalWidth.toFloat(), minWidth.toFloat())

                        val spaceWidth = textMeasurer.measure(
                            text = AnnotatedString(" "),
                            style = titleStyle
                        ).size.width

                        " ".repeat((finalWidth / spaceWidth).toInt())
                    } else {
                        ""
                    }

                    // Clip title text
                    if (clipTitle.isNotEmpty()) {
                        // Remembered so the clickable keeps one interaction source across
                        // recompositions; indication = null means taps draw no ripple.
                        val source = remember { MutableInteractionSource() }
                        val titleModifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = source,
                                indication = null,
                            ) {
                                // Expands only when something is clipped. A tap on an already
                                // expanded title sets the same values again and never collapses
                                // it.
                                if (isTitleOverflowing || areCategoriesOverflowing) {
                                    isExpanded = true
                                    maxLines = Int.MAX_VALUE
                                }
                            }
                        // The prefix and the title form one text, so the blank start sits on the
                        // first line under the banner and any ellipsis lands at the title's end.
                        // With an empty title no text is drawn, but the banner still is.
                        Text(
                            text = spaceCount + clipTitle,
                            modifier = titleModifier,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            onTextLayout = { result ->
                                isTitleOverflowing = result.hasVisualOverflow
                            },
                            style = titleStyle,
                        )
                    }

                    // Live or ad banner at top
                    if (isLive || isAd) {
                        // Declared after the title in the same Box, so it is drawn on top of it at
                        // the top start, 2 dp down to line up with the first line.
                        Box(
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .align(Alignment.TopStart),
                        ) {
                            // Choose the correct banner to display (live or ad)
                            if (isLive) {
                                // Gets customLiveChipText as it is, including null or blank.
                                LiveActionBannerContent(
                                    theme = theme,
                                    liveIcon = liveText,
                                )
                            } else {
                                AdActionBannerContent()
                            }
                        }
                    }
                }

                // Category selector
                if (clip.navigableCategories.isNotEmpty() && !isAd) {
                    // Convert the clip's navigable categories to a list of StringChoice
                    // This is the format that the ChoiceList composable expects
                    val list = clip.navigableCategories
                        .sortedWith(compareByDescending<StorytellerCategory> { it.externalId == clipKey.categoryId })
                        .mapTo(ArrayList<ChoiceItem>()) { StringChoice(it.name, it.externalId.orEmpty()) }
                    // The category matching clipKey.categoryId is moved first. The sort is stable,
                    // so the others keep their order, and a null externalId becomes an empty
                    // target. isExpanded is passed in so the list follows the title's expanded
                    // state; the whole list is skipped for ads.
                    ChoiceList(
                        state.theme,
                        list,
                        isExpanded,
                        { overflowing, _ ->
                            if (!isExpanded) {
                                // Ignored while expanded, so the value from the collapsed layout
                                // stays in place until the next collapse.
                                areCategoriesOverflowing = overflowing
                            }
                        },
                        { choice, _ ->
                            isExpanded = false
                            // Any selection collapses the title to two lines before the category
                            // handler runs.
                            maxLines = 2
                            // A tap on the list itself (no choice) opens no category.
                            if (choice is StringChoice) listHandler(choice.targetCategory)
                        },
                    )
                }

                // Collapse the expanded title
                if (isExpanded) {
                    // Shown only while expanded; its tap is the other way back to the collapsed
                    // two-line state.
                    Text(
                        modifier = Modifier
                            .clickable {
                                maxLines = 2
                                isExpanded = false
                            },
                        text = stringResource(R.string.storyteller_less),
                        style = TextStyle(
                            color = Color(theme.colors.primary),
                            fontFamily = loadFontFamily(
                                theme.font,
                                ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BLACK
                            ),
                        ),
                    )
                }
            }
        }
    }
}
