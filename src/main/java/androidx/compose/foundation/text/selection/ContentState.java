/*
 * A Function0 whose call runs one of three actions on a TextFieldSelectionManager, chosen by mode:
 * 0 returns the negation of field C, 1 selects the whole text, and any other value runs the
 * optional callback g.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentState implements Function0 {
    public final int mode;
    public final TextFieldSelectionManager manager;

    public ContentState(TextFieldSelectionManager textFieldSelectionManager, int mode) {
        this.mode = mode;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(!this.manager.C);
            case 1:
                // Select the whole text
                TextFieldSelectionManager textFieldSelectionManager = this.manager;
                // The range runs from 0 to the text length, so text "abc" gives 0..3 and covers
                // every character, while empty text gives the collapsed range 0..0.
                TextFieldValue selectAllValue = TextFieldSelectionManager.g(textFieldSelectionManager.p().a, TextRangeKt.TextRange(0, textFieldSelectionManager.p().a.b.length()));
                textFieldSelectionManager.c.invoke(selectAllValue);
                long selection = selectAllValue.b;
                textFieldSelectionManager.x = new TextRange(selection);
                // v is rebuilt from its previous value with the same packed selection, so it stays
                // in step with the value passed to c and stored in x.
                textFieldSelectionManager.v = TextFieldValue.a(textFieldSelectionManager.v, null, selection, 5);
                textFieldSelectionManager.j(true);
                return unit;
            default:
                Function0 callback = this.manager.g;
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
        }
    }
}
