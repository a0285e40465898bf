/*
 * Binds a column scope, a question and a selection callback into a two-argument function called
 * with a Composer and an Integer. It passes them on with changed to either the options list or the
 * selector composable and returns that call's result.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.questions;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.model.QuestionWithData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestionOptionsLambda implements Function2 {
    /**
     * Only 0 selects optionsRecompose. Any other value, such as 1, renders the selector with the
     * same arguments.
     */
    public final int kind;
    public final ColumnScope scope;
    public final QuestionWithData question;
    public final Function1 onSelect;
    public final int changed;

    public QuestionOptionsLambda(ColumnScope columnScope, QuestionWithData question, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.scope = columnScope;
        this.question = question;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return OptionsKt.optionsRecompose(this.scope, this.question, this.onSelect, this.changed, (Composer) p0, ((Integer) p1).intValue());
            default:
                return SelectorKt.renderSelector(this.scope, this.question, this.onSelect, this.changed, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
