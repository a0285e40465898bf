/*
 * Converts SelriTia REST models into the app's own data objects: match-level info with reporters
 * and ambassadors, and per-post wrappers for the rendering layer. toPostWrapper is the main path.
 * It walks a post's article body in order to build a mixed list of paragraphs, infographics and
 * polls, then looks up the first link item in the post's nodes map to derive an editorial card, an
 * image URL and a web URL. Extra content items carry comma-separated "key:value" ids, which
 * filterByKey and joinValues split into standings, more-or-less and upcoming-matches models. The
 * object holds no state, so its functions can be called in any order.
 */
package com.bradara.android.core.helper.contentprovider.selritia

import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaReporter
import com.bradara.android.core.rest.selritia.model.posts.AmbassadorInfo
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.EidosWebUrlBuilder
import com.bradara.features.eidos.api.models.AmbassadorPhotoContentItem
import com.bradara.features.eidos.api.models.ExtraAttributeType
import com.bradara.features.eidos.api.models.ExtraContentItem
import com.bradara.features.eidos.api.models.HeadItem
import com.bradara.features.eidos.api.models.HeadingContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.SelriTiaContentItemType
import com.bradara.features.eidos.api.models.SelriTiaLinkContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PollContentItem
import com.bradara.features.eidos.api.models.PromoLinkContentItem
import com.bradara.features.eidos.api.models.SocialContentItem
import com.bradara.features.eidos.api.models.UnsupportedContentItem
import com.bradara.features.eidos.api.models.legacy.datamodel.EditorialItem
import com.bradara.features.eidos.api.models.legacy.datamodel.GroupStandingsItem
import com.bradara.features.eidos.api.models.legacy.datamodel.MoreOrLessModel
import com.bradara.features.eidos.api.models.legacy.datamodel.PollItem
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper
import com.bradara.features.eidos.api.models.legacy.datamodel.SocialItem
import com.bradara.features.eidos.api.models.legacy.datamodel.UpcomingMatchesModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaPost

object SelriTiaRestMapper {

    /**
     * Reads reporters, ambassadors and the like/dislike range from the model's attributes and
     * document, and passes externalUrl through unchanged. Each reporter list falls back to an
     * empty list when its source is null, so none of the three reporter lists is ever null.
     */
    fun toSelriTiaInfo(selriTiaModel: SelriTiaModel, environment: Environment, externalUrl: String?): SelriTiaInfo {
        val selriTiaAttributes = selriTiaModel.attributes
        val selriTiaData = selriTiaAttributes.selritiaData
        // Home, away and neutral reporters are mapped the same way, each with a null fourth
        // argument.
        val homeReportersList = selriTiaData.homeReporters?.map { reporter ->
            SelriTiaReporter(
                reporter.id,
                reporter.name,
                reporter.role,
                null
            )
        } ?: emptyList()
        val awayReportersList = selriTiaData.awayReporters?.map { reporter ->
            SelriTiaReporter(
                reporter.id,
                reporter.name,
                reporter.role,
                null
            )
        } ?: emptyList()
        val neutralReportersList = selriTiaData.neutralReporters?.map { reporter ->
            SelriTiaReporter(
                reporter.id,
                reporter.name,
                reporter.role,
                null
            )
        } ?: emptyList()

        val included = selriTiaModel.document
        // Ambassadors come from every figure of every AmbassadorPhotoContentItem in the document.
        // A figure lacking a person or a description becomes a null entry instead of being
        // dropped, so the list keeps one slot per figure. The whole list is null when the document
        // or its content is null.
        val ambassadors = included?.content?.filterIsInstance<AmbassadorPhotoContentItem>()
            ?.flatMap { it.figure }?.map {

            val name = it.person
            val altText = it.description
            // Only the first image is used; with no images the image is null, but the entry is
            // still built.
            val image = it.images.firstOrNull()?.getUrl(environment, true)

            if (name != null && altText != null) {
                AmbassadorInfo(name, altText, image)
            } else null
        }

        val likeDislikeNode = selriTiaAttributes.likeDislikeTimeRange
        // Both values are null when the model has no like/dislike time range.
        val dislikeNodeTimeStamp = likeDislikeNode?.reactionsStartDate
        val dislikeNodeTimeId = likeDislikeNode?.reactionsEndDate

        return SelriTiaInfo(
            selriTiaModel.id,
            homeReportersList,
            awayReportersList,
            neutralReportersList,
            externalUrl,
            false,
            selriTiaModel.summary,
            ambassadors,
            selriTiaModel.mainAttribute,
            dislikeNodeTimeStamp,
            dislikeNodeTimeId,
        )
    }

