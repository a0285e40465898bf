/*
 * Builds the ordered rows of the league home screen from private league data, public league data,
 * the user and club teams, reading the sponsor, translations, config, end-of-tournament flag and
 * ad unit from the view model's store. Rows are appended in a fixed order: an optional sponsor
 * banner, then the private league section, then an ad banner, then the public league section. The
 * private section's header is added first and removed again if no row follows it. The extension
 * function at the end creates the builder and invokes it in one call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.toTrend
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague

/**
 * Coroutine based suspend call to CreateListItems for
 * [LeagueHomeViewModel]
 *
 */
class CreateLeagueHomePageListItemsSuspend(
    private val model: LeagueHomeViewModel,
    private val privateLeagueData: PrivateLeague?,
    private val publicLeagueData: PublicLeague?,
    private val user: User?,
    private val teams: List<Team>
) {
    /**
     * Returns a new list on each call and never returns null; with both league arguments null, the
     * result holds at most the sponsor banner and the ad banner.
     */
    suspend operator fun invoke(): List<LeagueUiItem> {
        val list = mutableListOf<LeagueUiItem>()
        //sponser logic
        model.store.sponsor?.let { sponsor ->
            list.add(LeagueUiItem.SponsorBanner(sponsor))
        }

        privateLeagueData?.let { pLd ->
            val privateHeader = LeagueUiItem.Header(
                title = model.store.getTranslation("privateLeague") { getPrivateLeagueTitle() },
                tooltip = model.store.getTranslation("lgPrivateLeagueTooltip") { getPrivateLeagueDescription() },
            )
            list.add(privateHeader)

            var added = false
            var addCompetitionFriends = false

            val current = pLd.current
            if (!current.isNullOrEmpty()) {
                // Three or more current leagues, or the config collapse flag being true, put all
                // current leagues into one MoreThan3Leagues row; for example, two leagues with the
                // flag unset go through the per-league branch below instead.
                if (current.size >= 3 || model.store.config?.isAllPrivateLeagueCollapsed == true) {
                    list.add(
                        LeagueUiItem.MoreThan3Leagues(
                            "",
                            current.map {
                                // The viewer's guid here comes from model.currentState.user, while
                                // isSelf below compares against the user passed to this builder.
                                it.toPrivateLeagueItemUiModel(
                                    store = model.store,
                                    userGuid = model.currentState.user?.guid
                                )
                            },
                            model.store
                        )
                    )
                    added = true
                } else {
                    current.forEach { item ->
                        if (item.totalMembers == 1) {
                            // Leagues with a single member are only shown outside end of tournament
                            if (!model.store.isEot) {
                                list.add(
                                    LeagueUiItem.LeagueNoMember(
                                        item
                                    )
                                )
                                added = true
                            }
                        } else {
                            // Missing or empty member values show as "-", while guid and rank fall
                            // back to empty strings; a member counts as disabled only when its raw
                            // trend is exactly "-".
                            val membersList = item.members.orEmpty().map { member ->
                                MemberUiItem(
                                    guid = member.guid.orEmpty(),
                                    rank = member.rank.orEmpty(),
                                    trend = member.trend?.toTrend(),
                                    userName = member.userName ?: "-",
                                    teamName = member.teamName ?: "-",
                                    mdPts = member.currentGdPoints?.takeIf { it.isNotEmpty() }
                                        ?: "-",
                                    totPts = member.overallPoint?.takeIf { it.isNotEmpty() }
                                        ?: "-",
                                    isSelf = user?.guid == member.guid,
                                    isDisabled = member.trend == "-"
                                )
                            }
                            list.add(
                                LeagueUiItem.PrivateLeague(
                                    leagueItem = item, memberUiItem = membersList,
                                )
                            )
                            added = true
                        }

                    }
                }
            }

            // With no current leagues outside end of tournament, a CompeteAgainstFriend row is
            // shown, and the flag set here stops the CreateOrJoinPrivateLeague row below from also
            // appearing.
            if (current.isNullOrEmpty() && !model.store.isEot) {
                added = true
                addCompetitionFriends = true
                list.add(
                    LeagueUiItem.CompeteAgainstFriend(
                        model.store
                    )
                )
            }
            // Each previous league becomes one ReactivateOrRejoinLeague row, with a
            // pending-request text chosen by admin status and request counts.
            val previous = pLd.previous
            if (!previous.isNullOrEmpty()) {
                previous.forEach { item: PrivateLeagueItem ->
                    val memberRequest = if (item.isAdmin == 1) {
                        // Admins see the count followed by the singular key when it is exactly 1
                        // and the plural key for any other value, including 0.
                        if (item.memberRequest == 1) {
                            "${item.memberRequest} ${model.store.getTranslation("lgMemberRequestedSingle")}"
                        } else {
                            "${item.memberRequest} ${model.store.getTranslation("lgMemberRequested")}"
                        }
                    } else {
                        // These translations are fetched for every non-admin item, even when the
                        // branch chosen below does not use them.
                        val youNew = model.store.getTranslation(
                            "youNew"
                        )
                        val hasYou = model.store.getTranslation(
                            "lgRequestedSingle"
                        )
                        val pendingNewSingular = model.store.getTranslation(
                            "lgMemberRequestedSingle"
                        )
                        val youNewOrSingular =
                            model.store.getTranslation("lgYou")
                        val pendingNewPlural = model.store.getTranslation(
                            "lgMemberRequested"
                        )
                        // A negative count gives no text; when the user has requested, the count
                        // includes them, so the text shows the lgYou phrase plus count minus one,
                        // e.g. memberRequest 3 with isRequested 1 gives lgYou, "2" and the plural
                        // key.
                        if (item.memberRequest < 0) {
                            null
                        } else when (item.memberRequest) {
                            1 -> if (item.isRequested == 1) {
                                "${youNew} ${hasYou}"
                            } else {
                                "${item.memberRequest} $pendingNewSingular"
                            }
                            2 -> if (item.isRequested == 1) {
                                "$youNewOrSingular ${item.memberRequest - 1} $pendingNewSingular"
                            } else {
                                "${item.memberRequest} $pendingNewPlural"
                            }
                            else -> if (item.isRequested == 1) {
                                "$youNewOrSingular ${item.memberRequest - 1} $pendingNewPlural"
                            } else {
                                "${item.memberRequest} $pendingNewPlural"
                            }
                        }
                    }
                    // The tooltip key depends only on whether the viewer is the league admin.
                    val adminToolTip = if (item.isAdmin == 1) {
                        model.store.getTranslation("lgAdminTooltip")
                    } else {
                        model.store.getTranslation("lgNonAdminTooltip")
                    }
                    val isRequested = item.isRequested == 1
                    val isAdmin = item.isAdmin == 1
                    // The first two trailing flags are true only for an admin who has not
                    // requested, and the last two only for a non-admin who has not requested; all
                    // four are false when isRequested is 1.
                    list.add(
                        LeagueUiItem.ReactivateOrRejoinLeague(
                            item,
                            item.leagueName ?: "-",
                            memberRequest,
                            adminToolTip,
                            !isRequested && isAdmin,
                            !isRequested && isAdmin,
                            !isRequested && !isAdmin,
                            !isRequested && !isAdmin
                        )
                    )
                    added = true
                }
            }
            // Skipped at end of tournament and when the CompeteAgainstFriend row was already added
            // for an empty current list.
            if (!model.store.isEot && !addCompetitionFriends) {
                list.add(LeagueUiItem.CreateOrJoinPrivateLeague(
                    model.store
                ))
                added = true
            }

            // When no row was added after the header, the header is dropped so the private section
            // does not appear as an empty heading.
            if (!added) {
                list.remove(
                    element = privateHeader
                )
            }
        }

        // The ad banner is always added between the two sections, using an empty unit id when the
        // store has none.
        list.add(
            element = LeagueUiItem.AdBanner(model.store.adUnitId.orEmpty())
        )

        publicLeagueData?.let { pLd ->
            val clubTeams = teams
            val title = model.store.getTranslation("publicLeague") { getPublicLeagueTitle() }
            val description = model.store.getTranslation("lgPublicLeagueTooltip") { getPublicLeagueDescription() }
            val header = LeagueUiItem.Header(
                title = title,
                tooltip = description
            )
            list.add(header)
            // Leagues with a null name are dropped, and those with typeId "3" and showListFlag 1
            // are left out of this row; a null item list is passed through as null.
            list.add(
                LeagueUiItem.PublicLeague(
                    pLd
                        .item
                        ?.filter { it.leagueName != null }
                        ?.filterNot {
                            it.typeId == "3" && it.showListFlag == 1
                        }
                        ?.map {
                            it.toPublicLeagueItemUiModel(
                                store = model.store
                            )
                        },
                    model.store
                )
            )
            // Those excluded leagues instead add a single ClubList row, but only when the club
            // team list is not empty.
            if (pLd.item?.any {
                    it.typeId == "3" && it.showListFlag == 1 && clubTeams.isNotEmpty()
                } == true) {
                list.add(LeagueUiItem.ClubList(clubTeams))
            }

        }

        return list
    }

    /**
     * Fixed English texts passed as the lambda argument to getTranslation for the two section
     * headers and their tooltips.
     */
    companion object {
        private fun getPrivateLeagueTitle(): String = "Private leagues"

        private fun getPrivateLeagueDescription(): String =
            "Private leagues let you compete with your friends and colleagues. " +
                    "New players need an invite code or link to join."
        private fun getPublicLeagueTitle(): String = "Public leagues"
        private fun getPublicLeagueDescription(): String =
            "Your team is automatically included in some public leagues"
    }
}

/**
 * The league home list for the given leagues, clubs and user, built as
 * [CreateLeagueHomePageListItemsSuspend] builds it.
 */
internal suspend fun LeagueHomeViewModel.buildLeagueHomeItems(
    privateLeague: PrivateLeague?,
    publicLeague: PublicLeague?,
    user: User?,
    teams: List<Team>,
): List<LeagueUiItem> = CreateLeagueHomePageListItemsSuspend(this, privateLeague, publicLeague, user, teams)()
