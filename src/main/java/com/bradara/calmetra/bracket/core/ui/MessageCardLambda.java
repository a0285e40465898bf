/*
 * Captures the display settings of a message card so its inner content can be drawn later by a
 * three-argument callback taking a BoxScope receiver, a Composer and a changed bitmask. The
 * message is kept as Object because two different MessageCard types share this class. Kind 0 casts
 * it to the bracket model and calls the bracket MessagingKt. Any other kind casts it to the
 * predictor model and calls the predictor MessagingKt. Every other captured value passes through
 * unchanged, in constructor order.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import com.bradara.calmetra.bracket.core.model.MessageCard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MessageCardLambda implements Function3 {
    public final int kind;
    public final boolean compact;
    /**
     * Typed Object so it can hold either MessageCard class. The kind must match the message's
     * actual class, or invoke throws ClassCastException.
     */
    public final Object message;
    public final boolean animated;
    public final boolean expanded;
    public final boolean initial;
    public final boolean initialSecondary;
    public final Function0 onClick;
    public final Alignment.Horizontal horizontalAlignment;
    public final boolean selected;

    /**
     * The constructor puts selected before animated, which differs from the field declaration
     * order; invoke forwards them in constructor order.
     */
    public MessageCardLambda(boolean compact, Object message, boolean initial, boolean initialSecondary, boolean expanded, boolean selected, boolean animated, Alignment.Horizontal horizontalAlignment, Function0 onClick, int kind) {
        this.kind = kind;
        this.compact = compact;
        this.message = message;
        this.initial = initial;
        this.initialSecondary = initialSecondary;
        this.expanded = expanded;
        this.selected = selected;
        this.animated = animated;
        this.horizontalAlignment = horizontalAlignment;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // The cast runs on each call, not at construction, so a mismatched message is only
                // detected when the card is drawn.
                MessageCard message = (MessageCard) this.message;
                BoxScope scope = (BoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return MessagingKt.messageCardContent(this.compact, message, this.initial, this.initialSecondary, this.expanded, this.selected, this.animated, this.horizontalAlignment, this.onClick, scope, composer, changed);
            }
            default: {
                com.bradara.calmetra.predictor.core.model.MessageCard message = (com.bradara.calmetra.predictor.core.model.MessageCard) this.message;
                BoxScope scope = (BoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return com.bradara.calmetra.predictor.core.ui.MessagingKt.messageCardContent(this.compact, message, this.initial, this.initialSecondary, this.expanded, this.selected, this.animated, this.horizontalAlignment, this.onClick, scope, composer, changed);
            }
        }
    }
}
