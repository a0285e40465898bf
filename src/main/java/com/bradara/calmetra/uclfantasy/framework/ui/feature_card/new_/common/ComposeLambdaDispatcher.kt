/*
 * Packs up to four captured values and a case number into one two-argument function object, so a
 * single class can stand in for many different composable callbacks and two zip extra-field
 * parsers. Callers build it through one of three constructors, which place values into four fixed
 * slots, and later call invoke with two more arguments. invoke picks a branch by caseIndex, casts
 * each slot to the type that branch expects, and forwards the values to one target function. In
 * most branches the two call arguments are a Composer and an Int of change flags. In cases 11 and
 * 12 they are instead a header tag and a data size.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesScreen
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCard
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.dialog.secondaryButton
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.bradara.feature.match.presentation.matches.MatchesScreenComponent
import com.bradara.feature.match.ui.match.placeholders.PlaceholderHeader
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterPositions
import com.bradara.features.datacard.components.minicards.StandingsMiniTeamRow
import com.bradara.features.datacard.components.minicards.StandingsMiniTeamUiModel
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.GroupInfoData
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.invokeStandingsContent
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.QualifiersInfoData
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.components.renderStandingRows
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.OverviewViewHolderLambda
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.PrivateLeagueUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.invokePrivateLeagueCardContent
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.DispatchLambda
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreen
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.moreMenuButton
import com.bradara.ucl.ui.debug.goalcelebration.compose.ScorePicker
import com.bradara.ucl.ui.debug.goalcelebration.compose.TeamDropdown
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.matchesScreen.MatchesScreenContentLambda
import kotlinx.coroutines.flow.StateFlow
import okio.BufferedSource
import okio.RealBufferedSource
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * The slots are read only inside invoke, and nothing checks them when the object is built. A slot
 * holding the wrong type for its caseIndex therefore fails with a ClassCastException when invoke
 * runs, not at construction. Any caseIndex outside 0–15, including the 16 chosen by the first
 * constructor, lands in the else branch.
 */
class ComposeLambdaDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
) : (Any?, Any?) -> Any? {

    // The trailing int is ignored; this form always dispatches to the spectator card.
    constructor(
        modifier: Modifier?,
        imageId: Int?,
        spectatorCardModel: SpectatorCardModel?,
        onTapCta: Function0<*>?,
        unused: Int,
    ) : this(16, modifier, onTapCta, imageId, spectatorCardModel)

    /**
     * Stores onClick in the second slot and track and extras in the third and fourth. Case 1 reads
     * them back as first, third, fourth, second, which restores this parameter order for
     * invokePrivateLeagueCardContent.
     */
    constructor(
        league: PrivateLeagueUiModel?,
        track: Track?,
        extras: Bundle?,
        onClick: Function0<*>?,
    ) : this(1, league, onClick, track, extras)

    // The first trailing int is ignored; the second selects the case.
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        unused: Int,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth)

    /**
     * Branches written as a single call return whatever their target returns. Every branch with a
     * block body ends in Unit, so those branches always return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> renderFeatureCard(
                firstArg as Modifier,
                secondArg as () -> Unit,
                thirdArg as ChipData,
                fourthArg as Function3<*, *, *, *>,
                p1 as Composer,
                p2 as Int,
            )
            1 -> invokePrivateLeagueCardContent(
                firstArg as PrivateLeagueUiModel,
                thirdArg as Track,
                fourthArg as Bundle,
                secondArg as () -> Unit,
                p1 as Composer,
                p2 as Int,
            )
            2 -> MatchScreen(
                firstArg as TopAppBarScrollBehavior,
                secondArg as MutableState<*>,
                thirdArg as State<*>,
                fourthArg as (Any) -> Unit,
                p1 as Composer,
                p2 as Int,
            )
            3 -> moreMenuButton(
                firstArg as MutableState<*>,
                secondArg as FantasyViewModel,
                thirdArg as State<*>,
                fourthArg as (Any) -> Unit,
                p1 as Composer,
                p2 as Int,
            )
            4 -> {
                // Here p2 is neither cast nor read, so the target always gets the fixed flag value
                // 1 whatever the caller passed. Cases 5, 7, 10 and 14 and the else branch do the
                // same.
                ScorePicker(
                    firstArg as Int?,
                    secondArg as Int?,
                    thirdArg as (Any) -> Unit,
                    fourthArg as (Any) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            5 -> {
                TeamDropdown(
                    firstArg as Modifier,
                    secondArg as List<*>,
                    thirdArg as TeamDataModel,
                    fourthArg as (Any) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            6 -> {
                val fragment = firstArg as MatchesFragment
                val phase = secondArg as ThemeCompetitionPhase
                val showToast = thirdArg as State<*>
                val listState = fourthArg as LazyListState
                val composer = p1 as Composer
                val changed = p2 as Int

                // The two arguments come only from the low bits of changed. For example, changed 2
                // gives (0, false), changed 3 gives (1, true), and changed 6 gives (0, false)
                // because 6 and 3 is 2. When the call returns false, nothing below runs and only
                // composer.l() is called.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val competitionId = fragment.competitionId
                    val viewModel = fragment.matchesScreenViewModel
                    val isFlagged = fragment.isFlagged
                    // The Boolean or does not short-circuit, so both composer.I and composer.p are
                    // always called, in that order.
                    val invalid = composer.I(fragment) or composer.p(showToast)
                    var onShowToastChange = composer.G()
                    // A new DispatchLambda is built and handed to composer.B only when invalid is
                    // true or the value from composer.G() is Composer.Empty. Otherwise the value
                    // from composer.G() is passed on as the toast callback.
                    if (invalid || onShowToastChange == Composer.Empty) {
                        onShowToastChange = DispatchLambda(18, fragment, showToast)
                        composer.B(onShowToastChange)
                    }
                    // The two content lambdas use fixed keys. The first captures fragment and
                    // listState, the second captures only fragment.
                    MatchesScreenComponent(
                        null,
                        competitionId,
                        phase,
                        viewModel,
                        isFlagged,
                        onShowToastChange as (Any) -> Unit,
                        ComposableLambdaKt.c(-799303207, composer, OverviewViewHolderLambda(24, fragment, listState)),
                        ComposableLambdaKt.c(-1782296584, composer, MatchesScreenContentLambda(fragment, 2, 0.toByte())),
                        composer,
                        14159872,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            7 -> {
                PlaceholderHeader(
                    firstArg as Modifier,
                    secondArg as Theme,
                    thirdArg as Map<*, *>,
                    fourthArg as CompetitionStructureMatchDay.Type,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            8 -> {
                val sizes = firstArg as UefaSizes
                val typography = secondArg as UefaTypography
                val colors = thirdArg as UefaColors
                val data = fourthArg as AlertDialogComposeData
                val composer = p1 as Composer
                val changed = p2 as Int

                // Uses the same flag test as case 6. When the test fails, no button is emitted and
                // composer.l() runs instead.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    secondaryButton(
                        sizes,
                        typography,
                        colors,
                        data.button.label.resolve(composer),
                        false,
                        null,
                        data.button.onClick,
                        composer,
                        0,
                        48,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            9 -> {
                // p2 is ignored here too, and the target always gets updateChangedFlags(3121).
                EventCompanionGuidesScreen(
                    firstArg as StateFlow<*>,
                    secondArg as String,
                    thirdArg as CoreUiResources,
                    fourthArg as (Any) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(3121),
                )
                Unit
            }
            10 -> {
                StandingsMiniTeamRow(
                    firstArg as Int?,
                    secondArg as Dp,
                    thirdArg as StandingsMiniTeamUiModel,
                    fourthArg as List<*>,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            11 -> {
                // Zip "extended timestamp" extra field
                val source = firstArg as BufferedSource
                // The three refs act as out-parameters. Each is written only when its flag bit is
                // set, so an absent timestamp leaves the ref's earlier value untouched.
                val mtime = secondArg as Ref.ObjectRef<Any?>
                val atime = thirdArg as Ref.ObjectRef<Any?>
                val ctime = fourthArg as Ref.ObjectRef<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long

                // Any other header ID returns Unit without reading anything from source.
                if (headerId == 21589) {
                    // requiredSize starts at 1 for the flag byte and grows by 4 for each timestamp
                    // the flags announce.
                    var requiredSize = 1L
                    // Checked before readByte, so a zero-length field throws before any byte is
                    // consumed.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // toInt sign-extends a byte of 0x80 or above to a negative Int. The masks test
                    // only the three lowest bits, so the flags come out the same.
                    val flags = source.readByte().toInt()
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccessed) {
                        requiredSize += 4L
                    }
                    // Worked example: flags 0x07 gives 5, then 9, and with the created bit the
                    // bound is 13, so a dataSize of 12 throws. Flags 0x04 alone gives 1 + 4 = 5.
                    // Higher flag bits are ignored, and a dataSize larger than needed passes.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Reads happen only after the size check, in the fixed order mtime, atime,
                    // ctime, which matches the bit order of the flags.
                    if (hasModified) {
                        mtime.element = source.h2()
                    }
                    if (hasAccessed) {
                        atime.element = source.h2()
                    }
                    if (hasCreated) {
                        ctime.element = source.h2()
                    }
                }
                Unit
            }
            12 -> {
                // Zip NTFS extra field, attribute tag 0x0001
                val mtime = firstArg as Ref.ObjectRef<Any?>
                val source = secondArg as RealBufferedSource
                val atime = thirdArg as Ref.ObjectRef<Any?>
                val ctime = fourthArg as Ref.ObjectRef<Any?>
                val attributeTag = p1 as Int
                val attributeSize = p2 as Long

                // Other attribute tags return without reading from source.
                if (attributeTag == 1) {
                    // A non-null mtime is treated as this tag having already been seen. Callers
                    // must therefore pass refs whose mtime starts as null, or the first occurrence
                    // is rejected too.
                    if (mtime.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // The size must be exactly 24, so both 23 and 25 throw before anything is
                    // read.
                    if (attributeSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    // All three values come from the same stream one after another, so swapping
                    // these lines would assign the values to the wrong refs.
                    mtime.element = source.b()
                    atime.element = source.b()
                    ctime.element = source.b()
                }
                Unit
            }
            13 -> invokeStandingsContent(
                firstArg as GroupInfoData,
                secondArg as State<*>,
                thirdArg as State<*>,
                fourthArg as State<*>,
                p1 as Composer,
                p2 as Int,
            )
            14 -> {
                // The four slots are passed through unchanged, in slot order.
                val searchByName = firstArg as Modifier
                val clubOpenFilterIntent = secondArg as List<*>
                val clubCloseFilterIntent = thirdArg as List<*>
                val contentScreenState = fourthArg as (Any) -> Unit
                PlayerRankingFilterPositions(
                    searchByName,
                    clubOpenFilterIntent,
                    clubCloseFilterIntent,
                    contentScreenState,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            15 -> renderStandingRows(
                firstArg as State<*>,
                secondArg as State<*>,
                thirdArg as QualifiersInfoData,
                fourthArg as State<*>,
                p1 as Composer,
                p2 as Int,
            )
            else -> {
                // Reached for caseIndex 16 and any other unlisted value. The slots are read as
                // first, third, fourth, second because the first constructor stored onTapCta
                // second, ahead of imageId and spectatorCardModel.
                SpectatorCard(
                    firstArg as Modifier,
                    thirdArg as Int?,
                    fourthArg as SpectatorCardModel,
                    secondArg as () -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
        }
    }
}
