/*
 * Builds the body for either one hero carousel item or one collapsible player group, chosen by the
 * kind that each constructor fixes. Kind 0 instances are created by HeroComposableLambda's kind 0
 * loop, one per HeroItem, and call PkHeroCarouselItem with the item, the pager state, the float,
 * the list's size and both callbacks. Kind 1 draws a CollapsibleContentWithTitle whose title comes
 * from the group's string resource and whose expanded flag is read from a MutableState, with a
 * click handler cached in the composer and a body built as another keyed lambda from the captured
 * values.
 */
package com.bradara.feature.common.components.paneka.hero;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.v1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavController;

import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitleKt;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition;
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Shared three-argument lambda; the captured values are interpreted according to kind.
public final class HeroItemLambda implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * floatValue and callback are typed fields, unlike the Object slots, because both kinds pass
     * them on directly.
     */
    public final float floatValue;
    public final Object third;
    public final Object fourth;
    public final Function2 callback;

    /**
     * Kind 0 constructor, called once for each HeroItem in the pager loop.
     */
    public HeroItemLambda(HeroItem item, PagerState pagerState, float floatValue, List items, Function4 content,
            Function2 onClick) {
        kind = 0;
        first = item;
        second = pagerState;
        this.floatValue = floatValue;
        third = items;
        fourth = content;
        callback = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    HeroItem item = (HeroItem) first;
                    PagerState pagerState = (PagerState) second;
                    List items = (List) third;
                    Function4 content = (Function4) fourth;
                    Composer composer = (Composer) composerArg;
                    // The carousel item gets the list's size rather than the list itself, for
                    // example 4 for four hero items.
                    int size = items.size();
                    // This branch never reads changedArg and passes 0 as changed flags, with no
                    // composer.A check before the call.
                    PkHeroKt.PkHeroCarouselItem(null, item, pagerState, floatValue, size, content, callback, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlayerSelectorGroup group = (PlayerSelectorGroup) first;
                    MutableState expanded = (MutableState) second;
                    NavController navController = (NavController) third;
                    StatsComparisonItemPosition position = (StatsComparisonItemPosition) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // 0x11 covers bits 1 and 16, and the test is false only when bit 16 is set and
                    // bit 1 is clear, so 16 gives false and 17 true.
                    if (composer.A(changed & 1, (changed & 0x11) != 16)) {
                        String title = StringResources_androidKt.c(composer, group.titleRes);
                        long titleColor = UefaTheme.colors(composer).neutral.text01;
                        // Reading the MutableState here ties this body to it, so a new value
                        // recomposes the body and updates isExpanded.
                        boolean isExpanded = (Boolean) expanded.getValue();
                        // onToggle is rebuilt and handed to composer.B only when
                        // composer.p(expanded) is true or composer.G() returned
                        // Composer.Companion.a; otherwise the value from composer.G() is reused.
                        boolean stateChanged = composer.p(expanded);
                        Object onToggle = composer.G();
                        if (stateChanged || onToggle == Composer.Companion.a) {
                            onToggle = new androidx.compose.foundation.text.contextmenu.provider.b_2(expanded, 26);
                            composer.B(onToggle);
                        }
                        // Only title, titleColor, isExpanded, onToggle and the content lambda
                        // carry values, and every other slot is null, false or 0L. The content,
                        // keyed -2002036238, captures floatValue, group, navController, callback,
                        // position and 2.
                        CollapsibleContentWithTitleKt.CollapsibleContentWithTitle(null, title, null, titleColor,
                                isExpanded, null, false, false, null, 0L, null, 0L, null, (Function1) onToggle, null,
                                null, null,
                                ComposableLambdaKt.c(-2002036238, composer,
                                        new v1_2(floatValue, group, navController, callback, position, 2)),
                                composer, 0, 12582912, 122853);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor; position goes into fourth and navController into third, which is not the
     * parameter order.
     */
    public HeroItemLambda(PlayerSelectorGroup group, MutableState expanded, float floatValue,
            NavController navController, Function2 callback, StatsComparisonItemPosition position) {
        kind = 1;
        first = group;
        second = expanded;
        this.floatValue = floatValue;
        third = navController;
        this.callback = callback;
        fourth = position;
    }
}
