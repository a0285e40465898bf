/*
 * Renders a league standings page for a given view type in one of two modes fixed at construction:
 * an animated-content body, or a body bound to a LazyListState. On each call, both modes read the
 * current standing from pageState and build a table config from the view type and that standing's
 * tiebreaker rules. They then choose one of three page composables by the view type's ordinal. The
 * two public constructors store the same fields and differ only in parameter order, which decides
 * the mode.
 */
package com.bradara.feature.standings.presentation.league

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.k2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.page.GroupStandingsColumn
import com.bradara.feature.standings.compose.league.page.KeyedStandingsColumn
import com.bradara.feature.standings.compose.league.page.LeagueStandingsKeyedPage
import com.bradara.feature.standings.compose.league.page.LeagueStandingsPage
import com.bradara.feature.standings.compose.league.page.LeagueStandingsTiebreaker
import com.bradara.feature.standings.compose.league.page.LeagueStandingsTiebreakerWithListState
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsPageState
import com.bradara.feature.standings.presentation.league.model.LeagueStandingsViewType

// kind 0: animated content without a list state; kind 1: content bound to a LazyListState
class LeagueStandingsPageContentLambda private constructor(private val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Its value is read inside invoke, so each call uses the latest page state rather than one
     * captured at construction.
     */
    private lateinit var pageState: MutableState<LeagueStandingsPageState>

    private lateinit var navigation: StandingsNavigation

    private lateinit var adBannerModel: IAdBannerModel

    private lateinit var sectionTitle: String

    /**
     * Only its qualificationIndicators are used, with an empty list when null; the standings data
     * itself always comes from pageState.
     */
    private lateinit var groupStanding: GroupStandingUIModel

    /**
     * Builds mode 0. Parameter order, with groupStanding third, is the only thing that separates
     * this overload from the mode-1 one.
     */
    constructor(
        pageState: MutableState<LeagueStandingsPageState>,
        model: LeagueStandingsViewModel,
        groupStanding: GroupStandingUIModel,
        navigation: StandingsNavigation,
        adBannerModel: IAdBannerModel,
        sectionTitle: String,
    ) : this(0) {
        this.pageState = pageState
        this.navigation = navigation
        this.adBannerModel = adBannerModel
        this.sectionTitle = sectionTitle
        this.groupStanding = groupStanding
    }

    /**
     * Builds mode 1 with the same fields, and groupStanding moves to the last parameter.
     */
    constructor(
        pageState: MutableState<LeagueStandingsPageState>,
        model: LeagueStandingsViewModel,
        navigation: StandingsNavigation,
        adBannerModel: IAdBannerModel,
        sectionTitle: String,
        groupStanding: GroupStandingUIModel,
    ) : this(1) {
        this.pageState = pageState
        this.navigation = navigation
        this.adBannerModel = adBannerModel
        this.sectionTitle = sectionTitle
        this.groupStanding = groupStanding
    }

    /**
     * What the arguments mean depends on kind. Mode 0 expects (AnimatedContentScope, view type,
     * Composer, Int), and mode 1 expects (view type, LazyListState, Composer, Int). Any kind other
     * than 0 takes the mode-1 path, and a mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.kind) {
            0 -> {
                val p1 = p1 as AnimatedContentScope
                val p2 = p2 as LeagueStandingsViewType
                val p3 = p3 as Composer
                // Mode 0 never tests these Int flags, so its body runs on every call with no skip
                // check.
                p4 as Int
                val standingsModel = pageState.value.standingItem
                // When no standing is loaded, nothing is drawn and q only receives this branch's
                // constant. The p3.n() after the if/else runs whichever branch is taken.
                if (standingsModel == null) {
                    p3.q(-827632742)
                } else {
                    p3.q(-827632741)
                    // The config is rebuilt on every call from the view type and the standing's
                    // tiebreakerRules, so one standing gives a different table for each view type.
                    val tableConfig =
                        LeagueStandingsViewModel.buildTableConfig(
                            viewType = p2,
                            tiebreakerRules = standingsModel.tiebreakerRules
                        )
                    // The dispatch uses the enum ordinal, not the constant name, so reordering
                    // LeagueStandingsViewType changes which page each type shows. Ordinals 0, 1
                    // and 2 map to the group column, the full page and the tiebreaker page. Any
                    // higher ordinal throws the value that k2.v returns.
                    when (p2.ordinal) {
                        0 -> {
                            p3.q(270830225)
                            GroupStandingsColumn(
                                adBannerModel = adBannerModel,
                                groupStandings = standingsModel,
                                navigation = navigation,
                                table = tableConfig,
                                sectionTitle = sectionTitle,
                                qualificationIndicators = groupStanding.qualificationIndicators.orEmpty()
                            )
                            p3.n()
                        }

                        1 -> {
                            p3.q(271397463)
                            LeagueStandingsPage(
                                adBannerModel = adBannerModel,
                                groupStandings = standingsModel,
                                navigation = navigation,
                                table = tableConfig,
                                sectionTitle = sectionTitle,
                                qualificationIndicators = groupStanding.qualificationIndicators.orEmpty()
                            )
                            p3.n()
                        }

                        2 -> {
                            p3.q(271966065)
                            LeagueStandingsTiebreaker(
                                adBannerModel = adBannerModel,
                                groupStandings = standingsModel,
                                navigation = navigation,
                                table = tableConfig,
                                sectionTitle = sectionTitle,
                                qualificationIndicators = groupStanding.qualificationIndicators.orEmpty()
                            )
                            p3.n()
                        }

                        else -> throw k2.v(p3, -1930928416)
                    }
                }
                // This single n() call comes after both outcomes of the null check, so it pairs
                // with whichever q call ran above.
                p3.n()
                return Unit
            }

            else -> {
                val p1 = p1 as LeagueStandingsViewType
                val p2 = p2 as LazyListState
                val p3 = p3 as Composer
                // It is declared var because flag bits are OR-ed into it below, before the A test
                // reads it.
                var p4 = p4 as Int
                // Mark which parameters changed for the composer
                if ((p4 and 6) == 0) {
                    // This only happens when p4 and 6 is zero. The result of p3.t on the view
                    // type's ordinal then picks 4 or 2; for example, p4 = 0 with t returning true
                    // gives 4.
                    p4 = p4 or if (p3.t(p1.ordinal)) 4 else 2
                }
                if ((p4 and 48) == 0) {
                    // The list state follows the same pattern with mask 48: p3.p picks 32 or 16.
                    // For example, p4 = 4 with p returning false gives 20.
                    p4 = p4 or if (p3.p(p2)) 32 else 16
                }
                // The body runs only if p3.A returns true. A receives p4's lowest bit and whether
                // p4 and 147 differs from 146. Tracing 20: the lowest bit is 0, and 20 and 147 =
                // 16, which is not 146, so the second argument is true.
                if (p3.A(p4 and 1, (p4 and 147) != 146)) {
                    // This repeats mode 0's null check and table build, with different constants
                    // passed to q.
                    val standingsModel = pageState.value.standingItem
                    if (standingsModel == null) {
                        p3.q(-753694590)
                    } else {
                        p3.q(-753694589)
                        val tableConfig =
                            LeagueStandingsViewModel.buildTableConfig(
                                viewType = p1,
                                tiebreakerRules = standingsModel.tiebreakerRules
                            )
                        // The ordinal mapping is the same as in mode 0. Each keyed variant also
                        // gets the shared LazyListState and the view type's enum name as tableKey,
                        // so the key differs per type while the scroll state does not.
                        when (p1.ordinal) {
                            0 -> {
                                p3.q(1778533921)
                                KeyedStandingsColumn(
                                    adBannerModel = adBannerModel,
                                    state = p2,
                                    groupStandings = standingsModel,
                                    navigation = navigation,
                                    table = tableConfig,
                                    tableKey = p1.name,
                                    sectionTitle = sectionTitle,
                                    qualificationIndicators = groupStanding.qualificationIndicators.orEmpty()
                                )
                                p3.n()
                            }

                            1 -> {
                                p3.q(1779227639)
                                LeagueStandingsKeyedPage(
                                    adBannerModel = adBannerModel,
                                    state = p2,
                                    groupStandings = standingsModel,
                                    navigation = navigation,
                                    table = tableConfig,
                                    tableKey = p1.name,
                                    sectionTitle = sectionTitle,
                                    qualificationIndicators = groupStanding.qualificationIndicators.orEmpty()
                                )
                                p3.n()
                            }

                            2 -> {
                                p3.q(1779898417)
                                LeagueStandingsTiebreakerWithListState(
                                    adBannerModel = adBannerModel,
                                    state = p2,
                                    groupStandings = standingsModel,
                                    navigation = navigation,
                                    table = tableConfig,
                                    tableKey = p1.name,
                                    sectionTitle = sectionTitle,
                                    qualificationIndicators = groupStanding.qualificationIndicators.orEmpty()
                                )
                                p3.n()
                            }

                            else -> throw k2.v(p3, -912460498)
                        }
                    }
                    p3.n()
                } else {
                    // When A returns false, p3.l() runs instead, and pageState is not read and no
                    // page composable is called.
                    p3.l()
                }
                return Unit
            }
        }
    }
}
