/*
 * Turns a shared notification view model into a zero-argument dismiss action: kind 0 dismisses the
 * notification card and any other kind dismisses the storage settings sheet.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;

import kotlin.jvm.functions.Function0;

public final class ScoreCardNotificationAction implements Function0 {
    public final int kind;
    public final SharedNotificationViewModel viewModel;

    /**
     * The same view model instance serves both actions, and only kind differs between them.
     */
    public ScoreCardNotificationAction(SharedNotificationViewModel sharedNotificationViewModel, int i) {
        this.kind = i;
        this.viewModel = sharedNotificationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizScoreCardScreenKt.onDismissNotificationCard(this.viewModel);
            default:
                return QuizScoreCardScreenKt.onDismissStorageSettingsSheet(this.viewModel);
        }
    }
}
