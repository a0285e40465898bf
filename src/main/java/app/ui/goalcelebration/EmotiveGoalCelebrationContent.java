/*
 * Builds the celebration sheet's content as three nested layers served by one class and chosen by
 * variant. Layer 0 wraps layer 1 in the fragment's dependencies, and layer 1 wraps layer 2 in a
 * theme from the fragment's theme config and competition code. Layer 2 shows the celebration
 * component with the fragment's notification data and a callback built from the fragment. Each
 * layer creates the next as a new instance with the same fragment, so only layer 0 has to be built
 * from outside.
 */
package app.ui.goalcelebration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.factory2.SwitchingFunction0;

import com.bradara.android.core.component.ui.compose.DependenciesKt;
import com.bradara.feature.common.components.emotivegoalcelebration.EmotiveGoalCelebrationComponentKt;
import com.bradara.feature.common.components.emotivegoalcelebration.models.EmotiveGoalNotificationData;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.ucl.ui.emotivegoalcelebration.EmotiveGoalCelebrationBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmotiveGoalCelebrationContent implements Function2 {
    // 0: dependencies layer, 1: theme layer, otherwise the celebration component itself
    public final int variant;
    public final EmotiveGoalCelebrationBottomSheetDialogFragment fragment;

    /**
     * Callers choose the layer; the fragment must already hold dependencies and notification data,
     * because every layer reads them without a null check.
     */
    public EmotiveGoalCelebrationContent(final EmotiveGoalCelebrationBottomSheetDialogFragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                final int changed = (int) changedArg;
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives false, while 0, 1 or 3 give true. When composer.A
                // returns false, composer.l() runs instead of the content.
                if (composer.A(changed & 0x1, (changed & 0x3) != 2)) {
                    // The theme layer, variant 1, is wrapped by ComposableLambdaKt.c with a fixed
                    // int and passed as the content of ProvideDependencies.
                    DependenciesKt.ProvideDependencies(this.fragment.dependencies, ComposableLambdaKt.c(-972748936, composer, new EmotiveGoalCelebrationContent(this.fragment, 1)), composer, 56);
                } else {
                    composer.l();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                final int changed = (int) changedArg;
                if (composer.A(changed & 0x1, (changed & 0x3) != 2)) {
                    Object theme = composer.G();
                    final Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    // A theme is computed and given to composer.B only when composer.G() returned
                    // Composer.Companion.a; any other value from G is cast and used as the theme
                    // unchanged.
                    if (theme == empty) {
                        theme = UefaThemeKt.getThemeForCompetition(this.fragment.dependencies.themeConfig, this.fragment.notificationData.competitionCode, null, 6);
                        composer.B(theme);
                    }
                    // The content layer, variant 2, is wrapped the same way as layer 1 but with
                    // its own fixed int.
                    UefaThemeKt.provideTheme((Theme) theme, ComposableLambdaKt.c(-347428026, composer, new EmotiveGoalCelebrationContent(this.fragment, 2)), composer, 48);
                } else {
                    composer.l();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                final int changed = (int) changedArg;
                if (composer.A(changed & 0x1, (changed & 0x3) != 2)) {
                    final EmotiveGoalNotificationData notificationData = this.fragment.notificationData;
                    final boolean fragmentChanged = composer.I(this.fragment);
                    Object callback = composer.G();
                    // Unlike the theme, the callback is also rebuilt when composer.I(fragment) is
                    // true; otherwise the object returned by G is reused as is.
                    if (fragmentChanged || callback == Composer.Companion.a) {
                        callback = new SwitchingFunction0(this.fragment, 7);
                        composer.B(callback);
                    }
                    // The cast assumes that any object G returns on this path is a Function0.
                    EmotiveGoalCelebrationComponentKt.EmotiveGoalCelebrationComponent(notificationData, (Function0<kotlin.Unit>) callback, composer, 8);
                } else {
                    composer.l();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
