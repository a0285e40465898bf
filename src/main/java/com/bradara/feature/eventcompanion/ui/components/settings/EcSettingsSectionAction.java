/*
 * Renders one of four settings sections from a stored model and a click callback when invoked with
 * a Composer. Every branch casts model to the type its kind expects, sets bit 0 of the stored
 * changed value, passes it through updateChangedFlags, and calls the section composable with the
 * model and onClick. The second invoke argument is never read, and each branch returns Unit.
 */
package com.bradara.feature.eventcompanion.ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettinggsFooterUiModel;
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsMultiHostCities;
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EcSettingsSectionAction implements Function2 {

    /**
     * 0 footer, 1 multi host cities, 2 login prompt, otherwise your matches.
     */
    public final int kind;

    /**
     * Typed only by kind: footer model, multi host cities, translations or your matches model. A
     * mismatch with kind throws ClassCastException in invoke.
     */
    public final Object model;

    /**
     * Passed unchanged to whichever section is drawn; this object never invokes it itself.
     */
    public final Function0 onClick;

    public final int changed;

    public EcSettingsSectionAction(Object x, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.model = x;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0 -> {
                EcSettinggsFooterUiModel model = (EcSettinggsFooterUiModel) this.model;
                Composer composer = (Composer) p0;

                // Example: a stored changed of 0 becomes 1 before the update call; the same
                // derivation repeats in every branch.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                EcSettingsFooterComponentKt.EcSettingsFooterComponent(model, this.onClick, composer, newFlags);

                return Unit.INSTANCE;
            }
            case 1 -> {
                EcSettingsMultiHostCities model = (EcSettingsMultiHostCities) this.model;
                Composer composer = (Composer) p0;

                int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                EcSettingsHostCityComponentKt.MultiHostCitiesComponent(model, this.onClick, composer, newFlags);

                return Unit.INSTANCE;
            }
            case 2 -> {
                EcYourMatchesUiModel.EcSettingTranslations model = (EcYourMatchesUiModel.EcSettingTranslations) this.model;
                Composer composer = (Composer) p0;

                int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                EcSettingsYourMatchesComponentKt.LoginPrompt(model, this.onClick, composer, newFlags);
                return Unit.INSTANCE;
            }
            // Kind 3 and any value outside 0 to 2 land here.
            default -> {
                EcYourMatchesUiModel model = (EcYourMatchesUiModel) this.model;
                Composer composer = (Composer) p0;

                int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                EcSettingsYourMatchesComponentKt.YourMatchesComponent(model, this.onClick, composer, newFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
