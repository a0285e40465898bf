/*
 * Picks the feature card from a user scenario code and a tournament code, builds tracking
 * parameters from a Config, and maps a view type number back to a CardType.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card

import android.os.Bundle

import androidx.core.os.bundleOf

import com.bradara.calmetra.uclfantasy.business.domain.config.Config

/**
 * Branches are tried top to bottom and the first match wins. For example, TRANSFER with POINTS_OK
 * returns MATCH_DAY_SCORE before the MANAGE TEAM branch is reached. Any pair that matches no
 * branch gets CREATE_TEAM.
 */
fun getCardToShow(utCode: String, trCode: String): CardType = when {
    // Checked first, so POST_TOURNAMENT or ON_HOLD gives END_OF_SEASON whatever utCode holds.
    trCode == CardScenarioCode.POST_TOURNAMENT.value || trCode == CardScenarioCode.ON_HOLD.value ->
        CardType.END_OF_SEASON

    // LIVE POINTS
    utCode == UserScenarioCode.LIVE.value && (trCode == CardScenarioCode.LIVE.value || trCode == CardScenarioCode.POINTS_BEING_CALCULATED.value) ->
        CardType.LIVE_POINTS

    // CREATE TEAM
    utCode == UserScenarioCode.LIVE_CREATE.value ->
        CardType.LIVE_CREATE_TEAM

    // MATCHDAY SCORE
    utCode == UserScenarioCode.TRANSFER.value && (trCode == CardScenarioCode.POINTS_OK.value || trCode == CardScenarioCode.POINTS_BEING_CALCULATED.value) ->
        CardType.MATCH_DAY_SCORE

    // TOP PERFORMER
    utCode == UserScenarioCode.POST_NO_TEAM.value ->
        CardType.TOP_PERFORMER

    // SUBSTITUTION
    utCode == UserScenarioCode.SUBSTITUTION.value ->
        CardType.SUBSTITUTION

    // MANAGE TEAM
    utCode == UserScenarioCode.TRANSFER.value ->
        when (trCode) {
            CardScenarioCode.PRE_KNOWN_FIXTURE.value ->
                CardType.FIXTURE_ANNOUNCED
            CardScenarioCode.PRE_SQUAD_ANNOUNCED.value ->
                // PRE SQUAD
                CardType.FINAL_CARD
            else ->
                CardType.MANAGE_TEAM
        }

    // CREATE TEAM
    utCode == UserScenarioCode.CREATE.value ->
        CardType.CREATE_TEAM

    else ->
        CardType.CREATE_TEAM
}

/**
 * index is always 0; brand and list come from the receiver Config.
 */
fun Config.getOverviewCardTrackParams(): Bundle =
    bundleOf("brand" to brand, "list" to list, "index" to 0)


/**
 * Returns the first CardType whose viewType equals this number; an unknown number gives
 * CREATE_TEAM instead of failing.
 */
fun Int.toFeatureCardType(): CardType =
    CardType.values().find { it.viewType == this } ?: CardType.CREATE_TEAM
