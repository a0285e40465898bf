/*
 * Builds the section models of a ticketing screen for one ticketing id. Each method reads that
 * id's entry from the remote settings (an article tag, a round index or flags), loads the matching
 * content from the Eidos repository or the competition API, and maps it into a model for that
 * section. Where content has page links, items follow the order of the page-link ids and are built
 * from the node stored under each id. No state is kept between calls beyond the injected
 * dependencies, so the methods can run in any order. Most return null when settings, content or
 * links are missing. Three of them catch exceptions, log them with Timber and return null.
 */
package com.bradara.feature.ticketing.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.htmlformat.toSpanned
import com.bradara.feature.ticketing.api.mapper.TicketingResponseMapper
import com.bradara.feature.ticketing.api.model.ArticleHeaderModel
import com.bradara.feature.ticketing.api.model.BuyOfficialTicketsModel
import com.bradara.feature.ticketing.api.model.KeyStepsModel
import com.bradara.feature.ticketing.api.model.SelectYourTeamModel
import com.bradara.feature.ticketing.api.model.TicketingAccordionItem
import com.bradara.feature.ticketing.api.model.TicketingArticleFaqsModel
import com.bradara.feature.ticketing.api.model.TicketingArticlesModel
import com.bradara.feature.ticketing.api.model.TicketingParagraphItem
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentDataDocument
import com.bradara.features.eidos.api.models.ContentDataModel
import com.bradara.features.eidos.api.models.HeadingContentItem
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.loadResourceById
import com.bradara.features.eidos.api.source.loadResourceByTag
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Implements ITicketingRepository. Every method reads its settings again through
 * rsRepository.getContent with type TICKETING and the given ticketingId.
 */
