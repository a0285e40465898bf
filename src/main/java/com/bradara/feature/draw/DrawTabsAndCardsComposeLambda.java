/*
 * One Function2 class renders six different composables, picked by $kind from the constructor.
 * Kind 0 emits a row of tabs inline, one per element of items, while kinds 1 to 5 call
 * DrawDetailTabRow, PlayerRankingTabs, StatsTabRow, MiniCardsLazyRow or MiniCardsEagerRow again
 * with the captured modifier, items and onSelect. The three constructors fill the same final
 * fields. What selectedIndex means depends on the kind: it is a tab position for kinds 0 to 3 and
 * a changed-flags value for kinds 4 and 5.
 */
package com.bradara.feature.draw;

import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.switcher.SwitcherSelectAction;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.playerranking.PlayerRankingScreenKt;
import com.bradara.feature.stats.hub.StatsHubScreenComponentKt;
import com.bradara.features.datacard.components.minicards.MiniCardsRowComponentKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawTabsAndCardsComposeLambda implements Function2 {
    // Selects which composable this shared lambda class renders.
    public final int $kind;
    public final Modifier modifier;
    /**
     * Kind 0 compares this with each item's position, so only a value from 0 to items.size() - 1
     * marks a tab as selected.
     */
    public final int selectedIndex;
    /**
     * Kind 0 reads every element as a Number and uses its int value for the tab content; the other
     * kinds hand the list on unchanged.
     */
    public final ArrayList items;
    /**
     * Kind 0 wraps this callback, together with the tab position, in a remembered
     * SwitcherSelectAction for each tab.
     */
    public final Function1 onSelect;

    public DrawTabsAndCardsComposeLambda(Modifier modifier, int selectedIndex, ArrayList items, Function1 onSelect, int flags, int kind) {
        this.$kind = kind;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int i = intValue & 1;
                // Bit 0 of the changed value goes to the composer, together with whether its low
                // two bits are exactly 2; for example, 2 gives (0, false) and 3 gives (1, true).
                // When the call returns false, no tabs are emitted and the group is skipped.
                if (composer.A(i, (intValue & 3) != 2)) {
                    Iterator it = this.items.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object item = it.next();
                        int nextIndex = index + 1;
                        // The position is counted by hand, and a negative value means the counter
                        // wrapped past Integer.MAX_VALUE, which is reported through
                        // throwIndexOverflow.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int itemValue = ((Number) item).intValue();
                        int selected = this.selectedIndex;
                        // With selectedIndex 2 and four items, only the third tab is selected;
                        // with -1 or 4, none is.
                        boolean isSelected = selected == index;
                        long selectedColor = UefaTheme.getColors(composer).brand.interaction;
                        long unselectedColor = UefaTheme.getColors(composer).neutral.text03;
                        int tabIndex = index;
                        Function1 function1 = this.onSelect;
                        // The non-short-circuit | makes both changed checks run on every pass, so
                        // the composer sees the same sequence of checks each time. The action is
                        // rebuilt only when onSelect or the position differs, or when nothing has
                        // been remembered yet.
                        boolean changed = composer.changed(function1) | composer.changed(tabIndex);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new SwitcherSelectAction(function1, tabIndex, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        TabKt.a(isSelected, (Function0) remembered, null, false, ComposableLambdaKt.c(631309801, composer, new DrawContentLambda(this.modifier, itemValue, selected, tabIndex, 0, (byte) 0)), selectedColor, unselectedColor, composer, 24576, 108);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 1 to 3 read the incoming changed value only to cast it and pass a fixed
                // flag value through updateChangedFlags instead.
                DrawDetailScreenKt.DrawDetailTabRow(this.modifier, this.selectedIndex, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PlayerRankingScreenKt.PlayerRankingTabs(this.modifier, this.selectedIndex, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StatsHubScreenComponentKt.StatsTabRow(this.modifier, this.selectedIndex, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 4: {
                // For the mini-card kinds this field carries the caller's changed flags.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MiniCardsRowComponentKt.MiniCardsLazyRow(this.modifier, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.selectedIndex | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reached for kind 5 and for any other value not matched above.
                MiniCardsRowComponentKt.MiniCardsEagerRow(this.modifier, this.items, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.selectedIndex | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Keeps the changed argument in selectedIndex; kinds 4 and 5 OR it with 1, so a stored 6
     * reaches updateChangedFlags as 7.
     */
    public DrawTabsAndCardsComposeLambda(Modifier modifier, ArrayList items, Function1 onSelect, int changed, int kind) {
        this.$kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.onSelect = onSelect;
        this.selectedIndex = changed;
    }

    /**
     * Always builds kind 0, the inline tab row.
     */
    public DrawTabsAndCardsComposeLambda(ArrayList items, int selectedIndex, Function1 onSelect, Modifier modifier) {
        this.$kind = 0;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }
}
