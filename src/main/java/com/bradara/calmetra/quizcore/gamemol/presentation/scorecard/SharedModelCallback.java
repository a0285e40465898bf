/*
 * A no-argument callback that lets one class stand in for several dismissal handlers on a
 * SharedNotificationViewModel. The selector, fixed at construction, decides which Kotlin function
 * invoke calls with the captured model.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard;

import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards to one of several {@link SharedNotificationViewModel} callbacks,
 * chosen by the {@code selector} field.
 */
@SuppressWarnings({"ALL", "UnknownNullness"})
public final class SharedModelCallback implements Function0 {
    public final int selector;
    public final SharedNotificationViewModel model;

    public SharedModelCallback(SharedNotificationViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 go to MOLResultScreenKt, and 2 and 3 go to OverviewKt.
        switch (selector) {
            case 0: return MOLResultScreenKt.dismissNotificationCard(model);
            case 1: return MOLResultScreenKt.dismissSettingsSheet(model);
            case 2: return OverviewKt.onDismissMessageCard(model);
            case 3: return OverviewKt.onDismissPromptCallback(model);
            // Any other selector, including negative values or values above 4, falls through to
            // onDismissSettingsSheetCallback. An out-of-range selector therefore still runs a
            // handler instead of failing.
            default: return OverviewKt.onDismissSettingsSheetCallback(model);
        }
    }
}
