/*
 * Packs twenty-nine three-argument callbacks into one Function3 class. The constructor stores one
 * captured object and an integer selector, and invoke switches on that selector to choose a
 * branch. Each branch casts captured, and whichever of p1, p2 and p3 it reads, to the types it
 * needs. It then either emits UI through the Composer passed in p2, forwards the arguments to a
 * named content function or view binder, or updates a view model's state. The selector must agree
 * with the runtime types of captured and the arguments, because each `as` cast throws
 * ClassCastException on a mismatch. No state is kept beyond the two constructor values.
 */
package com.bradara.android.core.history.presentation.hub.seasons

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.k2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.hls.n

import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.PagerTabKt
import com.bradara.android.core.component.ui.compose.drawable.PainterKt
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarKt
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.core.ui.view.SelritiaLineupsCardKt
import com.bradara.feature.audiodescriptive.ui.components.AudioDescriptiveContentComponentKt
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt
import com.bradara.feature.common.components.row.team.TeamInfoComponentKt
import com.bradara.feature.core.ads.components.AdBannerComponentKt
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.ui.components.components.PlayerComparisonComponentKt
import com.bradara.feature.eidos.ui.components.components.TwoPlayerComparisonComponentKt
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.selritia.SelritiaLineupsUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.feature.match.presentation.bracket.BracketScreenState
import com.bradara.feature.match.presentation.bracket.BracketScreenViewModel
import com.bradara.feature.match.ui.data.BracketDetailMatchHeaderData
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.simulator.compose.panel.SimulatorBottomSheetTableKt
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.compose.panel.data.SimulatorToastMessage
import com.bradara.feature.standings.compose.all.ExpandableStandingItemRowComponentKt
import com.bradara.feature.standings.compose.all.StandingsLegendComponentKt
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.calmetra.predictor.core.GameCardKt
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel
import com.bradara.calmetra.quizcore.core.business.model.DropDownItem
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorWebviewKt
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueSettingUserLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtilsKt
import com.bradara.calmetra.uclfantasy.framework.ui.StandingPageNoteFragmentKt
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.ManagerOfTheDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsFragmentKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.TeamLeagueStatsItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyRowItemKt
import com.bradara.calmetra.ui.shared.model.Banner

import kotlin.jvm.functions.Function3

/**
 * captured is the single object a branch needs besides its arguments, and its type depends on
 * arity. Despite its name, arity is not an argument count here but a branch selector: each value
 * from 0 to 27 has its own branch, and any other value, negative ones included, falls to the else
 * branch, which expects a LeaderboardItem.
 */