    /**
     * Returns each paragraph's html, trimmed and in body order. Blank paragraphs are dropped, as
     * is any paragraph whose raw html equals the id of the post's first social item. The result is
     * null only when the post has no body. For example, paragraphs "  <p>a</p> " and "   " give
     * ["<p>a</p>"].
     */
    fun getCleanedParagraphs(post: SelriTiaPost): List<String>? {
        val content = post.content
        val socialItem = getSocialItem(post)
        val socialContentId = socialItem?.id
        return content?.asSequence()
            ?.filterIsInstance<ParagraphContentItem>()
            ?.filter { paragraph -> socialContentId != paragraph.html }
            ?.map { it.html }
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?.toList()
    }

    /**
     * Maps every SocialContentItem but returns only the first. The return inside apply leaves the
     * whole function because apply is inline. The result is null when the body is null or holds no
     * social item.
     */
    fun getSocialItem(post: SelriTiaPost): SocialItem? {
        val content = post.content
        content?.filterIsInstance<SocialContentItem>()?.map {
            SocialItem(
                type = it.attributes.type,
                id = it.attributes.id,
                url = it.attributes.postUrl
            )
        }?.apply {
            if (this.isNotEmpty()) {
                return this.first()
            }
        }
        return null
    }

    /**
     * For each entry, takes the second colon-separated part, skipping entries with no colon, and
     * joins the results with commas. Returns null when nothing is left. For example, ["teamid:12",
     * "teamid:34", "teamid"] gives "12,34", and "a:b:c" contributes "b".
     */
    fun ArrayList<String>.joinValues(): String? {
        return mapNotNull { key ->
            key.split(":").takeIf { it.count() > 1 }?.get(1)
        }.takeIf { it.isNotEmpty() }?.joinToString(separator = ",")
    }

    /**
     * Keeps the entries whose text before the first colon equals key exactly, in input order. An
     * entry with no colon is kept if it equals key as a whole, though joinValues later drops it. A
     * new ArrayList is returned so joinValues can be called on it.
     */
    fun filterByKey(key: String, idItems: List<String>): ArrayList<String> {
        return idItems.filterTo(ArrayList()) { it.split(":").firstOrNull() == key }
    }

    /** The post's body elements (its content.json article). */
    private val SelriTiaPost.content get() = attributes.articleData?.data?.article?.body

