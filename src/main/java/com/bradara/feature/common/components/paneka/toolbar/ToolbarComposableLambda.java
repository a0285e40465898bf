/*
 * Captures the arguments of one of five composables so the Compose runtime can call invoke with a
 * Composer and run that composable again with the same values. kind picks the target. first,
 * second and third hold its object arguments, in the order each constructor stores them. longValue
 * holds its single long argument, and flags holds its captured change bits. The Modifier/MatchSize
 * constructor fixes kind to 1, while the two general constructors take kind from the caller.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction;
import com.bradara.feature.match.ui.match.matchunit.MatchSize;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitScoreComponentKt;
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel;
import com.bradara.feature.playerpages.models.TeamUIModel;
import com.bradara.feature.playerpages.ui.PlayerDetailHeaderComponentKt;
import com.bradara.calmetra.bracket.core.model.SlotInfo;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.StatusBigKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;

public final class ToolbarComposableLambda implements Function2 {
    // Selects which composable is restarted by invoke
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The one long argument of every target; its position in the call differs by kind, for example
     * third for ScoreContainerBox but fourth for TeamsSection.
     */
    public final long longValue;
    public final int flags;

    /**
     * Always builds a kind 1 instance; matchSize goes into second and content into third, matching
     * the casts the ScoreContainerBox branch of invoke makes.
     */
    public ToolbarComposableLambda(Modifier modifier, long longValue, MatchSize matchSize, ComposableLambdaImpl content, int flags) {
        kind = 1;
        first = modifier;
        second = matchSize;
        this.longValue = longValue;
        third = content;
        this.flags = flags;
    }

    /**
     * The two general constructors differ only in parameter order and in third being typed as
     * Function in the other one; both store kind as given, so any value outside 0 to 3 reaches the
     * status branch of invoke.
     */
    public ToolbarComposableLambda(Object first, Object second, Object third, long longValue, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.longValue = longValue;
        this.flags = flags;
    }

    public ToolbarComposableLambda(Object first, Object second, long longValue, Function third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.longValue = longValue;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts the stored objects back to the types its target expects, so a kind
        // paired with the wrong arguments fails here with ClassCastException; kinds 0 to 3 read
        // only p0.
        switch (kind) {
            case 0 ->
                    GlobalToolbarKt.TextAction((Modifier) first, (ToolbarAction.Text) second, longValue, (Function1) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            case 1 -> {
                int changed = flags;
                MatchUnitScoreComponentKt.ScoreContainerBox((Modifier) first, longValue, (MatchSize) second, (ComposableLambdaImpl) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
            case 2 -> {
                int changed = flags;
                Composer composer = (Composer) p0;
                PlayerDetailHeaderComponentKt.TeamsSection((CollapsingToolbarScaffoldState) first, (PlayerDetailsHeaderUIModel) second, (Function3) third, longValue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
            case 3 -> {
                int changed = flags;
                PlayerDetailHeaderComponentKt.TeamRow((CollapsingToolbarScaffoldState) first, (TeamUIModel) second, longValue, (Function3) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
            // Any kind other than 0 to 3 lands here; this branch forwards flags raw instead of
            // through updateChangedFlags, unboxes p1 and passes it last, and returns
            // recomposeStatusBig's result instead of Unit.
            default -> {
                int changed = flags;
                Composer composer = (Composer) p0;
                return StatusBigKt.recomposeStatusBig((RowScope) first, (SlotInfo.Status) second, (String) third, longValue, changed, composer, ((Integer) p1).intValue());
            }
        }
        // Reached only by kinds 0 to 3.
        return Unit.INSTANCE;
    }
}
