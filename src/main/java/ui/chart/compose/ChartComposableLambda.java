/*
 * Replays either a big donut chart or animated bars from the same item list, modifier and colour,
 * when invoked with a Composer and an Integer whose value is ignored. Which chart is drawn depends
 * on the constructor that built the instance.
 */
package ui.chart.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.animations.DefaultAnimationBarsKt;
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartBigKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartComposableLambda implements Function2 {
    // 0 restarts the donut chart, anything else the animation bars.
    public final int variant;
    public final List items;
    public final Modifier modifier;
    public final long color;
    public final int flags;

    /**
     * The four-argument form builds the animation-bars variant, where flags becomes the changed
     * value with its low bit set.
     */
    public ChartComposableLambda(List b, Modifier c, long d, int e) {
        this.variant = 1;
        this.items = b;
        this.modifier = c;
        this.color = d;
        this.flags = e;
    }

    /**
     * The five-argument form builds the donut variant. Here the changed value is always
     * updateChangedFlags(1), and flags is sent as the argument after it.
     */
    public ChartComposableLambda(List b, Modifier c, long d, int i, int e) {
        this.variant = 0;
        this.items = b;
        this.modifier = c;
        this.color = d;
        this.flags = e;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                DonutChartBigKt.DonutChartBig(this.items, this.modifier, this.color, c, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            default:
                Composer c2 = (Composer) p1;
                ((Integer) p2).intValue();
                DefaultAnimationBarsKt.DefaultAnimationBars(this.items, this.modifier, this.color, c2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
