/*
 * Captures the arguments of a list-rendering call so it can be replayed later with a new composer
 * and flags. The first constructor sets variant 0 and replays through BasicKt.callGroup; the
 * second sets variant 1 and replays ListComponentKt.ListComponent. The untyped payload and action
 * fields hold different types per variant, and invoke casts them to match.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.playerlist.ItemState;
import com.bradara.android.core.component.ui.compose.playerlist.ListComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScoresListLambda implements Function2 {
    // 0 forwards to BasicKt, 1 to ListComponentKt.
    public final int variant;
    public final List items;
    /**
     * A List for variant 0, a Modifier for variant 1.
     */
    public final Object payload;
    public final boolean firstFlag;
    /**
     * A Function1 for variant 0, an ItemState.Clickable for variant 1.
     */
    public final Object action;
    public final boolean secondFlag;
    public final int value;
    public final int changed;
    public final int defaults;

    /**
     * value comes first here but sixth in the other constructor; both store it in the same field.
     */
    public ScoresListLambda(int value, List items, List payload, boolean firstFlag, Function1 action, boolean secondFlag, int changed, int defaults) {
        this.variant = 0;
        this.value = value;
        this.items = items;
        this.payload = payload;
        this.firstFlag = firstFlag;
        this.action = action;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScoresListLambda(Modifier modifier, List items, ItemState.Clickable clickable, boolean firstFlag, boolean secondFlag, int value, int changed, int defaults) {
        this.variant = 1;
        this.payload = modifier;
        this.items = items;
        this.action = clickable;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                return BasicKt.callGroup(this.value, this.items, (List) this.payload, this.firstFlag, (Function1) this.action, this.secondFlag, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                // This branch ignores the incoming flags and instead sets the lowest bit of the
                // captured changed value, so 4 becomes 5, before passing it through
                // updateChangedFlags.
                ListComponentKt.ListComponent((Modifier) this.payload, this.items, (ItemState.Clickable) this.action, this.firstFlag, this.secondFlag, this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                // Returns Unit.INSTANCE because Function2 must return a value.
                return Unit.INSTANCE;
        }
    }
}
