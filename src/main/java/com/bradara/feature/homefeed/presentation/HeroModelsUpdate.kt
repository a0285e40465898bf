/*
 * Turns each hero model into a hero item for the header carousel plus a metadata entry keyed by
 * article id, then publishes both in one header state update. A model with a video stream URL
 * becomes a video hero item, whose video asset is built from that URL and the image URL. Any other
 * model becomes an image hero item. Both kinds share the same call to action and the same match
 * description rule.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.hero.HeroItem
import com.bradara.feature.common.components.paneka.hero.HeroItemAction
import com.bradara.feature.common.components.paneka.hero.ImageHeroItemModel
import com.bradara.feature.homefeed.presentation.models.HeroMetaData
import com.bradara.feature.homefeed.presentation.models.HomeFeedHeroItemModel
import com.bradara.feature.homefeed.presentation.models.HomeFeedVideoHeroItemModel
import kotlinx.coroutines.flow.update

internal fun HomeFeedV2ViewModel.updateHeroState(heroModels: List<HomeFeedHeroItemModel>) {
    val heroItems = ArrayList<HeroItem>()
    val heroMetadatas = mutableMapOf<String, List<HeroMetaData>>()
    for (model in heroModels) {
        val sponsorTitle = model.sponsor?.name
        val sponsorIconUrl = model.sponsor?.image
        // The button text is the model's own label when it has one, otherwise the default hero
        // button string resource.
        val heroItemAction = HeroItemAction(
            icon = null,
            text = model.ctaLabel?.let { ComposeStringBuilder(it) }
                ?: ComposeStringBuilder(R.string.homefeed_hero_default_button_text),
            type = HeroItemAction.ButtonType.PRIMARY,
        )
        // The description is set only when home and away team are both non-null and the hero type
        // is MATCH. A MATCH hero with both teams gets the separator string formatted with the two
        // names, while a VIDEO hero with teams, or a MATCH hero missing one team, gets null.
        heroItems +=
            model.videoStreamUrl?.let { videoUrl ->
                HomeFeedVideoHeroItemModel(
                    id = model.articleId,
                    isLive = model.status,
                    title = model.imageTitle,
                    sponsorImageUrl = sponsorIconUrl,
                    description = model.homeTeam?.let { homeTeam ->
                        model.awayTeam?.let { awayTeam ->
                            if (model.heroType == HomeFeedHeroItemModel.HeroType.MATCH) {
                                ComposeStringBuilder(R.string.homefeed_hero_match_teams_separator, homeTeam, awayTeam)
                            } else {
                                null
                            }
                        }
                    },
                    actions = listOf(heroItemAction),
                    videoAsset =
                        VideoAsset.Builder(model.articleId)
                            .withUrl(videoUrl)
                            .withPhotoUrl(model.imageUrl)
                            .build(),
                )
            } ?: ImageHeroItemModel(
                model.articleId,
                model.status,
                sponsorIconUrl,
                null,
                model.imageTitle,
                model.homeTeam?.let { homeTeam ->
                    model.awayTeam?.let { awayTeam ->
                        if (model.heroType == HomeFeedHeroItemModel.HeroType.MATCH) {
                            ComposeStringBuilder(R.string.homefeed_hero_match_teams_separator, homeTeam, awayTeam)
                        } else {
                            null
                        }
                    }
                },
                listOf(heroItemAction),
                model.imageUrl,
                true,
            )
        // Each article id gets a one-element list; if two models share an article id, the later
        // entry replaces the earlier one here, although both stay in heroItems. The metadata
        // points at navigateId, not articleId, and carries the sponsor name as its label.
        heroMetadatas[model.articleId] =
            listOf(
                HeroMetaData(
                    actionType =
                        when (model.heroType) {
                            HomeFeedHeroItemModel.HeroType.ARTICLE -> HeroMetaData.ActionType.ARTICLE
                            HomeFeedHeroItemModel.HeroType.VIDEO -> HeroMetaData.ActionType.VIDEO
                            HomeFeedHeroItemModel.HeroType.MATCH -> HeroMetaData.ActionType.MATCH
                            HomeFeedHeroItemModel.HeroType.PROMO -> HeroMetaData.ActionType.PROMO
                        },
                    id = model.navigateId,
                    label = sponsorTitle,
                    link = null,
                    description = null,
                ),
            )
    }

    // update applies the copy as one step, so heroItems and heroMetaData change together.
    mutableHeaderState.update {
        it.copy(
            heroItems = heroItems,
            heroMetaData = heroMetadatas,
        )
    }
}
