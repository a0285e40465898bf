/*
 * Replays a deferred call to one of two matchUnitFooter functions with the same stored modifier,
 * footer data, placement, size, click callback and flags. Selector 0 picks the one in
 * MatchUnitFooterComponentKt, and any other value picks the one in MatchUnitSizeMComponentKt. The
 * Integer argument to invoke is only null-checked, and the stored changedBits with bit 0 set is
 * what reaches the target.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData;
import com.bradara.feature.match.ui.match.matchunit.MatchSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MatchUnitFooterLambda implements Function2 {
    public final int selector;
    public final Modifier modifier;
    public final BaseMatchUnitFooterData data;
    public final MatchUnitPlacement placement;
    public final MatchSize size;
    public final Function0 onClick;
    /**
     * Flags captured at construction. For example, 6 is sent to updateChangedFlags as 7.
     */
    public final int changedBits;

    public MatchUnitFooterLambda(Modifier modifier, BaseMatchUnitFooterData baseMatchUnitFooterData, MatchUnitPlacement matchUnitPlacement, MatchSize matchSize, Function0 function0, int changedBits, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.data = baseMatchUnitFooterData;
        this.placement = matchUnitPlacement;
        this.size = matchSize;
        this.onClick = function0;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int scopeChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MatchUnitFooterComponentKt.matchUnitFooter(this.modifier, this.data, this.placement, this.size, this.onClick, composer, scopeChanged);
                return Unit.INSTANCE;
            // Any selector other than 0 lands here.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int scopeChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MatchUnitSizeMComponentKt.matchUnitFooter(this.modifier, this.data, this.placement, this.size, this.onClick, composer2, scopeChanged2);
                return Unit.INSTANCE;
        }
    }
}
