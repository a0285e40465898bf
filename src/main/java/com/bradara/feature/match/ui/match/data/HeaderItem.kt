/*
 * List item heading one competition's section. It carries a subtitle, label, season, theme phase
 * and theme, plus a promoted flag and the locale it was built under. Equality checks all eleven
 * fields, including the locale, so the same header built before and after a locale change compares
 * unequal.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import java.util.Date
import java.util.Locale

class HeaderItem(
    override val date: Date,
    override val pageIndex: Int,
    val subtitle: String,
    val competitionId: String,
    val competitionLabel: String,
    val displayCompetitionHeaders: Boolean,
    val isPromotedHeader: Boolean,
    val seasonYear: String?,
    val themePhase: ThemeCompetitionPhase?,
    val theme : Theme,
    private val currentLocale: Locale,
) : Item(date, pageIndex) {
    /**
     * Builds a non-promoted header: isPromotedHeader is fixed to false, and the locale is whatever
     * LanguageHelper.locale holds at this moment.
     */
    constructor(
        date: Date,
        pageIndex: Int,
        subtitle: String,
        competitionId: String,
        competitionLabel: String,
        displayCompetitionHeaders:Boolean,
        seasonYear:String?,
        themePhase: ThemeCompetitionPhase?,
        theme: Theme,
    ) : this(date, pageIndex, subtitle, competitionId , competitionLabel , displayCompetitionHeaders,false, seasonYear, themePhase, theme, LanguageHelper.locale)

    override fun hashCode(): Int {
        // Hashes only the date and subtitle, both part of equals, so equal headers share a hash,
        // while headers differing only in theme or locale collide.
        return date.hashCode() + subtitle.hashCode()
    }

    override fun toString(): String {
        return "HeaderItem(date=$date, pageIndex=$pageIndex, subtitle=$subtitle, competitionId=$competitionId, competitionLabel=$competitionLabel, displayCompetitionHeaders=$displayCompetitionHeaders, isPromotedHeader=$isPromotedHeader, seasonYear=$seasonYear, themePhase=$themePhase, theme=$theme, currentLocale=$currentLocale)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HeaderItem &&
                this.date == other.date &&
                this.pageIndex == other.pageIndex &&
                this.subtitle == other.subtitle &&
                this.competitionId == other.competitionId &&
                this.competitionLabel == other.competitionLabel &&
                this.displayCompetitionHeaders == other.displayCompetitionHeaders &&
                this.isPromotedHeader == other.isPromotedHeader &&
                this.seasonYear == other.seasonYear &&
                this.themePhase == other.themePhase &&
                this.theme == other.theme &&
                this.currentLocale == other.currentLocale
    }
}
