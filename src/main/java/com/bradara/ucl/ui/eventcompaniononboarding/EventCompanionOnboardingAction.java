/*
 * Maps the onboarding screen's actions of EventCompanionOnboardingViewModel onto one no-argument
 * Kotlin function, selected by actionId when it is invoked. Ids 0–5 hand a view-model block to
 * BuildersKt.c, after a SpectatorAnalyticsHelper.trackEvent call for ids 2 and 5, with id 4 first
 * branching on view-model state. Ids 6 and up call changeAccount, skipLogin or
 * openLoginRegisterScreen directly. Several ids run identical bodies: 1 and 3; 6, 8 and 9; 7 and
 * 10; and 11, 12 and any unlisted id.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import androidx.lifecycle.ViewModelKt;

import com.bradara.android.core.helper.SpectatorAnalyticsHelper;
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;
import com.bradara.feature.common.datamodels.general.Content;
import com.bradara.feature.common.datamodels.general.CoreContent;
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreenStateModel;
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class EventCompanionOnboardingAction implements Function0 {
    /**
     * Fixed at construction; any value outside 0–12 falls to the default branch.
     */
    public final int actionId;
    public final EventCompanionOnboardingViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel = this.viewModel;
                // Each hand-off below passes ViewModelKt.a of the same view model, two nulls, the
                // block and 3 to BuildersKt.c. The blocks differ only in type and captured values.
                BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel), null, null, new EventCompanionOnboardingViewModel$continueAfterOnboardingDoneWithTickets$1$1(eventCompanionOnboardingViewModel, null), 3);
                return Unit.a;
            case 1:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel2 = this.viewModel;
                BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel2), null, null, new EventCompanionOnboardingViewModel$continueIfAlreadyLoggedIn$1(eventCompanionOnboardingViewModel2, null), 3);
                return Unit.a;
            case 2:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel3 = this.viewModel;
                // findContent looks up EVENT_COMPANION_V4 content for this competition. When it
                // returns null, the FAQ tag is null and the block is still handed off with that
                // null tag.
                Content content = eventCompanionOnboardingViewModel3.contentRepository.findContent(CoreContent.Type.EVENT_COMPANION_V4, eventCompanionOnboardingViewModel3.competitionId);
                String faqsArticleTag = content != null ? content.getFaqsArticleTag() : null;
                // getClass() on the helper throws NullPointerException if the field is null, even
                // though trackEvent itself is called statically. The event is sent before the FAQ
                // block is handed off.
                eventCompanionOnboardingViewModel3.spectatorAnalyticsHelper.getClass();
                SpectatorAnalyticsHelper.trackEvent("Open FAQs", "spectator", null);
                BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel3), null, null, new EventCompanionOnboardingViewModel$onFaqLinkClicked$1$1(eventCompanionOnboardingViewModel3, faqsArticleTag, null), 3);
                return Unit.a;
            case 3:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel4 = this.viewModel;
                BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel4), null, null, new EventCompanionOnboardingViewModel$continueIfAlreadyLoggedIn$1(eventCompanionOnboardingViewModel4, null), 3);
                return Unit.a;
            case 4:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel5 = this.viewModel;
                // Reads the current state once. The city comes from it only when the subscreen is
                // a SelectHostCityScreen; otherwise it stays null, and a null selectedCity also
                // yields null.
                ECOSubScreen subScreen = ((EventCompanionOnboardingScreenStateModel) eventCompanionOnboardingViewModel5.state.getValue()).subScreen;
                ECOSubScreen.SelectHostCityScreen selectHostCityScreen;
                if (subScreen instanceof ECOSubScreen.SelectHostCityScreen) {
                    selectHostCityScreen = (ECOSubScreen.SelectHostCityScreen) subScreen;
                } else {
                    selectHostCityScreen = null;
                }
                EventCompanionCity eventCompanionCity = null;
                if (selectHostCityScreen != null) {
                    eventCompanionCity = selectHostCityScreen.selectedCity;
                }
                // The fan pass path needs both hasAlviRo and a logged-in user. Its callback is
                // EventCompanionCityAction id 0, which creates the same
                // handleContinueAfterSelectHostCity$1 block as the else branch.
                if (eventCompanionOnboardingViewModel5.hasAlviRo && eventCompanionOnboardingViewModel5.loginManagerProvider.isLoggedIn()) {
                    eventCompanionOnboardingViewModel5.continueToAlviRoFlow(new EventCompanionCityAction(eventCompanionOnboardingViewModel5, eventCompanionCity, 0));
                } else {
                    // Taken when hasAlviRo is false, in which case isLoggedIn is never queried
                    // because && short-circuits, or when the user is not logged in. For example,
                    // hasAlviRo true with a logged-out user lands here.
                    BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel5), null, null, new EventCompanionOnboardingViewModel$handleContinueAfterSelectHostCity$1(eventCompanionOnboardingViewModel5, eventCompanionCity, null), 3);
                }
                return Unit.a;
            case 5:
                EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel6 = this.viewModel;
                eventCompanionOnboardingViewModel6.spectatorAnalyticsHelper.getClass();
                // Tracks the account event before continueWithoutTickets$1 is handed off, using
                // the same static trackEvent call as id 2.
                SpectatorAnalyticsHelper.trackEvent("Continue with current account", "spectator", null);
                BuildersKt.c(ViewModelKt.a(eventCompanionOnboardingViewModel6), null, null, new EventCompanionOnboardingViewModel$continueWithoutTickets$1(eventCompanionOnboardingViewModel6, null), 3);
                return Unit.a;
            case 6:
                // Ids 6, 8 and 9 all call changeAccount, and 7 and 10 call skipLogin. None of
                // these go through BuildersKt.c.
                this.viewModel.changeAccount();
                return Unit.a;
            case 7:
                this.viewModel.skipLogin();
                return Unit.a;
            case 8:
                this.viewModel.changeAccount();
                return Unit.a;
            case 9:
                this.viewModel.changeAccount();
                return Unit.a;
            case 10:
                this.viewModel.skipLogin();
                return Unit.a;
            case 11:
                this.viewModel.openLoginRegisterScreen();
                return Unit.a;
            case 12:
                this.viewModel.openLoginRegisterScreen();
                return Unit.a;
            default:
                this.viewModel.openLoginRegisterScreen();
                return Unit.a;
        }
    }

    public EventCompanionOnboardingAction(EventCompanionOnboardingViewModel eventCompanionOnboardingViewModel, int i) {
        this.actionId = i;
        this.viewModel = eventCompanionOnboardingViewModel;
    }
}
