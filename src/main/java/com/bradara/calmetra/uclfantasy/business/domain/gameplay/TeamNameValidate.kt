/*
 * Pairs a team name with an optType string; neither may be null.
 */
package com.bradara.calmetra.uclfantasy.business.domain.gameplay

data class TeamNameValidate(
    val optType: String,
    val teamName: String
)
