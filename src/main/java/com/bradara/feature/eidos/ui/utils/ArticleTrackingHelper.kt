/*
 * Builds analytics tracking for article detail screens and for lists of article cards. The outer
 * helper makes a plain article screen name and queues card impressions. Its Screen instance builds
 * a full ScreenTrackingDefinition from the navigation params, remote-settings content for the
 * competition, and the article. Screen first tries an event-guide spectator mapping. If that gives
 * nothing, it sorts the article into topscorer, ticketing, about or GDPR by comparing the params
 * tag with tags read from remote settings, then fills a Bundle of screen properties. Sponsor and
 * Share have no members.
 */
package com.bradara.feature.eidos.ui.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ArticleTrackingData
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.ContentRelation
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Receives its collaborators by injection. trackingConfig is used by the outer builder and passed
 * to Screen, while the competition helpers and repository are only handed on to the Screen
 * instance.
 */
@StabilityInferred(parameters = 0)
class ArticleTrackingHelper @Inject constructor(
    @ApplicationContext context: Context,
    val trackingConfig: TrackingConfig,
    competitionGetterHelper: CompetitionGetterHelper,
    competitionFallbacks: ICompetitionFallbacks,
    rsRepository: RSRepository,
) {

    /**
     * Uses page type "article", an empty subtype and a suffix built from the id, so articleId
     * "123" gives suffix "news/123/". How these combine with the competition is decided by
     * ScreenTrackingDefinition.buildScreenName using trackingConfig.
     */
    fun buildArticleTracking(
        competition: Competition,
        articleId: String
    ): String =
        ScreenTrackingDefinition(
            "article", "",
            competition = competition,
            screenNameSuffix = "news/$articleId/"
        ).buildScreenName(trackingConfig)

    /**
     * Queues an article card impression for each article that a screen shows, at its position;
     * the last one sends the queue. The brand is the article's first competition tag.
     */
    fun trackArticles(articles: List<ArticleDetailModel>) {
        // Positions are zero-based. The flag is true only for the element at lastIndex, so an
        // empty list enqueues and sends nothing, and a single article is enqueued at index 0 and
        // flushed at once. orEmpty keeps the brand non-null when an article has no tags.
        articles.forEachIndexed { index, article ->
            ImpresssionTrackerManager.Card.enqueue(
                CardTrackingModel.Builder(article.title, "article card", article.data.tags.firstOrNull().orEmpty())
                    .apply { itemId = article.data.id; variant = "article"; this.index = index }
                    .build(),
                index == articles.lastIndex,
            )
        }
    }

    companion object {
        /**
         * Prefix of pageSection values that mark spectator sections of the event guide. The text
         * after it selects the mapping, so "Spectator/Travel" yields "Travel".
         */
        private const val SPECTATORS = "Spectator/"
    }

    /**
     * Created eagerly at construction and shares the same trackingConfig instance as the outer
     * helper.
     */
    val screen: Screen = Screen(competitionGetterHelper, competitionFallbacks, trackingConfig, rsRepository)

    val sponsor: Sponsor = Sponsor()

    val share: Share = Share()

    @StabilityInferred(parameters = 0)
    class Screen(
        val competitionGetterHelper: CompetitionGetterHelper,
        val competitionFallbacks: ICompetitionFallbacks,
        val trackingConfig: TrackingConfig,
        val rsRepository: RSRepository,
    ) {
        // Returns null without tracking when params or competitionId is missing or the params ask
        // to skip child screen tracking. Otherwise it always returns a definition, either from the
        // guide mapping or from the general classification below.
        fun buildScreenTracking(
            params: ArticleDetailParams?, competitionId: String?, sponsor: String?,
            article: Article
        ): ScreenTrackingDefinition? {
            params ?: return null
            competitionId ?: return null

            if (params.skipChildScreenTracking) return null

            //if entered from guide tab get that screen tracking
            params.articleTrackingData?.let { trackingData ->
                val competition = competitionGetterHelper.getCompetitionByContextId(competitionId)

                val screenTracking: ScreenTrackingDefinition? =
                    when (trackingData) {
                        is ArticleTrackingData.EventCompanionGuide -> {
                            // Only a pageSection starting with the spectator prefix can produce a
                            // guide definition. Any other value, or a null pageSection, leaves
                            // screenTracking null, and the general path runs.
                            trackingData.pageSection?.takeIf { it.startsWith(SPECTATORS) }?.let {
                                // Maps the section name to a pair of (path segment, subtype). For
                                // example, "Spectator/StadiumRules" gives ("stadium", "stadium"),
                                // and the suffix becomes "event-guide/<activeCityName>/stadium/"
                                // followed by stadiumPostfix. An unlisted name maps to null.
                                val spectators: ScreenTrackingDefinition? = when (it.substringAfter(SPECTATORS)) {
                                    "Travel" -> Pair("transport-and-travel", "trip")
                                    "GettingToTheStadium" -> Pair("getting-there", "trip")
                                    "Prepping" -> Pair("matchday-prep", "trip")
                                    "StadiumRules" -> Pair("stadium", "stadium")
                                    "Festival" -> Pair("fan-festival", "festival")
                                    "Discover" -> Pair("host-city", "host city")
                                    "FanZone" -> Pair("community", "community")
                                    "Accessibility" -> Pair("accessibility", "stadium")
                                    else -> null
                                }.let {
                                    if (it != null) {
                                        val parent = it.first
                                        val child = it.second

                                        // Guide screens keep page type "article", use the pair's
                                        // second value as subtype and fix sections to "spectators"
                                        // and "eventguide".
                                        ScreenTrackingDefinition(
                                            "article", child,
                                            "spectators", "eventguide",
                                            screenContentType = CoreContent.Type.EVENT_COMPANION_V4,
                                            competition = competition,
                                            screenNameSuffix = "event-guide/${trackingData.activeCityName}/$parent/" + trackingData.stadiumPostfix
                                        )
                                    }
                                    else null
                                }

                                spectators
                            }
                        }
                    }

                // Returns early only when the mapping matched. Having trackingData without a match
                // still falls through to the general classification.
                screenTracking?.let {
                    return it
                }
            }

            //If it's a topscorer article
            val topscorerTag = rsRepository.getContent2(CoreContent.Type.TOPSCORER, competitionId)?.trophyArticleTag
            // Uses a substring match, not equality, so any params tag that contains the
            // remote-settings trophy tag counts. A null params tag gives false.
            val isTopscorer = params.tag?.contains(topscorerTag!!) ?: false

            //if it's the about-page
            val comTag = rsRepository.getContent2(CoreContent.Type.ABOUT_COMPETITION, competitionId)?.articleTag
            val appTag: String? = rsRepository.getContent2(CoreContent.Type.ABOUT_APP, competitionId)?.articleTag
            // The article counts as an about page when the tag contains either the
            // competition-about tag or the app-about tag.
            val isAbout = params.tag?.let { tag -> tag.contains(comTag!!) || tag.contains(appTag!!) } ?: false

            val ticketingTag = rsRepository.getContent2(CoreContent.Type.TICKETS, competitionId)?.articleTag
            // Ticketing also switches the page type to "storytelling". In the subtype below,
            // topscorer wins over ticketing, ticketing over sponsor, and sponsor over about.
            val isTicketing = params.tag?.contains(ticketingTag!!) ?: false

            //new content page type -> "storytelling"
            val pageType: String = if (isTicketing) "storytelling" else "article"

            //what decides the subtype
            //topscorer
            //ticketing
            //sponsor
            //about
            //everything else
            val pageSubType = if (isTopscorer) "topscorer"
            else if (isTicketing) "ticketing"
            else if (sponsor != null) "Sponsored - $sponsor"
            else if (isAbout) "about"
            else article.pageSubType.orEmpty()

            // Both GDPR tags are read from the same content type. orEmpty makes a missing entry
            // compare as an empty string rather than null.
            val gdprTermsAndConditionsTag: String = rsRepository.getContent2(CoreContent.Type.GDPR, competitionId)?.termsAndConditionsTag.orEmpty()
            val gdprPrivacyPolicyTag: String = rsRepository.getContent2(CoreContent.Type.GDPR, competitionId)?.privacyPolicyTag.orEmpty()

            // Uses exact equality, unlike the substring checks above. GDPR pages take the fallback
            // competition and report content type GDPR.
            val isGdprContent = params.tag == gdprTermsAndConditionsTag || params.tag == gdprPrivacyPolicyTag
            val competition = if (!isGdprContent) {
                competitionGetterHelper.getCompetitionByContextId(competitionId)
            } else {
                competitionFallbacks.getFallbackCompetition(null)
            }

            val type = if (isGdprContent) CoreContent.Type.GDPR else null
            // Path and section2 check topscorer, then about, then ticketing. This is not the order
            // the subtype uses, so a tag matching both about and ticketing yields subtype
            // "ticketing" but path "about/".
            val path = if (isTopscorer) "topscorer/trophy/" else if (isAbout) "about/" else if (isTicketing) {
                "ticketing/"
            }
            else "news/${article.id}/"

            // Null when no competition was resolved, and the definition is then built with a null
            // code.
            val competitionCode = competition?.competitionCode?.lowercase()

            val section2 = if (isTopscorer) "topscorer" else if (isAbout) "about" else if (isTicketing) "ticketing" else null
            // A third section is set only for topscorer pages.
            val section3 = if (isTopscorer) "trophy" else null

            val content = Bundle()
            // Topscorer pages carry only the sponsor as partners, with no article id, title, date,
            // team or tag properties.
            if (isTopscorer) {
                sponsor?.let {
                    TrackingUtil.putPartners(content, it)
                }
            }
            else {
                val title = article.title.htmlToTrimmedText()
                val childId = article.childId
                val masterId = article.masterId
                // This local String shadows the outer GDPR type only inside this block. The final
                // constructor call uses the outer CoreContent.Type? value.
                val type: String
                val masterIdFinal: String?
                if (!TextUtils.isEmpty(masterId)) {
                    type = "Child"
                    masterIdFinal = masterId
                } else {
                    type = "Master"
                    masterIdFinal = childId
                }
                content.putString(TrackingKey.ScreenProperty.ARTICLE_CHILD_ID.parameterKey, childId)
                content.putString(
                    TrackingKey.ScreenProperty.ARTICLE_MASTER_ID.parameterKey,
                    masterIdFinal
                )
                content.putString(TrackingKey.ScreenProperty.ARTICLE_TYPE.parameterKey, type)
                content.putString(TrackingKey.ScreenProperty.ARTICLE_CHILD_TITLE.parameterKey, title)

                val publicationDate = article.publicationDate
                if (publicationDate != null) {
                    // A new formatter is made on each call. No time zone is set, so the date is
                    // written in the formatter's default zone, and Locale.ENGLISH fixes the digits
                    // and symbols.
                    val publicationDateFormatter = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ", Locale.ENGLISH
                    )
                    val dateString = publicationDateFormatter.format(publicationDate)
                    content.putString(
                        TrackingKey.ScreenProperty.PUBLICATION_DATE.parameterKey,
                        dateString
                    )
                }
                // The raw article subtype is stored only when it is non-empty, separately from the
                // computed pageSubType passed to the constructor.
                val contentPageSubType = article.pageSubType
                if (!TextUtils.isEmpty(contentPageSubType)) {
                    content.putString(
                        TrackingKey.ScreenProperty.PAGE_SUB_TYPE.parameterKey,
                        contentPageSubType
                    )
                }

                // Copies sections 2 and 3 from whatever screen tracking GlobalTrackerHelper holds
                // when this runs. Nothing is copied when it is absent or of another type, and
                // empty sections are skipped.
                val currentScreen = GlobalTrackerHelper.screenTracking as? ScreenTrackingDefinition
                if (currentScreen != null) {
                    val currentScreenContentSection2 = currentScreen.contentSection2
                    val currentScreenContentSection3 = currentScreen.contentSection3
                    if (!TextUtils.isEmpty(currentScreenContentSection2)) {
                        content.putString(
                            TrackingKey.ScreenProperty.CONTENT_SECTION_2.parameterKey,
                            currentScreenContentSection2
                        )
                    }
                    if (!TextUtils.isEmpty(currentScreenContentSection3)) {
                        content.putString(
                            TrackingKey.ScreenProperty.CONTENT_SECTION_3.parameterKey,
                            currentScreenContentSection3
                        )
                    }
                }


                // Keeps only TEAM relations and drops those without an id.
                val teamIds = ContentRelation.filterByType(article.relations, ContentRelation.Type.TEAM)
                    .mapNotNull { it.id }
                TrackingUtil.putTeamIds(content, teamIds)

                article.tags?.let {
                    // The whole tags value becomes a single list element, and the ticketing flag
                    // is passed along with it.
                    val competitionTags = listOf(it)
                    TrackingUtil.putCompetitionIds(content, competitionTags, isTicketing)
                }

                article.partners?.let {
                    TrackingUtil.putPartners(content, it)
                }
            }

            // Page language and content scoring are added for every kind of page, including
            // topscorer.
            article.pageLanguage?.let {
                TrackingUtil.putPageLanguage(
                    content,
                    it
                )
            }

            article.contentScoring?.let {
                content.putString(TrackingKey.ScreenProperty.CONTENT_SCORING.parameterKey, it)
            }

            // Arguments are positional: page type, subtype, sections 2 and 3, lowercased
            // competition code, a flag, GDPR content type or null, competition, path, and the
            // filled bundle.
            return ScreenTrackingDefinition(
                pageType,
                pageSubType, section2, section3, competitionCode, true,
                type, competition,
                path,
                content
            )
        }
    }

    /**
     * Has no members. The instance exposed as sponsor carries no state.
     */
    @StabilityInferred(parameters = 0)
    class Sponsor {
    }

    /**
     * Has no members. The instance exposed as share carries no state.
     */
    @StabilityInferred(parameters = 0)
    class Share {
    }
}
