/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * Composer and an Integer. Each of the three constructors fixes variant, and invoke switches on
 * it: 0 calls SegmentedPickerComponent, 1 calls LeagueSettingsKt.recomposeLeagueSettings, and any
 * other value calls CardItemKt.recomposeCardItem. The generic Object and Function fields are cast
 * back to the target's parameter types, so each constructor must store its arguments in exactly
 * the slots its variant's branch reads.
 */
package com.bradara.android.core.component.ui.compose.switcher;

import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.bracket.core.screens.LeagueSettingsKt;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.quizcore.gamemol.presentation.game.CardItem;
import com.bradara.calmetra.quizcore.gamemol.presentation.game.CardItemKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitcherContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 for the picker, 1 for league settings and 2 for the card
     * item; invoke treats any value other than 0 and 1 the same as 2.
     */
    public final int variant;
    public final Object primaryArg;
    public final Object secondaryArg;
    /**
     * Typed as the common Function supertype because it holds a Function1 in variants 0 and 2 but
     * a Function0 in variant 1.
     */
    public final Function callback;
    public final int index;
    /**
     * Holds SegmentedButtonColors in variant 0, a Function0 in variant 1 and a Function1 in
     * variant 2.
     */
    public final Object tertiaryArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Card item variant: the first Function1 goes to callback and the second to tertiaryArg, which
     * is the order the default branch reads them back in.
     */
    public SwitcherContentLambda(
            Modifier modifier,
            CardItem cardItem,
            Function1 function12,
            int i10,
            Function1 function13,
            int i11, int i12) {
        this.variant = 2;
        this.primaryArg = modifier;
        this.secondaryArg = cardItem;
        this.callback = function12;
        this.index = i10;
        this.tertiaryArg = function13;
        this.changedBits = i11;
        this.defaultBits = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Only this branch sets the lowest changed bit and runs it through
                // updateChangedFlags, and it never reads the Integer second argument; the other
                // two branches forward the raw bits and that Integer unchanged to their targets.
                SegmentedPickerComponentKt.SegmentedPickerComponent(
                        (Modifier) this.primaryArg,
                        (List) this.secondaryArg,
                        (SegmentedButtonColors) this.tertiaryArg,
                        this.index,
                        (Function1) this.callback,
                        (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1),
                        this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                // Returns whatever recomposeLeagueSettings returns rather than Unit, so the result
                // of invoke depends on which target ran.
                return LeagueSettingsKt.recomposeLeagueSettings(
                        (LeaguesSettingsViewModel) this.primaryArg,
                        (MainViewModel) this.secondaryArg,
                        this.index,
                        (Function0) this.tertiaryArg,
                        (Function0) this.callback,
                        this.changedBits,
                        this.defaultBits,
                        (Composer) obj,
                        ((Integer) obj2).intValue());
            default:
                return CardItemKt.recomposeCardItem(
                        (Modifier) this.primaryArg,
                        (CardItem) this.secondaryArg,
                        (Function1) this.callback,
                        this.index,
                        (Function1) this.tertiaryArg,
                        this.changedBits,
                        this.defaultBits,
                        (Composer) obj,
                        ((Integer) obj2).intValue());
        }
    }

    /**
     * Picker variant: the list goes to secondaryArg and the colors to tertiaryArg, matching the
     * casts in case 0.
     */
    public SwitcherContentLambda(
            Modifier modifier,
            List list,
            SegmentedButtonColors segmentedButtonColors,
            int i10,
            Function1 function1,
            int i11, int i12) {
        this.variant = 0;
        this.primaryArg = modifier;
        this.secondaryArg = list;
        this.tertiaryArg = segmentedButtonColors;
        this.index = i10;
        this.callback = function1;
        this.changedBits = i11;
        this.defaultBits = i12;
    }

    /**
     * League settings variant: the first Function0 is stored in tertiaryArg and the second in
     * callback, so the target receives them in constructor order.
     */
    public SwitcherContentLambda(
            LeaguesSettingsViewModel leaguesSettingsViewModel,
            MainViewModel mainViewModel,
            int i10,
            Function0 function0,
            Function0 function02,
            int i11, int i12) {
        this.variant = 1;
        this.primaryArg = leaguesSettingsViewModel;
        this.secondaryArg = mainViewModel;
        this.index = i10;
        this.tertiaryArg = function0;
        this.callback = function02;
        this.changedBits = i11;
        this.defaultBits = i12;
    }
}
