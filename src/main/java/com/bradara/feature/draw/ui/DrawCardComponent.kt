/*
 * Builds the Compose card that shows a draw: a background image under two gradient layers, an
 * optional competition label, the title with either a subtitle or a live countdown, an optional
 * action chip and an optional live indicator. DrawCardComponent places these layers with a
 * ConstraintSet keyed by DrawCardIds layout ids, so each layer's modifier must carry the matching
 * id. DrawTextUtil.createDrawText picks between a CountdownText and a DrawText from the draw state
 * and date. That choice drives both the visible text in TitleSubtitleSection and the spoken
 * content description on the card.
 */
package com.bradara.feature.draw.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.misc.LiveNow
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.delay

@Composable
internal fun DrawChipButton(
    modifier: Modifier,
    text: String,
    @DrawableRes icon: Int?,
    onClick: () -> Unit
) {
    // Every chip shares the CHIP button shape; a null icon is passed on to PrimaryButton as is.
    PrimaryButton(modifier, text = text, shape = ButtonShape.CHIP, iconRes = icon, onClick = onClick)
}

@Composable
internal fun DrawCardBackground(@DrawableRes imageRes: Int) {
    // A resource id of 0 means no image, so only the two gradients are drawn.
    if (imageRes != 0) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = Modifier.layoutId(DrawCardIds.BACKGROUND_IMAGE),
            contentScale = ContentScale.Crop,
        )
    }
    TopGradient()
    BottomGradient()
}

@Composable
private fun BottomGradient() {
    // Alpha rises from 0.01 at the top to 0.4 at the bottom, so the lower part of the card is
    // darker than the middle.
    val colors = listOf(
        Color.Unspecified.copy(alpha = 0.01f),
        Color.Unspecified.copy(alpha = 0.4f),
    )
    Box(
        modifier = Modifier
            .layoutId(DrawCardIds.BOTTOM_GRADIENT)
            .background(Brush.verticalGradient(colors))
    )
}

@Composable
private fun DrawTitleText(modifier: Modifier, title: String) {
    // Titles longer than two lines are cut with an ellipsis.
    Text(
        text = title,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text01,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = UefaTheme.typography.l_130_SystemBold
    )
}

@Composable
private fun DrawSubtitleText(modifier: Modifier, subtitle: String) {
    Text(
        text = subtitle,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text01,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UefaTheme.typography.m_130_SystemSemi
    )
}

