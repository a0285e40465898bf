/*
 * Renders the end-of-season feature card, choosing its text, button label, live chip and image
 * from three inputs: whether a user is present, whether that user has a team, and whether the
 * content is live. The description and button label are cached with remember, keyed on those
 * inputs. The chip and image are worked out again on each composition. Translations and the winner
 * team come from composition locals, and everything chosen is passed into BaseFeatureCard, which
 * shows an image above CardContent.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalCardConfig
import com.bradara.calmetra.uclfantasy.framework.helper.compose.LocalTranslations
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun EOTCard(card: FeatureCard.EndOfSeasonCard, onClick: () -> Unit = {}) {
    val translations = LocalTranslations.current
    val cardConfig = LocalCardConfig.current

    val brandName = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    val contentIsLive = card.isLiveMatch
    // This is null when there is no user, and only the value 1 later counts as having a team.
    val teamsExists = card.user?.isTeamExists
    // The {{team}} placeholder is kept as is when no winner team is configured
    val description = remember(card.user, teamsExists, contentIsLive, translations, cardConfig) {
        if (card.user != null) {
            // Any teamsExists value other than 1, null included, falls through to the live and
            // non-live texts for users without a team.
            if (teamsExists == 1)
                (translations["userWithTeamDesc"] ?: "{{team}} are champions! How did your Fantasy team finish?")
                    .replace("{{team}}", cardConfig?.winnerTeam.orEmpty().ifEmpty { "{{team}}" })
            else if (contentIsLive)
                // The live texts, for both users and logged-out visitors, are returned without any
                // {{team}} replacement.
                translations["finalUserWithoutTeamDesc"] ?: "It’s too late to play UCL Fantasy. Coming soon: Women’s EURO Fantasy!"
            else
                (translations["userWithoutTeamDesc"] ?: "It’s too late to create a team now. Come back in September for more Fantasy!")
                    .replace("{{team}}", cardConfig?.winnerTeam.orEmpty().ifEmpty { "{{team}}" })
        } else if (contentIsLive)
            translations["finalLoggedOutDesc"] ?: "Log in to see how you're getting on!"
        else
            (translations["loggedOutDesc"] ?: "Log in to see how you’re getting on!")
                .replace("{{team}}", cardConfig?.winnerTeam.orEmpty().ifEmpty { "{{team}}" })
    }
    // These labels never substitute {{team}}, so cardConfig is not among the remember keys, unlike
    // the description above.
    val buttonText = remember(card.user, teamsExists, contentIsLive, translations) {
        if (card.user != null) {
            if (teamsExists == 1) {
                translations["ghViewFinalScore"] ?: "View final points"
            } else if (contentIsLive) {
                translations["finalUserWithoutTeamBtn"] ?: "See overview"
            } else {
                translations["userWithoutTeamBtn"] ?: "See overview"
            }
        } else if (contentIsLive) {
            translations["finalLoggedOutBtn"] ?: "View team"
        } else {
            translations["loggedOutBtn"] ?: "See overview"
        }
    }

    val liveChipText = getTranslation("ghLive", "LIVE")
    // The chip is kept as state but is overwritten below on every composition, so it always
    // mirrors the current card flags.
    val chipData = remember { mutableStateOf<ChipData?>(null) }

    // Either flag shows the live chip, so a card with showLiveTag false but isLiveMatch true still
    // gets it.
    if (card.showLiveTag || card.isLiveMatch) {
        chipData.value = ChipData(
            chipLabel = liveChipText,
            chipColor = Theme.colors.support.support05,
            labelColor = Theme.colors.neutral.text05,
        )
    } else {
        chipData.value = null
    }

    // For example, a live card with a logged-in user uses finalLoginWithoutTeamImageUrl even when
    // that user has a team, while a non-live card always uses imageUrl.
    val imageUrl = if (card.isLiveMatch) {
        if (card.user != null) card.finalLoginWithoutTeamImageUrl else card.finalLogoutImageUrl
    } else card.imageUrl

    BaseFeatureCard(
        chipData = chipData.value,
        onClick = { onClick() },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top padding follows only showLiveTag, so a card that is live without showLiveTag
            // shows the chip but gets no extra 8dp gap.
            Image(
                painter = rememberSafeAsyncImagePainter(imageUrl),
                contentDescription = "Static image asset",
                modifier = Modifier
                    .padding(top = if (card.showLiveTag) 8.dp else 0.dp)
                    .height(195.dp)
                    .fillMaxWidth(fraction = 1f),
                contentScale = ContentScale.FillHeight
            )
            // The card body and its button both call the same onClick, so either tap leads to the
            // same action.
            CardContent(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = brandName,
                desc = description,
                buttonText = buttonText,
                buttonClick = { onClick() }
            )
        }
    }

}

/**
 * Renders the card with fixed constructor values so the layout can be checked in the IDE preview
 * without real data.
 */
@Composable
@Preview
fun EOTCardPreview() {
    EOTCard(card = FeatureCard.EndOfSeasonCard(true, "", "", "", null))
}
