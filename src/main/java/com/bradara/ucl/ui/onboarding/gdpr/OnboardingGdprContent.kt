/*
 * Lays out the privacy onboarding screen from an OnboardingGdprUiModel and a start callback. A
 * cropped background image and a content column are emitted as siblings, so how they stack depends
 * on the layout that calls this function. Inside the column, the logo sits at the top and a
 * weighted spacer pushes the title, description and button to the bottom. The model supplies the
 * images and the button's enabled flag, while all text comes from string resources.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The background, the competition logo, then the title, the description and the start button at
 * the bottom.
 */
@Composable
internal fun OnboardingGdprContent(
    uiState: OnboardingGdprUiModel,
    onLetsStartClick: () -> Unit,
) {
  Box(modifier = Modifier,
      contentAlignment = Alignment.TopStart,
  ) {
    // Crop scales the image to cover the whole area, keeping its aspect ratio and trimming
    // whatever overflows; the null description keeps this decorative image out of accessibility.
    Image(
        painter = painterResource(uiState.screenBackground),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
  }
  // Only this column applies systemBarsPadding, so the logo and button stay clear of the system
  // bars while the background is not inset.
  Column(
      modifier = Modifier.fillMaxSize().systemBarsPadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
      // The logo is held to a 100 dp square; Inside shrinks a larger drawable to fit but never
      // enlarges a smaller one.
      Image(
          painter = painterResource(uiState.competitionLogo),
          contentDescription = null,
          modifier = Modifier.wrapContentSize().size(size = 100.dp),
          contentScale = ContentScale.Inside,
      )
    }
    // The spacer takes all leftover height, which pins the text block and button to the bottom;
    // when no height is left over it gets none.
    Spacer(modifier = Modifier.weight(1f))
    val title: String = stringResource(R.string.privacy_onboarding_screen_title)
    // Both strings are read during composition, so a configuration change with new strings
    // supplies fresh keys to the remembered modifier below.
    val accessibilityRoleTitle: String = stringResource(R.string.accessibility_role_title)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // Reads the title together with its role, e.g. "Title. Heading".
      val titleModifier = remember(title, accessibilityRoleTitle) {
        // Keyed on both strings, so a changed title or role builds a new semantics modifier.
        Modifier.semantics { contentDescription = "$title. $accessibilityRoleTitle" }
      }
      Text(
          text = title,
          modifier = titleModifier.padding(start = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l),
          color = UefaTheme.colors.neutral.text01,
          style = UefaTheme.typography.xl_130_SystemBold,
      )
      val description: String = stringResource(R.string.privacy_onboarding_screen_description_variant)
      Text(
          text = description,
          modifier = Modifier.padding(start = UefaTheme.sizes.spacing.l, top = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.l),
          color = UefaTheme.colors.neutral.text01,
          style = UefaTheme.typography.s_150_System,
      )
      val letsStartText: String = stringResource(R.string.privacy_onboarding_screen_button_text)
      // fillMaxWidth comes before padding, so the button spans the full width minus l spacing on
      // each side; enablement comes only from the model, and the click goes straight to the
      // caller.
      PrimaryButton(
          text = letsStartText,
          modifier = Modifier.fillMaxWidth(1f).padding(start = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l, bottom = UefaTheme.sizes.spacing.m),
          enabled = uiState.buttonEnabled,
          onClick = onLetsStartClick,
      )
    }
  }
}
