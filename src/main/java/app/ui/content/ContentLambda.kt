/*
 * Bundles many unrelated composable bodies into one four-argument function, and the mode fixed at
 * construction picks the branch each invoke runs. The two captures, first and second, are cast to
 * whatever that branch needs. Modes 0 through 8 carry their bodies inline, work the changed
 * bitmask themselves and return Unit. Modes 9 through 13, and every other value, delegate to a
 * top-level function and return its result unchanged.
 */
package app.ui.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.k2
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.PagerScope
import com.bradara.android.core.component.ui.compose.substitutions.SubstitutionCarouselPageData
import com.bradara.android.core.component.ui.compose.substitutions.SubstitutionsCarouselKt
import com.bradara.android.core.history.presentation.hub.HistoryHubScreenDataModel
import com.bradara.android.core.history.presentation.hub.HistoryHubViewModel
import com.bradara.android.core.history.presentation.hub.finals.HistoryFinalsScreenKt
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.presentation.hub.model.HistoryTab
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewScreenKt
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsScreenKt
import com.bradara.android.core.history.presentation.hub.videos.HistoryVideosScreenKt
import com.bradara.android.core.history.presentation.hub.winners.HistoryWinnersScreenKt
import com.bradara.android.core.history.presentation.season.HistorySeasonHubScreenDataModel
import com.bradara.android.core.history.presentation.season.HistorySeasonHubVewModel
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesScreenKt
import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.android.core.history.presentation.season.model.HistorySeasonTab
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreenKt
import com.bradara.android.core.history.presentation.season.teams.HistorySeasonTeamsScreenKt
import com.bradara.feature.audiodescriptive.AudioDescriptiveComposables
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt
import com.bradara.feature.common.components.paneka.toolbar.ToolbarContentLambda
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.DrawDetailViewState
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.feature.homefeed.ui.HomeFeedLambda
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.push.HospitalityNotificationPermissionScreenKt
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponentKt
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.calmetra.bracket.core.NavigationKt
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.SelectorKt
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapBottomSheetKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsUiModel

