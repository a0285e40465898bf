/*
 * Carries the arguments of one of two list composables so the call can be replayed later with just
 * a Composer and a flags Integer. The constructor used fixes selector: the first builds the
 * variant for ListItemWithOptions and the second the one for groupHeaderComponent. The fields
 * state, content and data are shared Object slots whose runtime types depend on that choice, and
 * invoke casts them back before the call.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.playerlist.ItemState;
import com.bradara.android.core.component.ui.compose.playerlist.ListItemComponentKt;
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.match.ui.match.data.HeaderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final int selector;
    public final boolean selected;
    /**
     * Holds an ItemState when selector is 1 and a Theme when it is 0.
     */
    public final Object state;
    /**
     * Holds a ListItemModel when selector is 1 and a second Modifier when it is 0.
     */
    public final Object content;
    /**
     * Holds a String when selector is 1 and a HeaderItem when it is 0.
     */
    public final Object data;
    public final boolean enabled;
    public final Modifier modifier;

    public final int index;
    /**
     * The captured flags. invoke ORs in 1 before calling updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed to the target unchanged as its last argument.
     */
    public final int changedMask;

    public ListItemLambda(Modifier modifier, ListItemModel content, ItemState state, boolean selected, boolean enabled, String data, int index, int changed, int changedMask) {
        this.selector = 1;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.selected = selected;
        this.enabled = enabled;
        this.data = data;
        this.index = index;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public ListItemLambda(Modifier modifier, Theme theme, Modifier modifier2, HeaderItem headerItem, int index, boolean selected, boolean enabled, int changed, int changedMask) {
        this.selector = 0;
        this.modifier = modifier;
        this.state = theme;
        this.content = modifier2;
        this.data = headerItem;
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Theme state = (Theme) this.state;
                Modifier content = (Modifier) this.content;
                HeaderItem data = (HeaderItem) this.data;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Beyond its null check, obj2 is ignored here. The stored changed value, with bit
                // 0 set, is what reaches the composable.
                int scopeChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GroupHeaderComponentKt.groupHeaderComponent(modifier, state, content, data, index, this.selected, enabled, composer, scopeChanged, changedMask);
                return Unit.INSTANCE;
            default:
                ListItemModel content2 = (ListItemModel) this.content;
                ItemState state2 = (ItemState) this.state;
                String data2 = (String) this.data;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int scopeChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Forwards the same way as case 0, with the list-item arguments in this function's
                // order.
                ListItemComponentKt.ListItemWithOptions(modifier, content2, state2, this.selected, enabled, data2, index, composer2, scopeChanged2, changedMask);
                return Unit.INSTANCE;
        }
    }
}
