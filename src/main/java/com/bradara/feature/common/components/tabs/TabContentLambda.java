/*
 * One function class serves four composable call sites: the variant field picks which target
 * invoke forwards to, and the generic primary, secondary and tertiary fields are cast back to the
 * types that target expects. The seven-argument constructor always sets variant 0 for the main tab
 * row; the general constructor takes the variant explicitly.
 */
package com.bradara.feature.common.components.tabs;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.match.ui.data.MatchUnitUiModel;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;
import com.bradara.feature.standings.compose.all.StandingItemTeamDataComponentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {
    public final int variant;
    /**
     * Its type depends on variant: ColumnScope for 0, String for 1, PaddingValues for 2 and
     * MatchUnitUiModel for any other value; a mismatched object fails with ClassCastException when
     * invoke casts it.
     */
    public final Object primary;
    public final Modifier modifier;
    public final long color;
    /**
     * Its role depends on variant: variants 0 and 2 pass it on unchanged, while 1 and the default
     * branch OR it with 1 and pass it through RecomposeScopeImplKt.a, so there it carries flags
     * rather than a position.
     */
    public final int index;
    public final Object secondary;
    public final Object tertiary;
    public final int changedFlags;

    /**
     * Arguments arrive in a different order than the fields are declared; callers must pass
     * modifier, primary, secondary, color, tertiary, index, changedFlags and then variant.
     */
    public TabContentLambda(Modifier modifier, Object primary, Object secondary, long color, Object tertiary, int index, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.color = color;
        this.tertiary = tertiary;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant at 0 and maps the tab-row arguments onto the generic fields: the scope to
     * primary, the item list to secondary and the selection callback to tertiary.
     */
    public TabContentLambda(ColumnScope $this$MainTabRowComponent, Modifier modifier, long dividerColor, int selectedIndex, ArrayList items,
                        Function1 onTabSelected, int changedFlags) {
        this.variant = 0;
        this.primary = $this$MainTabRowComponent;
        this.modifier = modifier;
        this.color = dividerColor;
        this.index = selectedIndex;
        this.secondary = items;
        this.tertiary = onTabSelected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                Function1 onTabSelected = (Function1) this.tertiary;
                ArrayList items = (ArrayList) this.secondary;
                Modifier modifier = this.modifier;
                ColumnScope $this$MainTabRowComponent = (ColumnScope) this.primary;
                // changedFlags is OR-ed with 1 before it goes through RecomposeScopeImplKt.a; for
                // changedFlags = 6 the value passed in is 7.
                MainTabRowComponentKt.a($this$MainTabRowComponent, modifier, this.color, this.index, items, onTabSelected, $composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
            case 1:
                Alignment horizontalAlignment = (Alignment) this.tertiary;
                TextStyle overridingTextStyle = (TextStyle) this.secondary;
                String text = (String) this.primary;
                Modifier modifier2 = this.modifier;
                // Here changedFlags is passed unchanged as the last argument while index supplies
                // the OR-ed value.
                StandingItemTeamDataComponentKt.a(modifier2, text, overridingTextStyle, this.color, horizontalAlignment, $composer, RecomposeScopeImplKt.a(this.index | 1), this.changedFlags);
                return Unit.a;
            case 2:
                String roundList = (String) this.tertiary;
                String defaultText = (String) this.secondary;
                PaddingValues scaling = (PaddingValues) this.primary;
                Modifier modifier3 = this.modifier;
                // This branch alone forwards $changed and returns the target's result instead of
                // Unit.a, with index and changedFlags passed as plain ints.
                return PointSummaryScreenKt.n(modifier3, scaling, defaultText, this.color, roundList, this.index, this.changedFlags, $composer, $changed);
            // Every variant other than 0, 1 and 2 ends here, so 3 and any unexpected value alike
            // are handled as a match item.
            default:
                Function1 onSchedulingClicked = (Function1) this.tertiary;
                MatchItemTranslations labels = (MatchItemTranslations) this.secondary;
                MatchUnitUiModel match = (MatchUnitUiModel) this.primary;
                Modifier modifier4 = this.modifier;
                MatchUnitSizeMVerticalComponentKt.c(modifier4, match, labels, this.color, onSchedulingClicked, $composer, RecomposeScopeImplKt.a(this.index | 1), this.changedFlags);
                return Unit.a;
        }
    }
}
