package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selector 0 places list items and any other value places grid items. Both c and d must hold the
 * matching item type, or the cast fails.
 */
public final class j_2 implements Function1 {
    public final int a;
    public final MutableState b;
    public final ArrayList c;
    public final List d;
    public final boolean e;

    public j_2(MutableState mutableState, ArrayList arrayList, List list, boolean z, int i) {
        this.a = i;
        this.b = mutableState;
        this.c = arrayList;
        this.d = list;
        this.e = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // The scope's a flag stays true across both loops and is reset to false
                // afterwards. Every item in c is placed before any item in d.
                placementScope.a = true;
                int size2 = this.c.size();
                for (int i = 0; i < size2; i++) {
                    ((LazyListMeasuredItem) this.c.get(i)).i(placementScope, this.e);
                }
                int size3 = this.d.size();
                for (int i2 = 0; i2 < size3; i2++) {
                    ((LazyListMeasuredItem) this.d.get(i2)).i(placementScope, this.e);
                }
                Unit unit = Unit.INSTANCE;
                placementScope.a = false;
                // The value is discarded because only the read matters. Reading the state during
                // placement subscribes this block, so a later change of b runs placement again.
                this.b.getValue();
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                placementScope2.a = true;
                int size4 = this.c.size();
                for (int i3 = 0; i3 < size4; i3++) {
                    ((LazyGridMeasuredItem) this.c.get(i3)).p(placementScope2, this.e);
                }
                int size5 = this.d.size();
                for (int i4 = 0; i4 < size5; i4++) {
                    ((LazyGridMeasuredItem) this.d.get(i4)).p(placementScope2, this.e);
                }
                Unit unit2 = Unit.INSTANCE;
                placementScope2.a = false;
                this.b.getValue();
                return Unit.INSTANCE;
        }
    }
}
