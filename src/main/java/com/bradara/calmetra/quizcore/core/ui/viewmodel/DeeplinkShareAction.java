/*
 * Wraps one of two no-argument callbacks, chosen by classId, as a Function0 holding two captured
 * values. invoke casts first and second to the types its branch expects and returns that branch's
 * result, so pairing a classId with the wrong value types fails with ClassCastException only when
 * invoked. Only classId 0 takes the deeplink path; any other value goes to the share path.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus;
import com.bradara.calmetra.quizcore.core.ui.utils.DeeplinkData;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DeeplinkShareAction implements Function0 {
    public final Object first;
    public final Object second;
    public final int classId;

    public DeeplinkShareAction(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MainViewModel$manageDeeplink$1.invokeSuspend$lambda$10$lambda$9$lambda$8$openTranslation((DeeplinkData) this.first, (QuizGameStatus) this.second);
            default:
                return MainViewModel.sendShareSocial$lambda$28$lambda$19((ShareUiModel) this.first, (File) this.second);
        }
    }
}
