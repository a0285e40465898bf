/*
 * Turns a fan's men's and women's national team ids into string lists grouped by gender.
 */
package com.bradara.ucl.helper.idp.ext

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.idp.data.Fan

val Fan.teamsByGender: Map<Gender, List<String>>
    get() = mapOf(
        Gender.MALE to toTeamIdStrings(menNationalTeams),
        Gender.FEMALE to toTeamIdStrings(womenNationalTeams),
    )

/**
 * Null becomes an empty list, and each number is truncated to Int, so 12.0 gives "12".
 */
fun toTeamIdStrings(teamIds: List<Number>?): List<String> =
    teamIds?.map { it.toInt().toString() } ?: emptyList()
