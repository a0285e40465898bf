/*
 * Turns one stored domestic-form record into the domain DomesticForm that the app reads. It copies
 * the player's per-match stats and flattens the nested match data (teams, competition, score and
 * kick-off) into plain fields.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.domestic_form

import com.bradara.calmetra.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.domestic_form.DomesticFormE
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal

import javax.inject.Inject

class DomesticFormEMapper @Inject constructor(

): EntityMapper<DomesticFormE, DomesticForm> {

    /**
     * Every match-derived value is read through a safe-call chain, so a missing match, team, score
     * or kick-off time leaves that field null instead of throwing. The eight stat fields are
     * copied as they are.
     */
    override fun toDomain(entity: DomesticFormE): DomesticForm {
        // The scores call toString on a possibly null Int, so a score of 2 becomes "2" and a
        // missing score becomes the text "null". The kick-off time goes to convertCestToLocal with
        // "" and offset 0 when absent, read as MM/dd/yyyy HH:mm:ss and requested as
        // yyyy-MM-dd'T'HH:mm:ss'Z'.
        return DomesticForm(
        assists = entity.assists,
            cleanSheets= entity.cleanSheets,
            goals = entity.goals,
            minutesPlayedOfficial = entity.minutesPlayedOfficial,
            playerId = entity.playerId,
            redCards = entity.redCards,
            teamId = entity.teamId,
            yellowCards = entity.yellowCards,
            awayTeamDisplayName = entity.match?.awayTeam?.internationalName,
            awayTeamCode = entity.match?.awayTeam?.teamCode,
            homeTeamDisplayName = entity.match?.homeTeam?.internationalName,
            homeTeamCode = entity.match?.homeTeam?.teamCode,
            competitionName = entity.match?.competition?.metaData?.name,
            awayScore = entity.match?.score?.total?.away.toString(),
            homeScore = entity.match?.score?.total?.home.toString(),
            kickOffDateTime = entity.match?.kickOffTime?.dateTime,
            kickOffTimeLocalDateTime = convertCestToLocal(entity.match?.kickOffTime?.dateTime ?:"",entity.match?.kickOffTime?.utcOffsetInHours ?: 0, dateStringFormat = "MM/dd/yyyy HH:mm:ss", requiredDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"),
            atId = entity.match?.awayTeam?.id,
            htId = entity.match?.homeTeam?.id


        )
    }

    override fun toEntity(domain: DomesticForm): DomesticFormE {
        TODO("Not yet implemented")
    }
}
