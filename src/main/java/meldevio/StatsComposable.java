/*
 * Wraps one of four list-based composables as a Compose two-argument function. The constructor
 * stores a list and a kind. invoke renders DataRow for kind 0, HorizontalBarChartList for 1 or 2,
 * StatsComparisonData for 3, and SubtitlesColumn for 4 or any other value.
 */
package meldevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.component.ui.compose.datarow.DataRowKt;
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitleKt;
import com.bradara.android.core.component.ui.compose.stats.HorizontalBarChartListKt;
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonHomeScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatsComposable implements Function2 {

    private final int kind;
    private final ArrayList items;

    /**
     * The middle int is dropped; only kind and the list are kept.
     */
    public StatsComposable(ArrayList items, int unusedIntSupplier, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The Integer argument is only dereferenced, so a null one throws before any branch runs;
        // every branch derives its flags from the constant 1.
        switch (kind) {
            case 0:
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                DataRowKt.DataRow(items, composer, i);
                return Unit.INSTANCE;
            case 1:
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                HorizontalBarChartListKt.HorizontalBarChartList(items, composer, j);
                return Unit.INSTANCE;
            // Identical to case 1, so kinds 1 and 2 draw the same chart.
            case 2:
                int k = RecomposeScopeImplKt.updateChangedFlags(1);
                HorizontalBarChartListKt.HorizontalBarChartList(items, composer, k);
                return Unit.INSTANCE;
            case 3:
                int l = RecomposeScopeImplKt.updateChangedFlags(1);
                StatsComparisonHomeScreenKt.StatsComparisonData(items, composer, l);
                return Unit.INSTANCE;
            default:
                int m = RecomposeScopeImplKt.updateChangedFlags(1);
                DonutChartSubtitleKt.SubtitlesColumn(items, composer, m);
                return Unit.INSTANCE;
        }
    }
}
