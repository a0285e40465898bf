/*
 * Renders ranking tabs in Compose, choosing among three bodies by the case index. Cases 0 and 1
 * walk the rankingTabs list and turn each Number element into a tab labelled from that value. They
 * mark as selected the tab whose position equals $caption, and each tab's click action is built
 * from the captured callback and that tab's index. The two cases differ only in the constants they
 * pass along and the TabTextLambda case they use. Any other index hands the list and the callback
 * to FormGuideTabs.
 */
package com.bradara.feature.playerranking;

import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.android.core.component.ui.compose.switcher.SwitcherSelectAction;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerRankingTabsLambda implements Function2 {
    public final int caseIndex;
    public final ArrayList $rankingTabs;
    /**
     * Selected tab position in cases 0 and 1; in case 2 it carries the incoming changed mask
     * instead.
     */
    public final int $caption;
    /**
     * Passed to every SwitcherSelectAction built below and, in case 2, to FormGuideTabs.
     */
    public final Function1 onTabSelected$delegate;

    public PlayerRankingTabsLambda(ArrayList rankingTabs, int caption, Function1 onTabSelected, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$rankingTabs = rankingTabs;
        this.$caption = caption;
        this.onTabSelected$delegate = onTabSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // caseIndex picks which of the bundled lambda bodies runs
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // When composer.A returns false for the low bits of changed, the loop is
                    // skipped and composer.l is called instead.
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        // The position is counted by hand. A negative index means the count
                        // wrapped past Integer.MAX_VALUE, which throwIndexOverflow reports.
                        Iterator iterator = $rankingTabs.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Every element must be a Number, or the cast fails. Example: with
                            // three tabs and $caption 1, only the second tab (index 1) is
                            // selected, and a $caption outside 0..2 leaves no tab selected.
                            int tabLabel = ((Number) item).intValue();
                            int selectedTab = this.$caption;
                            boolean selected = selectedTab == index;
                            long selectedColor = UefaTheme.getColors(composer).brand.interaction;
                            long unselectedColor = UefaTheme.getColors(composer).neutral.text03;
                            Function1 onTabSelected = this.onTabSelected$delegate;
                            // The non-short-circuit | makes both composer.p and composer.t run for
                            // every tab.
                            boolean invalid = composer.p(onTabSelected) | composer.t(index);
                            // The action from composer.G is reused unless either check is true or
                            // G returns Composer.Companion.a. Only in those cases is a new
                            // SwitcherSelectAction built and stored with composer.B.
                            Object onClick = composer.G();
                            if (invalid || onClick == Composer.Companion.a) {
                                onClick = new SwitcherSelectAction(onTabSelected, index, 4);
                                composer.B(onClick);
                            }
                            // The selected and unselected colors come from the theme's brand
                            // interaction and neutral text03 colors.
                            TabKt.a(selected, (Function0) onClick, null, false,
                                    ComposableLambdaKt.c(1406306707, composer, new TabTextLambda(tabLabel, selectedTab, index, 0)), selectedColor, unselectedColor,
                                    composer, 24576, 108);
                            index = nextIndex;
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            // Same body as case 0 except for the action constant 5, the composable key and
            // TabTextLambda case 1.
            case 1:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        Iterator iterator = $rankingTabs.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int tabLabel = ((Number) item).intValue();
                            int selectedTab = this.$caption;
                            boolean selected = selectedTab == index;
                            long selectedColor = UefaTheme.getColors(composer).brand.interaction;
                            long unselectedColor = UefaTheme.getColors(composer).neutral.text03;
                            Function1 onTabSelected = this.onTabSelected$delegate;
                            boolean invalid = composer.p(onTabSelected) | composer.t(index);
                            Object onClick = composer.G();
                            if (invalid || onClick == Composer.Companion.a) {
                                onClick = new SwitcherSelectAction(onTabSelected, index, 5);
                                composer.B(onClick);
                            }
                            TabKt.a(selected, (Function0) onClick, null, false,
                                    ComposableLambdaKt.c(93677581, composer, new TabTextLambda(tabLabel, selectedTab, index, 1)), selectedColor, unselectedColor,
                                    composer, 24576, 108);
                            index = nextIndex;
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    // The stored mask is forced odd before updateChangedFlags; for example, 0
                    // becomes 1 and 6 becomes 7.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$caption | 1);
                    FormGuideComponentKt.FormGuideTabs($rankingTabs, this.onTabSelected$delegate, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Case 2 constructor; the changed argument is kept in the $caption slot.
     */
    public PlayerRankingTabsLambda(ArrayList rankingTabs, Function1 onTabSelected, int changed) {
        caseIndex = 2;
        $rankingTabs = rankingTabs;
        this.onTabSelected$delegate = onTabSelected;
        this.$caption = changed;
    }
}
