/*
 * Replays one of three toolbar-area composables with arguments captured at construction, as a
 * Function2 called with a Composer and an Integer. Each constructor fixes the variant, and the
 * variant decides how target and data are cast back in invoke: a Modifier with a coefficients
 * model, a Modifier with draw header data, or a collapsing toolbar scope with an Integer. Invoke
 * unboxes the Integer argument but does not use its value.
 */
package app.text.link;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.coefficients.components.composable.CoefficientsTeamDataComponentKt;
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel;
import com.bradara.feature.common.components.appbar.ScrollableAppBarKt;
import com.bradara.feature.draw.ui.header.DrawDetailedHeaderData;
import com.bradara.feature.draw.ui.header.DrawDetailedHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScope;

public final class ToolbarContentLambda implements Function2 {
    // Selects which composable is restarted; the fields' runtime types depend on it.
    public final int variant;
    public final Object target;
    public final Object data;
    public final float fraction;
    public final int flags;

    public ToolbarContentLambda(CollapsingToolbarScope b, float c, Integer d, int e) {
        this.variant = 2;
        this.target = b;
        this.fraction = c;
        this.data = d;
        this.flags = e;
    }

    /**
     * In this form flags is handed on as the last argument of CoefficientsTeamDataComponent, not
     * as the changed flags.
     */
    public ToolbarContentLambda(Modifier b, CoefficientsUiDataModel d, float c, int i, int e) {
        this.variant = 0;
        this.target = b;
        this.data = d;
        this.fraction = c;
        this.flags = e;
    }

    public ToolbarContentLambda(Modifier b, DrawDetailedHeaderData d, float c, int e) {
        this.variant = 1;
        this.target = b;
        this.data = d;
        this.fraction = c;
        this.flags = e;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                // This variant sends updateChangedFlags(1) as the changed value and flags as the
                // argument after it. The other two variants send flags as changed, with its low
                // bit set, for example 4 becomes 5.
                CoefficientsTeamDataComponentKt.CoefficientsTeamDataComponent((Modifier) this.target, (CoefficientsUiDataModel) this.data, this.fraction, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                DrawDetailedHeaderKt.DrawDetailedHeader((Modifier) this.target, (DrawDetailedHeaderData) this.data, this.fraction, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ScrollableAppBarKt.ScrollableAppBar((CollapsingToolbarScope) this.target, this.fraction, (Integer) this.data, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
