/*
 * Click callback for one option on the going-to sub-screen: whichever caseIndex it was built with,
 * it passes options[index] to the screen's onCitySelected.
 */
package com.bradara.feature.eventcompanion.subscreens;

import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EcoGoingToOptionClick implements Function0 {
    public final int caseIndex;
    public final ECOSubScreen.GoingToScreen screen;
    public final EcSettingsSingleCity.Option[] options;
    /**
     * Must lie between 0 and options.length - 1; for example, index 3 with three options throws
     * ArrayIndexOutOfBoundsException on invoke.
     */
    public final int index;

    public EcoGoingToOptionClick(ECOSubScreen.GoingToScreen screen, EcSettingsSingleCity.Option[] options, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = screen;
        this.options = options;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.screen.onCitySelected.invoke(this.options[this.index]);
                return Unit.INSTANCE;
            default:
                this.screen.onCitySelected.invoke(this.options[this.index]);
                return Unit.INSTANCE;
        }
    }
}
