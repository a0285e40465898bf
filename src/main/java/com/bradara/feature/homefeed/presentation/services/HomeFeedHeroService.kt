/*
 * Turns a tagged article page into hero card models for the home feed, reloading it each time a
 * ticker emits. A page is fetched from the Eidos repository, kept unless marked hideFromApp, and
 * its page links are resolved in order to nodes. Each node is routed by its sys type: video
 * stories also need a stream URL from MasRepository, promos take their target from a link content
 * item, and other articles become article or match cards. createHeroItem builds the shared base
 * model, which the video and promo paths copy with their own type and target.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.presentation.models.HomeFeedHeroItemModel
import com.bradara.feature.homefeed.presentation.models.HomeFeedHeroItemModel.HeroType
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ArticleDetailNode
import com.bradara.features.eidos.api.models.AttributeFootball
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class HomeFeedHeroService @Inject constructor(
    private val environment: Lazy<Environment>,
    private val sponsorsService: SponsorsService,
    private val eidosRepository: Lazy<EidosRepository>,
    private val masRepository: MasRepository,
) {
    // Reloads the hero items on every tick, dropping the previous load.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun pollHeroData(
        ticker: Flow<Long>,
        language: String,
        tag: String,
        contextId: String?,
    ): Flow<List<HomeFeedHeroItemModel>> {
        // Nothing is loaded until the ticker emits its first value.
        return ticker.flatMapLatest { getData(language, tag, contextId) }
    }

    private fun getData(
        language: String,
        tag: String,
        contextId: String?,
    ): Flow<List<HomeFeedHeroItemModel>> {
        // A null model passes this filter, and toHeroItems then turns it into an emitted empty
        // list.
        return eidosRepository.get()
            .loadArticleByTagInLanguage(tag, language)
            .filter { it?.data?.attributes?.hideFromApp != true }
            .map { toHeroItems(it, tag, contextId) }
    }

    private fun createHeroItem(
        node: ArticleDetailNode,
        tag: String?,
        contextId: String?,
    ): HomeFeedHeroItemModel? {
        val attributes = node.attributes
        // Null tags count as not live, and only an exact "live" tag matches.
        val isLive = attributes.tags?.contains("live") ?: false
        // Only the first sponsor entry is used; if findSponsor finds nothing for its code, the
        // card has no sponsor.
        val sponsorAttributes = attributes.sponsors?.firstOrNull()
        val newSponsor = if (sponsorAttributes != null) {
            sponsorsService.findSponsor(sponsorAttributes.sponsorCode, contextId)
                ?.copy(
                    name = sponsorAttributes.sponsorCode,
                )
        } else {
            null
        }
        val imageUrl =
            node.photo?.figure?.firstOrNull()?.portraitImage?.getUrl(environment.get(), false)

        val matchId = getMatchId(node)
        var homeTeamName: String? = null
        var awayTeamName: String? = null
        // Team names are set together or not at all: a missing match attribute, or a team id with
        // no matching team entry, leaves both null.
        if (matchId != null) {
            val footballEntities = attributes.footballEntities.orEmpty()
            val matchAttribute = footballEntities
                .filterIsInstance<AttributeFootball.AttributeMatch>()
                .firstOrNull()
            if (matchAttribute != null) {
                val teamAttributes = footballEntities
                    .filterIsInstance<AttributeFootball.AttributeTeam>()
                val homeTeam = teamAttributes
                    .firstOrNull { it.teamId == matchAttribute.homeTeamId }
                    ?.teamName
                val awayTeam = teamAttributes
                    .firstOrNull { it.teamId == matchAttribute.awayTeamId }
                    ?.teamName
                if (homeTeam != null && awayTeam != null) {
                    homeTeamName = homeTeam
                    awayTeamName = awayTeam
                }
            }
        }
        // Any non-null match id makes the card a match, even when the team names could not be
        // resolved.
        val heroType = if (matchId != null) HeroType.MATCH else HeroType.ARTICLE

        val ctaLabel = attributes.ctaLabel
        // The model is built first and then discarded here, so hidden nodes are dropped by the
        // mapNotNull in toHeroItems.
        if (attributes.hideFromApp == true) {
            return null
        }

        // navigateId prefers the match id, so a match card opens the match and an article card
        // opens the article.
        return HomeFeedHeroItemModel(
            articleId = node.id,
            status = isLive,
            sponsor = newSponsor,
            imageTitle = node.headline,
            matchId = matchId,
            homeTeam = homeTeamName,
            awayTeam = awayTeamName,
            ctaLabel = ctaLabel,
            navigateId = matchId ?: node.id,
            heroType = heroType,
            imageUrl = imageUrl,
            videoStreamUrl = null,
            serviceTag = tag,
        )
    }

    private suspend fun nodeToHeroItem(node: ArticleDetailNode, tag: String?, contextId: String?): HomeFeedHeroItemModel? {
        val baseType = node.sys?.baseType
        val type = node.sys?.type
        // Nodes with a missing sys block or a base type other than "article" produce no card.
        if (baseType != "article") return null
        return if (type == "videostory")
            parseVideoHero(node, tag, contextId)
        else if (type == "promo")
            promoHeroItem(node, tag, contextId)
        else
            createHeroItem(node, tag, contextId)
    }

    private fun promoHeroItem(
        node: ArticleDetailNode,
        tag: String?,
        contextId: String?,
    ): HomeFeedHeroItemModel? {
        // Only the first LINK item is checked; if it is not a LinkContentItem, linkUrl is null.
        val linkUrl =
            node.document?.content?.firstOrNull { it.type == ContentItem.Type.LINK }
                ?.let { it as? LinkContentItem }
                ?.attributes
                ?.stripLeadingSlash()
        val heroItemModel = createHeroItem(node, tag, contextId) ?: return null
        // A promo that carries a match id stays a match card and navigates to the match. Otherwise
        // it becomes PROMO and navigates to the link, or to the node id when there is no link.
        val cardType = if (heroItemModel.heroType == HeroType.MATCH) HeroType.MATCH else HeroType.PROMO
        var navigate = linkUrl
        if (heroItemModel.heroType == HeroType.MATCH) {
            navigate = heroItemModel.matchId
        }
        return heroItemModel
            .copy(
                heroType = cardType,
                navigateId = navigate ?: node.id
            )
    }

    private suspend fun parseVideoHero(node: ArticleDetailNode, tag: String?, contextId: String?): HomeFeedHeroItemModel? {
        // The type is decided before access rights are loaded, so a video with a match id still
        // becomes a MATCH card.
        val heroType = if (getMatchId(node) == null) HeroType.VIDEO else HeroType.MATCH
        // A video story without access rights or without an HLS URL is dropped entirely rather
        // than shown without a stream.
        val accessRights = masRepository.loadAccessRightsById(node.id) ?: return null
        val videoStreamUrl = accessRights.hlsStreamUrl ?: return null

        return createHeroItem(node, tag, contextId)
            ?.copy(
                videoStreamUrl = videoStreamUrl,
                heroType = heroType,
            )
    }

    private suspend fun toHeroItems(
        model: ArticleDetailModel?,
        tag: String?,
        contextId: String?,
    ): List<HomeFeedHeroItemModel> {
        // Cards follow the order of the page link list. For example, links [a, b, c] where b has
        // no node give cards for a and c only. The suspend lookups run one link after another, not
        // in parallel.
        val pageLinks = model?.data?.links?.pagelink?.list ?: return emptyList()
        return pageLinks
            .mapNotNull { link ->
                model?.nodes?.get(link.id)?.let { node -> nodeToHeroItem(node, tag, contextId) }
            }
    }

    // First non-null match id among the node's football entities.
    private fun getMatchId(node: ArticleDetailNode): String? {
        // Null football entities give an empty list, so the result is null and the node is treated
        // as a plain article.
        val matches = node.attributes.footballEntities
            ?.filterIsInstance<AttributeFootball.AttributeMatch>()
            ?: emptyList()
        return matches.firstNotNullOfOrNull { it.matchId }
    }

    companion object {
    }
}
