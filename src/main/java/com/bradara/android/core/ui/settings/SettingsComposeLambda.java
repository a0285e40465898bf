/*
 * Supplies Compose content for the notification and event companion settings fragments as one
 * Function2 taking a Composer and an int of change flags. The variant field picks the branch, and
 * the fragment field is cast to the fragment type that branch needs. Variant 0 passes the view
 * model's allowed theme and a new variant-1 instance of this class to UefaThemeKt.provideTheme, so
 * the notification screen is drawn inside that theme. Every branch returns Unit.
 */
package com.bradara.android.core.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.android.core.ui.base.BaseFragment;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsScreenKt;
import com.bradara.feature.permissions.data.NotificationSettingsScreenData;
import com.bradara.feature.permissions.temp.NotificationSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content of the settings fragments: 0 = themed notification settings,
// 1 = notification settings screen, otherwise the event companion settings screen.
public final class SettingsComposeLambda implements Function2 {
    public final int variant;
    /**
     * Must be a NotificationSettingsFragment for variants 0 and 1 and an EcSettingsFragment
     * otherwise, or the cast in invoke throws ClassCastException.
     */
    public final BaseFragment fragment;

    public SettingsComposeLambda(BaseFragment baseFragment, int variant) {
        this.variant = variant;
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                NotificationSettingsFragment notificationFragment = (NotificationSettingsFragment) fragment;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Both arguments come from the flags int: for changed = 3 they are 1 and true, for
                // changed = 2 they are 0 and false.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    Object theme = composer.G();
                    if (theme == Composer.Companion.a) {
                        // The theme is read from the view model only when the value from
                        // composer.G() equals Composer.Companion.a; otherwise that fetched value
                        // is used as the theme.
                        theme = ((NotificationSettingsScreenData) ((NotificationSettingsScreenViewModel) notificationFragment.viewModel.getValue()).screenData
                                .getValue()).allowedTheme;
                        composer.B(theme);
                    }
                    UefaThemeKt.provideTheme((Theme) theme, ComposableLambdaKt.c(-1846372669, composer, new SettingsComposeLambda(notificationFragment, 1)), composer, 48);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                NotificationSettingsFragment notificationFragment = (NotificationSettingsFragment) fragment;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    NotificationSettingsScreenKt.NotificationSettingsScreen((NotificationSettingsScreenViewModel) notificationFragment.viewModel.getValue(), composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            default: {
                EcSettingsFragment ecFragment = (EcSettingsFragment) fragment;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // A new SettingsFragmentAction with variant 0 is built when composer.I returns
                    // true for this fragment or the fetched value equals Composer.Companion.a;
                    // otherwise the fetched value is passed on.
                    boolean fragmentChanged = composer.I(ecFragment);
                    Object action = composer.G();
                    if (fragmentChanged || action == Composer.Companion.a) {
                        action = new SettingsFragmentAction(ecFragment, 0);
                        composer.B(action);
                    }
                    // The first argument is passed as null, so the action is the only input this
                    // screen receives from the fragment.
                    EventCompanionSettingsScreenKt.EventCompanionSettingsScreen(null, (Function0) action, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
