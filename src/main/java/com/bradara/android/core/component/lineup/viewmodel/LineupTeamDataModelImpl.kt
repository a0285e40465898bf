/*
 * Turns one team's raw lineup data for a match into a parcelable model for the lineup screen, and
 * sends clicks on the team or its players to detail screens. The companion factory localizes the
 * team name and converts the coaches, field players and bench players, giving every player the
 * same shirt colour. Each converted field player is wrapped together with its pitch x and y
 * coordinates. The instance methods return the stored values and pass logo URL building and
 * navigation to the shared core configuration singleton.
 */
package com.bradara.android.core.component.lineup.viewmodel

import android.content.Context
import android.os.Parcelable
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.match.api.model.lineup.LineupTeamData
import kotlinx.parcelize.Parcelize

@Parcelize
class LineupTeamDataModelImpl(
    val id: String?,
    val matchId: String,
    val name: String,
    override val logoUrl: String?,
    override val mediumLogoUrl: String?,
    override val bigLogoUrl: String?,
    val coaches: ArrayList<CoachViewModelImpl>,
    val fieldPlayers: ArrayList<FieldPlayerDataModelImpl>,
    val benchPlayers: ArrayList<LineUpPlayerDataModelImpl>,
    override val countryCode: String?,
    override val seasonYear: String?,
    /**
     * The phase of the season this match is played in.
     */
    override val phase: String?
) : LineupTeamDataModel, Parcelable {

  companion object {

    /**
     * Returns null when the team has no localized name or when no field player converts. Any coach
     * or bench entry whose conversion returns null is dropped without notice.
     */
    fun fromLineupData(
        context: Context,
        matchId: String,
        lineupDataTeam: LineupTeamData,
        defaultColorResId: Int,
        seasonYear: String?,
        phase: String?
    ): LineupTeamDataModelImpl? {

      val team = lineupDataTeam.team
      val name = LanguageHelper.getLocalized(team.translationsMap)
      val coaches = ArrayList<CoachViewModelImpl>().apply {
        lineupDataTeam.coaches.forEach { coach ->
          CoachViewModelImpl.fromCoach(coach)?.also(::add)
        }
      }

      // When the feed gives no shirt colour, the colour comes from the caller's default string
      // resource, so every player is built with a colour.
      var teamColor = lineupDataTeam.shirtColor ?: context.getString(defaultColorResId)

      val fieldPlayers = ArrayList<FieldPlayerDataModelImpl>().apply {
        lineupDataTeam.field.forEach { fieldPlayer ->
          LineUpPlayerDataModelImpl.fromLineupPlayer(context, matchId, fieldPlayer, teamColor)?.also {
            // The coordinates stay null when the feed has no field position for the player.
            val x = fieldPlayer.fieldCoordinate?.x
            val y = fieldPlayer.fieldCoordinate?.y
            FieldPlayerDataModelImpl(it, x, y).also(::add)
          }
        }
      }
      val benchPlayers = ArrayList<LineUpPlayerDataModelImpl>().apply {
        lineupDataTeam.bench.forEach { benchPlayer ->
          LineUpPlayerDataModelImpl.fromLineupPlayer(context, matchId, benchPlayer, teamColor)?.also(::add)
        }
      }
      // For example, eleven field entries that all fail conversion leave an empty list, so null is
      // returned whatever the bench or coaches hold.
      return if (name.isNullOrEmpty().not() && fieldPlayers.isNotEmpty()) {
        LineupTeamDataModelImpl(
            team.id,
            matchId,
            name!!,
            team.logoUrl,
            team.mediumLogoUrl,
            team.bigLogoUrl,
            coaches,
            fieldPlayers,
            benchPlayers,
            team.countryCode,
            seasonYear,
            phase
        )
      } else {
        null
      }
    }
  }

  override fun id(): String? = id

  override fun matchId(): String = matchId

  override fun name(): String = name

  override fun fieldPlayers(): List<FieldPlayerDataModelImpl> = fieldPlayers

  override fun benchPlayers(): List<LineUpPlayerDataModelImpl> = benchPlayers

  override fun coaches(): List<CoachViewModelImpl> = coaches

  /**
   * Works on the team passed in, not on this instance. It joins the badge base URL for the
   * competition, season and phase with the team's logo URL and country code.
   */
  override fun getClubLogoUrl(team: LineupTeamDataModel, contextCompetitionId: String): String {
    return ClubLogoUrlBuilder.getLogoUrl(
        baseUrl = UefaCoreConfiguration.getInstance().rsRepository.getTeamsBadgeUrl(
            contextCompetitionId,
            team.seasonYear,
            team.phase
        ),
        logoUrl = team.logoUrl,
        countryCode = team.countryCode
    )
  }

  override fun onTeamClicked(teamId: String, contextCompetitionId: String) {
    UefaCoreConfiguration.getInstance().openers.teamDetailOpener.openTeamDetail(
        teamId,
        contextCompetitionId
    )
  }

  override fun onPlayerClick(
      teamId: String,
      playerId: String,
      playerName: String?,
      competitionId: String,
      phase: String?
  ) {
    // The competition and phase are passed as a list with a single entry.
    UefaCoreConfiguration.getInstance().openers.playerDetailOpener.openPlayerDetail(
        playerId,
        playerName,
        teamId,
        listOf(
            PlayerDetailParams(
                competitionId = competitionId,
                phase = phase
            )
        )
    )
  }
}