    /**
     * Reads the body several times: once in order for the mixed content list, then filtered by
     * item type for links, extras, social items, unsupported items and headings.
     */
    fun toPostWrapper(post: SelriTiaPost, environment: Environment): PostWrapper {
        val id = post.id
        val content = post.content
        val dateModified = post.eventTime
        val attributes = post.attributes
        val linkedContent = attributes.nodes
        val interactiveData = attributes.selritiaPostData
        // Missing tags give an empty list; sponsor is the code of the first sponsor, or null.
        val licensing = interactiveData?.tags ?: emptyList()
        val sponsor = attributes.lbPostSponsors?.map { it.sponsorCode }?.firstOrNull()

        // Paragraphs, infographics and polls in their original order
        val postContent = ArrayList<Any>()
        content?.forEach { item ->
            when (item) {
                is ParagraphContentItem -> {
                    // Empty line-break paragraphs are stripped from the html, and a paragraph left
                    // empty adds nothing to the list.
                    item.html.replace("<p><br/></p>", "").takeIf { it.isNotEmpty() }?.let { postContent.add(it) }
                }

                is InfographicContentItem -> postContent.add(item)

                is SelriTiaLinkContentItem -> {
                    val linkId = item.attributes.id
                    // The link's id keys the nodes map; a missing node leaves pollId null, so the
                    // link adds nothing.
                    val linkedData = linkedContent?.get(linkId)
                    // Only the first poll with a non-null id is used.
                    val pollId = linkedData?.document?.content
                        ?.mapNotNull { it as? PollContentItem }
                        ?.firstNotNullOfOrNull { it.attributes.pollId }
                    val isLinkPhotoGallery = linkedData?.attributes?.hideFromApp ?: false
                    // A poll is added only when the linked node is not hidden from the app and
                    // both ids are non-empty.
                    if (!isLinkPhotoGallery && !linkId.isNullOrEmpty() && !pollId.isNullOrEmpty()) {
                        postContent.add(PollItem(linkId, pollId))
                    }
                }

                else -> Unit
            }
        }

        val lbContentItemsList = post.content?.filterIsInstance<SelriTiaLinkContentItem>()
        // Only the first link item in the body drives the editorial card, URL and image below,
        // even when later links exist.
        val lbContentItem = lbContentItemsList?.firstOrNull()
        val lbContentItemAttributes = lbContentItem?.attributes
        val lbId = lbContentItemAttributes?.id
        val lbType = lbContentItemAttributes?.type
        val lbContent = if (lbContentItem != null) linkedContent?.get(lbId) else null
        val isPhotoGallery = lbContent?.attributes?.hideFromApp ?: false

        // The image URL is chosen by the node's media size. Wider than tall uses getImageUrl,
        // taller than wide uses getHeroImageUrl, and square uses getThumbnailUrl. A missing width
        // or height falls back to getHeroImageUrl. For example, 1920 by 1080 takes getImageUrl.
        // The result is null when there is no node or its document has no media group entry.
        val lbSrcset = lbContent?.let { lbdata ->
            val mediaAttributes = lbdata.attributes.mediaInfo
            val mediaHeight = mediaAttributes?.height?.toDouble()
            val mediaWidth = mediaAttributes?.width?.toDouble()
            val lbPhoto = lbdata.document?.mediagroup?.firstOrNull()
            if (mediaHeight != null && mediaWidth != null) {
                when {
                    mediaWidth > mediaHeight -> {
                        lbPhoto?.let { PhotoContentItem.getImageUrl(it, environment) }
                    }

                    mediaWidth < mediaHeight -> {
                        lbPhoto?.let { PhotoContentItem.getHeroImageUrl(it, environment) }
                    }

                    mediaWidth == mediaHeight -> {
                        lbPhoto?.let { PhotoContentItem.getThumbnailUrl(it, environment) }
                    }

                    else -> {
                        lbPhoto?.let { PhotoContentItem.getHeroImageUrl(it, environment) }
                    }
                }
            } else {
                lbPhoto?.let { PhotoContentItem.getHeroImageUrl(it, environment) }
            }
        }

        val firstDocumentItem = lbContent?.document?.content?.firstOrNull()
        // A promo link as the node's first document item supplies the URL directly. Otherwise the
        // URL is built from the node's web reference and language, using the current app language
        // when the node has none. It is null without a web reference.
        val lbUrl = if (firstDocumentItem is PromoLinkContentItem) {
            firstDocumentItem.attributes.href
        } else {
            val lbDataAttributes = lbContent?.attributes
            val docId = lbDataAttributes?.webReference
            val languageId = lbDataAttributes?.language
            docId?.let {
                EidosWebUrlBuilder(languageId ?: LanguageHelper.getCurrentLanguageString(), it).buildUrl()
            }
        }

        // Only article and video links produce a card; poll links and a missing type give null.
        // Because this when is an expression over the enum, adding a SelriTiaContentItemType
        // constant will not compile until it is handled here.
        val itemType = when (lbType) {
            SelriTiaContentItemType.ARTICLE -> EditorialItem.Type.ARTICLE
            SelriTiaContentItemType.VIDEO -> EditorialItem.Type.VIDEO
            SelriTiaContentItemType.POLL -> null
            null -> null
        }

        // The card needs a node, a card type and a node not hidden from the app. Its title is the
        // first HEADLINE head text, falling back to the node title, and its description is the
        // first ALTERNATE_HEADLINE head text. A first link that is a poll therefore leaves the
        // card null and counts as unresolved below.
        val editorialItem = if (lbContent != null && itemType != null && !isPhotoGallery) {
            val heads = lbContent.document?.headgroup
            val title = heads?.firstOrNull { it.type == HeadItem.Type.HEADLINE }?.text
            val description = heads?.firstOrNull { it.type == HeadItem.Type.ALTERNATE_HEADLINE }?.text
            EditorialItem(
                itemType,
                lbContent.id,
                title ?: lbContent.title,
                description,
                lbContent.summary,
                lbSrcset,
                lbContent.attributes.mediaInfo?.width,
                lbContent.attributes.mediaInfo?.height,
                lbUrl,
                lbContent.publicationDate,
                lbContent.mainTitle,
                lbContent.mainSubtitle,
                lbContent.mediaInfoDuration
            )
        } else null

        // A linked item that could not be turned into an editorial item
        val hasUnresolvedLink = lbContentItem != null && editorialItem == null

        val socialItem = getSocialItem(post)

        val extraStandings: String? = (post.content?.filterIsInstance<ExtraContentItem>())
            ?.firstOrNull { it.attributes?.type == ExtraAttributeType.STANDINGS }
            ?.attributes?.id

        // For example, "groupid:12" gives standings id "12". substringAfter returns the whole id
        // when "groupid:" is absent, so "12" also gives "12". Only "groupid:" with nothing after
        // it yields no standings.
        val standings = if (!extraStandings.isNullOrEmpty()) {
            extraStandings.substringAfter("groupid:")
                .takeIf { it.isNotEmpty() }?.let { GroupStandingsItem(standingsId = it) }
        } else null

        val moreOrLessString = (post.content?.filterIsInstance<ExtraContentItem>())
            ?.firstOrNull { it.attributes?.type == ExtraAttributeType.EXTRA_MORE_OR_LESS_GAME }
        val moreOrLessId: String? = moreOrLessString?.attributes?.id
        // The id is a comma list; the first entry starting with "matchid" supplies its second
        // colon-separated part. For example, "matchid:99,x:1" gives match id "99". No such entry,
        // or one with no colon, gives null.
        val moreOrLessModel = moreOrLessId?.split(",")?.find { it.startsWith(prefix = "matchid") }
            ?.split(":")?.getOrNull(1)?.let {
                MoreOrLessModel(matchId = it)
            }

        val upComingMatchesString = (post.content?.filterIsInstance<ExtraContentItem>())
            ?.firstOrNull { it.attributes?.type == ExtraAttributeType.UPCOMING_MATCHES }
        val upComingMatchesId: String? = upComingMatchesString?.attributes?.id

        // Each key's values are gathered separately. For example,
        // "competitionid:1,season:7,teamid:3,teamid:4" gives competitions "1", season "7", no
        // phase and teams "3,4".
        val upComingMatches = upComingMatchesId?.split(",")?.let { ids ->
            val competitionsIds = filterByKey(
                idItems = ids,
                key = "competitionid"
            ).joinValues()
            val season = filterByKey(
                idItems = ids,
                key = "season"
            ).joinValues()
            val phase = filterByKey(
                idItems = ids,
                key = "phase"
            ).joinValues()
            val teamId = filterByKey(
                idItems = ids,
                key = "teamid"
            ).joinValues()

            val upComingMatchesModelNullable = arrayOf(
                competitionsIds,
                phase,
                season,
                teamId
            )
            // The model is built when at least one of the four values is non-null, so an id with
            // none of the known keys gives null.
            if (upComingMatchesModelNullable.filterNotNull().isNotEmpty())
                UpcomingMatchesModel(competitionsIds, phase, season, teamId)
            else null
        }

        val hasSocial = socialItem != null

        // Any social item or unsupported item in the body marks the post as having unrendered
        // content below.
        val unsupportedContent = content?.filterIsInstance<UnsupportedContentItem>()?.firstOrNull()
        val isUnsupportedContent = unsupportedContent != null

        // Set when the post holds content that is not mapped to native items
        val hasUnrenderedContent = hasUnresolvedLink || hasSocial || isUnsupportedContent

        val cleanedParagraphs = getCleanedParagraphs(post)

        // Paragraphs are joined with no separator, and a blank or missing result becomes null.
        val filteredParagraphs = cleanedParagraphs?.joinToString("")

        val texts = when {
            filteredParagraphs.isNullOrBlank() -> null
            else -> filteredParagraphs
        }
        // Defaults to 0 when the post has no reactions.
        val commentsCount = post.reactions?.likes ?: 0
        val postEvent = interactiveData?.postEvent
        val fspEvent = interactiveData?.postFspEvent
        val runtimeType = interactiveData?.postType

        val cleanedParagraphsSocial = getCleanedParagraphs(post)

        // Copies the cleaned paragraphs and removes the first one exactly equal to the event's
        // formatted translation. As a result, finalParagraphsContent differs from texts only by
        // that paragraph.
        val paragraphsAccordingToContentType = cleanedParagraphsSocial?.toMutableList()
        interactiveData?.postEvent?.eventTranslationFormatted?.let { description ->
            paragraphsAccordingToContentType?.remove(description)
        }
        val filteredParagraphsAccordingToContentType = paragraphsAccordingToContentType?.joinToString("")

        val finalParagraphsContent = when {
            filteredParagraphsAccordingToContentType.isNullOrBlank() -> null
            else -> filteredParagraphsAccordingToContentType
        }

        // Only the first heading item is used, converted from html to trimmed text; the heading is
        // null when the body has none.
        val selriTiaHeading: String? = content?.filterIsInstance<HeadingContentItem>()?.map {
            it.html.htmlToTrimmedText()
        }?.firstOrNull()

        // The reporter id: a non-empty ambassador wins. Otherwise every "eom:" is removed from the
        // post's creator, e.g. "eom:45" gives "45".
        val position = interactiveData?.ambassador?.takeIf { it.isNotEmpty() }
            ?: attributes.creator?.replace("eom:", "")

        // Values are passed positionally, so their order must match PostWrapper's constructor.
        return PostWrapper(
            id,
            dateModified,
            postEvent,
            fspEvent,
            runtimeType,
            licensing,
            sponsor,
            postContent,
            texts,
            finalParagraphsContent,
            socialItem,
            editorialItem,
            standings,
            moreOrLessModel,
            upComingMatches,
            selriTiaHeading,
            position,
            hasUnrenderedContent,
            commentsCount
        )
    }
}
