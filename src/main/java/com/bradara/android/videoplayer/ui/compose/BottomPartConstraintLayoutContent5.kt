/*
 * Builds the bottom control strip of a video player inside a ConstraintLayout scope: a live badge,
 * the title, two time texts, a seek slider, an optional extra slot, and sound and fullscreen
 * icons. Each composition resets the scope, creates fresh references and links every child to
 * them. Most links depend on one case, fullscreen with a format other than Portrait: there the
 * slider sits in a single row between the time texts and the icons. Otherwise the slider spans the
 * full width, with the texts below it and the icons centred on it. User actions go straight out
 * through the callbacks, and onLayoutChanged is scheduled only when the helper hash changes during
 * a pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.misc.LiveNowBadge
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun BottomPartConstraintLayoutContent5(
  triggerState: androidx.compose.runtime.MutableState<Unit>,
  layoutScope: androidx.constraintlayout.compose.ConstraintLayoutScope,
  onLayoutChanged: () -> Unit,
  isFullscreen: Boolean,
  isLive: Boolean,
  videoType: VideoCardType,
  onLiveClicked: () -> Unit,
  title: String,
  hlsFormat: VideoFormat,
  timeSpanText: String,
  progress: Long,
  contentDuration: Long,
  onDrag: (Float) -> Unit,
  onDragEnd: () -> Unit,
  showAdditionalInfo: Boolean,
  additionalInfoText: String,
  enableSound: () -> Unit,
  isSoundEnabled: Boolean,
  hideControlButtons: Boolean,
  toggleFullscreen: () -> Unit
) {
  triggerState.value = Unit
  // The hash is read before reset so that the check at the end can tell whether this pass produced
  // a different set of helpers.
  val previousHelpersHashCode = layoutScope.helpersHashCode
  layoutScope.reset()
  // All eight references must exist before any constrainAs block runs, because several children
  // link to siblings that are declared later, such as refSlider and refSound.
  val (refLive, refText, refQuality, refSlider, refTimeSpan, refSound,
      refAdditionalInfo, refFullscreen) = layoutScope.createRefs()

  val largeMarginSizePx = UefaTheme.sizes.spacing.l
  val smallMarginSizePx = UefaTheme.sizes.spacing.s
  val liveIndicatorIconSize = 50.dp
  val liveIndicatorIconSizeText = 18.dp
  // Outside fullscreen the badge is shown only for PLAYLIST cards. For example, a live card of any
  // other type that is not fullscreen gets false here.
  val isLiveBadgeVisible = if (isFullscreen) isLive
  else videoType == VideoCardType.PLAYLIST && isLive

  with(layoutScope) {
    if (isLiveBadgeVisible) {
      // Add live badge if video is live
      LiveNowBadge(
          modifier = Modifier
              .width(liveIndicatorIconSize)
              .constrainAs(refLive) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // Outside fullscreen the badge is also tied to the slider's top with a large
                // margin. This keeps it above the slider instead of only pinned to the corner.
                if (!isFullscreen) {
                  bottom.linkTo(refSlider.top, margin = largeMarginSizePx)
                }
                width = Dimension.wrapContent
                height = Dimension.preferredWrapContent
              }
              .clickable { onLiveClicked() },
          size = liveIndicatorIconSizeText,
          padding = UefaTheme.sizes.spacing.xs,
          showDot = true,
          textRes = R.string.core_lib_club_overview_match_header_live,
          typeface = UefaTheme.typography.xs2_110_SystemSemi
      )
    }

    if (title.isNotBlank() && !isLive) {
      AutoDownscaleText(
          modifier = Modifier.constrainAs(refText) {
            top.linkTo(parent.top)
            start.linkTo(if (isLive) refLive.end else parent.start)
            // In the landscape-style fullscreen case, the single-line title stops a large margin
            // before the sound icon so the two do not overlap. Otherwise it may run to the
            // parent's end.
            if (isFullscreen && hlsFormat != VideoFormat.Portrait) {
              end.linkTo(refSound.start, margin = largeMarginSizePx)
            } else {
              end.linkTo(parent.end)
            }
          },
          text = title,
          fontSizeCategories = 5,
          style = UefaTheme.typography.m_130_SystemSemi,
          textColor = UefaTheme.colors.neutral.textInverse,
          maxLines = 1
      )
    }

    Text(
        modifier = Modifier.constrainAs(refQuality) {
          start.linkTo(parent.start)
          // In the single-row case this leading time text is centred vertically on the slider.
          // Otherwise it sits under the slider's start.
          if (isFullscreen && hlsFormat != VideoFormat.Portrait) {
            linkTo(refSlider.top, refSlider.bottom)
          } else {
            top.linkTo(refSlider.bottom)
          }
        },
        style = UefaTheme.typography.xs_130_SystemSemi,
        color = UefaTheme.colors.brand.accent01,
        text = timeSpanText
    )

    Slider(
        modifier = Modifier.constrainAs(refSlider) {
          // The slider hangs below the badge when live and below the title otherwise, so those
          // children set its vertical position.
          top.linkTo(if (isLive) refLive.bottom else refText.bottom)
          if (isFullscreen && hlsFormat != VideoFormat.Portrait) {
            start.linkTo(refQuality.end, margin = smallMarginSizePx)
            // In the single-row case the width fills the gap between the leading text and either
            // the extra slot (when live) or the trailing time text.
            end.linkTo(if (isLive) refAdditionalInfo.start else refTimeSpan.start, margin = smallMarginSizePx)
          } else {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          width = Dimension.fillToConstraints
        },
        value = progress.toFloat(),
        onValueChange = { onDrag(it) },
        onValueChangeFinished = { onDragEnd() },
        valueRange = 0f..(if (contentDuration.toFloat() < 0f) 0f else contentDuration.toFloat()),
        colors = SliderDefaults.colors(
            thumbColor = UefaTheme.colors.brand.accent01,
            activeTrackColor = UefaTheme.colors.brand.accent01,
            inactiveTrackColor = UefaTheme.colors.neutral.textInverse
        )
    )

    if (!isLive) {
      Text(
          modifier = Modifier.constrainAs(refTimeSpan) {
            if (isFullscreen && hlsFormat != VideoFormat.Portrait) {
              linkTo(refSlider.top, refSlider.bottom)
            } else {
              top.linkTo(refSlider.bottom)
            }
            // The trailing time text ends a small margin before the extra slot when that slot is
            // shown, and otherwise before the sound icon.
            end.linkTo(
                if (showAdditionalInfo) refAdditionalInfo.start else refSound.start,
                margin = smallMarginSizePx
            )
          },
          style = UefaTheme.typography.xs_130_SystemSemi,
          color = UefaTheme.colors.brand.accent01,
          text = timeSpanText
      )
    }

    // The extra slot exists only when showAdditionalInfo is set. The slider, the trailing text and
    // the sound icon all switch their links on the same conditions.
    if (showAdditionalInfo) {
      VideoSurface(
          modifier = Modifier.constrainAs(refAdditionalInfo) {
            if (isFullscreen && hlsFormat != VideoFormat.Portrait) {
              linkTo(refSlider.top, refSlider.bottom)
            } else {
              top.linkTo(refSlider.bottom)
            }
            end.linkTo(refSound.start)
          }
      )
    }

    // Only the drawable depends on isSoundEnabled. A click always calls enableSound, whatever the
    // current state.
    Icon(
        painter = if (isSoundEnabled) painterResource(R.drawable.sound_off_control)
        else painterResource(R.drawable.sound_on_control),
        contentDescription = "sound",
        modifier = Modifier
            .clickable { enableSound() }
            .constrainAs(refSound) {
              // In the single-row case the sound icon shares the fullscreen icon's vertical span.
              // Otherwise it is centred on the slider. In both cases it ends a small margin before
              // the fullscreen icon.
              if (isFullscreen && hlsFormat != VideoFormat.Portrait) {
                linkTo(refFullscreen.top, refFullscreen.bottom)
                end.linkTo(refFullscreen.start, margin = smallMarginSizePx)
              } else {
                linkTo(refSlider.top, refSlider.bottom, bias = 0.5f)
                end.linkTo(refFullscreen.start, margin = smallMarginSizePx)
              }
              width = Dimension.wrapContent
              height = Dimension.wrapContent
            },
        tint = UefaTheme.colors.neutral.textInverse
    )

    Icon(
        painter = if (isFullscreen) painterResource(R.drawable.fullscreen_exit_control)
        else painterResource(R.drawable.fullscreen_control),
        contentDescription = "fullscreen",
        modifier = Modifier
            .alpha(if (hideControlButtons) 0f else 1f)
            .clickable { if (!hideControlButtons) toggleFullscreen() }
            .constrainAs(refFullscreen) {
              // In the single-row case this icon sits between the parent's top and the slider's
              // top, and the sound icon follows it up there.
              if (isFullscreen && hlsFormat != VideoFormat.Portrait) {
                top.linkTo(parent.top)
                bottom.linkTo(refSlider.top)
                end.linkTo(parent.end, margin = smallMarginSizePx)
              } else {
                linkTo(refSlider.top, refSlider.bottom, bias = 0.5f)
                end.linkTo(parent.end)
              }
              width = Dimension.wrapContent
              height = Dimension.wrapContent
            },
        tint = UefaTheme.colors.neutral.textInverse
    )
  }

  // SideEffect runs after the composition is applied, so onLayoutChanged is called only after a
  // pass whose helpers actually differed.
  if (layoutScope.helpersHashCode != previousHelpersHashCode) SideEffect(onLayoutChanged)
}
