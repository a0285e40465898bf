/*
 * Supplies the bodies for four-argument callbacks, chosen by index, covering pager pages,
 * lazy-list items and handlers that open a match. Pager branches 0 and 1 wrap each page in a Card
 * whose content is a HistoryCardLambda built with the same target, the page number and index 0 or
 * 1, so the page picks the standings card or the statistics row. Branches 3 and 12 and the
 * fallback build MatchDetailOpenerData from a match id, a competition id, an optional Int and an
 * optional String, and open it through the target's matchDetailOpener. Branches 8 to 11 pass all
 * their arguments to item functions and return the result.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarKt
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.core.ui.matchdetail.standings.MatchStandingsComposeFragment
import com.bradara.feature.coefficients.components.composable.CoefficientsHeaderKt
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.gallery.detail.GalleryDetailScreenKt
import com.bradara.feature.eidos.gallery.detail.GalleryDetailViewModel
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.screens.QuestionsKt
import com.bradara.calmetra.bracket.core.screens.leagues.LeaguesKt
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesViewModel
import com.bradara.calmetra.predictor.core.screens.dialogs.TotalScoresKt
import com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment

import unnamed.IndexedComposableLambda

/** Four-argument lambda whose body is selected by [index]; [target] is the captured value. */
class HistoryComposeLambda(target: Any?, index: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField val index: Int = index
    @JvmField val target: Any? = target

    /**
     * Every branch casts its arguments to the types it expects and throws on a mismatch. Any index
     * above 12 lands in the StandingsDetailComposeFragment branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (index) {
            0 -> return (target as HistoryStandingsCardViewModel).let { historyStandingsCard ->
                p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // Index 0 on the inner HistoryCardLambda matches that class's branch that casts
                // its target to HistoryStandingsCardViewModel. The page becomes its value and
                // selects an entry of cards.
                CardKt.a(
                    null,
                    RoundedCornerShapeKt.b(UefaTheme.sizes(composer).roundCorners.m),
                    CardDefaults.a(UefaTheme.colors(composer).elevation.elevation01, composer, 0),
                    null,
                    ComposableLambdaKt.c(-1561856230, composer, HistoryCardLambda(historyStandingsCard, page, 0)),
                    composer,
                    196608,
                    25,
                )
                Unit
            }
            1 -> return (target as StatisticsViewModel).let { statistics ->
                p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // Uses the same card wrapper as branch 0, with HistoryCardLambda index 1, so the
                // page selects a row of the StatisticsViewModel.
                CardKt.a(
                    null,
                    RoundedCornerShapeKt.b(UefaTheme.sizes(composer).roundCorners.m),
                    CardDefaults.a(UefaTheme.colors(composer).elevation.elevation01, composer, 0),
                    null,
                    ComposableLambdaKt.c(2021288190, composer, HistoryCardLambda(statistics, page, 1)),
                    composer,
                    196608,
                    25,
                )
                Unit
            }
            2 -> return (target as MatchDetailFragmentV2).let { matchDetailFragment ->
                val tab = p2 as TabUiModel.Tab
                val composer = p3 as Composer
                p4 as Int
                // p1 is checked only for null and then passed on unchanged, together with the
                // fragment and the tab, to IndexedComposableLambda index 13, which becomes the
                // content under CompositionLocalProvider. A null p1 throws.
                val matchWrapper = p1!!
                CompositionLocalKt.CompositionLocalProvider(
                    LocalOverscrollConfiguration.b(null),
                    ComposableLambdaKt.c(
                        162360032,
                        composer,
                        IndexedComposableLambda(13, matchDetailFragment, matchWrapper, tab),
                    ),
                    composer,
                    56,
                )
                Unit
            }
            3 -> return (target as MatchStandingsComposeFragment).let { fragment ->
                val matchId = p1 as String
                val competitionId = p2 as String
                // Argument order matters here: p3 goes in as an optional Int and p4 as an optional
                // String, while the null, true, null and false slots are the same in all three
                // opener branches of this class.
                fragment.matchDetailOpener.open(
                    MatchDetailOpenerData(matchId, competitionId, null, p3 as Int?, true, null, false, p4 as String?),
                )
                Unit
            }
            4 -> return (target as CoefficientsTabState).let { coefficientsTabState ->
                p1 as LazyItemScope
                p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // This check masks with 0x81 and compares with 128, unlike 0x11 and 16 in
                // HistoryCardLambda. For example, changed = 0x80 gives 128 and makes the second
                // argument false, while changed = 0x81 gives 129 and makes it true.
                if (composer.A(changed and 1, (changed and 0x81) != 128)) {
                    val space = UefaTheme.sizes(composer).spacing.m
                    val modifier = PaddingKt.h(Modifier, space, 0.0f, 2)
                    // Country name, flag and association are all read from this one selectedType
                    // on each composition that is not skipped.
                    val coefficientsSelectionType = coefficientsTabState.selectionState.selectedType
                    CoefficientsHeaderKt.CoefficientsHeader(
                        modifier,
                        coefficientsSelectionType.header.countryName,
                        coefficientsSelectionType.header.countryFlag,
                        coefficientsSelectionType.header.countryAssociation,
                        UefaTheme.sizes(composer).spacing.m,
                        UefaTheme.colors(composer).elevation.elevation01,
                        false,
                        composer,
                        0,
                        64,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> return (target as ComposableLambdaImpl).let { content ->
                p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // The PagerScope is dropped and only the page is passed on. The flags are shifted
                // right by 3 and masked with 0xe: changed = 0x30 gives 6, and changed = 0x70 gives
                // 14.
                content.invoke(page, composer, (changed shr 3) and 0xe)
                Unit
            }
            6 -> return (target as GalleryDetailViewModel).let { galleryDetailViewModel ->
                p1 as com.google.accompanist.pager.PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // If the caller left both bits of 0x30 unset, they are filled in from
                // composer.changed(page): 32 when the page differs from the last composition, and
                // 16 when it does not.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(page)) 32 else 16
                }
                // For example, changed = 0x80 with an unchanged page becomes 0x90, and 0x90 and
                // 0x91 = 144, so the second argument is false. A new page sets 32 instead, giving
                // 0xA0 and 0x91 = 128, which makes it true.
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    // photos must hold at least page + 1 entries, each a GalleryPhotoItem, or the
                    // index or the cast throws. Only the photo's url reaches the screen.
                    GalleryDetailScreenKt.GalleryDetailScreen(
                        ((galleryDetailViewModel.photos as List<*>)[page] as GalleryPhotoItem).url,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> return (target as SponsorBarComponentData).let { sponsorBarComponentData ->
                p1 as LazyItemScope
                p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.A(changed and 1, (changed and 0x81) != 128)) {
                    // The same SponsorBarComponentData is drawn whatever the item index, since p2
                    // is cast but not used.
                    SponsorBarKt.SponsorBar(sponsorBarComponentData, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> return QuestionsKt.phaseItem(
                target as QuestionWithData.Phase,
                p1 as LazyItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int,
            )
            // Branches 9 and 11 call leagueItem functions from two different packages, each with
            // its own LeaguesViewModel type, so the index decides which type the target must have.
            9 -> return LeaguesKt.leagueItem(
                target as LeaguesViewModel,
                p1 as LazyItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int,
            )
            // The cast checks only that the target is a LazyPagingItems; its element type is not
            // checked here.
            10 -> return TotalScoresKt.totalScoreItem(
                target as LazyPagingItems<*>,
                p1 as LazyItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int,
            )
            11 -> return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.leagueItem(
                target as com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel,
                p1 as LazyItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int,
            )
            12 -> return (target as AllStandingsComposeHubViewModel).let { viewModel ->
                val matchId = p1 as String
                val competitionId = p2 as String
                // Builds the same opener data as branch 3, but through the view model's
                // matchDetailOpener.
                viewModel.matchDetailOpener.open(
                    MatchDetailOpenerData(matchId, competitionId, null, p3 as Int?, true, null, false, p4 as String?),
                )
                Unit
            }
            else -> return (target as StandingsDetailComposeFragment).let { fragment ->
                val matchId = p1 as String
                val competitionId = p2 as String
                // Builds the same opener data as branches 3 and 12, but through the
                // StandingsDetailComposeFragment's opener.
                fragment.matchDetailOpener.open(
                    MatchDetailOpenerData(matchId, competitionId, null, p3 as Int?, true, null, false, p4 as String?),
                )
                Unit
            }
        }
    }
}