class TicketingRepository(
    private val environment: Environment,
    private val eidosRepository: EidosRepository,
    private val mapper: TicketingResponseMapper,
    private val rsRepository: RSRepository,
    private val competitionApi: CompetitionRemoteDataSource,
    private val ticketingConstants: TicketingConstants,
) : ITicketingRepository {

    companion object {
        /**
         * Round order used when the settings give no relevant round index.
         */
        private const val DEFAULT_FIRST_ROUND = 1
        /**
         * Round index passed to the competition API to ask for the current round's participants.
         */
        private const val ROUND_INDEX_CURRENT_ROUND = "current"
    }

    /**
     * Returns the categories link of the ticketing entry, or null when the settings hold no entry
     * for this id.
     */
    override fun resolveUrl(ticketingId: String): String? {
        val ticketing = rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)
        return ticketing?.ticketCategoriesLink
    }

    override suspend fun getGoodToKnowSectionContent(
        ticketingId: String,
        locale: String,
    ): TicketingArticlesModel? {
        // Good to know block
        val goodToKnowTag =
            rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.goodToKnowArticleTag.orEmpty()
        // A null response makes the whole method return null.
        val contentResponse = eidosRepository.loadContentByUrl(goodToKnowTag, locale)
        return contentResponse?.model?.let {
            val data = it.data
            // The return here leaves getGoodToKnowSectionContent itself, not only the let block,
            // so a document without page links yields null.
            val pageLinks = data.links?.pagelink?.list?.map { pageLink -> pageLink.id } ?: return null
            val items = mutableListOf<TicketingArticlesModel.Item>()
            // Only nodes whose hideFromApp equals false are kept, so a null flag also drops the
            // node. Ids with no kept node add nothing.
            pageLinks.forEach { pageLinkId ->
                it.nodes.filterValues { nodes ->
                    nodes.attributes!!.hideFromApp == false
                }[pageLinkId]?.let { eidosNode ->
                    val files = eidosNode.files
                    val id = eidosNode.contentId
                    // The alternate headline is HTML: it is turned into plain text via toSpanned,
                    // then trimmed, and is empty when missing.
                    val headline = eidosNode.alternateHeadline?.toSpanned()?.toString()?.trim().orEmpty()
                    // The image comes from the first mediagroup entry of the node's own content
                    // document, or is empty if there is none.
                    val imageUrl =
                        files.contentDotJson?.data?.document
                            ?.mediagroup?.firstOrNull()
                            ?.let { PhotoContentItem.getImageUrl(it, environment) }.orEmpty()

                    // The first link item in the node's content gives the button target, with its
                    // leading slash removed. It is null when no link exists.
                    val buttonUrl =
                        files.contentDotJson?.data?.document
                            ?.content?.filterIsInstance<LinkContentItem>()?.firstOrNull()?.attributes?.stripLeadingSlash()

                    items.add(TicketingArticlesModel.Item(id, headline, imageUrl, buttonUrl))
                }
            }
            // The list is copied into an ArrayList before it is placed in the model.
            TicketingArticlesModel(
                carrouselTitleResId = R.string.core_lib_ticketing_good_to_know_title,
                items = ArrayList(items),
            )
        }
    }

    override suspend fun getBuyOfficialTicketsContent(
        ticketingId: String,
        locale: String,
    ): BuyOfficialTicketsModel? {
        // Official Tickets Block
        val officialTicketsTag =
            rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.officialTicketsArticleTag.orEmpty()
        val contentResponse = eidosRepository.loadContentByUrl(officialTicketsTag, locale) ?: return null
        // Takes the content id from the first value in the nodes map, by that map's iteration
        // order. If there is no node, the id is empty.
        val contentId = contentResponse.model.nodes.values.firstOrNull()?.contentId.orEmpty()
        // A second request by content id loads the resource that supplies the image.
        val eidosContentResponse =
            eidosRepository.remoteDataSource.loadResourceById(contentId)
                ?: return null
        val imageUrl =
            eidosContentResponse.data.files.contentDotJson?.data?.document?.mediagroup?.firstOrNull()
                ?.let { PhotoContentItem.getImageUrl(it, environment) }

        val currentOfficialTicketsNode =
            contentResponse.model.data.links?.pagelink?.list?.map { pageLink -> pageLink.id } ?: return null
        // Returns as soon as a page-link id has a node. Title and description come from that node.
        // The article URL is baseUrl followed by the webReference of the first node in the map,
        // which need not be the same node.
        currentOfficialTicketsNode.forEach { pageLinkId ->
            contentResponse.model.nodes[pageLinkId]?.let { node ->
                return BuyOfficialTicketsModel(
                    title = node._title,
                    description = node.description,
                    articleUrl = "${ticketingConstants.baseUrl}${contentResponse.model.nodes.values.firstOrNull()?.attributes?.webReference.orEmpty()}",
                    imageUrl = imageUrl,
                )
            }
        }
        // Reached when no page-link id matches a node.
        return null
    }

    /**
     * Builds the team picker from the participants of the current round, filtered to the round
     * named in the settings.
     */
    override suspend fun getTeamsQualifiedForTournament(ticketingId: String): SelectYourTeamModel? {
        try {
            // Relevant round for your teams
            val relevantRound =
                rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.landeLiaRelevantRoundIndex ?: DEFAULT_FIRST_ROUND
            val landeLiaTag =
                rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.landeLiaArticleTag.orEmpty()

            // A document for your teams for relevant round and tag from remote settings
            val participats =
                when (
                    val teams = competitionApi.getRoundParticipants("$ticketingId", ROUND_INDEX_CURRENT_ROUND)
                ) {
                    is NetworkResponse.Success<*, *> -> teams.body as? List<RoundParticipants>
                    else -> null
                }

            // Picks the round whose orderInCompetition equals the setting. For example, a setting
            // of 2 picks the round with order 2 and ignores the others.
            val currentRound = participats?.firstOrNull { it.round.orderInCompetition == relevantRound }

            // At least one team must not be a placeholder, or the section is hidden.
            if (currentRound?.teams?.any { !it.isPlaceHolder } == true) {
                // Items are pairs of a team and the key "tag.teamCode", sorted by displayName. For
                // example, tag "lande" and code "ESP" give "lande.ESP".
                return SelectYourTeamModel(
                    R.string.core_lib_ticketing_select_your_team_title,
                    currentRound.teams.filter { !it.isPlaceHolder }
                        .sortedBy { it.displayName }
                        .mapTo(ArrayList<Any>()) { team -> Pair(team, "$landeLiaTag.${team.teamCode}") },
                    currentRound.round.teamCount - currentRound.teams.count { !it.isPlaceHolder },
                )
            } else {
                return null
            }
        } catch (e: Exception) {
            // Covers any exception, including one thrown while parsing the response.
            Timber.e(e)
            return null
        }
    }

    override suspend fun getFAQsArticleTag(
        ticketingId: String,
        language: String,
    ): TicketingArticleFaqsModel? {
        try {
            // Only the first value the flow emits is used. Anything that is not an
            // ArticleDetailModel, or has no data, gives null.
            val document =
                (
                    eidosRepository.loadArticleByTagInLanguage(
                        rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.faqsArticleTag.orEmpty(),
                        language,
                    ).first() as? ArticleDetailModel
                )?.data ?: return null

            val content = document.contents.orEmpty()
            // Each heading becomes an accordion that holds the paragraphs right after it, up to
            // the next item that is not a paragraph. For example, [H1, P, P, Link, H2, P] gives H1
            // two paragraphs and H2 one.
            val faqs =
                content.filterIsInstance<HeadingContentItem>().map { headingContent ->
                    var startIndex = content.indexOf(headingContent)
                    val paragraphs = mutableListOf<TicketingParagraphItem>()
                    // Collect the paragraphs that directly follow the heading
                    while (content.getOrNull(startIndex + 1) is ParagraphContentItem) {
                        paragraphs.add(
                            TicketingParagraphItem(
                                content = (content.getOrNull(startIndex + 1) as ParagraphContentItem).html,
                                competitionId = ticketingId,
                            ),
                        )
                        startIndex++
                    }
                    TicketingAccordionItem(
                        title =
                            (headingContent as HeadingContentItem)
                                .html
                                .toSpanned().toString().trim(),
                        content = ArrayList(paragraphs),
                        competitionId = ticketingId,
                    )
                }.take(3)
            // The first link item in the article, wherever it sits, supplies the button label and
            // URL. Both are null if there is none.
            val extraLink = content.filterIsInstance<LinkContentItem>().firstOrNull()
            val url = extraLink?.attributes?.href
            val buttonLabel = extraLink?.text
            // take(3) keeps only the first three headings as accordions.
            return TicketingArticleFaqsModel(title = document.title, accordions = faqs, buttonLabel = buttonLabel, url = url)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Unlike the article carousels, key steps keep nodes whatever their hideFromApp flag is.
     */
    override suspend fun getKeyStepsContent(
        ticketingId: String,
        locale: String,
    ): KeyStepsModel? {
        val keyStepsTag =
            rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.keyStepsArticleTag.orEmpty()
        val contentResponse = eidosRepository.loadContentByUrl(keyStepsTag, locale)
        return contentResponse?.model?.let {
            val data = it.data
            val pageLinks = data.links?.pagelink?.list?.map { pageLink -> pageLink.id } ?: return null
            val steps = mutableListOf<KeyStepsModel.Step>()
            pageLinks.forEach { pageLinkId ->
                it.nodes[pageLinkId]?.let { pageLink ->
                    val id = pageLink.contentId
                    val title = pageLink._title
                    // The summary is used when present; otherwise the description.
                    val subtitle = pageLink.summary ?: pageLink.description
                    // The step body is the first paragraph of the node's document as trimmed plain
                    // text, or empty.
                    val content =
                        (pageLink.files.contentDotJson?.data?.document?.content?.filterIsInstance<ParagraphContentItem>()?.firstOrNull())
                            ?.html?.toSpanned()?.toString()?.trim().orEmpty()
                    steps.add(KeyStepsModel.Step(nodeId = id, stepTitle = title, stepDescription = subtitle, stepContent = content))
                }
            }
            // The active step id comes straight from the settings and may be null. The disclaimer
            // flag is false when there is no entry.
            KeyStepsModel(
                rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.keyStepsActiveStepId,
                steps = ArrayList(steps),
                shouldShowKeyStepsDisclaimer = rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.shouldShowKeyStepsDisclaimer ?: false,
            )
        }
    }

    /**
     * Works like the good-to-know carousel, but the item text is the node's _title instead of its
     * alternate headline.
     */
    override suspend fun getHowCanIGetTicketSectionContent(
        ticketingId: String,
        locale: String,
    ): TicketingArticlesModel? {
        val howToGetTicketTag =
            rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.infoArticleTag.orEmpty()
        val contentResponse = eidosRepository.loadContentByUrl(howToGetTicketTag, locale)
        return contentResponse?.model?.let {
            val data = it.data
            val pageLinks = data.links?.pagelink?.list?.map { pageLink -> pageLink.id } ?: return null
            val items = mutableListOf<TicketingArticlesModel.Item>()
            pageLinks.forEach { pageLinkId ->
                it.nodes.filterValues { nodes ->
                    nodes.attributes!!.hideFromApp == false
                }[pageLinkId]?.let { eidosNode ->
                    val files = eidosNode.files
                    val id = eidosNode.contentId
                    val title = eidosNode._title
                    val imageUrl =
                        files.contentDotJson?.data?.document
                            ?.mediagroup?.firstOrNull()
                            ?.let { PhotoContentItem.getImageUrl(it, environment) }.orEmpty()

                    val buttonUrl =
                        files.contentDotJson?.data?.document
                            ?.content?.filterIsInstance<LinkContentItem>()?.firstOrNull()?.attributes?.stripLeadingSlash()

                    items.add(TicketingArticlesModel.Item(id, title, imageUrl, buttonUrl))
                }
            }
            TicketingArticlesModel(
                R.string.core_lib_ticketing_how_can_i_get_tickets_title,
                ArrayList(items),
            )
        }
    }

    override suspend fun getHeaderContent(ticketingId: String, locale: String): ArticleHeaderModel? {
        try {
            val titleTag =
                rsRepository.getContent(CoreContent.Type.TICKETING, ticketingId)?.headerArticleTag.orEmpty()
            // The tag and locale pass through EidosUrlParamBuilder.buildUpperParam, and the result
            // is used to load the resource by tag.
            val param = EidosUrlParamBuilder(titleTag, locale).buildUpperParam()
            val document =
                eidosRepository.remoteDataSource.loadResourceByTag(
                    param,
                )
            // A failed load maps to null.
            return document?.let { mapper.toArticleHeaderModel(it, environment) }
        } catch (e: Exception) {
            // Any exception during loading or mapping is logged and gives null.
            Timber.e(e)
            return null
        }
    }
}
