/*
 * Wraps one of five settings-screen composables as a callback that takes a Composer and an int,
 * choosing both the target composable and the cast of the captured object by id. Cases 0, 1, 3 and
 * the default ignore the incoming int and pass RecomposeScopeImplKt.a(1). Case 2 instead reads the
 * screen state and passes 0.
 */
package com.bradara.ucl.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.bradara.ucl.ui.settings.item.BaseSettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The id selects which composable this lambda renders with the captured value.
public final class DebugSettingsLambda implements Function2 {
    public final int id;
    public final Object captured;

    /**
     * Fixes id to 2, so this captured state is always rendered as a section header built from its
     * title.
     */
    public DebugSettingsLambda(MutableState state) {
        this.id = 2;
        this.captured = state;
    }

    /**
     * The middle int is not stored and i7 becomes the id. The caller must pair i7 with a captured
     * object of the matching type, for example a DebugSettingsViewModel with 3, or the cast in
     * invoke throws ClassCastException.
     */
    public DebugSettingsLambda(Object obj, int i6, int i7) {
        this.id = i7;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                DebugSettingsFragment debugSettingsFragment = (DebugSettingsFragment) this.captured;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int a10 = RecomposeScopeImplKt.a(1);
                debugSettingsFragment.Content(composer, a10);
                return Unit.INSTANCE;
            case 1:
                BaseSettingsItem baseSettingsItem = (BaseSettingsItem) this.captured;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int a11 = RecomposeScopeImplKt.a(1);
                DebugSettingsScreenKt.DebugItem(baseSettingsItem, composer2, a11);
                return Unit.INSTANCE;
            case 2:
                State state = (MutableState) this.captured;
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The same flag test as the reset button: flags 2 give composer.A(0, false), and
                // on false composer.l runs instead of SectionHeader.
                if (composer3.A(intValue & 1, (intValue & 3) != 2)) {
                    // The title is read from the state's current value on every run of this case,
                    // so a changed DebugSettingsScreenState yields the new title.
                    String str = ((DebugSettingsScreenState) state.getValue()).title;
                    DebugSettingsScreenKt.SectionHeader(str, composer3, 0);
                } else {
                    composer3.l();
                }
                return Unit.INSTANCE;
            case 3:
                DebugSettingsViewModel debugSettingsViewModel = (DebugSettingsViewModel) this.captured;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int a12 = RecomposeScopeImplKt.a(1);
                DebugSettingsScreenKt.DebugSettingsScreen(debugSettingsViewModel, composer4, a12);
                return Unit.INSTANCE;
            // Any id outside 0 to 3 lands here; the captured object must be a String, which is
            // drawn as a SectionHeader.
            default:
                String str2 = (String) this.captured;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int a13 = RecomposeScopeImplKt.a(1);
                DebugSettingsScreenKt.SectionHeader(str2, composer5, a13);
                return Unit.INSTANCE;
        }
    }
}
