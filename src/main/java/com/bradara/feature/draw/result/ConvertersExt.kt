/*
 * Turns the draw API model into the models the draw result screen shows. The mode is read from the
 * first round: knockout ties, per-group team lists, or league cards with each team's opponents per
 * pot. Separate functions build the league filter list and the per-pot team lists. Several
 * functions share two helpers: findTeamById, which searches every round's pots, and getTeams,
 * which places a group's slot teams by position. toDrawResult calls getDrawResultMode first, which
 * in turn uses isLeagueHomeAway to split group rounds into plain groups and league home/away.
 */
package com.bradara.feature.draw.result

import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Round.RoundDetails
import com.bradara.feature.draw.api.models.DrawAPIModel.Status
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseDrawLeagueResultCardData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseTeamDrawLeage
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardSingleTeamPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardSingleTeamPerPotData.PotAndTeamData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueResultCardTwoTeamsPerPotData
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.LeagueDrawTeam
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlaceholderTeam
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlayingField
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.ResultHomeAwayCombinationData
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawResultData
import com.bradara.feature.draw.ui.models.DrawTeam
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.draw.ui.models.DrawTeamPlaceholder
import com.bradara.feature.draw.ui.models.ErrorDrawResultData
import com.bradara.feature.draw.ui.models.GroupDrawResultData
import com.bradara.feature.draw.ui.models.KnockOutDrawResultData
import com.bradara.feature.draw.ui.models.LeagueHomeAwayResultData

/**
 * The team's three logo URLs and its country code go to the builder unchanged, and imagePath is
 * passed as the URL format.
 */
fun DrawAPIModel.Round.Pot.Team.toClubLogoData(imagePath: String?): ClubLogoData =
  ClubLogoDataBuilder.buildDataModel(
    bigLogoUrl = bigLogoUrl,
    mediumLogoUrl = mediumLogoUrl,
    logoUrl = logoUrl,
    countryCode = countryCode,
    logoUrlFormat = imagePath
  )

/**
 * A null id returns null without searching. Rounds are scanned in list order, and the first round
 * that yields a team wins.
 */
fun DrawAPIModel.findTeamById(teamId: String?): DrawAPIModel.Round.Pot.Team? =
  teamId?.let { id ->
    rounds?.firstNotNullOfOrNull { round ->
      val pot = round.pots.firstOrNull { id in it.teamIds }
      // Only the first pot listing the id is checked in each round. If that pot's teams lack the
      // id, or its teams are null, the search moves on to the next round.
      pot?.teams?.firstOrNull { it.id == id }
    }
  }

/**
 * Only the first team of each slot is used. Positions outside 1..numberOfTeamsInGroup are dropped; with
 * teamCount 4 and teams at 1 and 3 the result is [team, placeholder, team, placeholder].
 */
fun DrawAPIModel.Round.Result.Group.getTeams(imagePath: String?): List<DrawBaseTeam> = this
  .teamSlots.mapNotNull { slot ->
    val team = slot.teams?.firstOrNull() ?: return@mapNotNull null

    // Placeholder teams become a DrawFakeTeam with only an id and a name, so they have no logo.
    // Real teams always get following status NONE here, whatever the user follows.
    slot.positionInGroup to when {
      team.isPlaceHolder -> DrawFakeTeam(
        id = team.id,
        name = LanguageHelper.getLocalizedStringMap(team.translations.displayName).orEmpty()
      )

      else -> DrawTeam(
        logo = team.toClubLogoData(imagePath),
        followingStatus = DrawTeamFollowingStatus.NONE,
        id = team.id,
        name = LanguageHelper.getLocalizedStringMap(team.translations.displayName).orEmpty()
      )
    }
  }
  .sortedBy { it.first }
  .let { sortedTeams ->
    // one entry per position; empty positions get a placeholder
    (1..numberOfTeamsInGroup).map { position ->
      val team = sortedTeams.find { it.first == position }?.second
      // If two slots share a position, the first one in slot order wins, because sortedBy keeps
      // equal keys in their original order.
      if (team != null) {
        team
      } else {
        DrawTeamPlaceholder
      }
    }
  }