/**
 * The capture types depend entirely on mode, so a mismatched mode and capture pair fails with
 * ClassCastException only when invoke runs, not at construction. The suppression covers unchecked
 * generic casts such as ArrayList<*> and Function2<*, *, *>.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Pager and list modes get a scope in p1, a page or item index in p2, the Composer in p3 and
     * the changed bitmask in p4. Navigation modes 6, 9, 10 and 12 get an animation scope and a
     * NavBackStackEntry instead. Mode 4 gets a Modifier and a callback, and mode 5 gets a
     * ToolbarActionType and a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Any mode outside 0 to 13, negative ones included, reaches the final
        // overallLeagueStatsPage branch rather than failing.
        when (mode) {
            // Mode 0 draws one page of a substitution carousel; first is the page list and second
            // the click handler given to every page.
            0 -> {
                val pages = first as ArrayList<*>
                val onClick = second as Function2<*, *, *>
                p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // 0x30 covers bits 4 and 5. When the caller set neither, the page index is checked
                // here, adding 32 if it changed and 16 if not.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(page)) 32 else 16)
                }
                // Mask 0x91 keeps bits 0, 4 and 7, and the second argument is false only for 144
                // (bit 0 clear, bits 4 and 7 set). For example, changed = 16 masks to 16, which is
                // not 144, so the argument is true.
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    val data = pages[page] as SubstitutionCarouselPageData
                    val endPadding: Float
                    // The last page gets no end padding and earlier ones get the theme's
                    // spacing.m; with three pages, page 2 is lastIndex and gets 0f. Each branch
                    // pairs one q call, with its own key, with one n call.
                    if (page == pages.lastIndex) {
                        composer.q(-2000551693)
                        composer.n()
                        endPadding = 0f
                    } else {
                        composer.q(-2000509378)
                        endPadding = UefaTheme.dimensions(composer).spacing.m
                        composer.n()
                    }
                    // endPadding is the third float argument of PaddingKt.j and the only one not
                    // fixed at 0f.
                    SubstitutionsCarouselKt.SubstitutionCarouselPage(
                        PaddingKt.j(SizeKt.x(SizeKt.e(Modifier, 1.0f), 3), 0f, 0f, endPadding, 0f, 11),
                        data.header, data.outgoing, data.incoming, onClick, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 1 draws one match of a season inside a card. first is the matches model and
            // second the content lambda handed, together with the match, to the card's body.
            1 -> {
                val matchesModel = first as HistorySeasonMatchesModel
                val content = second as Function3<*, *, *, *>
                p1 as androidx.compose.foundation.pager.PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // matches[page] is read only while the remembered slot is still Composer.Empty.
                // Later calls at this position reuse the stored match without reading the model
                // again.
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = matchesModel.matches[page] as MatchUnitUiModel
                    composer.updateRememberedValue(remembered)
                }
                val match = remembered as MatchUnitUiModel
                val shape: RoundedCornerShape = RoundedCornerShapeKt.b(UefaTheme.dimensions(composer).roundCorners.m)
                // The body is a TwoValueComposableLambda built with 2, the match and the content
                // lambda. The shape uses the theme's roundCorners.m and the color its elevation
                // background.
                CardKt.a(
                    SizeKt.g(Modifier, 97f), shape,
                    CardDefaults.a(UefaTheme.colors(composer).elevation.background, composer, 0), null,
                    ComposableLambdaKt.c(446550018, composer,
                        androidx.compose.material3.carousel.TwoValueComposableLambda(2, match, content)), composer, 196614, 24
                )
                return Unit
            }
            // Mode 2 renders the history hub tab at page. Only the view model's generalData
            // reaches the screens, each called with null as its second parameter.
            2 -> {
                val dataModel = first as HistoryHubScreenDataModel
                val generalData: HistoryScreenGeneralData = (second as HistoryHubViewModel).generalData
                p1 as androidx.compose.foundation.pager.PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // Five tabs pick their own screen inside a q and n pair with a distinct key; any
                // other HistoryTab value throws the exception returned by k2.v.
                when (dataModel.tabs[page] as HistoryTab) {
                    HistoryTab.OVERVIEW -> {
                        composer.q(-37064603)
                        HistoryOverviewScreenKt.HistoryOverviewScreen(generalData, null, composer, 8)
                        composer.n()
                    }
                    HistoryTab.SEASONS -> {
                        composer.q(-37061500)
                        HistorySeasonsScreenKt.HistorySeasonsScreen(generalData, null, composer, 8)
                        composer.n()
                    }
                    HistoryTab.WINNERS -> {
                        composer.q(-37058428)
                        HistoryWinnersScreenKt.HistoryWinnersScreen(generalData, null, composer, 8)
                        composer.n()
                    }
                    HistoryTab.FINALS -> {
                        composer.q(-37055389)
                        HistoryFinalsScreenKt.HistoryFinalsScreen(generalData, null, composer, 8)
                        composer.n()
                    }
                    HistoryTab.VIDEOS -> {
                        composer.q(-37052381)
                        HistoryVideosScreenKt.HistoryVideosScreen(generalData, null, composer, 8)
                        composer.n()
                    }
                    else -> throw k2.v(composer, -37066588)
                }
                return Unit
            }
            // Mode 3 mirrors mode 2 for the season hub with three tabs, passing the data model's
            // seasonId to every screen alongside generalData.
            3 -> {
                val dataModel = first as HistorySeasonHubScreenDataModel
                val seasonId = dataModel.seasonId
                val generalData: HistorySeasonScreenGeneralData = (second as HistorySeasonHubVewModel).generalData
                p1 as androidx.compose.foundation.pager.PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                when (dataModel.tabs[page] as HistorySeasonTab) {
                    HistorySeasonTab.OVERVIEW -> {
                        composer.q(1938265005)
                        HistorySeasonOverviewScreenKt.HistorySeasonOverviewScreen(generalData, seasonId, null, composer, 8)
                        composer.n()
                    }
                    HistorySeasonTab.MATCHES -> {
                        composer.q(1938269068)
                        HistorySeasonMatchesScreenKt.HistorySeasonMatchesScreen(generalData, seasonId, null, composer, 8)
                        composer.n()
                    }
                    HistorySeasonTab.TEAMS -> {
                        composer.q(1938273034)
                        HistorySeasonTeamsScreenKt.HistorySeasonTeamsScreen(generalData, seasonId, null, composer, 8)
                        composer.n()
                    }
                    else -> throw k2.v(composer, 1938262702)
                }
                return Unit
            }
            // Mode 4 shows a draw's header video. first is the view state and second the header
            // composable; p1 is the Modifier and p2 the callback for display control changes.
            4 -> {
                val viewState = first as DrawDetailViewState
                val header = second as ComposableLambdaImpl
                val modifier = p1 as Modifier
                val onDisplayControlsChanged = p2 as Function1<*, *>
                val composer = p3 as Composer
                val changed = p4 as Int
                // dirty gathers bits for both parameters. If mask 6 is unset, composer.p on the
                // modifier adds 4 or 2, and if mask 0x30 is unset, composer.I on the callback adds
                // 32 or 16. Both tests read the original changed.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.p(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.I(onDisplayControlsChanged)) 32 else 16)
                }
                // Mask 0x93 keeps bits 0, 1, 4 and 7, and the second argument is false only for
                // 146. For example, dirty = 146 gives false, while dirty = 18 masks to 18 and
                // gives true.
                if (composer.A(dirty and 1, (dirty and 0x93) != 146)) {
                    val headerVideo: DrawDetailHeaderVideo? = viewState.headerVideo
                    // Without a header video nothing is drawn, but the q key is still one less
                    // than the video branch's, and the single n after the if matches either one.
                    if (headerVideo == null) {
                        composer.q(861060474)
                    } else {
                        composer.q(861060475)
                        val status: DrawAPIModel.Status = viewState.draw.status
                        val headerDetailed: DrawDetailHeaderDetailed? = viewState.headerDetailed
                        // isLive is true only when a detailed header exists and reports live. The
                        // flags move dirty bits 1 to 3 to bits 7 to 9 and bits 4 to 6 to bits 13
                        // to 15, then add 8. With dirty = 18 that is 128 + 8192 + 8 = 8328.
                        header.invoke(
                            headerVideo, status, modifier, headerDetailed != null && headerDetailed.isLive,
                            onDisplayControlsChanged, composer,
                            ((dirty shl 6) and 0x380) or 8 or ((dirty shl 9) and 0xe000)
                        )
                    }
                    composer.n()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 5 draws one toolbar action by type. first holds the sync state and second the
            // sync click handler; the Boolean in p2 is cast but never used.
            5 -> {
                val syncState = first as State<*>
                val onSyncClick = second as Function0<*>
                val type = p1 as ToolbarActionType
                p2 as Boolean
                val composer = p3 as Composer
                var changed = p4 as Int
                // If bits 1 and 2 are unset, the type's ordinal is checked, adding 4 if it changed
                // and 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(type.ordinal)) 4 else 2)
                }
                // The button stays enabled unless a successful state carries non-null data whose
                // canSync is false.
                var enabled = true
                // Mask 0x83 keeps bits 0, 1 and 7, and only the value 130 (bits 1 and 7 set) makes
                // the second argument false.
                if (composer.A(changed and 1, (changed and 0x83) != 130)) {
                    when (type) {
                        ToolbarActionType.SYNC -> {
                            composer.q(106771833)
                            // Only a UIState.Success shows the button; any other value, null
                            // included, falls to the empty q and n pair below.
                            val value = syncState.value as UIState?
                            if (value is UIState.Success<*>) {
                                composer.q(106877822)
                                // The state is read a second time here, and the safe cast plus
                                // both null checks leave enabled at true when data is missing.
                                val success = syncState.value as? UIState.Success<*>
                                if (success != null) {
                                    val syncUiState = success.data as EcSettingsSyncUiState?
                                    if (syncUiState != null) {
                                        enabled = syncUiState.canSync
                                    }
                                }
                                IconButtonKt.a(
                                    onSyncClick, null, enabled, null, null,
                                    ComposableLambdaKt.c(1166927672, composer,
                                        AudioDescriptiveComposables(value, syncState)), composer, 1572864, 58
                                )
                                composer.n()
                            } else {
                                composer.q(107761942)
                                composer.n()
                            }
                            composer.n()
                        }
                        // LOADING shows a progress indicator, passing 24f to SizeKt.l and
                        // spacing.m as end padding. Every other action type leaves only an empty q
                        // and n pair.
                        ToolbarActionType.LOADING -> {
                            composer.q(107857639)
                            val endPadding = UefaTheme.dimensions(composer).spacing.m
                            LoadingProgressKt.LoadingProgress(
                                SizeKt.l(PaddingKt.j(Modifier, 0f, 0f, endPadding, 0f, 11), 24f), composer, 0, 0
                            )
                            composer.n()
                        }
                        else -> {
                            composer.q(108115094)
                            composer.n()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The scope and back stack entry are cast, so a wrong type still throws, but only the
            // nav controller and view model reach the permission screen.
            6 -> {
                val navController = first as NavHostController
                val viewModel = second as HospitalityRegistrationViewModel
                p1 as AnimatedVisibilityScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                HospitalityNotificationPermissionScreenKt.HospitalityNotificationPermissionScreen(
                    navController, viewModel, composer, 0
                )
                return Unit
            }
            // Mode 7 draws one player ranking card from a paged list; first is the LazyPagingItems
            // and second a two-argument click handler.
            7 -> {
                val items = first as LazyPagingItems<*>
                val onCardClick = second as Function2<*, *, *>
                p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    // A null from items.a(index) draws nothing here apart from the q call with key
                    // 1761272189, and the n after the if matches either branch.
                    val card = items.a(index) as PlayerCard?
                    if (card == null) {
                        composer.q(1761272189)
                    } else {
                        composer.q(1761272190)
                        val topPadding = UefaTheme.dimensions(composer).spacing.s
                        val modifier = PaddingKt.j(Modifier, 0f, topPadding, 0f, 0f, 13)
                        val cardData: PlayerCardData = card.data
                        // On Booleans, or does not short-circuit, so composer.p and composer.I
                        // both run on every call. With ||, the second call would be skipped
                        // whenever the first returned true.
                        val invalid = composer.p(onCardClick) or composer.I(card)
                        var onClick = composer.rememberedValue()
                        // The click lambda, a HomeFeedLambda built with 16, onCardClick and card,
                        // is rebuilt when either check was true or the slot is empty. Otherwise
                        // the stored one is reused.
                        if (invalid || onClick == Composer.Empty) {
                            onClick = HomeFeedLambda(16, onCardClick, card)
                            composer.updateRememberedValue(onClick)
                        }
                        PlayerRankingCardComponentKt.PlayerRankingCardComponent(
                            modifier, cardData, onClick as Function0<Unit>, composer, 64
                        )
                    }
                    composer.n()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Mode 8 puts one standings page in a card with the elevation01 color and a null
            // modifier. Its body is a ToolbarContentLambda built with the list, this page, the
            // navigation and 4.
            8 -> {
                val standings = first as ArrayList<*>
                val navigation = second as StandingsNavigation
                p1 as androidx.compose.foundation.pager.PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                CardKt.a(
                    null, RoundedCornerShapeKt.b(UefaTheme.dimensions(composer).roundCorners.m),
                    CardDefaults.a(UefaTheme.colors(composer).elevation.elevation01, composer, 0), null,
                    ComposableLambdaKt.c(-212299175, composer, ToolbarContentLambda(standings, page, navigation, 4)),
                    composer, 196608, 25
                )
                return Unit
            }
            // Modes 9 and up only cast and forward both captures and all four arguments. Modes 9
            // and 10 share the bracket MainViewModel, but 9 takes a Function0 and 10 a Function1.
            9 -> return NavigationKt.mainScreenDestination(
                first as MainViewModel, second as Function0<*>, p1 as AnimatedContentScope,
                p2 as NavBackStackEntry, p3 as Composer, p4 as Int
            )
            10 -> return NavigationKt.selectionDestination(
                first as MainViewModel, second as Function1<*, *>, p1 as AnimatedContentScope,
                p2 as NavBackStackEntry, p3 as Composer, p4 as Int
            )
            11 -> return SelectorKt.selectorPage(
                first as PagerState, second as List<*>,
                p1 as androidx.compose.foundation.pager.PagerScope, p2 as Int, p3 as Composer, p4 as Int
            )
            // Mode 12 reverses the capture order, taking the callback first and the predictor
            // MainViewModel second, which is a different type from the one in modes 9 and 10.
            12 -> return com.bradara.calmetra.predictor.core.NavigationKt.predictorDestination(
                first as Function0<*>,
                second as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel, p1 as AnimatedContentScope,
                p2 as NavBackStackEntry, p3 as Composer, p4 as Int
            )
            // Mode 13 and the fallback are pager pages: 13 takes a list and a Store, and the
            // fallback takes an OverallLeagueStatsUiModel and a one-argument function.
            13 -> return SeasonRecapBottomSheetKt.seasonRecapPage(
                first as List<*>, second as Store,
                p1 as androidx.compose.foundation.pager.PagerScope, p2 as Int, p3 as Composer, p4 as Int
            )
            else -> return OverallLeagueStatsKt.overallLeagueStatsPage(
                first as OverallLeagueStatsUiModel, second as Function1<*, *>,
                p1 as androidx.compose.foundation.pager.PagerScope, p2 as Int, p3 as Composer, p4 as Int
            )
        }
    }
}
