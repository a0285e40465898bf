/*
 * Provides three composable bodies through one Function2, selected by mode. Mode 0, set only by
 * the List constructor, draws one CustomTab per AllStandingsPageDataModel. It marks a tab as
 * selected when its index equals PagerState.f() and gives each tab a ScrollToPageAction for its
 * own index. Modes 1 and 2 come from the other constructor and draw a legend item, either with a
 * text description or with a Brush. The three Object fields are named for the tab mode, and invoke
 * casts them back according to mode.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import com.google.accompanist.pager.PagerState;
import com.bradara.android.core.component.ui.compose.base.CustomTabKt;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.match.ui.match.matchunit.horizontal.FooterContentLambda;
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StandingsTabsContent implements Function2 {
    // 0: competition tabs, 1: text legend, otherwise: brush legend
    public final int mode;
    public final Object resultList;
    public final Object pagerState;
    public final Object coroutineScope;

    /**
     * Legend constructor: extra must be a String for mode 1 and a Brush for any other non-zero
     * mode, and changed is discarded. Mode 0 must not be passed here, since invoke would then cast
     * the Modifier to List.
     */
    public StandingsTabsContent(Modifier modifier, String text, Object extra, int changed, int mode) {
        this.mode = mode;
        resultList = modifier;
        pagerState = text;
        coroutineScope = extra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (mode) {
            case 0:
                {
                    List pages = (List) resultList;
                    PagerState state = (PagerState) this.pagerState;
                    CoroutineScope scope = (CoroutineScope) this.coroutineScope;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        // The index counts positions in pages for both selection and the click
                        // target. The index < 0 check can only trip after int overflow; in that
                        // case CollectionsKt.x0 is called and throwing null raises
                        // NullPointerException.
                        int index = 0;
                        for (Object item : pages) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.x0();
                                throw null;
                            }
                            AllStandingsPageDataModel model = (AllStandingsPageDataModel) item;
                            // With f() = 2 and four pages, only the third tab is selected; an f()
                            // outside 0 to size-1 selects none.
                            boolean selected = state.f() == index;
                            long selectedColor = UefaTheme.getColors(composer).brand.interaction;
                            long unselectedColor = Color.b(UefaTheme.getColors(composer).neutral.text02, 0.7F);
                            FillElement fillModifier = SizeKt.c;
                            // The non-short-circuit | makes I, p and t all run on every pass; any
                            // of them returning true, or G returning the Empty value, builds a
                            // fresh ScrollToPageAction.
                            boolean clickChanged = composer.I(scope) | composer.p(state) | composer.t(index);
                            Object onClick = composer.G();
                            if (clickChanged || onClick == Composer.Companion.a) {
                                onClick = new ScrollToPageAction(scope, state, index);
                                composer.B(onClick);
                            }
                            // Both composable lambdas are built from the same page model, one per
                            // slot of the tab; the trailing flag 221568 is passed as is.
                            CustomTabKt.CustomTab(selected, (Function0) onClick, fillModifier, false,
                                    ComposableLambdaKt.c(-717045836, composer,
                                    new CompetitionHorizontalTabsKt$CompetitionHorizontalTabs$1$2$1$2(model)),
                                    ComposableLambdaKt.c(1336080358, composer,
                                    new FooterContentLambda(model, 12)), null, selectedColor,
                                    unselectedColor, composer, 221568);
                            index = nextIndex;
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) resultList;
                    String title = (String) this.pagerState;
                    String description = (String) this.coroutineScope;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // The flag is fixed at RecomposeScopeImplKt.a(1); the incoming int is only
                    // unboxed.
                    StandingsLegendComponentKt.StandingsLegendTextItem(modifier, title, description, composer,
                            RecomposeScopeImplKt.a(1));
                    return Unit.a;
                }
            default:
                {
                    Modifier modifier = (Modifier) resultList;
                    String title = (String) this.pagerState;
                    Brush brush = (Brush) this.coroutineScope;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // Same as the text legend, except that the third value is cast to Brush and
                    // goes to the brush variant.
                    StandingsLegendComponentKt.StandingsLegendBrushItem(modifier, title, brush, composer,
                            RecomposeScopeImplKt.a(1));
                    return Unit.a;
                }
        }
    }

    /**
     * Tab constructor: the only way to get mode 0 with a List, PagerState and CoroutineScope in
     * the fields.
     */
    public StandingsTabsContent(List resultList, PagerState pagerState, CoroutineScope coroutineScope) {
        mode = 0;
        this.resultList = resultList;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }
}
