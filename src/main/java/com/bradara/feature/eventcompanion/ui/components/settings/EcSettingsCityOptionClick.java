/*
 * Reacts to a tap on one city option by recording its index in shared Compose state and reporting
 * the matching option object to a callback.
 */
package com.bradara.feature.eventcompanion.ui.components.settings;

import androidx.compose.runtime.MutableState;

import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EcSettingsCityOptionClick implements Function0 {
    /**
     * Both kinds store the selected index and report the selected option.
     */
    public final int kind;
    /**
     * This object only writes a boxed Integer into this state and never reads it.
     */
    public final MutableState selectedIndex;
    public final int index;
    public final Function1 onOptionSelected;
    public final EcSettingsSingleCity.Option[] options;

    public EcSettingsCityOptionClick(MutableState mutableState, int i, Function1 function1, EcSettingsSingleCity.Option[] optionArr, int kind) {
        this.kind = kind;
        this.selectedIndex = mutableState;
        this.index = i;
        this.onOptionSelected = function1;
        this.options = optionArr;
    }

    @Override
    public final Object invoke() {
        // Both branches run identical steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0 -> {
                MutableState mutableState = this.selectedIndex;
                int i = this.index;
                int _i = i;
                Integer value = i;
                // The state is written before the callback runs, so code reading selectedIndex
                // from inside the callback already sees the new index.
                mutableState.setValue(value);

                Function1 function1 = this.onOptionSelected;
                // index must lie in 0 to options.length - 1; otherwise this lookup throws
                // ArrayIndexOutOfBoundsException after the state was already set. Example: index 2
                // with three options stores 2 and reports options[2].
                EcSettingsSingleCity.Option option = this.options[_i];
                function1.invoke(option);
                return Unit.INSTANCE;
            }
            default -> {
                MutableState mutableState = this.selectedIndex;
                int i = this.index;
                int _i = i;
                Integer value = i;
                mutableState.setValue(value);

                Function1 function1 = this.onOptionSelected;
                EcSettingsSingleCity.Option option = this.options[_i];
                function1.invoke(option);
                return Unit.INSTANCE;
            }
        }
    }
}
