/*
 * Packs two different no-argument actions into one Function0, chosen by kind, which each
 * constructor fixes. Kind 0, from the view-model constructor, passes a ScreenTrackingDefinition
 * for the ticketing prices page to GlobalTrackerHelper.trackScreen. It then calls onLinkClicked on
 * the view model with the link and the string resource ticketing_categories_card_button_text. Kind
 * 1, from the Function4 constructor, forwards context, key, link and extra to that callback. The
 * shared target and extra fields hold different types per kind, so each branch casts them to match
 * its constructor.
 */
package com.bradara.feature.ticketing;

import android.content.Context;

import com.bradara.feature.core.tracking.ScreenTrackingDefinition;
import com.bradara.feature.core.tracking.card.TrackingConfig;
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper;
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class TicketingScreenAction implements Function0 {
    public final int kind;
    public final Object extra;
    public final Context context;
    public final String link;
    public final Object target;
    public final String key;

    public TicketingScreenAction(TicketingViewModel ticketingViewModel, String key, TrackingConfig trackingConfig, Context context, String link) {
        this.kind = 0;
        this.target = ticketingViewModel;
        this.key = key;
        this.extra = trackingConfig;
        this.context = context;
        this.link = link;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TicketingViewModel ticketingViewModel = (TicketingViewModel) this.target;
                TrackingConfig trackingConfig = (TrackingConfig) this.extra;
                // The competition field of the definition comes from findCompetition with the
                // stored key, so the tracked event depends on the key given to the constructor.
                GlobalTrackerHelper.trackScreen(new ScreenTrackingDefinition("storytelling", "ticketing", "ticketing", null, null, null, ticketingViewModel.findCompetition(this.key), "ticketing/prices/", null, 632), trackingConfig);
                Context context = this.context;
                String string = context.getString(com.bradara.euro2016.R.string.ticketing_categories_card_button_text);
                ticketingViewModel.onLinkClicked(context, this.link, string, null);
                return Unit.INSTANCE;
            default:
                Function4 action = (Function4) this.target;
                String extra = (String) this.extra;
                Context actionContext = this.context;
                String actionKey = this.key;
                String actionLink = this.link;
                action.invoke(actionContext, actionKey, actionLink, extra);
                return Unit.INSTANCE;
        }
    }

    public TicketingScreenAction(Function4 function4, Context context, String key, String link, String extra) {
        this.kind = 1;
        this.target = function4;
        this.context = context;
        this.key = key;
        this.link = link;
        this.extra = extra;
    }
}
