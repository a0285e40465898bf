/*
 * Bundles the arguments of one of five composable calls into a single Function2, so the call can
 * be made later with just a Composer and an Integer. Each constructor fixes `variant` and spreads
 * its arguments over shared Object slots and three ints. `invoke()` switches on `variant`, casts
 * the slots back and forwards them together with the Composer. All fields are final, so repeated
 * invocations reuse the same arguments. Variants 0 and 1 build their changed flags from a stored
 * int and return Unit. Variants 2 to 4 forward the incoming int to a recompose helper and return
 * its result.
 */
package app.compose.misc;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.club.ClubSquadComponentKt;
import com.bradara.feature.common.components.playerofthematch.PlayerOfTheMatchMediaComponentKt;
import com.bradara.feature.common.components.playerofthematch.model.MediaInfo;
import com.bradara.feature.common.components.playerofthematch.model.SponsorInfo;
import com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt;
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchesKt;
import com.bradara.calmetra.uclfantasy.framework.view.compose.HistoricalCardComponentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Raw Function2, so `invoke` receives untyped arguments: the first must be a Composer and the
 * second an Integer, or the casts throw ClassCastException.
 */
public final class ComponentComposeLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * A plain argument of the target composable in every variant, though its position in the call
     * changes from variant to variant.
     */
    public final int firstInt;
    /**
     * An argument in cases 0 and 2–4, but the source of the changed flags in case 1.
     */
    public final int secondInt;
    /**
     * Untyped slots whose meaning depends on `variant`; each constructor must fill them in the
     * layout its case casts back, since a mismatch only shows up as a ClassCastException when
     * `invoke` runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Typed as kotlin.Function, so only a function object fits; every constructor stores a
     * Function0 or Function1 callback here.
     */
    public final Function fifth;
    /**
     * Changed-flags source in case 0, a trailing int after the Composer in case 1, and an argument
     * forwarded ahead of the Composer in cases 2–4.
     */
    public final int thirdInt;

    /**
     * Builds variant 0: the two leading ints go straight to the component, while `thirdInt` later
     * becomes its changed flags.
     */
    public ComponentComposeLambda(int firstInt, int secondInt, String title, SponsorInfo currentCard,
            MediaInfo tabType, Function1 onContentClick, Function1 onPlayerClick, int thirdInt) {
        variant = 0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        first = title;
        this.second = currentCard;
        this.third = tabType;
        this.fourth = onContentClick;
        this.fifth = onPlayerClick;
        this.thirdInt = thirdInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The slot layout is interpreted only here; a new variant needs both a constructor setting
        // its value and a case, otherwise it lands in the default branch and is cast as variant 4.
        switch (this.variant) {
            case 0:
                {
                    String title = (String) first;
                    SponsorInfo currentCard = (SponsorInfo) this.second;
                    MediaInfo tabType = (MediaInfo) this.third;
                    Function1 onContentClick = (Function1) this.fourth;
                    Function1 onPlayerClick = (Function1) this.fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Flags come from `thirdInt` with the low bit set before `updateChangedFlags`
                    // adjusts them; for example, `thirdInt` 6 gives 6 | 1 = 7.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(thirdInt | 1);
                    PlayerOfTheMatchMediaComponentKt.PlayerOfTheMatchMediaComponent(this.firstInt, secondInt, title,
                            currentCard, tabType, onContentClick, onPlayerClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.second;
                    String subTitle = (String) first;
                    String description = (String) this.third;
                    String linkDescription = (String) this.fourth;
                    Function0 onLinkClick = (Function0) this.fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Unlike case 0, the flags derive from `secondInt` (0 becomes 1), and
                    // `thirdInt` travels after the Composer as a separate trailing int.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(secondInt | 1);
                    ClubSquadComponentKt.ClubSquadComponent(modifier, subTitle, description, linkDescription,
                            onLinkClick, this.firstInt, changed, composer, thirdInt);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LeaguesSettingsViewModel vm = (LeaguesSettingsViewModel) first;
                    MainViewModel mainViewModel = (MainViewModel) this.second;
                    Function0 onTabChange = (Function0) this.third;
                    Function1 slotContent = (Function1) this.fourth;
                    Function0 isSlotContent = (Function0) this.fifth;
                    Composer composer = (Composer) obj;
                    // Here the incoming int is kept and forwarded unchanged, and the helper's
                    // return value replaces Unit.INSTANCE.
                    int changed = (Integer) obj2;
                    return LeagueSettingsKt.recomposeLeagueSettings(vm, mainViewModel, this.firstInt, onTabChange,
                            slotContent, isSlotContent, secondInt, thirdInt, composer, changed);
                }
            case 3:
                {
                    // `matchWeeks` sits in `first`, while the three callbacks are spread over
                    // `fourth`, `fifth` and `second`, as the variant-3 constructor stores them.
                    List matchWeeks = (List) first;
                    Function1 onWeekClicked = (Function1) this.fourth;
                    Function1 onMatchClicked = (Function1) this.fifth;
                    Function1 onItemSelected = (Function1) this.second;
                    TopAppBarScrollBehavior scrollBehaviour = (TopAppBarScrollBehavior) this.third;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    return MatchesKt.recomposeMatches(matchWeeks, this.firstInt, onWeekClicked, onMatchClicked,
                            onItemSelected, scrollBehaviour, secondInt, thirdInt, composer, changed);
                }
            default:
                {
                    // Only variant 4, set by the constructor that takes a Modifier first, reaches
                    // this branch.
                    Modifier modifier = (Modifier) first;
                    List list = (List) this.second;
                    List secondList = (List) this.third;
                    Function2 content = (Function2) this.fourth;
                    Function0 onClick = (Function0) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    return HistoricalCardComponentKt.recomposeHistoricalCard(modifier, this.firstInt, list,
                            secondList, content, onClick, secondInt, thirdInt, composer, changed);
                }
        }
    }

    /**
     * Builds variant 4; the Modifier goes to `first` here, whereas variant 1 keeps its Modifier in
     * `second`.
     */
    public ComponentComposeLambda(Modifier modifier, int firstInt, List list, List secondList, Function2 content,
            Function0 onClick, int secondInt, int thirdInt) {
        variant = 4;
        first = modifier;
        this.firstInt = firstInt;
        this.second = list;
        this.third = secondList;
        this.fourth = content;
        this.fifth = onClick;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    /**
     * Builds variant 1; the String `subTitle` goes into `first` and the Modifier into `second`,
     * matching the casts in case 1.
     */
    public ComponentComposeLambda(Modifier modifier, String subTitle, String description, String linkDescription,
            int firstInt, Function0 onLinkClick, int secondInt, int thirdInt) {
        variant = 1;
        this.second = modifier;
        first = subTitle;
        this.third = description;
        this.fourth = linkDescription;
        this.firstInt = firstInt;
        this.fifth = onLinkClick;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    /**
     * Builds variant 2; all three ints reach the recompose helper unchanged.
     */
    public ComponentComposeLambda(LeaguesSettingsViewModel vm, MainViewModel mainViewModel, int firstInt,
            Function0 onTabChange, Function1 slotContent, Function0 isSlotContent, int secondInt, int thirdInt) {
        variant = 2;
        first = vm;
        this.second = mainViewModel;
        this.firstInt = firstInt;
        this.third = onTabChange;
        this.fourth = slotContent;
        this.fifth = isSlotContent;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    /**
     * Builds variant 3; slot order differs from parameter order, with `onItemSelected` landing in
     * `second` and `scrollBehaviour` in `third`.
     */
    public ComponentComposeLambda(List matchWeeks, int firstInt, Function1 onWeekClicked, Function1 onMatchClicked,
            Function1 onItemSelected, TopAppBarScrollBehavior scrollBehaviour, int secondInt, int thirdInt) {
        variant = 3;
        first = matchWeeks;
        this.firstInt = firstInt;
        this.fourth = onWeekClicked;
        this.fifth = onMatchClicked;
        this.second = onItemSelected;
        this.third = scrollBehaviour;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }
}
