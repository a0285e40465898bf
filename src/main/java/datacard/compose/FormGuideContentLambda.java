/*
 * Draws the form guide section from a captured string builder, match list and click handler, in
 * one of two modes fixed by which constructor ran. The three-argument constructor yields kind 0,
 * which checks the incoming changed flags and either draws FormGuideSection or skips the group.
 * The four-argument constructor yields kind 1, which always draws it with a fixed flag value.
 */
package datacard.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormGuideContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                {
                    int intValue = changed;
                    // composer.A gets bit 0 of the flags and whether the low two bits differ from
                    // 2: flags 2 give (0, false), flags 3 give (1, true); the section is drawn
                    // only when it returns true.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        FormGuideComponentKt.FormGuideSection(this.stringBuilder, this.matches, this.onClick, composer, 8);
                    } else {
                        // Otherwise the rest of the current group is skipped and nothing is drawn.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.intValue();
                    // 9 is case 0's constant 8 with bit 0 also set; the incoming flags are unboxed
                    // but unused.
                    FormGuideComponentKt.FormGuideSection(this.stringBuilder, this.matches, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
        }
    }

    // 0: content lambda that may skip, 1: recompose-scope update lambda
    public final int kind;
    public final ComposeStringBuilder stringBuilder;
    public final ArrayList matches;
    public final Function1 onClick;

    public FormGuideContentLambda(ComposeStringBuilder composeStringBuilder, ArrayList arrayList, Function1 function1) {
            this.kind = 0;
            this.stringBuilder = composeStringBuilder;
            this.matches = arrayList;
            this.onClick = function1;
        }

    /**
     * The int parameter only selects kind 1; its value is never stored.
     */
    public FormGuideContentLambda(ComposeStringBuilder composeStringBuilder, ArrayList arrayList, Function1 function1, int i) {
            this.kind = 1;
            this.stringBuilder = composeStringBuilder;
            this.matches = arrayList;
            this.onClick = function1;
        }
}
