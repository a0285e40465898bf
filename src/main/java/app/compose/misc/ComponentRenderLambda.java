/*
 * Wraps a list and, on invoke, draws it with one of four components picked by variant; the
 * single-argument constructor fixes variant 1, the tag row. Variants 0, 2 and the default pass the
 * whole list with updateChangedFlags(1), while variant 1 iterates the list itself and draws one
 * tag button per element.
 */
package app.compose.misc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.component.ui.compose.tag.TagButtonKt;
import com.bradara.android.core.component.ui.compose.tag.TagDefinition;
import com.bradara.feature.common.components.playerofthematch.StatsRowComponentKt;
import com.bradara.feature.simulator.compose.footer.SimulatorLegendComponentKt;
import com.bradara.feature.standings.compose.all.StandingsLegendComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that renders a list; the variant selects which component draws it.
 */
public final class ComponentRenderLambda implements Function2 {
    public final int variant;
    public final List items;

    /**
     * The flags argument is not stored; only variant and items survive construction.
     */
    public ComponentRenderLambda(int flags, int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    public ComponentRenderLambda(List items) {
        this.variant = 1;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxed for every variant, so a null second argument throws even where the value is
        // unused.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                StatsRowComponentKt.StatsRowComponent(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // Render the tags only when the composer does not allow skipping
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    // Unchecked cast, so a non-TagDefinition element throws ClassCastException
                    // partway through the loop; an empty list draws nothing, and each button gets
                    // mask 0 in list order.
                    for (TagDefinition component : (List<TagDefinition>) this.items) {
                        TagButtonKt.TagButton(component, composer, 0);
                    }
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            case 2:
                StandingsLegendComponentKt.StandingsLegendComponent(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SimulatorLegendComponentKt.SimulatorLegendComponent(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
