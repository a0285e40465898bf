/*
 * Replays a TeamQualifiedBar call with the position, qualified and highlighted values captured at
 * construction, when invoked with a Composer; the Integer argument is unboxed and ignored.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.components.row.team.TeamQualifiedBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamQualifiedBarComposableLambda implements Function2 {
    public final int position;
    public final boolean qualified;
    public final boolean highlighted;
    public final int changed;

    /**
     * The second int is the changed flags and the booleans come last. Invoke reorders them,
     * passing the two booleans first and the position third.
     */
    public TeamQualifiedBarComposableLambda(int i, int i2, boolean z, boolean z2) {
        this.position = i;
        this.qualified = z;
        this.highlighted = z2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        TeamQualifiedBarKt.TeamQualifiedBar(this.qualified, this.highlighted, this.position, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
