/*
 * Holds every argument of one CoefficientsHeader call so the header can be drawn again later.
 * Invoking it with a Composer and an Integer replays that call with the stored values; the Integer
 * is unboxed and discarded.
 */
package app.text.link;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.coefficients.components.composable.CoefficientsHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoefficientsHeaderComposableLambda implements Function2 {
    public final Modifier modifier;
    public final int titleRes;
    public final Integer iconRes;
    public final int rank;
    public final float points;
    public final long backgroundColor;
    public final boolean showDivider;
    /**
     * These are the changed flags of the captured call. Invoke sets their lowest bit before
     * passing them through updateChangedFlags, so a stored 6 is sent in as 7.
     */
    public final int changed;
    /**
     * Passed to CoefficientsHeader as its last argument with no change, unlike changed.
     */
    public final int defaults;

    public CoefficientsHeaderComposableLambda(Modifier modifier, int i, Integer num, int i2, float f, long j, boolean z, int i3, int i4) {
        this.modifier = modifier;
        this.titleRes = i;
        this.iconRes = num;
        this.rank = i2;
        this.points = f;
        this.backgroundColor = j;
        this.showDivider = z;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        CoefficientsHeaderKt.CoefficientsHeader(this.modifier, this.titleRes, this.iconRes, this.rank, this.points, this.backgroundColor, this.showDivider, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
