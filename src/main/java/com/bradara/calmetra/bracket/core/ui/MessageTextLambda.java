/*
 * Stores a message's text, style, secondary text and changed mask so the text composable can be
 * re-run later with a Composer and a force flag. Kind 0 targets the bracket package's
 * MessagingKt.recomposeMessageText and any other kind targets the predictor package's, with
 * identical arguments.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class MessageTextLambda implements Function2 {
    public final int kind;
    /**
     * Passed back unchanged on each call and kept separate from the force value the caller
     * supplies to invoke.
     */
    public final int changed;
    public final String text;
    public final TextStyle textStyle;
    public final String secondaryText;

    public MessageTextLambda(String text, TextStyle textStyle, String secondaryText, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.textStyle = textStyle;
        this.secondaryText = secondaryText;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // A null second argument throws on intValue before the text helper runs.
                int force = ((Integer) forceArg).intValue();
                return MessagingKt.recomposeMessageText(this.text, this.textStyle, this.secondaryText, this.changed, composer, force);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) forceArg).intValue();
                return com.bradara.calmetra.predictor.core.ui.MessagingKt.recomposeMessageText(this.text, this.textStyle, this.secondaryText, this.changed, composer, force);
            }
        }
    }
}
