/*
 * Composable callback that calls one of two components with a modifier, two untyped values, a
 * function and flags captured at construction. Index 0 draws a player pill from pill data, a
 * Boolean and a composable slot. Any other value draws a search field from text field colors, a
 * String and a one-argument callback.
 */
package ui.drawing;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.playerpill.BasePlayerPillData;
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillComponentKt;
import com.bradara.feature.common.components.paneka.search.PkSearchFieldKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final Modifier modifier;
    public final Object firstArg;
    public final Object secondArg;
    public final Function content;
    public final int changedBits;

    public SearchFieldLambda(Modifier modifier, Object obj, Object obj2, Function function, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.content = function;
        this.changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags, so stored flags 6
                // become 7 and stored flags 7 stay 7.
                PlayerPillComponentKt.PlayerPill(this.modifier, (BasePlayerPillData) this.firstArg, (Boolean) this.secondArg, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                // Both branches discard any result from the component and return Unit.
                return Unit.INSTANCE;
            default:
                PkSearchFieldKt.PkSearchField(this.modifier, (TextFieldColors) this.firstArg, (String) this.secondArg, (Function1) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
