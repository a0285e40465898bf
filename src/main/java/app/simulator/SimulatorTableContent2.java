/*
 * Captures the eleven inputs of SimulatorContentTable, from the color through the click handler
 * and change flags, so the table can be drawn again with a Composer later. Invoke passes them back
 * in declaration order and returns Unit.
 */
package app.simulator;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.eidos.ui.data.VideoCardUiModel;
import com.bradara.feature.simulator.compose.SimulatorContentTableKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SimulatorTableContent2 implements Function2 {

    public final long color;
    public final List items;
    public final LazyListState listState;
    public final List rows;
    public final String title;
    public final String subtitle;
    public final VideoCardUiModel video;
    /**
     * The range and content values are handed over untouched: this class never reads the pair's
     * values or calls content.
     */
    public final Pair range;
    public final Function2 content;
    public final Function1 onClick;
    public final int flags;

    public SimulatorTableContent2(long color, List items, LazyListState listState, List rows, String title, String subtitle, VideoCardUiModel video, Pair range, Function2 content, Function1 onClick, int flags) {
        this.color = color;
        this.items = items;
        this.listState = listState;
        this.rows = rows;
        this.title = title;
        this.subtitle = subtitle;
        this.video = video;
        this.range = range;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();

        // The second argument is unboxed only to check it, so a null throws NullPointerException.
        // The stored flags are used instead, with bit 0 set, so 4 becomes 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        SimulatorContentTableKt.SimulatorContentTable(
            color,
            items,
            listState,
            rows,
            title,
            subtitle,
            video,
            range,
            content,
            onClick,
            composer,
            changedFlags
        );

        return Unit.INSTANCE;
    }
}
