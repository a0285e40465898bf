/*
 * Holds the title, FAQ model and link-click callback for a ticketing FAQ block. When invoked with
 * a Composer and an integer, it passes them to TicketingPageScreenKt.TicketingFaqs together with a
 * flag value computed from the constant 65.
 */
package com.bradara.feature.ticketing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.ticketing.ui.models.TicketingArticleFaqsUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TicketingArticleFaqsContent implements Function2 {
    public final Function4 onLinkClick;
    public final TicketingArticleFaqsUIModel faqsModel;
    public final String title;

    public TicketingArticleFaqsContent(String title, TicketingArticleFaqsUIModel ticketingArticleFaqsUIModel, Function4 function4, int i) {
        this.title = title;
        this.faqsModel = ticketingArticleFaqsUIModel;
        this.onLinkClick = function4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.a(65);
        // Arguments reach TicketingFaqs in the stored order title, model, callback, and the
        // composer is passed through unchanged.
        TicketingPageScreenKt.TicketingFaqs(this.title, this.faqsModel, this.onLinkClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
