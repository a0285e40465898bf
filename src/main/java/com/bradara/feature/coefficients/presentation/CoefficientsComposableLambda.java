/*
 * Packs the arguments of one of three composable calls into a single Function2 and replays that
 * call when it is invoked with a Composer and an Integer. Each constructor fixes variant and
 * stores its arguments in shared Object slots. Variant 0 targets CoefficientsPagingContent, 1
 * targets AlviRoFrontBadgeComponent, and 2 targets BaseLeagueStandingsPage. invoke switches on
 * variant, casts each slot back to the type that constructor stored, and passes the values on in
 * the target's parameter order. A slot means something different in each variant, so it can only
 * be read through the cast of the variant that filled it.
 */
package com.bradara.feature.coefficients.presentation;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState;
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState;
import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.alviro.front.component.AlviRoFrontBadgeComponentKt;
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;
import com.bradara.feature.standings.compose.league.page.BaseLeagueStandingsPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CoefficientsComposableLambda implements Function2 {
    // Selects which composable this lambda calls; set by the constructor used.
    public final int variant;
    /**
     * Slot types depend on variant: first holds a NavController for variant 0 and a Modifier for
     * variants 1 and 2, and second holds a ScrollState, a MutableState or a String.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Holds a Function1 callback for variants 0 and 1, but a StandingsNavigation for variant 2.
     */
    public final Object handler;
    public final Object ninth;
    public final Object tenth;
    /**
     * Variant 0 hands this to CoefficientsPagingContent as an ordinary argument; variants 1 and 2
     * OR it with 1 and pass the result through RecomposeScopeImplKt.a as the last argument.
     */
    public final int intArgument;

    /**
     * Builds variant 1; each parameter goes into the slot of the same name, in the same order that
     * AlviRoFrontBadgeComponent takes them.
     */
    public CoefficientsComposableLambda(Modifier first, MutableState second, CoreUiResources third, String fourth,
            String fifth, String sixth, String seventh, List eighth, Function1 handler, String ninth, Integer tenth,
            int intArgument) {
        variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.handler = handler;
        this.ninth = ninth;
        this.tenth = tenth;
        this.intArgument = intArgument;
    }

    /**
     * Returns Unit.INSTANCE after calling the selected composable. The Integer argument only feeds
     * a cast and a getClass call, which throw ClassCastException or NullPointerException if it is
     * not a non-null Integer.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    NavController navController = (NavController) this.first;
                    ScrollState scrollState = (ScrollState) this.second;
                    CoefficientsScreenState screenState = (CoefficientsScreenState) this.third;
                    MutableIntState intState = (MutableIntState) this.fourth;
                    CoefficientsTabState tabState = (CoefficientsTabState) this.fifth;
                    // The Function1 and Function0 values come from handler, sixth, seventh, ninth,
                    // tenth and eighth, matching where the variant 0 constructor stored them
                    // rather than slot order.
                    Function1 firstCallback = (Function1) handler;
                    Function1 secondCallback = (Function1) this.sixth;
                    Function1 thirdCallback = (Function1) this.seventh;
                    Function0 firstAction = (Function0) this.ninth;
                    Function0 secondAction = (Function0) this.tenth;
                    Function1 fourthCallback = (Function1) this.eighth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Here the argument to RecomposeScopeImplKt.a is the fixed 3073, while
                    // intArgument goes to CoefficientsPagingContent as its sixth argument.
                    int changed = RecomposeScopeImplKt.a(3073);
                    CoefficientsScreenKt.CoefficientsPagingContent(navController, scrollState, screenState, intState,
                            tabState, this.intArgument, firstCallback, secondCallback, thirdCallback, firstAction,
                            secondAction, fourthCallback, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    MutableState state = (MutableState) this.second;
                    CoreUiResources resources = (CoreUiResources) this.third;
                    String firstText = (String) this.fourth;
                    String secondText = (String) this.fifth;
                    String thirdText = (String) this.sixth;
                    String fourthText = (String) this.seventh;
                    List items = (List) this.eighth;
                    Function1 callback = (Function1) handler;
                    String fifthText = (String) this.ninth;
                    Integer number = (Integer) this.tenth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // intArgument | 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7.
                    AlviRoFrontBadgeComponentKt.AlviRoFrontBadgeComponent(modifier, state, resources, firstText,
                            secondText, thirdText, fourthText, items, callback, fifthText, number, composer,
                            RecomposeScopeImplKt.a(this.intArgument | 1));
                    return Unit.INSTANCE;
                }
            // Covers variant 2 and any other value; only the variant 2 constructor stores the
            // StandingsNavigation, Function3 and ComposableLambdaImpl that these casts expect.
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    String title = (String) this.second;
                    LazyListState listState = (LazyListState) this.third;
                    GroupStandingUIModel standing = (GroupStandingUIModel) this.fourth;
                    List groups = (List) this.fifth;
                    StandingsNavigation navigation = (StandingsNavigation) handler;
                    IAdBannerModel adBanner = (IAdBannerModel) this.sixth;
                    String text = (String) this.seventh;
                    List items = (List) this.eighth;
                    Function3 content = (Function3) this.ninth;
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.tenth;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    BaseLeagueStandingsPageKt.BaseLeagueStandingsPage(modifier, title, listState, standing, groups,
                            navigation, adBanner, text, items, content, lambda, composer,
                            RecomposeScopeImplKt.a(this.intArgument | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds variant 2; the StandingsNavigation goes into handler, so sixth through tenth hold the
     * ad banner, text, item list, Function3 and ComposableLambdaImpl.
     */
    public CoefficientsComposableLambda(Modifier first, String second, LazyListState third,
            GroupStandingUIModel fourth, List fifth, StandingsNavigation handler, IAdBannerModel sixth,
            String seventh, List eighth, Function3 ninth, ComposableLambdaImpl tenth, int intArgument) {
        variant = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.handler = handler;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.intArgument = intArgument;
    }

    /**
     * Builds variant 0; the last Function1 is stored in eighth and the two Function0 values in
     * ninth and tenth, so slot names do not follow parameter order here.
     */
    public CoefficientsComposableLambda(NavController first, ScrollState second, CoefficientsScreenState third,
            MutableIntState fourth, CoefficientsTabState fifth, int intArgument, Function1 handler, Function1 sixth,
            Function1 seventh, Function0 ninth, Function0 tenth, Function1 eighth, int changed) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.intArgument = intArgument;
        this.handler = handler;
        this.sixth = sixth;
        this.seventh = seventh;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eighth = eighth;
    }
}
