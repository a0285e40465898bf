/*
 * Defines the fixed set of coefficient ranking views. Each view is a singleton that bundles a
 * string id, a page name, a title resource, a request type and range, header titles and a source
 * URL with its path. There are nine views: five for men and four for women. Callers resolve a view
 * from a gender plus a page name through the companion lookup, then read its fields to build
 * requests and table headers.
 */
package com.bradara.feature.coefficients.components.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Gender

/**
 * Every subclass passes all of its values through this constructor, so callers read these base
 * properties and nothing else. The ids run from "1" to "9" with no repeats. The rsPageName and
 * urlPath values repeat between the men's and women's variants, so neither of them alone
 * identifies a view.
 */
sealed class CoefficientsSelectionType(val id: String,
                                       val rsPageName: String,
                                       @StringRes val titleRes: Int,
                                       val requestType: CoefficientsRequestType,
                                       val requestRange: CoefficientsRequestRange,
                                       val titlesDataModel: CoefficientsTitlesDataModel,
                                       val url: String,
                                       val urlPath: String) {
    /**
     * Most url values end in a year query whose value is the literal SEASON_YEAR_PLACEHOLDER
     * token, which has to be replaced before the address is requested; nothing in this class
     * performs that substitution.
     */
    data object AssociationClubMen : CoefficientsSelectionType(
        id = "1",
        rsPageName = "associationClubCoefficients",
        titleRes = R.string.coefficients_type_association_range_overall,
        requestType = CoefficientsRequestType.MEN_ASSOCIATION,
        requestRange = CoefficientsRequestRange.OVERALL,
        titlesDataModel = CoefficientsTitlesDataModel.AssociationClub(),
        url = "https://www.rankings.example/nationalassociations/rankings/country/?year=SEASON_YEAR_PLACEHOLDER",
        urlPath = "uefarankings/country/"
    )
    data object AssociationSeasonMen : CoefficientsSelectionType(
        id = "2",
        rsPageName = "season",
        titleRes = R.string.coefficients_type_association_range_season,
        requestType = CoefficientsRequestType.MEN_ASSOCIATION,
        requestRange = CoefficientsRequestRange.SEASONAL,
        titlesDataModel = CoefficientsTitlesDataModel.AssociationSeason(),
        url = "https://www.rankings.example/nationalassociations/rankings/country/seasons/?year=SEASON_YEAR_PLACEHOLDER",
        urlPath = "uefarankings/country/seasons/"
    )
    data object ClubsMen : CoefficientsSelectionType(
        id = "3",
        rsPageName = "clubCoefficients",
        titleRes = R.string.coefficients_type_club_range_overall,
        requestType = CoefficientsRequestType.MEN_CLUB,
        requestRange = CoefficientsRequestRange.OVERALL,
        titlesDataModel = CoefficientsTitlesDataModel.Clubs(),
        url = "https://www.rankings.example/nationalassociations/rankings/club/?year=SEASON_YEAR_PLACEHOLDER",
        urlPath = "uefarankings/club/"
    )
    /**
     * Unlike the other views, the two current-season club URLs carry no year query, so any
     * placeholder replacement leaves them unchanged.
     */
    data object ClubsCurrentSeasonMen : CoefficientsSelectionType(
        id = "4",
        rsPageName = "currentSeason",
        titleRes = R.string.coefficients_type_club_range_season,
        requestType = CoefficientsRequestType.MEN_CLUB,
        requestRange = CoefficientsRequestRange.SEASONAL,
        titlesDataModel = CoefficientsTitlesDataModel.Clubs(),
        url = "https://www.rankings.example/nationalassociations/rankings/club/seasons/",
        urlPath = "uefarankings/club/seasons/"
    )
    /**
     * This is the only view with the ten-years request type, and it has no women's counterpart, so
     * the lookup returns null for FEMALE with "tenSeasons".
     */
    data object ClubsTenYearsMen : CoefficientsSelectionType(
        id = "5",
        rsPageName = "tenSeasons",
        titleRes = R.string.coefficients_type_overall_range_ten_years,
        requestType = CoefficientsRequestType.MEN_CLUB_TEN_YEARS,
        requestRange = CoefficientsRequestRange.OVERALL,
        titlesDataModel = CoefficientsTitlesDataModel.Clubs(),
        url = "https://www.rankings.example/nationalassociations/rankings/tenyears/?year=SEASON_YEAR_PLACEHOLDER",
        urlPath = "uefarankings/club/tenyears/"
    )
    /**
     * The women's views reuse the men's page names, title resources, header models and url paths,
     * and differ only in id, request type and url, which is why the lookup has to branch on gender
     * before it matches the name.
     */
    data object AssociationClubWomen : CoefficientsSelectionType(
        id = "6",
        rsPageName = "associationClubCoefficients",
        titleRes = R.string.coefficients_type_association_range_overall,
        requestType = CoefficientsRequestType.WOMEN_ASSOCIATION,
        requestRange = CoefficientsRequestRange.OVERALL,
        titlesDataModel = CoefficientsTitlesDataModel.AssociationClub(),
        url = "https://www.rankings.example/nationalassociations/rankings/womenscountry/?year=SEASON_YEAR_PLACEHOLDER",
        urlPath = "uefarankings/country/"
    )
    data object AssociationSeasonWomen : CoefficientsSelectionType(
        id = "7",
        rsPageName = "season",
        titleRes = R.string.coefficients_type_association_range_season,
        requestType = CoefficientsRequestType.WOMEN_ASSOCIATION,
        requestRange = CoefficientsRequestRange.SEASONAL,
        titlesDataModel = CoefficientsTitlesDataModel.AssociationSeason(),
        url = "https://www.rankings.example/nationalassociations/rankings/womenscountry/seasons/?year=SEASON_YEAR_PLACEHOLDER",
        urlPath = "uefarankings/country/seasons/"
    )
    data object ClubsWomen : CoefficientsSelectionType(
        id = "8",
        rsPageName = "clubCoefficients",
        titleRes = R.string.coefficients_type_club_range_overall,
        requestType = CoefficientsRequestType.WOMEN_CLUB,
        requestRange = CoefficientsRequestRange.OVERALL,
        titlesDataModel = CoefficientsTitlesDataModel.Clubs(),
        url = "https://www.rankings.example/nationalassociations/rankings/womensclub/?year=SEASON_YEAR_PLACEHOLDER",
        urlPath = "uefarankings/club/"
    )
    data object ClubsCurrentSeasonWomen : CoefficientsSelectionType(
        id = "9",
        rsPageName = "currentSeason",
        titleRes = R.string.coefficients_type_club_range_season,
        requestType = CoefficientsRequestType.WOMEN_CLUB,
        requestRange = CoefficientsRequestRange.SEASONAL,
        titlesDataModel = CoefficientsTitlesDataModel.Clubs(),
        url = "https://www.rankings.example/nationalassociations/rankings/womensclub/seasons/",
        urlPath = "uefarankings/club/seasons/"
    )

    companion object {
        // Compares rsPageName by string equality against each candidate in turn and returns the
        // first match, or null for an unknown name. For example, (FEMALE, "season") gives
        // AssociationSeasonWomen and (MALE, "season") gives AssociationSeasonMen. The outer when
        // is an expression with no else branch, so it compiles only while these two branches cover
        // every Gender value.
        fun fromRsPageName(gender: Gender, rsPageName: String): CoefficientsSelectionType? {
            return when(gender) {
                Gender.MALE -> when (rsPageName) {
                    AssociationClubMen.rsPageName -> AssociationClubMen
                    AssociationSeasonMen.rsPageName -> AssociationSeasonMen
                    ClubsMen.rsPageName -> ClubsMen
                    ClubsCurrentSeasonMen.rsPageName -> ClubsCurrentSeasonMen
                    ClubsTenYearsMen.rsPageName -> ClubsTenYearsMen
                    else -> null
                }
                Gender.FEMALE -> when (rsPageName) {
                    AssociationClubWomen.rsPageName -> AssociationClubWomen
                    AssociationSeasonWomen.rsPageName -> AssociationSeasonWomen
                    ClubsWomen.rsPageName -> ClubsWomen
                    ClubsCurrentSeasonWomen.rsPageName -> ClubsCurrentSeasonWomen
                    else -> null
                }
            }
        }
    }
}
