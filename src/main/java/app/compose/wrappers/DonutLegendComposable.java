/*
 * Wraps DonutChartWithListLegend as a Compose two-argument function that, given a Composer and an
 * Integer, draws the stored modifier, legend item and list.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.stats.DonutChartWithListLegendKt;
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DonutLegendComposable implements Function2 {
    private final int kind;

    private final Modifier modifier;
	private final LabelValueItem item;
	private final ArrayList list;
    
	/**
	 * The fourth int is not kept; kind is stored but has no effect on what gets drawn.
	 */
	public DonutLegendComposable(Modifier modifier, LabelValueItem item, ArrayList list, int unusedIntSupplier, int kind) {
        this.kind = kind;
		this.modifier = modifier;
		this.item = item;
		this.list = list;
	}

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Both branches make the identical call with flags derived from the fixed value 1, so kind
        // 0 and every other kind render the same chart.
        switch (kind) {
            case 0:
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                DonutChartWithListLegendKt.DonutChartWithListLegend(modifier, item, list, composer, i);
                return Unit.INSTANCE;
            default:
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                DonutChartWithListLegendKt.DonutChartWithListLegend(modifier, item, list, composer, j);
                return Unit.INSTANCE;
        }
    }
}