class HistorySeasonsComposableLambda(val captured: Any?, val arity: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch reads p2 as a Composer except selectors 11, 22, 24 and 27, which pass p2 as
     * data. Branches that draw UI themselves yield Unit, while branches that forward to another
     * function yield whatever that function returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The when is an expression, so the last value of the chosen run block becomes result, and
        // there is no fallthrough between selectors.
        val result: Any? = when (arity) {
            // Selector 16 shows a generic error. The message is the
            // something_went_wrong_error_message resource, resolved through the composer, and the
            // icon comes from the captured CoreUiResources. Neither p1 nor p3 is read, so a caller
            // only has to supply a Composer in p2.
            16 -> {
                run {
                    val resources = captured as CoreUiResources
                    val composer = p2 as Composer
                    // SizeKt.c fills the modifier slot, and the trailing integers 12, 70 and 0 are
                    // passed as they stand. Changing them means matching the parameter order of
                    // PkAppError and PkAppErrorData.
                    PkAppErrorKt.PkAppError(
                        SizeKt.c,
                        PkAppErrorData(
                            ComposeStringBuilder(
                                StringResources_androidKt.c(
                                    composer,
                                    com.bradara.euro2016.R.string.something_went_wrong_error_message
                                )
                            ),
                            resources.errorIconRes(),
                            null,
                            12
                        ),
                        composer,
                        70,
                        0
                    )
                    Unit
                }
            }

            // Selector 17 differs from 16 in two ways: the caller builds the PkAppErrorData and
            // captures it whole, and null goes in the modifier slot, so the message and icon are
            // fixed before this lambda exists.
            17 -> {
                run {
                    val pkAppErrorData = captured as PkAppErrorData
                    PkAppErrorKt.PkAppError(
                        null, pkAppErrorData,
                        p2 as Composer,
                        64,
                        1
                    )
                    Unit
                }
            }

            // Selector 6 lays out a player comparison inside a BoxWithConstraintsScope passed as
            // p1, and takes its int flags from p3.
            6 -> {
                run {
                    val playerData = captured as PlayerData
                    val containerScope = p1 as BoxWithConstraintsScope
                    val containerComposer = p2 as Composer
                    var changed = p3 as Int
                    // When bits 2 and 4 of changed are both clear, 4 is ORed in if
                    // composer.p(containerScope) returns true, and 2 otherwise. For example,
                    // changed 0 becomes 4 or 2, while changed 6 is left as it is.
                    if (changed and 6 == 0) {
                        changed = changed or (if (containerComposer.p(containerScope)) 4 else 2)
                    }
                    // The second argument is false only when the bits under mask 0x13 (19) equal
                    // exactly 18. With changed 18, 18 and 19 is 18, so the test fails. With
                    // changed 2 it gives 2, so the test holds.
                    if (containerComposer.A(
                            changed and 1,
                            changed and 0x13 != 18
                        )
                    ) {
                        // The width passed to SizeKt.u is containerScope.f() minus 50 minus
                        // spacing.s. For example, 360 and 8 give 302. The result is aligned with
                        // Alignment.Companion.d inside the container scope.
                        TwoPlayerComparisonComponentKt.TwoPlayerComparisonComponent(
                            playerData,
                            Alignment.Companion.o,
                            6,
                            containerScope.g(
                                SizeKt.u(
                                    Modifier.Companion,
                                    containerScope.f() - 50 - UefaTheme.dimensions(containerComposer).spacing.s
                                ),
                                Alignment.Companion.d
                            ),
                            containerComposer,
                            48,
                            0
                        )
                        // Between the two comparison components sits a spacer sized by SizeKt.u
                        // with the same spacing.s used in the width subtraction above, so changing
                        // one spacing value should be matched in the other.
                        SpacerKt.a(
                            containerComposer,
                            SizeKt.u(
                                Modifier.Companion,
                                UefaTheme.dimensions(containerComposer).spacing.s
                            )
                        )
                        // The second component takes the same playerData as the first, so both
                        // views always describe one PlayerData. It is aligned with
                        // Alignment.Companion.f through containerScope.g.
                        PlayerComparisonComponentKt.PlayerComparisonComponent(
                            containerScope.g(
                                Modifier.Companion,
                                Alignment.Companion.f
                            ), playerData, containerComposer, 0,
                            0
                        )
                    } else {
                        // When the bitmask test fails, none of the three composables is called and
                        // only composer.l() runs.
                        containerComposer.l()
                    }
                    Unit
                }
            }

            // Selector 14 renders a standings team row. The ColumnScope in p1 is cast but never
            // used, so only the captured model and the composer shape the output.
            14 -> {
                run {
                    val standingsTeamRowDataModel = captured as StandingsTeamRowDataModel
                    val receiver = p1 as ColumnScope
                    val composer = p2 as Composer
                    val changed = p3 as Int
                    // Here the flags are not adjusted first. With changed 16, 16 and 17 is 16, so
                    // the second argument is false. With changed 0 or 17, it is true.
                    if (composer.A(
                            changed.and(1),
                            changed.and(17) != 16
                        )
                    ) {
                        ExpandableStandingItemRowComponentKt.StandingTeamInfo(
                            standingsTeamRowDataModel,
                            composer,
                            0
                        )
                    } else {
                        composer.l()
                    }
                    Unit
                }
            }

            // Selector 27 forwards an Int position, a league-setting user row binding and a
            // MemberDetail to LeagueSettingsFragment.bindMemberItem, with the captured fragment
            // first. Its return value becomes invoke's result.
            27 -> {
                run {
                    val leagueSettingsFragment = captured as LeagueSettingsFragment
                    LeagueSettingsFragment.bindMemberItem(
                        leagueSettingsFragment,
                        p1 as Int,
                        p2 as UclfantasyItemLeagueSettingUserLayoutBinding,
                        p3 as MemberDetail
                    )
                }
            }

            // Selector 26 passes the captured team stat card model, a LazyItemScope and the raw
            // flags straight to MDTeamStatCardContent. All bit handling is left to that function.
            26 -> {
                run {
                    val mDTeamStatCardUiModel = captured as
                            LeagueMDStatsCardUiModel.MDTeamStatCardUiModel
                    LeagueMDStatsFragmentKt.MDTeamStatCardContent(
                        mDTeamStatCardUiModel, p1 as LazyItemScope,
                        p2 as Composer, p3 as Int
                    )
                }
            }

            // Selector 25 works like 26 but for a single TeamLeagueStatsItem, calling
            // TeamLeagueStatsItemContent with the unmodified flags from p3.
            25 -> {
                run {
                    val itemLeagueStatsItem = captured as TeamLeagueStatsItem
                    LeagueMDStatsFragmentKt.TeamLeagueStatsItemContent(
                        itemLeagueStatsItem,
                        p1 as LazyItemScope,
                        p2 as Composer,
                        p3 as Int
                    )
                }
            }

            // Selector 24 binds one stats carousel child. p1 is the Int position, p2 the item
            // binding and p3 the PlayerInfo, with the captured view holder passed first to
            // bindStatsItem.
            24 -> {
                run {
                    val seasonStatsCardViewHolder = captured as SeasonStatsCardViewHolder
                    SeasonStatsCardViewHolder.bindStatsItem(
                        seasonStatsCardViewHolder,
                        p1 as Int,
                        p2 as UclfantasyItemStatsCarouselChildLayoutBinding,
                        p3 as PlayerInfo
                    )
                }
            }

            // Selector 23 forwards to ManagerOfTheDayContent with a ColumnScope receiver. The
            // captured ManagerOfTheDayUiModel is the only data source.
            23 -> {
                run {
                    val managerOfTheDayUiModel = captured as ManagerOfTheDayUiModel
                    StandingPageNoteFragmentKt.ManagerOfTheDayContent(
                        managerOfTheDayUiModel,
                        p1 as ColumnScope,
                        p2 as Composer,
                        p3 as Int
                    )
                }
            }

            // Selector 22 is a plain callback rather than UI: it hands an Int, a Match and a Score
            // to handleMatchScoreSelection along with the captured Fragment. p2 is a Match here,
            // not a Composer.
            22 -> {
                run {
                    val fragment = captured as Fragment
                    MenuPopupUtilsKt.handleMatchScoreSelection(
                        fragment,
                        p1 as Int,
                        p2 as Match,
                        p3 as Score
                    )
                }
            }

            // Selector 21 draws one drop-down entry in a RowScope from the captured DropDownItem.
            21 -> {
                run {
                    val dropDownItem = captured as DropDownItem
                    OverviewKt.DropDownItemRow(
                        dropDownItem,
                        p1 as RowScope,
                        p2 as Composer,
                        p3 as Int
                    )
                }
            }

            // The Sponsor cast here is the quiz config type, written fully qualified because the
            // imported Sponsor name refers to the ads model used by selector 10. The PaddingValues
            // in p1 reach SponsorWebviewContent unchanged.
            20 -> {
                run {
                    val sponsor = captured as
                            com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
                    SponsorWebviewKt.SponsorWebviewContent(
                        sponsor,
                        p1 as PaddingValues,
                        p2 as Composer,
                        p3 as Int
                    )
                }
            }

            // Selector 19 places the captured Banner inside the BoxScope given as p1.
            19 -> {
                run {
                    val banner = captured as Banner
                    SecondariesKt.SecondariesBannerContent(
                        banner,
                        p1 as BoxScope,
                        p2 as Composer,
                        p3 as Int
                    )
                }
            }

            // Selector 18 runs inside an AnimatedVisibilityScope, passing the captured
            // GameCardViewModel and the flags through to GameCardAnimatedContent.
            18 -> {
                run {
                    val gameCardViewModel = captured as GameCardViewModel
                    GameCardKt.GameCardAnimatedContent(
                        gameCardViewModel,
                        p1 as AnimatedVisibilityScope,
                        p2 as Composer, p3 as Int
                    )
                }
            }

            // Selector 0 shows the ad banner held by the captured HistorySrpBannerImpl as a lazy
            // grid item. The LazyGridItemScope receiver is cast only to check its type.
            0 -> {
                run {
                    val content = captured as HistorySrpBannerImpl
                    run {
                        val receiver = p1 as LazyGridItemScope
                        val composer = p2 as Composer
                        val changed = p3 as Int
                        // The same mask-17 test as selector 14 applies. With changed 16 the banner
                        // is not composed and composer.l() runs instead.
                        if (composer.A(
                                changed and 1,
                                (changed and 0x11) != 16
                            )
                        ) {
                            // The modifier passes spacing.m and 0.0F to PaddingKt.h with mask 2.
                            // The two null slots and the final 12 go to AdBannerComponent as they
                            // stand.
                            AdBannerComponentKt.AdBannerComponent(
                                PaddingKt.h(
                                    Modifier.Companion,
                                    UefaTheme.dimensions(composer).spacing.m,
                                    0.0F,
                                    2
                                ),
                                content.adBanner,
                                null,
                                null,
                                composer,
                                0,
                                12
                            )
                        } else {
                            composer.l()
                        }
                        Unit
                    }
                }
            }

            // Selector 1 renders the seasons card title as a grid item, reading only title from
            // the captured HistoryAllSeasonsCardViewModel.
            1 -> {
                run {
                    val seasonsHubCard = captured as
                            HistoryAllSeasonsCardViewModel
                    run {
                        val receiver = p1 as LazyGridItemScope
                        val composer = p2 as Composer
                        val changed = p3 as Int
                        if (composer.A(
                                changed.and(1),
                                changed.and(17) != 16
                            )
                        ) {
                            // Only spacing.m is supplied, in the second of the four padding slots.
                            // Mask 13 goes with it, so the other three 0.0F values are passed as
                            // they stand.
                            val modifier = PaddingKt.j(
                                Modifier.Companion,
                                0.0F,
                                UefaTheme.dimensions(composer).spacing.m,
                                0.0F,
                                0.0F,
                                13
                            )
                            val title = seasonsHubCard.title
                            // The style, the text01 colour and TextAlign(5) together set the
                            // title's look, and all remaining TextKt.c slots are placeholders
                            // selected by the final 130040.
                            val style: TextStyle = UefaTheme.typography(composer).l_130_SystemBold
                            TextKt.c(
                                title,
                                modifier,
                                UefaTheme.colors(composer).neutral.text01,
                                null, 0L, null, null, null, 0L, null,
                                TextAlign(
                                    5
                                ),
                                0L, 0, false, 0, 0, null,
                                style,
                                composer,
                                0,
                                0,
                                130040
                            )
                        } else {
                            composer.l()
                        }
                        Unit
                    }
                }
            }

            // Selector 4 shows a last-updated line above the coefficients list, reading lastUpdate
            // from the captured CoefficientsTabState.
            4 -> {
                run {
                    val coefficientsTabState = captured as CoefficientsTabState
                    run {
                        val receiver = p1 as LazyItemScope
                        val composer = p2 as Composer
                        val changed = p3 as Int
                        if (composer.A(
                                changed.and(1),
                                changed.and(17) != 16
                            )
                        ) {
                            // horizontalPadding and endPadding both read spacing.m, so the first
                            // and third padding values always match. The other two are spacing.l
                            // and spacing.m, in the order passed to PaddingKt.i.
                            val horizontalPadding = UefaTheme.dimensions(composer).spacing.m
                            val endPadding = UefaTheme.dimensions(composer).spacing.m
                            val modifier = PaddingKt.i(
                                Modifier.Companion,
                                horizontalPadding,
                                UefaTheme.dimensions(composer).spacing.l,
                                endPadding,
                                UefaTheme.dimensions(composer).spacing.m
                            )
                            // The shown text comes from k2.n, given the resolved last_updated
                            // string, a single space and lastUpdate, in that order. Changing the
                            // separator or the order changes the visible label.
                            TextKt.c(
                                k2.n(
                                    StringResources_androidKt.c(
                                        composer,
                                        com.bradara.euro2016.R.string.last_updated
                                    ),
                                    " ", coefficientsTabState.lastUpdate
                                ),
                                modifier,
                                UefaTheme.colors(
                                    composer
                                ).neutral.text02,
                                null, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null,
                                UefaTheme.typography(composer).xs_130_System,
                                composer,
                                0,
                                0,
                                131064
                            )
                        } else {
                            composer.l()
                        }
                        Unit
                    }
                }
            }

            // Selector 3 prints the audio-descriptive description, then a spacer. Only
            // descriptionCopy is read from the captured copies object.
            3 -> {
                run {
                    val audioDescriptiveCopies = captured as AudioDescriptiveCopies
                    run {
                        val receiver = p1 as LazyItemScope
                        val composer = p2 as Composer
                        val changed = p3 as Int
                        if (composer.A(
                                changed.and(1),
                                changed.and(17) != 16
                            )
                        ) {
                            AudioDescriptiveContentComponentKt.AudioDescriptiveDescription(
                                audioDescriptiveCopies.descriptionCopy,
                                composer,
                                0
                            )
                            // The spacer is sized by SizeKt.g with spacing.m and follows the
                            // description in the same item, so it moves together with the text.
                            SpacerKt.a(
                                composer, SizeKt.g(
                                    Modifier.Companion,
                                    UefaTheme.dimensions(composer).spacing.m
                                )
                            )
                        } else {
                            composer.l()
                        }
                        Unit
                    }
                }
            }

            // Selector 2 is the only branch whose p1 is data rather than a scope: the lineups
            // model arrives as p1, and the fragment supplies the view model.
            2 -> {
                run {
                    val matchDetailFragmentV2 = captured as MatchDetailFragmentV2
                    val uiModel = p1 as SelritiaLineupsUiModel
                    val composer = p2 as Composer
                    var changed = p3 as Int
                    // When bits 2 and 4 are clear, bit 8 decides which composer call examines
                    // uiModel: composer.p when bit 8 is clear, composer.I when it is set. A true
                    // result ORs in 4, otherwise 2.
                    if (changed and 6 == 0) {
                        changed = changed or (
                                if (if (changed and 8 == 0) composer.p(uiModel) else composer.I(uiModel)) 4 else 2
                                )
                    }
                    // The second argument fails only for flags whose mask-19 bits equal 18. For
                    // example, changed 18 skips the card, while changed 4 composes it.
                    if (composer.A(
                            changed and 1,
                            changed.and(19) != 18
                        )
                    ) {
                        // The fragment's lineUpViewModel.value is cast to LineUpViewModel at each
                        // composition. The last argument keeps bits 2, 4 and 8 of changed and adds
                        // 72. For example, changed 4 gives 4 or 72, which is 76.
                        SelritiaLineupsCardKt.SelritiaLineupsCard(
                            uiModel,
                            matchDetailFragmentV2.lineUpViewModel.value as
                                    LineUpViewModel,
                            composer,
                            changed.and(14) or 72
                        )
                    } else {
                        composer.l()
                    }
                    Unit
                }
            }

            // Selector 5 takes the captured list item as the general CoefficientsListItemDataModel
            // but casts it to CoefficientsUiDataModel to reach team. Any other subtype throws
            // ClassCastException here.
            5 -> {
                run {
                    val row = captured as CoefficientsListItemDataModel
                    run {
                        val receiver = p1 as ColumnScope
                        val composer = p2 as Composer
                        val changed = p3 as Int
                        if (composer.A(
                                changed.and(1),
                                changed.and(17) != 16
                            )
                        ) {
                            // TeamInfoLabel gets 0.0F as its second argument. Both this branch and
                            // selector 7 end in the same call with the same constants.
                            TeamInfoComponentKt.TeamInfoLabel(
                                (row as CoefficientsUiDataModel).team,
                                0.0F,
                                composer,
                                0
                            )
                        } else {
                            composer.l()
                        }
                        Unit
                    }
                }
            }

            // Selector 7 is identical to 5, except that captured is already typed as
            // CoefficientsUiDataModel, so no second cast is needed.
            7 -> {
                run {
                    val coefficientsUiDataModel = captured as CoefficientsUiDataModel
                    run {
                        val receiver = p1 as ColumnScope
                        val composer = p2 as Composer
                        val changed = p3 as Int
                        if (composer.A(
                                changed.and(1),
                                changed.and(17) != 16
                            )
                        ) {
                            TeamInfoComponentKt.TeamInfoLabel(
                                coefficientsUiDataModel.team,
                                0.0F,
                                composer,
                                0
                            )
                        } else {
                            composer.l()
                        }
                        Unit
                    }
                }
            }

            // Selector 8 builds a row for a sponsored video card inside an
            // AnimatedVisibilityScope. It lays out the node step by step through the composer
            // instead of calling a row composable.
            8 -> {
                run {
                    val videoModel = captured as SponsoredVideoCardUiModel
                    run {
                        val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                        val composer = p2 as Composer
                        // The row fills the width with fraction 1.0F, is padded by spacing.m, and
                        // is aligned with Alignment.Companion.c through BoxScopeInstance.
                        val modifier = BoxScopeInstance.g(
                            PaddingKt.f(
                                SizeKt.e(
                                    Modifier.Companion,
                                    1.0F
                                ),
                                UefaTheme.dimensions(composer).spacing.m
                            ), Alignment.Companion.c
                        )
                        // The measure policy comes from Arrangement.b and Alignment.Companion.k.
                        // It is created before the node so that it can be written in with
                        // Updater.b below.
                        val policy: RowMeasurePolicy = RowKt.a(Arrangement.b, Alignment.Companion.k, composer, 54)
                        // The composite key hash, the local map and the materialized modifier are
                        // all read before the node-opening calls, and each is applied to the node
                        // afterwards.
                        val compositeKeyHash = composer.d().hashCode()
                        val localMap: PersistentCompositionLocalMap = composer.f()
                        val materializedModifier = ComposedModifierKt.d(composer, modifier)
                        val factory = ComposeUiNode.Companion.b
                        // When composer.x() returns null, ComposablesKt.b() is called before the
                        // node work starts.
                        if (composer.x() == null) {
                            ComposablesKt.b()
                        }
                        composer.k()
                        // The branch on composer.v() decides whether factory is passed to
                        // composer.K or composer.g() is called. The calls that follow run in both
                        // cases.
                        if (composer.v()) {
                            composer.K(factory)
                        } else {
                            composer.g()
                        }
                        // The policy, local map and modifier are each paired with their own
                        // ComposeUiNode.Companion member. The order policy, local map, key hash,
                        // modifier is kept as written.
                        Updater.b(composer, policy, ComposeUiNode.Companion.f)
                        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                        val setCompositeKeyHash = ComposeUiNode.Companion.g
                        // The key hash is applied only when composer.v() is true or composer.G()
                        // differs from the hash computed above, so an unchanged hash skips
                        // rememberAndApply.
                        if (composer.v() || composer.G() != compositeKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                        }
                        Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                        // Of the four padding values, only the third slot gets spacing.s, with
                        // mask 11. This keeps a gap between the title and the optional play icon
                        // after it.
                        val textModifier = PaddingKt.j(
                            Modifier.Companion,
                            0.0F,
                            0.0F,
                            UefaTheme.dimensions(composer).spacing.s,
                            0.0F,
                            11
                        )
                        val title = videoModel.title
                        val style: TextStyle = UefaTheme.typography(composer).xs_130_SystemSemi
                        TextKt.c(
                            title, textModifier, UefaTheme.colors(composer).neutral.text02,
                            null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, style, composer, 0, 0, 131064
                        )
                        // Each side of the showPlayIcon test makes its own composer.q call with a
                        // distinct integer. Both sides then reach the same composer.n() and
                        // composer.h(). When the flag is true, a 40.0F ic_play image follows the
                        // title.
                        if (videoModel.showPlayIcon) {
                            composer.q(-473847351)
                            val iconModifier = SizeKt.p(Modifier.Companion, 40.0F)
                            ImageKt.a(
                                PainterKt.drawablePainter(composer, com.bradara.euro2016.R.drawable.ic_play), "",
                                iconModifier, null, null, 0.0F, null, composer, 432, 120
                            )
                        } else {
                            composer.q(-478144354)
                        }
                        composer.n()
                        composer.h()
                        Unit
                    }
                }
            }

            // Selector 9 draws the tab indicator for a pager: the captured PagerState, together
            // with the List in p1, feeds PagerTabKt.b. Only p1 and p2 are read.
            9 -> {
                run {
                    val pagerState = captured as PagerState
                    run {
                        // The list is cast as List<*>, so its element type is not checked here and
                        // is passed to PagerTabKt.b unchecked.
                        val content = p1 as List<*>
                        val composer = p2 as Composer
                        // The pager modifier is clipped to a rounded shape from roundCorners.l and
                        // then padded with spacing.m and 0.0F under mask 2.
                        val modifier = PaddingKt.h(
                            ClipKt.a(
                                PagerTabKt.b(
                                    pagerState,
                                    content
                                ),
                                RoundedCornerShapeKt.b(UefaTheme.dimensions(composer).roundCorners.l)
                            ),
                            UefaTheme.dimensions(
                                composer
                            ).spacing.m, 0.0F, 2
                        )
                        // TabRowDefaults.b receives 3.0F, 48, 0 and the brand accent01 colour,
                        // then the composer and the modifier built above, in that order.
                        TabRowDefaults.b(
                            3.0F,
                            48,
                            0,
                            UefaTheme.colors(
                                composer
                            ).brand.accent01,
                            composer,
                            modifier
                        )
                        Unit
                    }
                }
            }

            // Selector 10 copies four fields of the captured ads Sponsor.Config one-to-one into
            // SponsorBarComponentData. p1 and p3 are ignored.
            10 -> {
                run {
                    val config = captured as Sponsor.Config
                    run {
                        SponsorBarKt.SponsorBar(
                            SponsorBarComponentData(
                                text = config.text,
                                logoUrl = config.logoUrl, textColor = config.textColor, backgroundColor = config.backgroundColor
                            ),
                            p2 as Composer,
                            0
                        )
                        Unit
                    }
                }
            }

            // Selector 11 handles opening a bracket leg breakdown. p1 is an optional stage name,
            // and p2 and p3 are the first and second legs, so p2 is not a Composer here.
            11 -> {
                run {
                    val bracketScreenViewModel = captured as
                            BracketScreenViewModel
                    run {
                        // stageName may be null and goes into BottomSheetBracketDetail unchanged.
                        val stageName = p1 as String?
                        val firstLeg = p2 as BracketMatchUnitUiModel
                        val secondLeg = p3 as BracketMatchUnitUiModel
                        // The click is tracked first, under the fixed id
                        // bracket_leg_breakdown_open, and the screen state is updated afterwards,
                        // so tracking happens even if the later casts or copies throw.
                        GlobalTrackerHelper.Click.track(
                            ClickTrackingDefinition(
                                "bracket_leg_breakdown_open",
                                "Open leg breakdown",
                                "matches",
                                n.r("interaction", "Open leg breakdown"),
                                8
                            )
                        )
                        // The current value is cast to BracketScreenState and copied with a new
                        // BottomSheetBracketDetail. The result is handed to mutableState.c, with
                        // the numeric masks 31 and 4063 passed as they stand.
                        val mutableState = bracketScreenViewModel.mutableState
                        mutableState.c(
                            BracketScreenState.copyWith(
                                mutableState.value as
                                        BracketScreenState, 0, 0, null, null, null, BracketScreenState
                                    .BottomSheetBracketDetail(
                                        stageName,
                                        BracketMatchUnitUiModel.copyWith(
                                            firstLeg,
                                            MatchUnitUiModel.copyWith(
                                                firstLeg.match,
                                                null,
                                                BracketDetailMatchHeaderData(
                                                    firstLeg.headerData.title
                                                ),
                                                4063
                                            )
                                        ),
                                        BracketMatchUnitUiModel.copyWith(
                                            secondLeg,
                                            MatchUnitUiModel.copyWith(
                                                secondLeg.match,
                                                null,
                                                BracketDetailMatchHeaderData(
                                                    secondLeg.headerData.title
                                                ),
                                                4063
                                            )
                                        )
                                    ), 31
                            )
                        )
                        Unit
                    }
                }
            }

            // Selector 12 draws an empty box with the captured LinearGradient as its background.
            // It fills the width with fraction 1.0F, uses 85.0F in SizeKt.g, and is aligned with
            // Alignment.Companion.b. Only p2 is read.
            12 -> {
                run {
                    val linearGradient = captured as LinearGradient
                    BoxKt.a(
                        BackgroundKt.a(
                            BoxScopeInstance.g(
                                SizeKt.g(
                                    SizeKt.e(
                                        Modifier.Companion,
                                        1.0F
                                    ), 85.0F
                                ), Alignment.Companion
                                    .b
                            ),
                            linearGradient, null, 6
                        ),
                        p2 as Composer, 0
                    )
                    Unit
                }
            }

            // Selector 13 shows the simulator toast only when the captured page data holds one.
            // Each case makes its own composer.q call, with keys one apart, before the shared
            // composer.n().
            13 -> {
                run {
                    val simulatorPageData = captured as SimulatorPageData
                    run {
                        val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                        val composer = p2 as Composer
                        val toastMessage: SimulatorToastMessage? = simulatorPageData.toastMessage
                        // A null toastMessage composes nothing besides the composer calls.
                        // Otherwise SimulatorToast gets equal padding of spacing.s on all four
                        // sides.
                        if (toastMessage == null) {
                            composer.q(-1518049280)
                        } else {
                            composer.q(-1518049279)
                            val spacing = UefaTheme.dimensions(composer).spacing.s
                            SimulatorBottomSheetTableKt.SimulatorToast(
                                PaddingValuesImpl(spacing, spacing, spacing, spacing),
                                toastMessage,
                                composer,
                                64
                            )
                        }
                        composer.n(
                        )
                        Unit
                    }
                }
            }

            // Selector 15 lays out the standings legend in a flow row, using the captured Context
            // to turn resource ids into text.
            15 -> {
                run {
                    val context = captured as Context
                    // p1 must be a FlowRowScope at run time, even though it is then held as a
                    // RowScope.
                    val receiver: RowScope = p1 as FlowRowScope
                    val composer = p2 as Composer
                    var changed = p3 as Int
                    // The same flag adjustment as selector 6 applies, but composer.p examines the
                    // row scope. Flags of 18 under mask 19 then skip the whole legend.
                    if (changed and 6 == 0) {
                        changed = changed or (if (composer.p(receiver)) 4 else 2)
                    }
                    if (composer.A(
                            changed and 1,
                            changed.and(19) != 18
                        )
                    ) {
                        // One LegendItem is emitted per entry in legendLabels, in list order. An
                        // empty list emits nothing, even when the bitmask test passes.
                        for (
                        label in StandingsLegendComponentKt.legendLabels
                        ) {
                            // Each pair's first and second are resource ids passed to
                            // context.getString. Every item gets spacing.s in the second padding
                            // slot and 1.0F with true through receiver.a.
                            StandingsLegendComponentKt.LegendItem(
                                receiver.a(
                                    PaddingKt.j(
                                        Modifier.Companion,
                                        0.0F,
                                        UefaTheme.dimensions(composer).spacing.s, 0.0F, 0.0F, 13
                                    ), 1.0F, true
                                ),
                                context.getString(label.first),
                                context.getString(label.second),
                                composer,
                                0
                            )
                        }
                    } else {
                        composer.l()
                    }
                    Unit
                }
            }

            else -> {
                // Selector values outside 0 to 27 land here and render a leaderboard row, so an
                // unexpected selector shows up as a ClassCastException unless captured really is a
                // LeaderboardItem.
                run {
                    val leaderboardItem = captured as LeaderboardBodyItemData.LeaderboardItem
                    LeaderboardBodyRowItemKt.LeaderboardItemRowContent(
                        leaderboardItem,
                        p1 as RowScope,
                        p2 as Composer,
                        p3 as Int
                    )
                }
            }
        }
        // Returns Unit for branches that compose or track directly, or the delegate's own return
        // value for the forwarding branches.
        return result
    }
}