@Composable
internal fun CountdownLabel(time: Long) {
    // Each unit is taken modulo its larger unit and whole days are dropped. For example,
    // 90,061,000 ms (25 h 1 min 1 s) shows as "01:01:01".
    val hours = TimeUnit.MILLISECONDS.toHours(time) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(time) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(time) % 60

    Text(
        text = "${"%02d".format(hours)}:${"%02d".format(minutes)}:${"%02d".format(seconds)}",
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
        color = UefaTheme.colors.neutral.text01,
        overflow = TextOverflow.Ellipsis,
        style = UefaTheme.typography.xl2_110_SystemBold
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DrawCardComponent(
    modifier: Modifier,
    competitionLabel: CompetitionLabelUiModel?,
    @DrawableRes imageRes: Int,
    data: DrawCardData,
    onCardClick: () -> Unit
) {
    val drawDate: Date = data.date
    val drawState: DrawUIState = data.state
    val drawText = DrawTextUtil.createDrawText(drawState, drawDate)
    // Builds the spoken form of the draw text from the current time at this composition. It does
    // not follow the per-second tick held in TitleSubtitleSection.
    val drawTextDescription: String = when (drawText) {
        is DrawText -> drawText.displayText.resolveComposable()
        is CountdownText -> {
            // abs makes a date already past count as time since the draw rather than a negative
            // span.
            val time = abs(drawDate.time - Date().time)

            // Zero units are left out. For example, 3,725,000 ms reads as the pre text, then "1
            // hour 2 minutes 5 seconds " with the plural forms taken from resources. When every
            // unit is zero, only the pre text and a space remain.
            ComposeStringBuilder().apply {
                addText(drawText.preText.resolveComposable())
                addText(" ")

                val hours = TimeUnit.MILLISECONDS.toHours(time) % 24
                if (hours > 0) {
                    addText(hours.toString())
                    addText(" ")
                    addText(pluralStringResource(R.plurals.core_lib_hours, hours.toInt()))
                    addText(" ")
                }

                val minutes = TimeUnit.MILLISECONDS.toMinutes(time) % 60
                if (minutes > 0) {
                    addText(minutes.toString())
                    addText(" ")
                    addText(
                        pluralStringResource(
                            R.plurals.core_lib_minutes,
                            minutes.toInt()
                        )
                    )
                    addText(" ")
                }

                val seconds = TimeUnit.MILLISECONDS.toSeconds(time) % 60
                if (seconds > 0) {
                    addText(seconds.toString())
                    addText(" ")
                    addText(
                        pluralStringResource(
                            R.plurals.core_lib_seconds,
                            seconds.toInt()
                        )
                    )
                    addText(" ")
                }
            }.resolveComposable()
        }
    }

    // A null label and a label with shouldDisplayCompetitionLabel false both add nothing to the
    // description.
    val competitionLabelContentDescription = if (competitionLabel?.shouldDisplayCompetitionLabel ?: false) {
        "${competitionLabel?.competitionName}. "
    } else {
        ""
    }

    val titleContentDescription  = "${data.title.resolveComposable()}. "
    // A null action, or an action without text, adds nothing; otherwise its text is followed by a
    // space.
    val buttonContentDescription = data.action?.text?.resolveComposable()?.let { "$it " } ?: ""

    // The description is read in this order: competition, title, draw text, then action.
    val semanticDescription = competitionLabelContentDescription +
        titleContentDescription + drawTextDescription + buttonContentDescription

    // The Card forwards clicks to onCardClick through its onClick. The clickable modifier calls
    // onCardClick too and gives accessibility services an "open" click label.
    Card(
        modifier = modifier
            .aspectRatio(1.77F)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .cardBorder(UefaTheme.sizes.roundCorners.m)
            .semantics {
                contentDescription = semanticDescription
            }
            .clickable(onClickLabel = stringResource(R.string.accessibility_label_open)) {
                onCardClick()
            },
        onClick = onCardClick
    ) {
        // Places the layers of the card by their layout ids
        val constraintSet = ConstraintSet {
            // Each reference matches a layoutId set on a child below; a child with an id missing
            // from this set is not constrained by it.
            val backgroundImage = createRefFor(DrawCardIds.BACKGROUND_IMAGE)
            val topGradient = createRefFor(DrawCardIds.TOP_GRADIENT)
            val bottomGradient = createRefFor(DrawCardIds.BOTTOM_GRADIENT)
            val liveIndicator = createRefFor(DrawCardIds.LIVE_INDICATOR)
            val content = createRefFor(DrawCardIds.CONTENT)

            // The background and both gradients are stretched to cover the whole card.
            constrain(backgroundImage) {
                linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            constrain(topGradient) {
                linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            constrain(bottomGradient) {
                linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            // The live indicator sits in the top end corner at its own size.
            constrain(liveIndicator) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            // The content spans the full width and is anchored to the bottom, so it grows upward
            // as the title wraps.
            constrain(content) {
                linkTo(start = parent.start, end = parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        }

        ConstraintLayout(constraintSet = constraintSet, modifier = Modifier.fillMaxSize()) {
            // The background is composed first, so the later children are drawn over the image and
            // gradients.
            DrawCardBackground(imageRes = imageRes)
            if (competitionLabel != null && competitionLabel.shouldDisplayCompetitionLabel) {
                CompetitionLabel(
                    modifier = Modifier.padding(UefaTheme.sizes.spacing.s),
                    competitionName = competitionLabel.competitionName,
                    logoResource = competitionLabel.competitionLogo
                )
            }
            // The content column's padding is applied after its layout id, so the padding sits
            // inside the constrained area.
            Column(
                modifier = Modifier
                    .layoutId(DrawCardIds.CONTENT)
                    .padding(UefaTheme.sizes.spacing.m)
            ) {
                TitleSubtitleSection(modifier = Modifier.fillMaxWidth(), data = data)

                // The chip uses the card's own click handler, so tapping it does the same as
                // tapping the card.
                data.action?.let { action ->
                    DrawChipButton(
                        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
                        text = action.text.resolveComposable(),
                        icon = action.iconResId,
                        onClick = onCardClick
                    )
                }
            }
            // The LiveNow count argument receives a string resource id here.
            if (data.showLiveNowIndicator) {
                LiveNow(
                    modifier = Modifier
                        .layoutId(DrawCardIds.LIVE_INDICATOR)
                        .padding(UefaTheme.sizes.spacing.s),
                    showBadge = false,
                    compact = false,
                    count = R.string.core_lib_draw_card_live_now,
                )
            }
        }
    }
}

@Composable
fun PreTextCountdown(modifier: Modifier, preText: String, time: Long) {
    // Places the pre text and the formatted countdown side by side on one line.
    Row(
        modifier = modifier
    ) {
        Text(
            text = preText,
            color = UefaTheme.colors.neutral.text01,
            overflow = TextOverflow.Ellipsis,
            style = UefaTheme.typography.m_130_SystemSemi
        )
        CountdownLabel(time)
    }
}

@Composable
private fun TopGradient() {
    // This mirrors the bottom gradient: darkest at the top, fading toward the middle.
    val colors = listOf(
        Color.Unspecified.copy(alpha = 0.4f),
        Color.Unspecified.copy(alpha = 0.01f),
    )
    Box(
        modifier = Modifier
            .layoutId(DrawCardIds.TOP_GRADIENT)
            .background(Brush.verticalGradient(colors))
    )
}

@Composable
private fun TitleSubtitleSection(modifier: Modifier, data: DrawCardData) {
    val drawDate = data.date
    val drawState = data.state
    // This is recomputed on every composition, but it only seeds the state when the remembered key
    // changes.
    val timeDifference = abs(drawDate.time - Date().time)
    // remember is keyed on the draw date, so a new date starts from a fresh span. After that, only
    // the effect below changes it.
    val timeInMilliseconds = remember(drawDate) { mutableStateOf(timeDifference) }

    // Only UPCOMING draws tick. In other states the value stays at the span taken when this draw
    // date was first composed.
    if (drawState == DrawUIState.UPCOMING) {
        // Each change of the remaining time restarts the effect, so it ticks once per second
        LaunchedEffect(timeInMilliseconds.value) {
            // The loop stops once the value reaches zero. For example, 2,500 ms ticks to 1,500,
            // then 500, then 0, and the effect relaunched with 0 does nothing more.
            if (timeInMilliseconds.value > 0L) {
                delay(1000L)
                // coerceAtLeast keeps a span under one second from going negative.
                timeInMilliseconds.value = (timeInMilliseconds.value - 1000L).coerceAtLeast(0L)
            }
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        DrawTitleText(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            title = data.title.resolveComposable()
        )
        // The countdown branch shows the ticking remembered value, while the text type is still
        // chosen from the state and date at each composition.
        when (val currentDrawText = DrawTextUtil.createDrawText(drawState, data.date)) {
            is CountdownText -> {
                PreTextCountdown(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    currentDrawText.preText.resolveComposable(),
                    timeInMilliseconds.value
                )
            }

            is DrawText -> {
                DrawSubtitleText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    subtitle = currentDrawText.displayText.resolveComposable()
                )
            }
        }
    }
}