/**
 * True only when the first round is in GROUP mode and the first slot of its first group has at
 * least one opponent. Any missing link in the chain gives false.
 */
fun DrawAPIModel.isLeagueHomeAway() =
  rounds?.firstOrNull()?.details?.mode == RoundDetails.Mode.GROUP
    && rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.teamSlots?.firstOrNull()?.opponents?.isNotEmpty() == true

/**
 * A null mode, or any mode not listed, falls through to GROUP.
 */
fun DrawAPIModel.getDrawResultMode(): DrawResultScreenState.Mode =
  when (rounds?.firstOrNull()?.details?.mode) {
    RoundDetails.Mode.OTHER, RoundDetails.Mode.FINAL, RoundDetails.Mode.KNOCK_OUT -> {
      DrawResultScreenState.Mode.KNOCK_OUT
    }

    RoundDetails.Mode.GROUP -> {
      @Suppress("KotlinConstantConditions")
      if (isLeagueHomeAway()) {
        DrawResultScreenState.Mode.LEAGUE_HOME_AWAY
      } else {
        DrawResultScreenState.Mode.GROUP
      }
    }

    else -> DrawResultScreenState.Mode.GROUP
  }

fun DrawAPIModel.Round.Pot.Team?.toLeagueDrawTeam(
  playingField: PlayingField?,
  imagePath: String?
): BaseTeamDrawLeage =
  this?.let {
    // Uses internationalName when no localized names can be built. A null team becomes a placeholder
    // that still carries the playing field.
    LeagueDrawTeam(
      playingField = playingField,
      teamName = ComposeStringBuilder(
        LanguageHelper.getLocalizedStringMap(it.translations.displayName) ?: it.internationalName
      ),
      teamLogo = this.toClubLogoData(imagePath),
      teamId = this.id
    )
  } ?: PlaceholderTeam(
    teamName = ComposeStringBuilder(R.string.core_lib_draw_section_team_placeholder_name),
    playingField = playingField
  )

/**
 * The favourite and following id lists are only read in LEAGUE_HOME_AWAY mode. Any error in that
 * mode replaces the whole result with ErrorDrawResultData.
 */
