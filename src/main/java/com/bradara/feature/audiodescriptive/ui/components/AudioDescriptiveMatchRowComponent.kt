/*
 * Draws one row of the audio-descriptive match list. AudioDescriptiveMatchRow picks the layout
 * from the item's runtime type: live groups get a rounded card holding the match info, title and a
 * playing-state icon, while upcoming matches get a plain full-width column. Both layouts share
 * MatchInfoRow for the date or live label plus the hour span, and StatusText for the title.
 * Colours, spacing and type styles all come from UefaTheme.
 */
package com.bradara.feature.audiodescriptive.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.audiodescriptive.ui.models.BaseAudioDescriptiveMatchRowData
import com.bradara.feature.audiodescriptive.ui.models.LiveAudioDescriptiveGroupUiModel
import com.bradara.feature.audiodescriptive.ui.models.UpcomingAudioDescriptiveMatchRowData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.euro2016.R
import coil.compose.rememberAsyncImagePainter

@Composable
fun PlayingStateIcon(modifier: Modifier, state: LiveAudioDescriptiveGroupUiModel.PlayingState) {
  // A 26 dp box clipped with a 13 dp corner radius, half its size, comes out as a circle.
  Box(
    modifier
      .size(26.dp)
      .clip(RoundedCornerShape(13.dp))
      .background(UefaTheme.colors.neutral.text01),
    contentAlignment = Alignment.TopStart
  ) {
    // Each state maps to the other state's drawable: PLAYING shows the stop image and STOP shows
    // the play image.
    val res = when (state) {
      LiveAudioDescriptiveGroupUiModel.PlayingState.PLAYING -> R.drawable.ic_stop_state
      LiveAudioDescriptiveGroupUiModel.PlayingState.STOP -> R.drawable.ic_play_state
    }
    Icon(
      painter = rememberAsyncImagePainter(res),
      contentDescription = null,
      modifier = Modifier.align(Alignment.Center),
      tint = UefaTheme.colors.elevation.elevation01
    )
  }
}

@Composable
fun AudioDescriptiveMatchRow(
  modifier: Modifier,
  item: BaseAudioDescriptiveMatchRowData,
  audioDescriptiveCopies: AudioDescriptiveCopies
) {
  // Any other subtype of BaseAudioDescriptiveMatchRowData draws nothing and takes no space.
  when (item) {
    is LiveAudioDescriptiveGroupUiModel -> LiveMatchRow(modifier, item, audioDescriptiveCopies)
    is UpcomingAudioDescriptiveMatchRowData -> UpcomingMatchRow(modifier, item)
    else -> {}
  }
}

@Composable
fun MatchInfoRow(
  dateText: String,
  fromHourText: String,
  toHourText: String,
  isLive: Boolean,
  contentDescription: String = ""
) {
  // Live rows colour both texts in the brand live colour; all other rows use the neutral secondary
  // text colour.
  val textColor = if (isLive) UefaTheme.colors.brand.live else UefaTheme.colors.neutral.text02
  Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
    // When live, the left text is contentDescription instead of the date. With the default
    // argument that text is empty.
    Text(
      text = if (isLive) contentDescription else dateText,
      modifier = Modifier.semantics { },
      color = textColor,
      style = UefaTheme.typography.xs_130_System
    )
    Spacer(Modifier.width(UefaTheme.sizes.spacing.xs))
    Box(Modifier.align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart) {
      DotDivider(color = UefaTheme.colors.neutral.ui03)
    }
    Spacer(Modifier.width(UefaTheme.sizes.spacing.xs))
    // The hours are joined with " - ", so "18:00" and "20:00" read "18:00 - 20:00".
    Text(
      text = "$fromHourText - $toHourText",
      modifier = Modifier.semantics { },
      color = textColor,
      style = UefaTheme.typography.xs_130_System
    )
  }
}

@Composable
fun LiveMatchRow(
  modifier: Modifier,
  model: LiveAudioDescriptiveGroupUiModel,
  copies: AudioDescriptiveCopies
) {
  Row(
    modifier
      .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
      .background(UefaTheme.colors.elevation.elevation01)
      .padding(UefaTheme.sizes.spacing.xs),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // The column's weight of 1 with fill set takes all width the icon leaves, which pushes the
    // icon to the row's end.
    Column(
      Modifier.weight(1f, true),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // isLive is true here, so dateText is passed but not shown; the live copy takes its place.
      MatchInfoRow(
        model.match.dateText,
        model.match.fromHourText,
        model.match.toHourText,
        true,
        copies.liveNowCopy
      )
      StatusText(
        Modifier.padding(top = UefaTheme.sizes.spacing.xs),
        model.match.title,
        true
      )
    }
    // The icon is centred vertically against the two-line text column.
    PlayingStateIcon(Modifier.align(Alignment.CenterVertically), model.playingState)

  }
}

@Composable
fun StatusText(modifier: Modifier, text: String, enabled: Boolean) {
  Text(
    text = text,
    modifier = modifier
      .semantics { },
    color = UefaTheme.colors.neutral.text01,
    style = if (enabled) UefaTheme.typography.xs2_110_SystemSemi else UefaTheme.typography.xs2_110_SystemSemi
  )
}

@Composable
fun UpcomingMatchRow(modifier: Modifier, data: UpcomingAudioDescriptiveMatchRowData) {
  // Unlike the live card, this layout has no clip, background or inner padding, only full width
  // and wrapped height.
  Column(
    modifier.fillMaxWidth().wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // isLive is false and no description is passed, so the date shows in the neutral colour.
    MatchInfoRow(
      data.matchUiModel.dateText,
      data.matchUiModel.fromHourText,
      data.matchUiModel.toHourText,
      false
    )
    StatusText(
      Modifier.padding(top = UefaTheme.sizes.spacing.xs),
      data.matchUiModel.title,
      false
    )
  }
}
