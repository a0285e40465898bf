/*
 * Packs four unrelated composable calls into one Function2 so that each can be replayed on
 * recomposition. Each constructor stamps a fixed classId and stores its arguments in shared
 * generic slots, and invoke switches on classId to cast those slots back and call the matching
 * target. The slot names fit only the classId 0 layout; for the other variants the same field
 * holds a view model, a string or a callback. Constructor assignments and invoke casts must stay
 * paired, because a mismatch fails only at run time with ClassCastException.
 */
package com.bradara.feature.storyteller;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torsano.ui.compose.components.lists.row.StorytellerRowState;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.calmetra.predictor.core.screens.LeagueShareKt;
import com.bradara.calmetra.predictor.core.screens.leagues.SectionKt;
import com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.ui.shared.editorial.EditorialCarouselKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda shared by several call sites; classId selects which body runs
 * and the Object slots hold that body's captured arguments.
 */
public final class StorytellerCardLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3, and never changed after construction.
     */
    public final int classId;
    /**
     * Holds each variant's lone extra int argument, passed at the same position it had in its
     * constructor.
     */
    public final int $storiesMinVisibleWidth;
    public final Object $storytellerItems;
    public final Object $modifier;
    public final Object $themeType;
    public final Object $theme;
    public final Function1 $callback;
    public final Object $extraLarge;
    public final Object $rowState;
    /**
     * $flags and $defaults come from the last two int parameters of every constructor. Only
     * classId 0 ORs 1 into $flags and routes it through updateChangedFlags; the other variants
     * forward both values raw.
     */
    public final int $flags;
    public final int $defaults;

    public StorytellerCardLambda(Modifier modifier, StorytellerThemeType storytellerThemeType, Theme theme, List list, int i, Float f, StorytellerRowState storytellerRowState, Function1 function1, int i2, int i3) {
        this.classId = 0;
        this.$modifier = modifier;
        this.$themeType = storytellerThemeType;
        this.$theme = theme;
        this.$storytellerItems = list;
        this.$storiesMinVisibleWidth = i;
        this.$extraLarge = f;
        this.$rowState = storytellerRowState;
        this.$callback = function1;
        this.$flags = i2;
        this.$defaults = i3;
    }

    /**
     * In the classId 1 layout, $modifier holds the LeaguesShareViewModel and $themeType the
     * MainViewModel. $theme and $storytellerItems hold the two strings, while $extraLarge and
     * $rowState hold the second Function1 and the Function0.
     */
    public StorytellerCardLambda(LeaguesShareViewModel leaguesShareViewModel, MainViewModel mainViewModel, int i, String str, String str2, Function1 function1, Function1 function12, Function0 function0, int i2, int i3) {
        this.classId = 1;
        this.$modifier = leaguesShareViewModel;
        this.$themeType = mainViewModel;
        this.$storiesMinVisibleWidth = i;
        this.$theme = str;
        this.$storytellerItems = str2;
        this.$callback = function1;
        this.$extraLarge = function12;
        this.$rowState = function0;
        this.$flags = i2;
        this.$defaults = i3;
    }

    /**
     * In the classId 2 layout, the two Function0 values sit in $modifier and $themeType, and the
     * Function3 in $theme. The second Function1 goes in $extraLarge and the Function2 in
     * $rowState.
     */
    public StorytellerCardLambda(int i, List list, Function0 function0, Function0 function02, Function3 function3, Function1 function1, Function1 function12, Function2 function2, int i2, int i3) {
        this.classId = 2;
        this.$storiesMinVisibleWidth = i;
        this.$storytellerItems = list;
        this.$modifier = function0;
        this.$themeType = function02;
        this.$theme = function3;
        this.$callback = function1;
        this.$extraLarge = function12;
        this.$rowState = function2;
        this.$flags = i2;
        this.$defaults = i3;
    }

    /**
     * In the classId 3 layout, the first string goes to $themeType, the owner to $theme and the
     * second string to $storytellerItems. The Theme, a different type from the classId 0 Theme,
     * goes to $extraLarge.
     */
    public StorytellerCardLambda(Modifier modifier, String str, ViewModelStoreOwner viewModelStoreOwner, int i, String str2, com.bradara.calmetra.ui.shared.theme.core.Theme theme, Function0 function0, Function1 function1, int i2, int i3) {
        this.classId = 3;
        this.$modifier = modifier;
        this.$themeType = str;
        this.$theme = viewModelStoreOwner;
        this.$storiesMinVisibleWidth = i;
        this.$storytellerItems = str2;
        this.$extraLarge = theme;
        this.$rowState = function0;
        this.$callback = function1;
        this.$flags = i2;
        this.$defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default branch serves classId 3, since no constructor produces any other value. Case
        // 0 discards the callee's result and returns Unit. Cases 1 to 3 return whatever their
        // target returns and pass the second argument's int straight through, so that argument
        // must be a boxed Integer.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                StoryTellerCardComponentKt.UefaStorytellerStoriesRow((Modifier) this.$modifier, (StorytellerThemeType) this.$themeType, (Theme) this.$theme, (List) this.$storytellerItems, this.$storiesMinVisibleWidth, (Float) this.$extraLarge, (StorytellerRowState) this.$rowState, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), this.$defaults);
                return Unit.INSTANCE;
            case 1:
                LeaguesShareViewModel leaguesShareViewModel = (LeaguesShareViewModel) this.$modifier;
                MainViewModel mainViewModel = (MainViewModel) this.$themeType;
                String str = (String) this.$theme;
                String str2 = (String) this.$storytellerItems;
                return LeagueShareKt.leagueShareUpdate(leaguesShareViewModel, mainViewModel, this.$storiesMinVisibleWidth, str, str2, this.$callback, (Function1) this.$extraLarge, (Function0) this.$rowState, this.$flags, this.$defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                Composer composer2 = (Composer) obj;
                return SectionKt.invokeSectionLambda(this.$storiesMinVisibleWidth, (List) this.$storytellerItems, (Function0) this.$modifier, (Function0) this.$themeType, (Function3) this.$theme, this.$callback, (Function1) this.$extraLarge, (Function2) this.$rowState, this.$flags, this.$defaults, composer2, ((Integer) obj2).intValue());
            default:
                Composer composer3 = (Composer) obj;
                return EditorialCarouselKt.invokeEditorialCarousel((Modifier) this.$modifier, (String) this.$themeType, (ViewModelStoreOwner) this.$theme, this.$storiesMinVisibleWidth, (String) this.$storytellerItems, (com.bradara.calmetra.ui.shared.theme.core.Theme) this.$extraLarge, (Function0) this.$rowState, this.$callback, this.$flags, this.$defaults, composer3, ((Integer) obj2).intValue());
        }
    }
}