fun DrawAPIModel.toDrawResult(
  leagueFilterId: String?,
  imagePath: String?,
  favouriteTeamIds: ArrayList<String>,
  followingTeamIds: ArrayList<String>
): DrawResultData = when (getDrawResultMode()) {
  // Rounds are sorted by orderInCompetition, and rounds with a null order come first. isMultiround
  // is counted before empty rounds are dropped, so names stay on even if only one round keeps
  // teams.
  DrawResultScreenState.Mode.KNOCK_OUT -> {
    KnockOutDrawResultData(
      data = rounds?.sortedBy { it.details?.orderInCompetition }?.let { list ->
        val isMultiround = list.count() > 1
        list.mapNotNull { round ->
          val roundName =
            if (isMultiround) ComposeStringBuilder(round.details?.translations?.name.orEmpty()) else null

          // Groups are taken in numOrder, and each one is already padded to its size by getTeams.
          // Two groups of two teams, [A,B] and [C,D], flatten to A,B,C,D and pair as (A,B) and
          // (C,D).
          val groupTeams = round.result?.groups?.sortedBy { it.numOrder }?.map {
            it.getTeams(imagePath)
          }?.flatten().orEmpty()

          // rounds without any team are left out
          if (groupTeams.isEmpty()) return@mapNotNull null

          // Consecutive teams form one tie, so 4 teams give 2 pairs. With an odd team count the last
          // team is paired with a placeholder.
          roundName to groupTeams.chunked(2).map {
            it[0] to (it.getOrNull(1) ?: DrawTeamPlaceholder)
          }
        }
      }.orEmpty()
    )
  }

  // With no leagueFilterId every group is kept. With a filter, groups whose details or league are
  // null are dropped.
  DrawResultScreenState.Mode.GROUP -> {
    GroupDrawResultData(
      // in case of group, there is only 1 iteration, so we can take the first one, that's our group
      data = rounds?.firstOrNull()?.result?.groups?.filter { group ->
        leagueFilterId?.let { leagueId -> group.details?.league?.id == leagueId }
          ?: run { true }
      }?.map { group ->
        ComposeStringBuilder(group.details?.translations?.name.orEmpty()) to group.getTeams(imagePath)
      }.orEmpty()
    )
  }

  // One card is built for each team id across the first round's pots. Each card lists the
  // opponents drawn from every pot, and cards are then split into favourite, following and other
  // lists.
  DrawResultScreenState.Mode.LEAGUE_HOME_AWAY -> {

    //  single mode has pot results with 1 object
    //  multi mode has pot results with 2 objects (1 home round, and 1 return round)

    val teamSlotConfigurationType = teamSlotConfiguration?.numberOfOpponentsPerPot
    // A count other than 1 or 2, including null, makes the pot loop return an error on the first
    // team. If no pot has team ids, the loop never runs and all three lists are empty.
    val isSingleMode = teamSlotConfigurationType == 1

    val isMultiMode = teamSlotConfigurationType == 2



    // Only the first round's pots are used, and their numOrder sets both card order and opponent
    // order.
    val potsSorted = rounds?.firstOrNull()?.pots?.sortedBy { it.numOrder }.orEmpty()

    val listResult = ArrayList<BaseDrawLeagueResultCardData>()

    // A team id listed in two pots produces two cards.
    potsSorted.flatMap { it.teamIds }.forEach { teamId ->

      val mainTeam = findTeamById(teamId) ?: run {
        // A single unresolvable id aborts the whole conversion, not just this card.
        return@toDrawResult ErrorDrawResultData(
          ComposeStringBuilder("Could not find teamId($teamId) within pots node.")
        )
      }

      val teamLogo = mainTeam.toClubLogoData(imagePath)
      val teamName = LanguageHelper.getLocalizedStringMap(mainTeam.translations.displayName) ?: mainTeam.internationalName

      val teamInfo = BaseDrawLeagueResultCardData.MainTeamData(
        teamLogo = teamLogo,
        followingStatus = when {
          // An empty id marks a fake team. Favourite is checked before following, so a team in
          // both lists shows as FAVOURITE.
          mainTeam.id.isEmpty() -> DrawTeamFollowingStatus.FAKE_TEAM
          favouriteTeamIds.contains(mainTeam.id) -> DrawTeamFollowingStatus.FAVOURITE
          followingTeamIds.contains(mainTeam.id) -> DrawTeamFollowingStatus.FOLLOWING
          else -> DrawTeamFollowingStatus.NONE
        },
        teamId = mainTeam.id,
        teamName = teamName
      )

      // Opponents are read only from the first group of the first round.
      val groupSlot = rounds?.firstOrNull()?.result?.groups?.firstOrNull()
        ?.teamSlots?.firstOrNull { teamId in it.teamIds.orEmpty() }

      // When no slot holds this team, the opponents of the first slot with any team ids are used
      // instead.
      val opponents = groupSlot?.opponents ?: rounds?.firstOrNull()?.result?.groups?.firstOrNull()
        ?.teamSlots?.firstOrNull { it.teamIds.orEmpty().isNotEmpty() }?.opponents
      val listOpponents = ArrayList<DrawLeagueResultCardSingleTeamPerPotData.PotAndTeamData>()
      val listOpponentsMulti = ArrayList<ResultHomeAwayCombinationData>()

      // Every pot gets an entry, including the main team's own pot.
      potsSorted.forEach { pot ->

        val potId = pot.potId
        val potName = LanguageHelper.getLocalizedStringMap(pot.translations.name).orEmpty()

        if (isSingleMode) {
          // With no opponent for this pot, the id is null, findTeamById returns null, and the
          // entry becomes a placeholder with no playing field.
          val co = opponents?.find { it.potId == potId }
          val team = findTeamById(co?.teamId)
          listOpponents += PotAndTeamData(
            potName = potName,
            team = team.toLeagueDrawTeam(
              playingField = co?.toPlayingField(),
              imagePath = imagePath
            )
          )
        } else if (isMultiMode) {
          // Home and away opponents are matched separately by pot and location. A missing side
          // becomes a placeholder.
          val homeGame = opponents?.find {
            it.potId == potId && it.location == DrawAPIModel.Round.Result.Group.Opponent.Location.HOME
          }
          val homeLeagueTeam = homeGame?.teamId?.let { findTeamById(it) }

          val awayGame = opponents?.find {
            it.potId == potId && it.location == DrawAPIModel.Round.Result.Group.Opponent.Location.AWAY
          }
          val awayLeagueTeam = awayGame?.teamId?.let { findTeamById(it) }

          listOpponentsMulti += ResultHomeAwayCombinationData(
            homeTeamData = homeLeagueTeam.toLeagueDrawTeam(
              playingField = homeGame?.toPlayingField(),
              imagePath = imagePath
            ),
            awayTeamData = awayLeagueTeam.toLeagueDrawTeam(
              playingField = awayGame?.toPlayingField(),
              imagePath = imagePath
            ),
            potName = potName
          )
        } else {
          // The return leaves toDrawResult itself, because forEach is inline.
          return ErrorDrawResultData(
            ComposeStringBuilder("Not single or multiple league format (internal)")
          )
        }
      }

      // A card is marked as being drawn only while the event is not FINISHED and this team is the
      // last one drawn.
      val isDrawing =
        status.eventStatus != DrawAPIModel.Status.StatusEnum.FINISHED
          && lastDrawnTeamId == teamId

      when {
        isSingleMode -> {
          listResult += DrawLeagueResultCardSingleTeamPerPotData(
            mainTeam = teamInfo,
            isBeingDrawn = isDrawing,
            listOfOpponemts = listOpponents
          )
        }

        isMultiMode -> {

          // Pot combinations are grouped two per row. Four pots give two pairs, while three pots
          // give (p1,p2) and (p3,null).
          val singleListOpponentMulti =
            listOpponentsMulti.chunked(2).mapNotNull { listOfTwo ->
              when {
                listOfTwo.getOrNull(0) == null && listOfTwo.getOrNull(1) != null ->
                  listOfTwo.getOrNull(1)!! to null

                listOfTwo.getOrNull(0) != null && listOfTwo.getOrNull(1) != null ->
                  listOfTwo.getOrNull(0)!! to listOfTwo.getOrNull(1)

                listOfTwo.getOrNull(0) != null && listOfTwo.getOrNull(1) == null ->
                  listOfTwo.getOrNull(0)!! to null

                listOfTwo.getOrNull(0) == null && listOfTwo.getOrNull(1) == null -> null
                else -> null
              }
            }

          listResult += DrawLeagueResultCardTwoTeamsPerPotData(
            mainTeam = teamInfo,
            isBeingDrawn = isDrawing,
            listOfPairsOponents = singleListOpponentMulti
          )
        }

        else -> {}
      }
    }

    // Favourite cards are moved out of listResult in the order of favouriteTeamIds. Each id moves
    // only the first matching card.
    val favArrayList = ArrayList<BaseDrawLeagueResultCardData>()
    favouriteTeamIds.forEach { teamId ->
      listResult.find { it.mainTeam.teamId == teamId }?.let { finalData ->
        listResult.remove(finalData)
        favArrayList.add(finalData)
      }
    }

    // This runs after the favourites pass, so a team in both lists ends up only in favouriteData.
    val followingArrayList = ArrayList<BaseDrawLeagueResultCardData>()
    followingTeamIds.forEach { teamId ->
      listResult.find { it.mainTeam.teamId == teamId }?.let { finalData ->
        listResult.remove(finalData)
        followingArrayList.add(finalData)
      }
    }

    // otherData keeps the remaining cards in pot order.
    LeagueHomeAwayResultData(
      favouriteData = favArrayList,
      followingData = followingArrayList,
      otherData = listResult
    )
  }
}

