/*
 * Captured restart call for the GlobalHeader composable. The constructor stores all twelve header
 * arguments and three bit masks. Each time the Compose runtime invokes this object with a
 * Composer, it calls GlobalHeaderKt.GlobalHeader again with those same stored values. Only the two
 * change masks are recomputed between calls, and the result is always Unit.
 */
package app.common.header;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.header.GlobalHeaderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class GlobalHeaderLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Integer iconRes;
    public final long backgroundColor;
    public final boolean showBackButton;
    public final boolean centered;
    public final boolean showTitle;
    public final List items;
    public final Function0 onBack;
    public final Function4 leadingContent;
    public final Function1 onItemClick;
    public final Function3 trailingContent;
    /**
     * Change masks from the original call; they are normalised again on every invoke rather than
     * reused as stored.
     */
    public final int changed;
    public final int changed1;
    /**
     * Default-argument mask, forwarded to GlobalHeader unchanged.
     */
    public final int defaultFlags;

    public GlobalHeaderLambda(Modifier modifier, String title, Integer iconRes, long backgroundColor, boolean showBackButton, boolean centered, boolean showTitle, List items, Function0 onBack, Function4 leadingContent, Function1 onItemClick, Function3 trailingContent, int changed, int changed1, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.iconRes = iconRes;
        this.backgroundColor = backgroundColor;
        this.showBackButton = showBackButton;
        this.centered = centered;
        this.showTitle = showTitle;
        this.items = items;
        this.onBack = onBack;
        this.leadingContent = leadingContent;
        this.onItemClick = onItemClick;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on in the first mask before normalising, while the second mask is
        // normalised as is; for example changed 0b100 becomes 0b101 before updateChangedFlags sees
        // it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        GlobalHeaderKt.GlobalHeader(modifier, title, iconRes, backgroundColor, showBackButton, centered, showTitle, items, onBack, leadingContent, onItemClick, trailingContent, composer, changedFlags, changedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
