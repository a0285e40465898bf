/*
 * One Function2 class is reused for four composables, selected by kind: kind 0 is a toolbar action
 * item, kind 1 a match footer text, kind 2 a dialog surface, and kind 3 a watch-highlights button.
 * Each constructor sets kind and packs its arguments into the shared modifier, shape, color and
 * content fields, whose real types differ per kind, and invoke casts them back before delegating.
 * Kinds 1 and 3 ignore the Integer's value and pass constant normalized flags, kind 2 passes the
 * raw Integer through, and kind 0 inspects the flags before drawing.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.bradara.android.core.component.ui.compose.buttons.WatchHighlightsButtonKt;
import com.bradara.feature.common.components.ComposeStringBuilder;
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction;
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitFooterComponentKt;
import com.bradara.calmetra.quizcore.core.ui.common.CommonDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GlobalToolbarActionsLambda implements Function2 {
    /**
     * Holds a ToolbarAction for kind 0 and a Modifier for every other kind.
     */
    public final Object modifier;
    // 0 toolbar action item, 1 match footer text, 2 dialog surface, 3 watch highlights button
    public final int kind;
    /**
     * Holds the click Function1 for kinds 0 and 3, a ComposeStringBuilder for kind 1, and a Shape
     * for kind 2.
     */
    public final Object shape;
    public final long color;
    /**
     * Holds the Function4 icon content for kind 0, a TextStyle for kind 1, the Function2 slot for
     * kind 2, and the button text String for kind 3.
     */
    public final Object content;

    /**
     * The kind 0 constructor puts the action in modifier, the click handler in shape, and the icon
     * content in content.
     */
    public GlobalToolbarActionsLambda(ToolbarAction toolbarAction, long j, Function1 function1, Function4 function4) {
        this.kind = 0;
        this.modifier = toolbarAction;
        this.color = j;
        this.shape = function1;
        this.content = function4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The branches are ordered so that kind 0 falls through to the bottom, kind 1 goes to the
        // footer text, and kind 3 goes to the button. Any other kind, which the constructors only
        // produce as 2, goes to the dialog surface.
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind == 3) {
                    String text = (String) this.content;
                    Function1 onClick = (Function1) this.shape;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The flags passed are the constant 7 after normalization, whatever the
                    // Integer argument is.
                    WatchHighlightsButtonKt.WatchHighlightsButton((Modifier) this.modifier, text, this.color, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Shape shape = (Shape) this.shape;
                // The dialog surface receives the caller's Integer unmodified, and its return
                // value is returned as is.
                return CommonDialogKt.surfaceContent((Modifier) this.modifier, shape, this.color, (Function2) this.content, composer2, intValue);
            }
            ComposeStringBuilder text2 = (ComposeStringBuilder) this.shape;
            TextStyle textStyle2 = (TextStyle) this.content;
            Composer composer3 = (Composer) obj;
            ((Integer) obj2).getClass();
            // The constant 71, after normalization, is passed as the flags whatever the Integer
            // argument is.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(71);
            MatchUnitFooterComponentKt.stringBuilderText((Modifier) this.modifier, text2, textStyle2, this.color, composer3, updatedChanged);
            return Unit.INSTANCE;
        }
        ToolbarAction item = (ToolbarAction) this.modifier;
        Function1 onClick2 = (Function1) this.shape;
        Function4 item2 = (Function4) this.content;
        Composer composer4 = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The arguments are bit 0 of the flags and whether the low two bits differ from 2. For
        // example, flags 2 give (0, false).
        if (composer4.A(intValue & 1, (intValue & 3) != 2)) {
            if (item == null) {
                composer4.q(-91577001);
            } else {
                composer4.q(-91577000);
                // Kind 0 always draws with IconContrastType.NONE, whereas
                // GlobalToolbarActionLambda takes the contrast type from its constructor.
                IconContrastType contrastType = IconContrastType.NONE;
                // The icon slot wraps the captured content in a ToolbarActionLambda with argument
                // 0.
                ComposableLambdaImpl iconContent = ComposableLambdaKt.c(-2005465791, composer4, new ToolbarActionLambda(0, item2));
                GlobalToolbarKt.ToolbarActionItem(item, this.color, contrastType, iconContent, onClick2, composer4, 3456);
            }
            composer4.n();
        } else {
            composer4.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind 1 constructor puts the string builder in shape and the TextStyle in content.
     */
    public GlobalToolbarActionsLambda(Modifier modifier, ComposeStringBuilder composeStringBuilder, TextStyle textStyle, long j, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.shape = composeStringBuilder;
        this.content = textStyle;
        this.color = j;
    }

    /**
     * The kind 2 constructor stores the Shape in shape and the Function2 slot in content.
     */
    public GlobalToolbarActionsLambda(Modifier modifier, Shape shape, long j, Function2 function2) {
        this.kind = 2;
        this.modifier = modifier;
        this.shape = shape;
        this.color = j;
        this.content = function2;
    }

    /**
     * The kind 3 constructor puts the text in content and the click handler in shape.
     */
    public GlobalToolbarActionsLambda(Modifier modifier, String str, long j, Function1 function1, int i) {
        this.kind = 3;
        this.modifier = modifier;
        this.content = str;
        this.color = j;
        this.shape = function1;
    }
}
