/*
 * Stores the inputs of the custom ranking component so a Composer can draw it again. Invoke passes
 * the modifier, ranking type, title, list, unselected rank and both callbacks through unchanged,
 * then returns Unit.
 */
package app.ranking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType;
import com.bradara.feature.playerranking.ui.custom.CustomRankingComponentKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomRankingContent implements Function2 {
    public final Modifier modifier;
    /**
     * Both callbacks are handed to the component as they are, and this class never calls them
     * itself.
     */
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final CustomPlayerRankingType rankingType;
    public final String title;
    public final ArrayList type;
    public final long unselectedRank;

    // The trailing flags argument is accepted but not stored.
    public CustomRankingContent(final Modifier modifier, final CustomPlayerRankingType rankingType, final String title, final ArrayList type, final long unselectedRank, final Function1 onSelect, final Function1 onDismiss, final int flags) {
        this.modifier = modifier;
        this.rankingType = rankingType;
        this.title = title;
        this.type = type;
        this.unselectedRank = unselectedRank;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        // The second argument is only type-checked. Since no mask is kept, the changed flags come
        // from the constant 1 alone, so every redraw passes the same value whatever flags the
        // constructor received.
        CustomRankingComponentKt.CustomRankingComponent(this.modifier, this.rankingType, this.title, this.type, this.unselectedRank, this.onSelect, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
