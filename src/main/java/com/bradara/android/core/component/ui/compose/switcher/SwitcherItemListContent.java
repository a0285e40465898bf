/*
 * Builds the switcher's item list as a composable lambda. When invoked with a Composer and an
 * Integer flags value, it derives a Modifier from the spacing. It then obtains a list-content
 * function built from the captured items, selection, flags and click callback, and hands both to
 * LazyDslKt.a.
 */
package com.bradara.android.core.component.ui.compose.switcher;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.n2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitcherItemListContent implements Function2 {
    public final float $spacing;
    public final List $switcherItems;
    public final SwitcherItem $selectedItem;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function1 $onItemClick;

    public SwitcherItemListContent(float f10, List list, SwitcherItem switcherItem, boolean z10, boolean z11, Function1 function1) {
        this.$spacing = f10;
        this.$switcherItems = list;
        this.$selectedItem = switcherItem;
        this.$enabled = z10;
        this.$selected = z11;
        this.$onItemClick = function1;
    }

    @Override
    public final Object invoke(Object c10, Object num) {
        Composer composer = (Composer) c10;
        int intValue = (Integer) num;
        // The second argument is false only when the low two bits of the flags equal 2; for
        // example flags 6 give false and flags 3 give true, while the first argument carries bit 0
        // alone.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            Modifier i10 = SizeKt.i(Modifier.Companion.a, 0.0f, this.$spacing, 1);
            List list = this.$switcherItems;
            // Each captured input is checked with the Composer and the results are combined with |
            // rather than ||, so every check runs on each pass and a change in any one of the five
            // inputs forces new content.
            boolean itemsChanged = composer.I(list);
            SwitcherItem switcherItem = this.$selectedItem;
            boolean selectedItemChanged = itemsChanged | composer.I(switcherItem);
            boolean z10 = this.$enabled;
            boolean enabledChanged = selectedItemChanged | composer.r(z10);
            boolean z11 = this.$selected;
            boolean selectedChanged = enabledChanged | composer.r(z11);
            Function1 function1 = this.$onItemClick;
            boolean anyChanged = selectedChanged | composer.p(function1);
            Object obj = composer.G();
            // A new n2_2 is built when an input changed or when the value from G equals
            // Composer.Companion.a; otherwise the object returned by G is passed on as it is.
            if (anyChanged || obj == Composer.Companion.a) {
                n2_2 content = new n2_2(list, switcherItem, z10, z11, function1);
                composer.B(content);
                obj = content;
            }
            // The list content argument is cast to Function1, so whatever G returned must be of
            // that type whenever no new object is built.
            LazyDslKt.a(i10, null, null, null, null, null, false, null, (Function1) obj, composer, 0, 510);
        } else {
            // Taken when the check above returns false; only composer.l is called and nothing is
            // laid out.
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
