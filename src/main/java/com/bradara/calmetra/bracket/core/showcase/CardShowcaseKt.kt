/*
 * Shows featured-card previews, one labelled showcase item per sample Card state, under the given
 * theme. Every sample is a copy of one base card with its stage, prediction and phase flags
 * changed. A second map drops the group-stage samples. Which map is shown depends on whether the
 * theme's Strings has a nonzero cardTextGroupsInProgress.
 */
package com.bradara.calmetra.bracket.core.showcase

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.CardComponent
import com.bradara.calmetra.bracket.core.LocalProviders
import com.bradara.calmetra.bracket.core.model.Card
import com.bradara.calmetra.bracket.core.model.PhasesEnabled
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItem
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * The base sample is in the POST_TOURNAMENT stage, with only the last of its three phase flags
 * enabled.
 */
private val mockCardEmpty = Card(
  8,
  Card.Stage.POST_TOURNAMENT,
  "0",
  true,
  true,
  true,
  true,
  false,
  true,
  false,
  false,
  false,
  PhasesEnabled(false, false, true)
)

/**
 * Enables all three phases and is the base for the four group-stage samples.
 */
private val mockCardEmptyFull = mockCardEmpty.copy(
  phasesEnabled = PhasesEnabled(true, true, true)
)

/**
 * mapOf keeps insertion order, so items appear in this order and the index-based removal below
 * picks the intended entries. The zero-based positions 4 to 7 are the four group-stage entries.
 */
private val mockCardDataFull: Map<String, Card> = mapOf(
  "Coming soon" to mockCardEmpty.copy(comingSoon = true),
  "Anonymous / No prediction (before start of the game)" to mockCardEmpty.copy(stage = Card.Stage.PRE_TOURNAMENT, hasPrediction = false),
  "Prediction made (before start of the game)" to mockCardEmpty.copy(stage = Card.Stage.PRE_TOURNAMENT, hasPrediction = true),
  "Missing bonus prediction" to mockCardEmpty.copy(missingQuestionOverall = true),
  "Group stage in progress" to mockCardEmptyFull.copy(stage = Card.Stage.GROUP_STAGE_STARTED, hasPrediction = true),
  "Group stage in progress (unpredicted)" to mockCardEmptyFull.copy(stage = Card.Stage.GROUP_STAGE_STARTED, hasPrediction = false),
  "Group stage complete, before KO starts" to mockCardEmptyFull.copy(stage = Card.Stage.BETWEEN_GROUP_KNOCKOUT, hasPrediction = true),
  "Group stage complete, before KO starts (unpredicted)" to mockCardEmptyFull.copy(stage = Card.Stage.BETWEEN_GROUP_KNOCKOUT, hasPrediction = false),
  "KO stage in progress" to mockCardEmpty.copy(stage = Card.Stage.KNOCKOUT_ROUNDS_STARTED, hasPrediction = true),
  "KO stage in progress (unpredicted)" to mockCardEmpty.copy(stage = Card.Stage.KNOCKOUT_ROUNDS_STARTED, hasPrediction = false),
  "Prediction made (end of competition)" to mockCardEmpty.copy(stage = Card.Stage.POST_TOURNAMENT, hasPrediction = true),
  "No prediction (end of competition)" to mockCardEmpty.copy(stage = Card.Stage.POST_TOURNAMENT, hasPrediction = false)
)

// Same entries without the group stage ones (positions 4 to 7)
private val mockCardData: Map<String, Card> = mockCardDataFull.toMutableMap().apply {
  // Keys are copied to a list first so the indices stay fixed while entries are removed, leaving 8
  // of the 12 samples.
  val names = keys.toList()
  remove(names[7])
  remove(names[6])
  remove(names[5])
  remove(names[4])
}

@RestrictTo
@Composable
fun CardShowcase(config: ThemeConfig) = LocalProviders(config, null, false) {
  ShowcaseGroup(title = "Featured card") {
    // The cast throws if the theme's strings object is not a Strings.
    val strings = config.resources.strings as Strings
    // A nonzero cardTextGroupsInProgress selects all 12 samples; zero selects the 8 without
    // group-stage states.
    for (entry in if (strings.cardTextGroupsInProgress != 0) mockCardDataFull else mockCardData) {
      ShowcaseItem(label = entry.key) {
        CardComponent(entry.value, false) {}
      }
    }
  }
}
