/*
 * Describes one screen for analytics. The page type and sub-type feed the two ScreenTracking
 * parts. buildScreenName turns the competition section from a TrackingConfig plus a suffix into a
 * lowercase path. Only competition and screenNameSuffix shape that name. Equality and hashing are
 * written by hand so that the extraParameters Bundle takes part through areBundlesEqual.
 */
package com.bradara.feature.core.tracking

import android.os.Bundle
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.areBundlesEqual
import timber.log.Timber
import java.util.Locale

/**
 * addContentSection1 defaults to true exactly when contentSection2 is given; passing it explicitly
 * breaks that link.
 */
class ScreenTrackingDefinition(
    val pageType: String,
    val innerPageSubType: String,
    val contentSection2: String? = null,
    val contentSection3: String? = null,
    val contentSection1: String? = null,
    val addContentSection1: Boolean = contentSection2 != null,
    val screenContentType: CoreContent.Type? = null,
    val competition: Competition?,
    val screenNameSuffix: String,
    val extraParameters: Bundle? = null,
) : ScreenTracking {

    /**
     * firstPart and secondPart expose pageType and innerPageSubType, the latter through
     * screenLabel, to the ScreenTracking contract.
     */
    override val firstPart: String
        get() = pageType
    override val secondPart: String
        get() = screenLabel

    /**
     * Always holds the same value as innerPageSubType, yet it is a separate field, so equals and
     * hashCode check it as well.
     */
    private val screenLabel: String = innerPageSubType

    /**
     * Builds "/<section>/" plus screenNameSuffix, lowercased with the root locale. Example:
     * section "ucl" and suffix "Matches/" give "/ucl/matches/"; with no resolved section the
     * result starts with "//".
     */
    fun buildScreenName(trackingConfig: TrackingConfig): String {
        // A null competition passes a null id; which section comes back, if any, is decided by the
        // config.
        val competitionSection = trackingConfig.resolveSection(competition?.competitionId)

        // The competition placeholder is filled with the section resolved from the tracking config.
        val screenName = ("/[PLACEHOLDER_COMPETITION]/".replace("[PLACEHOLDER_COMPETITION]", competitionSection ?: "") +
            screenNameSuffix).lowercase(Locale.ROOT)
        // A missing trailing slash is only logged, and the name is still returned as built.
        if (!screenName.endsWith("/")) {
            Timber.e("!!ScreenName for $pageType - $screenLabel does not end with a '/'!! ScreenName: $screenName")
        }

        return screenName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ScreenTrackingDefinition

        if (pageType != other.pageType) return false
        if (innerPageSubType != other.innerPageSubType) return false
        if (contentSection2 != other.contentSection2) return false
        if (contentSection3 != other.contentSection3) return false
        if (contentSection1 != other.contentSection1) return false
        if (addContentSection1 != other.addContentSection1) return false
        if (screenContentType != other.screenContentType) return false
        if (competition != other.competition) return false
        if (screenNameSuffix != other.screenNameSuffix) return false
        // Bundle does not compare by content, so the two bundles go through areBundlesEqual
        // instead of !=.
        if (!extraParameters.areBundlesEqual(other.extraParameters)) return false
        if (screenLabel != other.screenLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageType.hashCode()
        result = 31 * result + innerPageSubType.hashCode()
        result = 31 * result + (contentSection2?.hashCode() ?: 0)
        result = 31 * result + (contentSection3?.hashCode() ?: 0)
        result = 31 * result + (contentSection1?.hashCode() ?: 0)
        result = 31 * result + addContentSection1.hashCode()
        result = 31 * result + (screenContentType?.hashCode() ?: 0)
        result = 31 * result + (competition?.hashCode() ?: 0)
        result = 31 * result + screenNameSuffix.hashCode()
        // Only the key set of extraParameters feeds the hash, so two bundles that differ only in
        // values hash alike.
        result = 31 * result + (extraParameters?.keySet()?.hashCode() ?: 0)
        result = 31 * result + screenLabel.hashCode()
        return result
    }

    override fun toString(): String {
        // screenLabel is not printed; its value always matches innerPageSubType.
        return "ScreenTrackingDefinition(" +
            "pageType=$pageType, " +
            "innerPageSubType=$innerPageSubType, " +
            "contentSection2=$contentSection2, " +
            "contentSection3=$contentSection3, " +
            "contentSection1=$contentSection1, " +
            "addContentSection1=$addContentSection1, " +
            "screenContentType=$screenContentType, " +
            "competition=$competition, " +
            "screenNameSuffix=$screenNameSuffix, " +
            "extraParameters=$extraParameters)"
    }
}
