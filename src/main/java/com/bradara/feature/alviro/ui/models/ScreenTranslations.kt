/*
 * Bundles the benefit screen's text: titles for the active, upcoming, expired and extra sections,
 * help labels, and separate empty-state text for ticket holders and non-holders.
 */
package com.bradara.feature.alviro.ui.models

data class ScreenTranslations (
        val activeBenefitsTitle: String,
        val upcomingBenefitsTitle: String,
        val expiredBenefitsTitle: String,
        val extraBenefitsTitle: String,
        val notSeeingBenefits: String,
        val faqLabel: String,
        val notMatchTicketLabel: String,
        val noActiveBenefits: String,
        val ticketHolderEmptyScreenTranslations: TicketHolderEmptyScreenTranslations,
        val nonTicketHolderEmptyScreenTranslations: NonTicketHolderEmptyScreenTranslations,
)
