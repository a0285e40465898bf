/*
 * Renders one of several composable bodies, picking the body by kind and feeding it the four
 * captured values plus the receiver, argument, Composer and changed flags that invoke receives.
 * Kind 0 places an AnimatedVisibility for each HeroItem in a box, visible when pagerState.f()
 * equals that item's index, and hands drawing of the item to HeroItemLambda. Kind 1 draws a pot
 * card for one pager page, and kind 2 a stats row plus divider for one paging item. Kinds 3 to 7
 * and the default pass all eight values on to navigation or list-item functions, so the captured
 * values must fit the casts of the chosen case or invoke throws ClassCastException.
 */
package com.bradara.feature.common.components.paneka.hero;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.paging.compose.LazyPagingItems;

import com.google.accompanist.pager.PagerScope;
import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.draw.ui.pot.DrawPotCardComponentKt;
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;
import com.bradara.feature.stats.common.models.StatsCardItemData;
import com.bradara.feature.stats.common.ui.StatsItemComponentKt;
import com.bradara.calmetra.bracket.core.NavigationKt;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel;
import com.bradara.calmetra.predictor.core.screens.h2h.MatchDayKt;
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel;
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator;
import com.bradara.calmetra.quizcore.core.navigation.GameNavigationKt;
import com.bradara.calmetra.quizcore.core.navigation.GameScreens;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Shared four-argument lambda; the captured values are interpreted according to kind.
public final class HeroComposableLambda implements Function4 {
    /**
     * Kinds 0 to 7 each have their own case, and any other value falls through to the quiz result
     * destination.
     */
    public final int kind;
    /**
     * The four slots are untyped and each case casts them its own way; first is a List for kinds 0
     * and 1 but LazyPagingItems for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the values as given; nothing here checks that they fit the casts that kind will later
     * apply.
     */
    public HeroComposableLambda(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    // Kind 0: first is the HeroItem list, second the pager state, third the
                    // content lambda and fourth the click callback; the receiver is a BoxScope,
                    // and the Float argument goes unchanged to every item.
                    List items = (List) first;
                    PagerState pagerState = (PagerState) second;
                    Function4 content = (Function4) third;
                    Function2 onClick = (Function2) fourth;
                    BoxScope scope = (BoxScope) receiver;
                    float floatValue = (Float) argument;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int dirty;
                    // When bits 2 and 4 of changed are both clear, dirty takes 4 or 2 from
                    // composer.p(scope); otherwise the caller's bits are kept as they are.
                    if ((changed & 6) == 0) {
                        dirty = (composer.p(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The float gets the same treatment in bits 16 and 32, set from
                    // composer.s(floatValue) only when the caller left both clear.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.s(floatValue) ? 32 : 16;
                    }
                    // 0x93 covers bits 1, 2, 16 and 128, and the second argument is false only
                    // when 2, 16 and 128 are set and bit 1 is clear: dirty 146 gives false, 147
                    // gives true. When composer.A returns false, no items are emitted and
                    // composer.l() runs instead.
                    if (composer.A(dirty & 1, (dirty & 0x93) != 146)) {
                        int index = 0;
                        // Every item gets an AnimatedVisibility call whatever the current page is;
                        // the visible flag alone picks the page that shows, so leaving or entering
                        // pages can run their enter and exit transitions.
                        for (Object element : items) {
                            int nextIndex = index + 1;
                            // index turns negative only if the count passes Int.MAX_VALUE and
                            // wraps; throwIndexOverflow then throws, so the following throw null
                            // is not reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            HeroItem item = (HeroItem) element;
                            Modifier modifier = scope.align(Modifier.Companion.a, Alignment.Companion.h);
                            // Enter and exit transitions are both built from the same
                            // AnimationSpecKt.f(200, 0, null, 6) call. The body, keyed 1450851976,
                            // captures the item, the pager state, the float, the whole list and
                            // both callbacks.
                            AnimatedVisibilityKt.AnimatedVisibility(pagerState.f() == index, modifier,
                                    EnterExitTransitionKt.e(AnimationSpecKt.f(200, 0, null, 6), 2),
                                    EnterExitTransitionKt.g(AnimationSpecKt.f(200, 0, null, 6), 2), null,
                                    ComposableLambdaKt.c(1450851976, composer,
                                            new HeroItemLambda(item, pagerState, floatValue, items, content, onClick)),
                                    composer, 200064, 16);
                            index = nextIndex;
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1: first is a list of pairs holding a ComposeStringBuilder and a List,
                    // and the receiver is a PagerScope whose Integer argument is the page index
                    // used to pick the pair.
                    List pots = (List) first;
                    INotificationPermissionViewModel viewModel = (INotificationPermissionViewModel) second;
                    Function1 onAction = (Function1) third;
                    Function1 onSecondaryAction = (Function1) fourth;
                    PagerScope scope = (PagerScope) receiver;
                    int page = (Integer) argument;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Only the page bits 16 and 32 are filled in here, from composer.t(page); the
                    // receiver's bits stay as the caller sent them.
                    if ((changed & 0x30) == 0) {
                        changed |= composer.t(page) ? 32 : 16;
                    }
                    // 0x91 covers bits 1, 16 and 128, and the test is false only when 16 and 128
                    // are set and bit 1 is clear, so 144 gives false and 145 true.
                    if (composer.A(changed & 1, (changed & 0x91) != 144)) {
                        // pots.get(page) throws if a page lies past the end of pots, so the
                        // pager's page count must not exceed pots.size.
                        Pair pair = (Pair) pots.get(page);
                        float endPadding;
                        // The last page gets no end padding and every earlier page gets spacing.m
                        // from the theme, so the cards are spaced apart with no gap after the
                        // final one; with three pots, pages 0 and 1 are padded and page 2 is not.
                        if (page == CollectionsKt.getLastIndex(pots)) {
                            composer.q(-712909244);
                            composer.n();
                            endPadding = 0;
                        } else {
                            composer.q(-712874865);
                            endPadding = UefaTheme.dimensions(composer).spacing.m;
                            composer.n();
                        }
                        // Start, top and bottom padding are 0 and only the end takes endPadding;
                        // the pair's two values, the view model and both callbacks reach the card
                        // unchanged.
                        DrawPotCardComponentKt.DrawPotCardComponent(PaddingKt.j(SizeKt.x(SizeKt.e(Modifier.Companion.a, 1.0F), 3),
                                0.0F, 0.0F, endPadding, 0.0F, 11), (ComposeStringBuilder) pair.getFirst(),
                                (List) pair.getSecond(), viewModel, onAction, onSecondaryAction, composer, 64);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2: first holds the paging items, second the text handed to every row,
                    // and third and fourth the two callbacks, in the same slots the kind 2
                    // constructor fills.
                    LazyPagingItems pagingItems = (LazyPagingItems) first;
                    String text = (String) second;
                    Function2 onItemClick = (Function2) fourth;
                    Function1 onClick = (Function1) third;
                    LazyItemScope scope = (LazyItemScope) receiver;
                    int index = (Integer) argument;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 0x30) == 0) {
                        changed |= composer.t(index) ? 32 : 16;
                    }
                    if (composer.A(changed & 1, (changed & 0x91) != 144)) {
                        // When pagingItems.a(index) returns null, only the composer group calls
                        // run, and no row or divider is drawn for that index.
                        StatsCardItemData data = (StatsCardItemData) pagingItems.a(index);
                        if (data == null) {
                            composer.q(1818192156);
                        } else {
                            composer.q(1818192157);
                            StatsItemComponentKt.StatsItemComponent(data, text, onItemClick, onClick, composer, 0);
                            // The divider follows each row, with horizontal padding of spacing.m
                            // from the theme and a colour from Color.b applied to neutral.text01
                            // with 0.1.
                            float horizontalPadding = UefaTheme.dimensions(composer).spacing.m;
                            Modifier modifier = PaddingKt.h(Modifier.Companion.a, horizontalPadding, 0.0F, 2);
                            DividerKt.a(1, 0.0F, 384, 8, Color.b(UefaTheme.colors(composer).neutral.text01, 0.1F),
                                    composer, modifier);
                        }
                        // composer.n() runs after either composer.q call, whether data was null or
                        // not.
                        composer.n();
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 3 to 5 pass on to bracket destinations. Slot order differs by kind: kind 4
            // holds the NavHostController in third, while kind 5 holds it in second.
            case 3:
                return NavigationKt.tutorialDestination((MainViewModel) first, (TutorialViewModel) second,
                        (Function1) third, (Function0) fourth, (AnimatedContentScope) receiver,
                        (NavBackStackEntry) argument, (Composer) composerArg, (Integer) changedArg);
            case 4:
                return NavigationKt.mainDestination((MainViewModel) first, (Function1) second,
                        (NavHostController) third, (Function1) fourth, (AnimatedContentScope) receiver,
                        (NavBackStackEntry) argument, (Composer) composerArg, (Integer) changedArg);
            case 5:
                return NavigationKt.bracketDestination((MainViewModel) first, (NavHostController) second,
                        (Function1) third, (Function0) fourth, (AnimatedContentScope) receiver,
                        (NavBackStackEntry) argument, (Composer) composerArg, (Integer) changedArg);
            // Kind 6 takes the predictor module's MainViewModel, a class separate from the bracket
            // one in kinds 3 to 5 even though the simple name is the same.
            case 6:
                return com.bradara.calmetra.predictor.core.NavigationKt.mainDestination(
                        (com.bradara.calmetra.predictor.core.viewmodel.MainViewModel) first, (Function1) second,
                        (Function1) third, (Function0) fourth, (AnimatedContentScope) receiver,
                        (NavBackStackEntry) argument, (Composer) composerArg, (Integer) changedArg);
            // Kind 7 is a list item rather than a destination: the receiver is a LazyItemScope,
            // and the argument is the Integer item index.
            case 7:
                return MatchDayKt.friendsPredictionItem((State) first, (State) second,
                        (FriendsPredictionsViewModel) third, (String) fourth, (LazyItemScope) receiver,
                        (Integer) argument, (Composer) composerArg, (Integer) changedArg);
            // Any kind outside 0 to 7 is treated as the quiz result destination, so its four
            // values must fit these casts.
            default:
                return GameNavigationKt.quizResultDestination(
                        (com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel) first,
                        (SharedNotificationViewModel) second, (AppComposeNavigator) third,
                        (GameScreens.QuizResult) fourth, (AnimatedContentScope) receiver,
                        (NavBackStackEntry) argument, (Composer) composerArg, (Integer) changedArg);
        }
    }

    /**
     * Constructor for kind 2. It stores onClick in third and onItemClick in fourth, the reverse of
     * the parameter order, which matches what case 2 reads.
     */
    public HeroComposableLambda(LazyPagingItems pagingItems, String text, Function2 onItemClick, Function1 onClick) {
        kind = 2;
        first = pagingItems;
        second = text;
        fourth = onItemClick;
        third = onClick;
    }
}
