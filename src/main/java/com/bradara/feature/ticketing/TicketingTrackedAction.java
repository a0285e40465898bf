/*
 * Forwards a ticketing button tap to the onLinkClick callback with the context, the button URL and
 * a ClickTrackingDefinition. Kind 0 labels the interaction as the primary action, and any other
 * kind labels it as the secondary action. The two branches differ only in that label, which
 * appears both as the definition's second argument and in its interaction map entry.
 */
package com.bradara.feature.ticketing;

import android.content.Context;

import com.bradara.feature.core.tracking.ClickTrackingDefinition;
import com.bradara.feature.ticketing.ui.models.ButtonData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class TicketingTrackedAction implements Function0 {
    public final int kind;
    public final ButtonData buttonData;
    public final Function4 onLinkClick;
    public final Context context;

    public TicketingTrackedAction(Function4 onLinkClick, Context context, ButtonData buttonData, int kind) {
        this.kind = kind;
        this.onLinkClick = onLinkClick;
        this.context = context;
        this.buttonData = buttonData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String url = this.buttonData.getUrl();
                // A null URL becomes the empty string, so the callback always receives a non-null
                // link, while its third argument is always null.
                if (url == null) {
                    url = "";
                }
                this.onLinkClick.invoke(this.context, url, null, new ClickTrackingDefinition("ticketing", "Ticketing primary action", "ticketing", "ticketing", MapsKt.mapOf(new Pair("section_reference", "ticketing"), new Pair("interaction", "Ticketing primary action"))));
                return Unit.INSTANCE;
            default:
                String url2 = this.buttonData.getUrl();
                if (url2 == null) {
                    url2 = "";
                }
                this.onLinkClick.invoke(this.context, url2, null, new ClickTrackingDefinition("ticketing", "Ticketing secondary action", "ticketing", "ticketing", MapsKt.mapOf(new Pair("section_reference", "ticketing"), new Pair("interaction", "Ticketing secondary action"))));
                return Unit.INSTANCE;
        }
    }
}
