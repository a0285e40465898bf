/*
 * Lets one Function1 class act as either of two view callbacks for a message popup. Both callbacks
 * receive the stored container and Function0, plus the View passed to invoke.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * View callbacks for message popups, chosen by {@code selector}.
 */
public final class MessageViewHandler implements Function1 {

    /**
     * 0 selects dismissMessageOnClick. Every other value selects dismissMessage.
     */
    public final int selector;
    public final MessageContainer container;
    public final Function0 function;

    public MessageViewHandler(MessageContainer container, Function0 function, int selector) {
        this.selector = selector;
        this.container = container;
        this.function = function;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.selector) {
            case 0: return PlayerSelectionMessagePopupUtilsKt.dismissMessageOnClick(this.container, this.function, (View) view);
            default: return PlayerSelectionMessagePopupUtilsKt.dismissMessage(this.container, this.function, (View) view);
        }
    }
}
