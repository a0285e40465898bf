/*
 * Stores captured values and runs one of two composable bodies, chosen by classId. For ids 0 and 1
 * it formats value as text and passes it with color and a TextStyle to scoreText. For any other id
 * it passes color, a Function0, flag and adjusted change flags to ModalBottomSheetKt.b. Each
 * constructor fills captured with the type that its branches cast back.
 */
package compose.lambda;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.match.ui.match.matchunit.vertical.score.ScoreBoundingBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambda: ids 0 and 1 draw a score text, any other id restarts a
 * ModalBottomSheet composable.
 */
public final class ComposeLambda2 implements Function2 {
    /**
     * Cases 0 and 1 run the same code. The four-argument constructor sets 2, which sends every
     * call to the default branch.
     */
    public final int classId;
    public final long color;
    /**
     * Holds a TextStyle for ids 0 and 1 and a Function0 otherwise. Pairing a constructor with the
     * wrong id makes the cast in invoke throw ClassCastException.
     */
    public final Object captured;
    public final boolean flag;
    public final int value;

    public ComposeLambda2(long color, Function0 function0, boolean flag, int value) {
        classId = 2;
        this.color = color;
        this.captured = function0;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    TextStyle style = (TextStyle) captured;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The two flag expressions come from the low bits of changed. The boolean from
                    // A decides whether to emit the text or skip the group.
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        String text;
                        // With value 7, flag true gives "(7)" and flag false gives "7".
                        if (flag) {
                            text = String.format("(%d)", value);
                        } else {
                            text = String.valueOf(value);
                        }
                        ScoreBoundingBoxKt.scoreText(text, color, style, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TextStyle style = (TextStyle) captured;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        String text;
                        if (flag) {
                            text = String.format("(%d)", value);
                        } else {
                            text = String.valueOf(value);
                        }
                        ScoreBoundingBoxKt.scoreText(text, color, style, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 function = (Function0) captured;
                    Composer composer = (Composer) composerArg;
                    // OR-ing 1 sets the lowest bit before updateChangedFlags. For example, value 4
                    // becomes 5, and value 5 stays 5.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                    ModalBottomSheetKt.b(color, function, flag, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Used for the text branches. The caller passes classId, which is expected to be 0 or 1.
     */
    public ComposeLambda2(boolean flag, int value, long color, TextStyle style, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.value = value;
        this.color = color;
        this.captured = style;
    }
}
