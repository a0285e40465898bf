/*
 * Packs the arguments of one of three composable calls into a single Function2 so the call can be
 * replayed later with a Composer. Each constructor fixes kind and fills the shared Object slots,
 * whose types differ per kind. invoke casts the slots back by kind and forwards them, together
 * with mask and the two stored change ints, to OnboardingNotificationPermissionScreen,
 * recomposeLeagueShare or invokeSection. The slot names follow the onboarding call, so in kinds 1
 * and 2 a slot such as modifier holds a view model or a function.
 */
package com.bradara.feature.eventcompanion.subscreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;
import com.bradara.calmetra.bracket.core.screens.LeagueShareKt;
import com.bradara.calmetra.bracket.core.screens.leagues.SectionKt;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EventCompanionScreenLambda implements Function2 {
    // Selects which composable is invoked: 0 onboarding permission screen, 1 league share, 2 section.
    public final int kind;
    /**
     * Forwarded unchanged to every target call.
     */
    public final int mask;

    /**
     * The six Object slots carry no fixed type: only the constructor that set kind decides what
     * they hold, and invoke must cast them the same way, otherwise a ClassCastException is thrown
     * at invoke time rather than at construction.
     */
    public final Object content;
    public final Object modifier;
    public final Object viewModel;
    public final Object title;
    public final Object subtitle;
    public final Object callback;
    public final int changed;
    public final int changedAlt;

    @Override
    public final Object invoke(Object composer, Object changedFlag) {
        switch (this.kind) {
            case 0 -> {
                Modifier modifier = (Modifier) this.modifier;
                INotificationPermissionViewModel viewModel = (INotificationPermissionViewModel) this.viewModel;
                List content = (List) this.content;
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                String callback = (String) this.callback;
                Composer composer2 = (Composer) composer;

                // Only changedAlt gets bit 0 set before going through updateChangedFlags; changed
                // is passed as stored, and the changedFlag argument is not read in this branch.
                // Example: a changedAlt of 4 becomes 5 before the update call.
                int _changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedAlt | 1);
                int changedFlags = this.changed;
                OnboardingNotificationPermissionScreenKt.OnboardingNotificationPermissionScreen(
                        modifier, viewModel, content, title, subtitle, callback, mask, changedFlags, composer2, _changed1
                );

                return Unit.INSTANCE;
            }
            case 1 -> {
                LeaguesShareViewModel shareViewModel = (LeaguesShareViewModel) this.modifier;
                MainViewModel mainViewModel = (MainViewModel) this.viewModel;
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                Function1 content = (Function1) this.content;
                Function0 callback = (Function0) this.callback;

                Composer composer2 = (Composer) composer;
                // The second argument must be a boxed Integer here; any other type fails the cast.
                // Unlike kind 0, both stored ints go out unmodified, and the callee's result is
                // returned instead of Unit.
                int changedFlag2 = ((Integer) changedFlag).intValue();

                Object it = LeagueShareKt.recomposeLeagueShare(
                        shareViewModel, mainViewModel, mask, title, subtitle, content, callback, changed, changedAlt, composer2, changedFlag2
                );

                return it;
            }
            // Reached by kind 2, the only value the third constructor sets; it forwards the same
            // way as kind 1 and returns whatever invokeSection returns.
            default -> {
                List content = (List) this.content;
                Function0 modifier = (Function0) this.modifier;
                Function0 viewModel = (Function0) this.viewModel;
                Function3 title = (Function3) this.title;
                Function1 subtitle = (Function1) this.subtitle;
                Function1 callback = (Function1) this.callback;

                Composer composer2 = (Composer) composer;
                int changedFlag2 = ((Integer) changedFlag).intValue();

                Object it = SectionKt.invokeSection(mask, content, modifier, viewModel, title, subtitle, callback, changed, changedAlt, composer2, changedFlag2);

                return it;
            }
        }
    }

    public EventCompanionScreenLambda(Modifier modifier, INotificationPermissionViewModel viewModel, List content, String title, String subtitle, String callback, int mask, int changed, int changedAlt) {
        this.kind = 0;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.callback = callback;
        this.mask = mask;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }

    /**
     * Stores the share view model in the modifier slot and the main view model in the viewModel
     * slot, matching the casts of case 1.
     */
    public EventCompanionScreenLambda(LeaguesShareViewModel shareViewModel, MainViewModel mainViewModel, int mask, String title, String subtitle, Function1 content, Function0 callback, int changed, int changedAlt) {
        this.kind = 1;
        this.modifier = shareViewModel;
        this.viewModel = mainViewModel;
        this.mask = mask;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }

    public EventCompanionScreenLambda(int mask, List content, Function0 modifier, Function0 viewModel, Function3 title, Function1 subtitle, Function1 callback, int changed, int changedAlt) {
        this.kind = 2;
        this.mask = mask;
        this.content = content;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.callback = callback;
        this.changed = changed;
        this.changedAlt = changedAlt;
    }
}
