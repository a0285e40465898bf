package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selector 0 places list items and any other value places grid items. Both positionedItems and
 * stickingItems must hold the matching item type, or the cast fails.
 */
public final class MeasuredItemsPlacement implements Function1 {
    public final int kind;
    public final MutableState placementInvalidator;
    public final ArrayList positionedItems;
    public final List stickingItems;
    public final boolean isLookingAhead;

    public MeasuredItemsPlacement(MutableState placementInvalidator, ArrayList positionedItems, List stickingItems, boolean isLookingAhead, int kind) {
        this.kind = kind;
        this.placementInvalidator = placementInvalidator;
        this.positionedItems = positionedItems;
        this.stickingItems = stickingItems;
        this.isLookingAhead = isLookingAhead;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // The scope's a flag stays true across both loops and is reset to false
                // afterwards. Every item in positionedItems is placed before any item in
                // stickingItems.
                placementScope.a = true;
                int size2 = this.positionedItems.size();
                for (int i = 0; i < size2; i++) {
                    ((LazyListMeasuredItem) this.positionedItems.get(i)).i(placementScope, this.isLookingAhead);
                }
                int size3 = this.stickingItems.size();
                for (int i2 = 0; i2 < size3; i2++) {
                    ((LazyListMeasuredItem) this.stickingItems.get(i2)).i(placementScope, this.isLookingAhead);
                }
                Unit unit = Unit.INSTANCE;
                placementScope.a = false;
                // The value is discarded because only the read matters. Reading the state during
                // placement subscribes this block, so a later change of placementInvalidator runs
                // placement again.
                this.placementInvalidator.getValue();
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                placementScope2.a = true;
                int size4 = this.positionedItems.size();
                for (int i3 = 0; i3 < size4; i3++) {
                    ((LazyGridMeasuredItem) this.positionedItems.get(i3)).p(placementScope2, this.isLookingAhead);
                }
                int size5 = this.stickingItems.size();
                for (int i4 = 0; i4 < size5; i4++) {
                    ((LazyGridMeasuredItem) this.stickingItems.get(i4)).p(placementScope2, this.isLookingAhead);
                }
                Unit unit2 = Unit.INSTANCE;
                placementScope2.a = false;
                this.placementInvalidator.getValue();
                return Unit.INSTANCE;
        }
    }
}
