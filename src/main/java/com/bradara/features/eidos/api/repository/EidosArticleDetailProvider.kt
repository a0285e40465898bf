/*
 * Turns article detail models from EidosRepository into legacy Article objects with main media,
 * body items, relations, tags, sponsors and an optional poll. Each public loader wraps the
 * repository flow in flatMapLatest, so a newly emitted model cancels the article build for the
 * previous one. articleFlow then subscribes to the poll data for that model and rebuilds the
 * article on every poll emission. buildArticle sends each top-level content item through
 * buildArticleItem, which dispatches to buildLinkItem and buildExtraItem; tips and accordions
 * recurse back with null poll data, so a poll can only appear among top-level items.
 */
package com.bradara.features.eidos.api.repository

import android.text.TextUtils
import android.webkit.URLUtil
import androidx.compose.ui.unit.Dp
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.core.utils.htmlformat.BlacklistedUrls
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ArticleDetailNode
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.ExtraAttributeType
import com.bradara.features.eidos.api.models.ExtraClassType
import com.bradara.features.eidos.api.models.ExtraContentItem
import com.bradara.features.eidos.api.models.HeadingContentItem
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.ListContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.models.TableContentItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData
import com.bradara.features.eidos.api.models.legacy.AccordionArticleItem
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.ArticleItem
import com.bradara.features.eidos.api.models.legacy.ButtonArticleItem
import com.bradara.features.eidos.api.models.legacy.ContentRelation
import com.bradara.features.eidos.api.models.legacy.GalleryArticleItem
import com.bradara.features.eidos.api.models.legacy.InfographicArticleItem
import com.bradara.features.eidos.api.models.legacy.ParagraphArticleItem
import com.bradara.features.eidos.api.models.legacy.PhotoArticleItem
import com.bradara.features.eidos.api.models.legacy.PlayerComparisonArticleItem
import com.bradara.features.eidos.api.models.legacy.PollArticleItem
import com.bradara.features.eidos.api.models.legacy.TableArticleItem
import com.bradara.features.eidos.api.models.legacy.TopTipArticleItem
import com.bradara.features.eidos.api.models.legacy.VideoArticleItem
import com.bradara.features.eidos.api.models.legacy.playerstowatch.PlayerCompSeason
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.features.eidos.api.repository.polls.StoredPollData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * All fields are read-only dependencies. sponsorsService and competitionGetterHelper are used only
 * for gallery sponsor lookup, and environment is used to resolve image URLs.
 */