/**
 * A null location gives a null playing field, which the placeholder and team models accept.
 */
fun DrawAPIModel.Round.Result.Group.Opponent.toPlayingField() =
  when (location) {
    null -> null
    DrawAPIModel.Round.Result.Group.Opponent.Location.HOME -> PlayingField.HOME
    DrawAPIModel.Round.Result.Group.Opponent.Location.AWAY -> PlayingField.AWAY
  }

fun Status.StatusEnum.toDrawUIState(): DrawUIState =
  when (this) {
    Status.StatusEnum.LIVE -> DrawUIState.LIVE
    Status.StatusEnum.UPCOMING -> DrawUIState.UPCOMING
    Status.StatusEnum.FINISHED -> DrawUIState.FINISHED
  }

/**
 * A first round that is not GROUP mode, or missing rounds, gives an empty list.
 */
fun DrawAPIModel.toLeagues(): List<FilterModel>? =
  when {
    // Otherwise one league entry is built per distinct league id from the first round's pots. The
    // first occurrence is kept, entries are sorted by order with null orders first, and null
    // leagues are dropped last.
    rounds?.firstOrNull()?.details?.mode != RoundDetails.Mode.GROUP ->
      emptyList<FilterModel>() // no data, no leagues, no filters
    else ->
      rounds?.firstOrNull()
        ?.pots
        ?.map { it.league }
        ?.distinctBy { it?.id }
        ?.sortedBy { it?.order }
        ?.mapNotNull { league ->
          league?.let {
            FilterModel(
              id = league.id,
              title = LanguageHelper.getLocalizedStringMap(league.translations.name).orEmpty()
            )
          }
        }
  }

