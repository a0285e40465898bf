/*
 * Draws an onboarding overlay that dims the screen and loops a swipe hint: an illustration slides
 * sideways while a pointer image rocks about a pivot, above a caption and a button that calls
 * close. One infinite transition drives both the horizontal offset and the pointer angle with the
 * same 800 ms tween and reverse mode, so the two values move in step. The composable extends
 * BoxScope so it can fill and centre itself in the caller's Box, and the preview supplies that Box
 * inside LocalProviders built from the given theme config.
 */
package com.bradara.calmetra.bracket.core.screens.overlays

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.calmetra.bracket.core.LocalProviders
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.util.mirror
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

@Composable
fun BoxScope.OnBoardingSwiping(close: () -> Unit) {
  val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
  // The pointer swings the other way in right-to-left layouts
  val rotationRange = arrayListOf(-5f, 30f).apply {
    if (isRtl) {
      reverse()
    }
  }
  val animation = rememberInfiniteTransition(label = "onBoardingAnimation")
  // Runs from -24 to 24 and back; with RepeatMode.Reverse one full back-and-forth cycle takes 1600
  // ms.
  val translation by animation.animateFloat(
    initialValue = -24f,
    targetValue = 24f,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
      repeatMode = RepeatMode.Reverse
    ),
    label = "translationAnimation"
  )
  // Uses the same spec as translation, so the pointer reaches its end angle at the same moment the
  // illustration reaches its end offset.
  val rotation by animation.animateFloat(
    initialValue = rotationRange.first(),
    targetValue = rotationRange.last(),
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
      repeatMode = RepeatMode.Reverse
    ),
    label = "rotationAnimation"
  )
  // A full-size 70% black scrim; it is emitted before the Column, so the content is drawn above
  // it.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(
        color = Color.Black.copy(alpha = 0.7f),
        shape = RectangleShape
      )
  )
  Column(
    modifier = Modifier.align(Alignment.Center),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // An offset does not change measured size, so this bottom padding leaves room below the
    // illustration for the pointer shifted 68 dp down.
    Box(
      modifier = Modifier.padding(bottom = 64.dp),
      contentAlignment = Alignment.BottomCenter
    ) {
      Image(
        painter = painterResource(id = R.drawable.gh_bracket_onboarding_img),
        contentDescription = null,
        modifier = Modifier
          .mirror()
          .offset(x = translation.dp)
      )
      // Emitted after the illustration, so the pointer draws on top of it.
      Image(
        painter = painterResource(id = R.drawable.gh_bracket_onboarding_pointer),
        contentDescription = null,
        modifier = Modifier
          .mirror()
          .offset(y = 68.dp)
          .graphicsLayer(rotationZ = rotation, transformOrigin = TransformOrigin(0.58f, 0.72f))
      )
    }
    Text(
      text = stringResource(R.string.gh_bracket_onboarding_swiping_text),
      modifier = Modifier.padding(16.dp),
      style = Theme.typography.LM.copy(color = inverseColor()),
      textAlign = TextAlign.Center
    )
    // Tapping this button is the only action shown here that invokes close.
    ButtonSolid(
      stringResource(R.string.gh_bracket_onboarding_swiping_button),
      containerColor = Theme.colors.base.interactionCompl,
      contentColor = Theme.colors.base.interaction,
      onClick = close
    )
  }
}

@RestrictTo
@Composable
fun OnBoardingSwipingPreview(config: (Context) -> ThemeConfig) =
  LocalProviders(config(LocalContext.current), null, false) {
    // OnBoardingSwiping needs a BoxScope receiver, so the preview wraps it in a Box.
    Box {
      OnBoardingSwiping(close = {})
    }
  }