class EidosArticleDetailProvider @Inject constructor(
    private val sponsorsService: SponsorsService,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val eidosRepository: EidosRepository,
    private val pollService: PollService,
    private val environment: Environment,
) {

    /**
     * Returns flowOf(null) in three cases: there is no poll link, the link has no href, or no node
     * id appears in the href. It also returns flowOf(null) when loadDetails gives null, so
     * articleFlow always has a flow to map.
     */
    private suspend fun loadPollData(
        articleModel: ArticleDetailModel,
    ): Flow<StoredPollData?> {
        // The search runs over the document content inside files.contentDotJson. This is a
        // different path from the data.contents list that buildArticle renders. The cast narrows
        // the found ContentItem so its attributes can be read.
        val pollItem = articleModel.data
            .files
            .contentDotJson
            ?.data
            ?.document
            ?.content
            ?.find { item ->
                item.type == ContentItem.Type.LINK
                    && item is LinkContentItem
                    && item.attributes.type == LinkContenItemType.POLL
            } as? LinkContentItem

        // The node is matched by substring, and the first node in the map's iteration order wins.
        // For example, href "/poll/n42" matches node id "n42", but it would also match a node "n4"
        // if that node came first.
        val pollNodeId = pollItem
            ?.attributes
            ?.href
            ?.let { articleModel.nodes.values.firstOrNull { node -> it.contains(node.id) } }
            ?.id
            ?: return flowOf(null)

        return pollService.loadDetails(pollNodeId)
            ?: flowOf(null)
    }

    /**
     * preferredTag is passed through unchanged to buildArticle, where it selects the Article's
     * tags value.
     */
    fun loadArticleById(articleId: String, isLegacyArticle: Boolean = false, preferredTag: String? = null): Flow<Article?> {
        return eidosRepository.loadArticleById(articleId, isLegacyArticle)
            .flatMapLatest { articleModel -> articleFlow(articleModel, preferredTag) }
    }

    /**
     * Uses the same pipeline as loadArticleById with no preferred tag, so tags falls back to the
     * model's first tag.
     */
    suspend fun loadArticleByVenuId(competition: String, venueId: String, language: String): Flow<Article?> {
        return eidosRepository.loadArticleByVenuId(competition, venueId, language)
            .flatMapLatest { articleModel -> articleFlow(articleModel, null) }
    }

    /**
     * No preferred tag is passed, so the article's tags value is its first tag, or null when it
     * has none.
     */
    fun loadArticleByTag(tag: String): Flow<Article?> {
        return eidosRepository.loadArticleByTag(tag, false)
            .flatMapLatest { articleModel -> articleFlow(articleModel, null) }
    }

    // A missing model yields a single null article
    private suspend fun articleFlow(articleModel: ArticleDetailModel?, preferredTag: String?): Flow<Article?> {
        return if (articleModel == null) {
            flowOf(null)
        } else {
            // Every poll update rebuilds the whole Article from the same model, so vote changes
            // arrive as new Article emissions.
            loadPollData(articleModel).map { pollData ->
                buildArticle(articleModel, pollData, preferredTag)
            }
        }
    }

    /**
     * Only link, heading and paragraph items yield text. Paragraph HTML is reduced to trimmed
     * plain text, while link and heading HTML is returned as it is. Tips and accordions use this
     * to pick their title.
     */
    private fun getText(item: ContentItem): String? {
        return when (item) {
            is LinkContentItem -> item.html
            is HeadingContentItem -> item.html
            is ParagraphContentItem -> item.html.htmlToTrimmedText()
            else -> null
        }
    }

    private fun buildArticle(articleModel: ArticleDetailModel, pollData: StoredPollData?, preferredTag: String?): Article {
        val articleData = articleModel.data
        val nodes = articleModel.nodes
        // The article's tags double as context ids for competition lookup when a gallery needs a
        // sponsor.
        val matchesToFollow = articleData.tags
        val mainAttributes = articleData.attributes

        // This local extension captures nodes, matchesToFollow and pollData. Null contents give an
        // empty list, and items that build to null are dropped.
        fun ArticleDetailModel.buildBoxContent(): List<ArticleItem> {
            return data.contents?.mapNotNull { buildArticleItem(it, nodes, matchesToFollow, pollData) }.orEmpty()
        }

        // For each football entity, a match takes priority over a team when both are set. Entities
        // with neither are skipped, and a null entity list yields no relations.
        val relatedEntities = mainAttributes
            .footballEntities
            ?.mapNotNull {
                when {
                    it.match != null -> it.match!!.matchId to ContentRelation.Type.MATCH
                    it.team != null -> it.team!!.teamId to ContentRelation.Type.TEAM
                    else -> null
                }
            }
            ?.map { ContentRelation(
                id = it.first,
                type = it.second,
            ) }
            .orEmpty()

        // Only a photo, or a link to a gallery or video node that has a photo, produces main
        // media. Every other case leaves mainMedia null.
        val mainMediaItem = articleData
            .findMainContentItem()
            ?.let { mainContentItem ->
                when (mainContentItem) {
                    is PhotoContentItem -> {
                        // url keeps the photo's raw imageUrl value, while coverUrl is the address
                        // resolved through the environment.
                        Article.MainMedia(
                            url = mainContentItem.imageUrl,
                            coverUrl = PhotoContentItem.getImageUrl(mainContentItem, environment),
                            title = mainContentItem.description,
                            description = mainContentItem.caption,
                            type = Article.MainMediaType.PHOTO
                        )
                    }
                    is LinkContentItem -> {
                        val attributes = mainContentItem.attributes
                        val linkType = attributes.type
                        val id = attributes.id
                        val node = id?.let { nodes[it] }
                        val photo = node?.photo
                        // A link needs its node, that node's photo and a link type. If any of
                        // these is missing, the article gets no main media.
                        if (node != null && photo != null && linkType != null) {
                            when (linkType) {
                                LinkContenItemType.GALLERY -> {
                                    // For galleries, url holds the node id rather than an image
                                    // address.
                                    Article.MainMedia(
                                        url = id,
                                        coverUrl = PhotoContentItem.getImageUrl(photo, environment),
                                        title = photo.description,
                                        description = photo.caption,
                                        type = Article.MainMediaType.PHOTO_GALLERY
                                    )
                                }
                                LinkContenItemType.VIDEO -> {
                                    val nodeAttributes = node.attributes
                                    val mediaInfo = nodeAttributes?.mediaInfo
                                    // Duration and size come from the node's media info and stay
                                    // null when the node has no attributes.
                                    Article.MainMedia(
                                        url = id,
                                        coverUrl = PhotoContentItem.getImageUrl(photo, environment),
                                        title = node.title,
                                        description = photo.caption,
                                        type = Article.MainMediaType.VIDEO,
                                        duration = mediaInfo?.duration,
                                        width = mediaInfo?.width,
                                        height = mediaInfo?.height
                                    )
                                }
                                else -> null
                            }
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }

        // tags takes preferredTag when the article's tags contain it, and otherwise the first tag.
        // With tags ["a","b"], a preferredTag of "b" gives "b" and "c" gives "a"; with null or
        // empty tags, "c" gives "c". partners takes the single sponsor field before the first
        // sponsor code in the list.
        return Article(
            id = articleData.id,
            childId = articleData.trackingId,
            masterId = articleData.lastUpdated,
            publicationDate = articleData.publishedDate,
            summary = articleData.summary,
            title = articleData.headline,
            mainMedia = mainMediaItem,
            items = articleModel.buildBoxContent(),
            relations = relatedEntities,
            webUrl = articleData.buildWebUrl(),
            mainSlug = articleData.mainSlug,
            pageSubType = articleData.mainId,
            tags = if (preferredTag != null && articleModel.data.tags?.contains(preferredTag) == true) preferredTag else articleModel.data.tags?.firstOrNull() ?: preferredTag,
            hideMainMedia = articleModel.data.highlighted,
            partners = mainAttributes.sponsor ?: mainAttributes.sponsors?.firstOrNull()?.sponsorCode,
            hideAds = articleData.locked,
            webReference = mainAttributes.webReference,
            competitionId = mainAttributes.main?.competition,
            pageLanguage = mainAttributes.language,
            phase = mainAttributes.main?.phase,
            season = mainAttributes.main?.season,
            contentScoring = mainAttributes.main?.contentScoring
        )
    }

    /**
     * An empty list gives no tip. Null items give no tip.
     */
    private fun buildTopTip(items: List<ContentItem>?, nodes: Map<String, ArticleDetailNode>, matchesToFollow: List<String>?, level: TopTipArticleItem.Level): TopTipArticleItem? {
        if (items.isNullOrEmpty()) return null
        // A mutable copy lets the first entry be removed without changing the caller's list.
        val entries = items.toMutableList()

        // The first entry is dropped from the children only when it is a photo or an infographic
        val mediaItem = buildArticleItem(entries[0], nodes, matchesToFollow, null)
        // If the first entry is anything else, it stays in entries and is still passed as
        // mediaItem. That means it is built twice and may also become the title.
        if (mediaItem is PhotoArticleItem || mediaItem is InfographicArticleItem) {
            entries.removeAt(0)
        }

        var tipTitle: String? = null
        // The first entry with non-empty text becomes the title and is left out of the children.
        // Entries before it, and every entry after it, are built as children. For example,
        // [heading "Tip", paragraph "x"] gives the title "Tip" and one paragraph child.
        val mappedItems = entries.mapNotNull { item ->
            val title = getText(item)
            if (title.isNullOrEmpty() || !tipTitle.isNullOrEmpty()) {
                buildArticleItem(item, nodes, matchesToFollow, null)
            } else {
                tipTitle = title
                null
            }
        }

        // Both a title and at least one built child are required. The title check is what lets the
        // non-null assertion hold.
        if (tipTitle.isNullOrEmpty() || mappedItems.isEmpty()) return null
        return TopTipArticleItem(
            title = tipTitle!!,
            children = mappedItems,
            mediaItem = mediaItem,
            level = level
        )
    }

    /**
     * Dispatches on item.type and then casts to the matching class. An item whose class does not
     * fit its declared type throws ClassCastException. Unknown types yield null.
     */
    private fun buildArticleItem(
        item: ContentItem,
        nodes: Map<String, ArticleDetailNode>,
        matchesToFollow: List<String>?,
        pollData: StoredPollData?
    ): ArticleItem? {
        return when (item.type) {
            ContentItem.Type.INFOGRAPHIC -> {
                with(item as InfographicContentItem) {
                    // Without a resolvable infographic URL the whole item is dropped. Missing
                    // pixel sizes leave width and height null instead of converting them to Dp.
                    val infographicUrl = imageUrl(environment) ?: return null
                    val width = figureImage?.width?.pxToDp()
                    val height = figureImage?.height?.pxToDp()
                    InfographicArticleItem(
                        imageUrl = infographicUrl,
                        credits = figureId,
                        caption = figureCaption,
                        width = width,
                        height = height
                    )
                }
            }
            // Paragraphs, headings and lists all become ParagraphArticleItem with their HTML kept.
            // Only headings set isHeader.
            ContentItem.Type.PARAGRAPH -> ParagraphArticleItem(
                htmlText = (item as ParagraphContentItem).html,
                isHeader = false,
            )
            ContentItem.Type.HEADING -> ParagraphArticleItem(
                htmlText = (item as HeadingContentItem).html,
                isHeader = true,
            )
            ContentItem.Type.LINK -> buildLinkItem(item as LinkContentItem, nodes, matchesToFollow, pollData)
            ContentItem.Type.LIST -> ParagraphArticleItem(
                htmlText = (item as ListContentItem).html,
                isHeader = false,
            )
            // A photo is kept only when its URL resolves and both its caption and description
            // exist. The description is used as the credits.
            ContentItem.Type.PHOTO -> with(item as PhotoContentItem) {
                val imageUrl = PhotoContentItem.getImageUrl(this, environment)
                val caption = caption
                val copyright = description
                val photoId = this.imageUrl

                if (imageUrl != null && caption != null && copyright != null) {
                    PhotoArticleItem(
                        imageUrl = imageUrl,
                        credits = copyright,
                        caption = caption,
                        imageId = photoId!!
                    )
                } else {
                    null
                }
            }
            ContentItem.Type.EXTRA -> buildExtraItem(item as ExtraContentItem, nodes, matchesToFollow)
            // Table HTML is passed through without parsing.
            ContentItem.Type.TABLE -> TableArticleItem((item as TableContentItem).html)
            else -> null
        }
    }

    /**
     * Branches are tried in order and the first match wins: a video node with a photo, a special
     * reference whose href is not blacklisted, a gallery with a known node, and then a poll when
     * poll data is present.
     */
    private fun buildLinkItem(item: LinkContentItem, nodes: Map<String, ArticleDetailNode>, matchesToFollow: List<String>?, pollData: StoredPollData?): ArticleItem? {
        val linkAttrs = item.attributes
        val title = item.text
        val type = linkAttrs.type
        val nodeId = linkAttrs.id
        val referencedNode = nodeId?.let { nodes[it] }

        return when {
            referencedNode?.photo != null && type == LinkContenItemType.VIDEO -> {
                // TextUtils.isEmpty treats a null title as empty, so a missing or blank node title
                // falls back to the photo's description.
                val videoTitle = if (!TextUtils.isEmpty(referencedNode.title)) {
                    referencedNode.title
                } else {
                    referencedNode.photo?.description
                }
                val videoAttrs = referencedNode.attributes
                with(referencedNode.photo ?: return null) {
                    val videoImage = PhotoContentItem.getImageUrl(this, environment)
                    // A video needs a resolved preview image, node attributes and the link id. Its
                    // media dimensions are widened to Double.
                    if (videoImage == null || videoAttrs == null || nodeId == null) return null
                    VideoArticleItem(
                        videoId = nodeId,
                        previewImageUrl = videoImage,
                        credits = caption,
                        caption = videoTitle,
                        subtype = videoAttrs.main?.subType,
                        publicationDate = videoAttrs.publicationDate,
                        duration = videoAttrs.mediaInfo?.duration,
                        height = videoAttrs.mediaInfo?.height?.toDouble(),
                        width = videoAttrs.mediaInfo?.width?.toDouble(),
                    )
                }
            }
            // The blacklist check looks at the raw href, while the button URL comes from
            // stripLeadingSlash. Both that URL and the link text must be non-empty.
            type == LinkContenItemType.SPECIAL_REF && !BlacklistedUrls.isBlacklisted(linkAttrs.href) -> {
                val link = linkAttrs.stripLeadingSlash()
                if (link.isNullOrEmpty() || title.isNullOrEmpty()) return null
                ButtonArticleItem(
                    text = title,
                    url = link,
                )
            }
            type == LinkContenItemType.GALLERY && referencedNode != null -> {
                // Gallery images come from the referenced node's own document: its photo items
                // followed by its mediagroup, taking the wide image of each first figure. Images
                // whose URL does not resolve are skipped, and an empty result drops the gallery.
                val photos = referencedNode.files
                    ?.contentDotJson
                    ?.data
                    ?.document
                    ?.let { document ->
                        document.content
                            .filterIsInstance<PhotoContentItem>()
                            .plus(document.mediagroup)
                            .mapNotNull {
                                it.figure.firstOrNull()?.wideImage
                            }
                            .mapNotNull { image ->
                                image.getUrl(environment, true)?.let { url ->
                                    GalleryPhotoItem(
                                        photoId = image.id,
                                        url = url,
                                        text = null,
                                    )
                                }
                            }
                    }
                    .takeIf { !it.isNullOrEmpty() }
                    ?: return null

                // A sponsor is looked up only when the node's first sponsor code is non-empty. For
                // each article tag, the competition is resolved by context id and findSponsor is
                // queried, and the first non-null hit is used. No tags means no sponsor.
                val sponsor = referencedNode.attributes?.sponsors?.firstOrNull()?.sponsorCode?.takeIf { code -> code.isNotEmpty() }?.let { sponsorCode ->
                    val competitionPhase = referencedNode.attributes?.main?.phase

                    matchesToFollow?.mapNotNull { tag ->
                        val competition = competitionGetterHelper.getCompetitionByContextId(tag)
                        sponsorsService.findSponsor(
                            sponsorCode = sponsorCode,
                            competitionId = competition?.competitionId,
                            phase = competitionPhase
                        )
                    }?.firstOrNull()
                }?.let { sponsor ->
                    val text = sponsor.introText?.translations?.let { LanguageHelper.getLocalizedStringMap(it) } ?: ""
                    // The intro text is localized from its translations and becomes an empty
                    // string when it is missing.
                    GallerySponsorData(
                        code = sponsor.code,
                        displayText = text,
                        logoUrl = sponsor.logoUrl
                    )
                }

                // The photo and sponsor results are copied into an ArrayList for the legacy model.
                GalleryArticleItem(
                    images = ArrayList(photos),
                    sponsor = sponsor
                )
            }
            // Poll data is non-null only at the top level, so poll links nested inside tips or
            // accordions build to null.
            type == LinkContenItemType.POLL && pollData != null -> PollArticleItem(pollData)
            else -> null
        }
    }

    /**
     * Dispatches on the extra class. Any other class, or a missing one, is treated as a button
     * built from the children.
     */
    private fun buildExtraItem(item: ExtraContentItem, nodes: Map<String, ArticleDetailNode>, matchesToFollow: List<String>?): ArticleItem? {
        val extraItemType = item.attributes?.extraClass

        return when (extraItemType) {
            ExtraClassType.ACCORDION -> {
                var accordionTitle: String? = null
                // This uses the same title rule as buildTopTip, but without the leading-media
                // step. The lambda parameter shadows the outer item, so buildArticleItem receives
                // each child.
                val children = item.data?.filterNotNull()?.mapNotNull { item ->
                    val title = getText(item)
                    if (title.isNullOrEmpty() || !accordionTitle.isNullOrEmpty()) {
                        buildArticleItem(item, nodes, matchesToFollow, null)
                    } else {
                        accordionTitle = title
                        null
                    }
                }.takeIf { it?.isNotEmpty() == true }
                    ?: return null
                // An accordion needs at least one child and a title; otherwise the item is
                // dropped.
                AccordionArticleItem(ArrayList(children), accordionTitle ?: return null)
            }
            // The three tip levels share buildTopTip and differ only in the level passed. Null
            // children are filtered out first.
            ExtraClassType.TIP_LEVEL_ONE -> buildTopTip(item.data?.filterNotNull(), nodes, matchesToFollow, TopTipArticleItem.Level.LEVEL_1)
            ExtraClassType.TIP_LEVEL_TWO -> buildTopTip(item.data?.filterNotNull(), nodes, matchesToFollow, TopTipArticleItem.Level.LEVEL_2)
            ExtraClassType.TIP_LEVEL_THREE -> buildTopTip(item.data?.filterNotNull(), nodes, matchesToFollow, TopTipArticleItem.Level.LEVEL_3)
            // Cards only produce player comparisons; other card types yield null.
            ExtraClassType.CARD -> {
                when (item.attributes?.type) {
                    ExtraAttributeType.EXTRA_PLAYER_COMPARISON -> {
                        val season = item.attributes?.id
                        if (season != null) {
                            // The id is split on ";", and only segments starting with the prefix
                            // are parsed as player, competition, season and optional phase. For
                            // example, "playerCompSeason:p1,c1,s1;other:x" gives one entry with a
                            // null phase. Segments with fewer than three values are dropped, and
                            // no entries means no item.
                            PlayerComparisonArticleItem(
                                content = season
                                    .split(";")
                                    .mapNotNull { season ->
                                        if (season.startsWith("playerCompSeason:")) {
                                            // The prefix was just checked, so substringAfter
                                            // always finds it here.
                                            val values = season.substringAfter("playerCompSeason:", season).split(",")
                                            PlayerCompSeason(
                                                playerId = values.getOrNull(0) ?: return@mapNotNull null,
                                                competitionId = values.getOrNull(1) ?: return@mapNotNull null,
                                                season = values.getOrNull(2) ?: return@mapNotNull null,
                                                phase = values.getOrNull(3),
                                            )
                                        } else {
                                            null
                                        }
                                    }
                                    .takeIf { list -> list.isNotEmpty() }
                                    ?.let { ArrayList(it) }
                                    ?: return null,
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            else -> {
                // Later children override earlier ones: the last link becomes the button, and each
                // paragraph's trimmed text is stored as the URL when URLUtil accepts it or as the
                // title otherwise.
                var button: LinkContentItem? = null
                var title: String? = null
                var url: String? = null

                item.data?.forEach { article ->
                    when (article) {
                        is LinkContentItem -> button = article
                        is ParagraphContentItem -> article.html.htmlToTrimmedText().let {
                            if (URLUtil.isValidUrl(it)) {
                                url = it
                            } else {
                                title = it
                            }
                        }
                    }
                }

                // A link overrides the paragraph values only where it has its own
                button?.let { article ->
                    title = article.text ?: title
                    url = article.attributes.href ?: url
                }

                // Both text and URL must exist after the link override, or the item is dropped.
                ButtonArticleItem(
                    text = title ?: return null,
                    url = url ?: return null,
                )
            }
        }
    }
}
