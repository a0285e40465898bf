/*
 * Captures the arguments of one of two composables so that invoke can call it again with a
 * Composer. Ids 0 and 1 rebuild VerticalLabelValueTable from the stored list. Any other id
 * rebuilds buttonBorder with the stored Function0. Every branch drops p2's value and derives its
 * flags from the stored changed value instead.
 */
package ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.stats.VerticalLabelValueTableKt;
import com.bradara.hospitality.predictor.core.ui.ButtonBorderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeLambda implements Function2 {
    public final int lambdaId;
    public final boolean isPreview;
    // Holds a List for the table lambdas and a Function0 for the button border lambda.
    public final Object content;
    public final int value;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;

    /**
     * The id is taken as given and must be 0 or 1 here, since any other id makes invoke cast the
     * stored List to Function0. isPlaceholder is kept in isPreview.
     */
    public ComposeRecomposeLambda(Modifier modifier, List list, int value, boolean isPlaceholder, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.modifier = modifier;
        this.content = list;
        this.value = value;
        this.isPreview = isPlaceholder;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes the id at 2, which reaches the default buttonBorder branch. content then holds the
     * action, and the cast in that branch succeeds.
     */
    public ComposeRecomposeLambda(int value, Modifier modifier, boolean isPreview, Function0 action, int changed, int defaults) {
        this.lambdaId = 2;
        this.value = value;
        this.modifier = modifier;
        this.isPreview = isPreview;
        this.content = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch(this.lambdaId) {
            case 0: {
                ((Number)p2).intValue();
                // Sets the low bit before calling updateChangedFlags, so changed 4 becomes 5.
                // defaults is forwarded exactly as stored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VerticalLabelValueTableKt.VerticalLabelValueTable(this.modifier, ((List)this.content), this.value, this.isPreview, ((Composer)p1), flags, this.defaults);
                return Unit.INSTANCE;
            }
            // Identical to branch 0, so ids 0 and 1 produce the same table call with the same
            // stored arguments.
            case 1: {
                ((Number)p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VerticalLabelValueTableKt.VerticalLabelValueTable(this.modifier, ((List)this.content), this.value, this.isPreview, ((Composer)p1), flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                ((Number)p2).intValue();
                // Same flag derivation as the table branches, so changed 2 goes in as 3. The
                // stored content must be a Function0 for the cast below to succeed.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonBorderKt.buttonBorder(this.value, this.modifier, this.isPreview, ((Function0)this.content), ((Composer)p1), flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
