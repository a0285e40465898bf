/*
 * Packs the arguments of one of three composable calls into a single Function2<Composer, Int,
 * Unit> object, so one class can render the player season stats screen, a teams pager or a
 * shareable lineup card. Each constructor sets variant and stores its arguments in the shared
 * fields, often under names that belong to another variant. invoke() switches on variant and casts
 * the fields back to the types that constructor took. Variants 0 and 1 forward to a screen
 * composable, while variant 2 builds its layout here: a column holding a label, the lineup body
 * and a footer row.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.lineups.components.AwayLineupCoachComponent
import com.bradara.feature.lineups.components.HomeLineupCoachComponent
import com.bradara.feature.lineups.components.LineupShareLabel
import com.bradara.feature.lineups.components.NonTacticalLineupContent
import com.bradara.feature.lineups.components.PitchWithLineups
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.models.PlayerSeasonStatsData
import com.bradara.feature.teams.presentation.TeamsPagerContent
import com.bradara.calmetra.quizcore.core.ui.common.Function3Adapter
import net.norrorel.cm_sdk_android_v3.a_2

/**
 * Composable content holder; [variant] selects which content is rendered and how the
 * shared fields are interpreted.
 */
public class SeasonStatsContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke(): 0 for the player season stats screen, 1 for the teams pager,
     * and any other value for the lineup card; only the constructors set it, to 0, 1 or 2.
     */
    @JvmField
    public val variant: Int
    /**
     * Shared slot whose type depends on variant: a PlayerFieldPosition for 0, a Modifier for 1 and
     * a CompetitionTheme for 2; invoke() casts it back unchecked, so a mismatched value fails at
     * runtime.
     */
    @JvmField
    public val selectedZone: Any?
    @JvmField
    public val seasonStatsData: Any?
    @JvmField
    public val statTypes: Any?
    @JvmField
    public val headerModel: Any?
    @JvmField
    public val competitionId: String
    /**
     * Holds the phase name String for variant 0, the subtitle for variant 1 and the home
     * LineupTeamDataModel for variant 2.
     */
    @JvmField
    public val phaseName: Any?
    @JvmField
    public val statsSlot: Any?
    @JvmField
    public val showMockData: Boolean
    /**
     * Click callback used by every variant: the stats-type click for 0, the item click for 1 and
     * the player click for 2.
     */
    @JvmField
    public val onStatsTypeClick: Function1<Any?, Unit>
    /**
     * A Function0 callback for variants 0 and 1 (the shown-callback and the refresh), but the
     * Context that loads the footer string for variant 2.
     */
    @JvmField
    public val onSeasonStatsShown: Any?

    public constructor(
        modifier: Modifier,
        pagerState: PagerState,
        pages: List<Any?>,
        tabs: List<Any?>,
        title: String,
        subtitle: String,
        label: String,
        isExpanded: Boolean,
        onItemClick: Function1<Any?, Unit>,
        onRefresh: Function0<Unit>,
        changed: Int,
    ) {
        // Maps the teams pager arguments, in order, onto the shared fields; changed is not stored,
        // and invoke() passes updateChangedFlags(1) instead.
        variant = 1
        selectedZone = modifier
        seasonStatsData = pagerState
        statTypes = pages
        headerModel = tabs
        competitionId = title
        phaseName = subtitle
        statsSlot = label
        showMockData = isExpanded
        onStatsTypeClick = onItemClick
        onSeasonStatsShown = onRefresh
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts the shared fields back in the order its constructor stored them, so a
        // change to a field mapping must be made in the constructor and here together.
        when (variant) {
            0 -> {
                // Forwards the stored arguments to the season stats screen, with changed flags
                // rebuilt by updateChangedFlags(1) rather than taken from this call's changed
                // value.
                PlayerSeasonStatsScreen(
                    competitionId,
                    phaseName as String,
                    selectedZone as PlayerFieldPosition,
                    seasonStatsData as PlayerSeasonStatsData,
                    headerModel as PlayerDetailsHeaderUIModel,
                    statTypes as List<Any?>,
                    showMockData,
                    onSeasonStatsShown as Function0<Unit>,
                    statsSlot as Function2<Composer, Int, Unit>,
                    onStatsTypeClick,
                    composer,
                    updateChangedFlags(1),
                )
            }
            1 -> {
                // Same forwarding for the teams pager, using the field order that the first
                // constructor assigned.
                TeamsPagerContent(
                    selectedZone as Modifier,
                    seasonStatsData as PagerState,
                    statTypes as List<Any?>,
                    headerModel as List<Any?>,
                    competitionId,
                    phaseName as String,
                    statsSlot as String,
                    showMockData,
                    onStatsTypeClick,
                    onSeasonStatsShown as Function0<Unit>,
                    composer,
                    updateChangedFlags(1),
                )
            }
            else -> {
                // Unpacks the lineup arguments from the slots the third constructor used:
                // phaseName holds the home team, seasonStatsData the away team, statsSlot the logo
                // and onSeasonStatsShown the Context.
                val homeTeam = phaseName as LineupTeamDataModel
                val theme = selectedZone as CompetitionTheme
                val awayTeam = seasonStatsData as LineupTeamDataModel
                val playerSlot = headerModel as Function3<Any?, Any?, Any?, Any?>
                val adBanner = statTypes as IAdBannerModel
                val context = onSeasonStatsShown as Context
                val logo = statsSlot as Bitmap
                // shouldExecute receives whether (changed and 3) differs from 2, plus the low bit
                // of changed; when it returns false, the else branch calls skipToGroupEnd and the
                // lineup keeps its previous content.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Outer column with top arrangement and start alignment, so the label, the
                    // lineup body and the footer stack from the top left.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val emptyModifier: Modifier = Modifier
                    val columnModifier = composer.materialize(emptyModifier)
                    // The same node factory and setters are reused for the footer row below.
                    val nodeFactory = ComposeUiNode.Constructor
                    // Nodes may only be created through an Applier; otherwise invalidApplier() is
                    // called before startReusableNode.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused and only the updates below run.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only when inserting or when it differs
                    // from the remembered value, so recompositions with an unchanged hash skip
                    // that update.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // First child of the column, placed above both lineup bodies.
                    LineupShareLabel(composer, 0)
                    val isTactical = showMockData
                    val onPlayerClick = onStatsTypeClick
                    if (isTactical) {
                        // Separate replace groups for the tactical and non-tactical bodies, so
                        // flipping isTactical replaces the group content instead of reusing the
                        // other branch's slots.
                        composer.startReplaceGroup(2028480548)
                        HomeLineupCoachComponent(homeTeam, theme.colors, composer, 0)
                        // The slot wrapper is remembered and rebuilt only when playerSlot changes
                        // or nothing was remembered yet (Composer.Empty), so PitchWithLineups gets
                        // the same instance across recompositions.
                        val slotChanged = composer.changed(playerSlot)
                        var slotWrapper = composer.rememberedValue()
                        val empty = Composer.Empty
                        if (slotChanged || slotWrapper == empty) {
                            slotWrapper = Function3Adapter(playerSlot, 6)
                            composer.updateRememberedValue(slotWrapper)
                        }
                        val playerContent = slotWrapper as Function3<Any?, Composer, Int, Unit>
                        val clickChanged = composer.changed(onPlayerClick)
                        var clickWrapper = composer.rememberedValue()
                        if (clickChanged || clickWrapper == empty) {
                            // Same remember pattern for the click callback: a new wrapper is built
                            // only when onPlayerClick changes.
                            clickWrapper = a_2(onPlayerClick, 8)
                            composer.updateRememberedValue(clickWrapper)
                        }
                        // The tactical body runs top to bottom: home coach, then the pitch with
                        // both teams, then the away coach.
                        PitchWithLineups(
                            theme,
                            homeTeam,
                            awayTeam,
                            playerContent,
                            clickWrapper as Function1<Any?, Unit>,
                            composer,
                            8,
                        )
                        AwayLineupCoachComponent(awayTeam, theme.colors, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2029443036)
                        // The non-tactical body also receives the ad banner, which the tactical
                        // path never uses, and it takes onPlayerClick directly, without a
                        // remembered wrapper.
                        NonTacticalLineupContent(adBanner, homeTeam, awayTeam, theme, onPlayerClick, composer, 4096)
                        composer.endReplaceGroup()
                    }
                    // Footer row with the share text and the logo
                    val footerModifier = emptyModifier
                        .height(62.5.dp)
                        .fillMaxWidth(1.0f)
                        .background(UefaTheme.colors(composer).elevation.elevation01, RectangleShape)
                        .padding(UefaTheme.dimensions(composer).spacing.m)
                    // The footer row is a sibling of the lineup body inside the still-open column,
                    // and its node is created the same way as the column's.
                    val rowPolicy = rowMeasurePolicy(Arrangement.e, Alignment.Companion.k, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    // materialize resolves the footer modifier chain (62.5 dp high, full width,
                    // elevation background, themed padding) into the row node's modifier.
                    val rowModifier = composer.materialize(footerModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    // Weight 1 with fill gives the text all the width left after the logo is
                    // measured, so the logo sits at the end of the row.
                    val textModifier = RowScopeInstance.weight(emptyModifier, 1.0f, true)
                    // The footer string is formatted with competitionId, which for this variant
                    // holds the footerArgument from the third constructor.
                    val footerText = context.getString(R.string.core_lib_lineup_footer, competitionId)
                    Text(
                        footerText, textModifier, UefaTheme.colors(composer).neutral.text01, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, UefaTheme.typography(composer).xs_130_System, composer,
                        0, 0, 131064,
                    )
                    val logoModifier = emptyModifier.height(32.dp)
                    // The logo Bitmap goes through asImageBitmap on every run of this branch and
                    // is drawn 32 dp high.
                    Image(logo.asImageBitmap(), "", logoModifier, composer, 432)
                    // Closes the footer row.
                    composer.endNode()
                    // Closes the outer column; the two endNode calls must match the two
                    // startReusableNode calls in this order.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Variant 0 constructor: each argument goes to the field of the same name, and changed is not
     * stored.
     */
    public constructor(
        competitionId: String,
        phaseName: String,
        selectedZone: PlayerFieldPosition,
        seasonStatsData: PlayerSeasonStatsData,
        headerModel: PlayerDetailsHeaderUIModel,
        statTypes: List<Any?>,
        showMockData: Boolean,
        onSeasonStatsShown: Function0<Unit>,
        statsSlot: Function2<Composer, Int, Unit>,
        onStatsTypeClick: Function1<Any?, Unit>,
        changed: Int,
    ) {
        variant = 0
        this.competitionId = competitionId
        this.phaseName = phaseName
        this.selectedZone = selectedZone
        this.seasonStatsData = seasonStatsData
        this.headerModel = headerModel
        this.statTypes = statTypes
        this.showMockData = showMockData
        this.onSeasonStatsShown = onSeasonStatsShown
        this.statsSlot = statsSlot
        this.onStatsTypeClick = onStatsTypeClick
    }

    /**
     * Variant 2 constructor for the lineup card; it takes no changed argument, and invoke() uses
     * the value passed at call time for its skip check.
     */
    public constructor(
        isTactical: Boolean,
        homeTeam: LineupTeamDataModel,
        theme: CompetitionTheme,
        awayTeam: LineupTeamDataModel,
        playerSlot: Function3<Any?, Any?, Any?, Any?>,
        onPlayerClick: Function1<Any?, Unit>,
        adBanner: IAdBannerModel,
        context: Context,
        footerArgument: String,
        logo: Bitmap,
    ) {
        variant = 2
        showMockData = isTactical
        phaseName = homeTeam
        selectedZone = theme
        seasonStatsData = awayTeam
        headerModel = playerSlot
        onStatsTypeClick = onPlayerClick
        statTypes = adBanner
        onSeasonStatsShown = context
        // The footer string argument is stored in competitionId, which invoke() formats into the
        // footer text.
        competitionId = footerArgument
        statsSlot = logo
    }
}