/**
 * Pots from every round are listed in round order, then numOrder, optionally filtered by league.
 * Each pot keeps its teams in teamIds order.
 */
fun DrawAPIModel.toPots(
  leagueFilterId: String?,
  imagePath: String?,
  userPreferenceFavouriteTeamIds: ArrayList<String>,
  userPreferenceFollowingTeamIds: ArrayList<String>
): ArrayList<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>> =
  arrayListOf<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>().apply {
    rounds?.sortedBy { it.details?.orderInCompetition }?.forEach { round ->
      round.pots.filter { leagueFilterId?.let { leagueId -> it.league?.id == leagueId } ?: run { true } }
        .sortedBy { it.numOrder }.forEach { pot ->
          val potTitle = ComposeStringBuilder(pot.translations.name)
          // Ids with no matching entry in pot.teams are skipped.
          pot.teamIds.mapNotNull { teamId ->

            pot.teams?.find { it.id == teamId }?.let { team ->
              team to when {
                team.isPlaceHolder -> DrawFakeTeam(
                  id = team.id,
                  name = LanguageHelper.getLocalizedStringMap(team.translations.displayName).orEmpty()
                )

                else -> DrawTeam(
                  logo = team.toClubLogoData(imagePath),
                  followingStatus = when {
                    team.isPlaceHolder -> DrawTeamFollowingStatus.FAKE_TEAM
                    // Favourite takes precedence over following, as in the league cards.
                    userPreferenceFavouriteTeamIds.contains(team.id) -> DrawTeamFollowingStatus.FAVOURITE
                    userPreferenceFollowingTeamIds.contains(team.id) -> DrawTeamFollowingStatus.FOLLOWING
                    else -> DrawTeamFollowingStatus.NONE
                  },
                  id = team.id,
                  name = LanguageHelper.getLocalizedStringMap(team.translations.displayName).orEmpty()
                )
              }
            }
          }.takeIf {
            // A pot in which no team resolves adds no entry at all.
            it.isNotEmpty()
          }?.map {
            it.second
          }?.let { listOfTeam ->
            add(potTitle to listOfTeam)
          }
        }
    }

    // count() counts the pot entries added above, not rounds.
    if (count() == 1) { // only Round 1 Data
      val roundTitle = when (status.eventStatus) {
        DrawAPIModel.Status.StatusEnum.LIVE -> {
          ComposeStringBuilder(R.string.draw_pot_title_qf_sf_final)
        }

        else -> null
      }
      // The single pot's own title is always replaced. It becomes the resource title while LIVE,
      // and null in any other status.
      this[0] = roundTitle to this[0].second
    }
  }
