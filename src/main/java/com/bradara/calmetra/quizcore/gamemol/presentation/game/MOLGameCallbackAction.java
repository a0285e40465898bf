/*
 * Turns a captured target into a no-argument callback by forwarding it to one of four static
 * handlers. classId 0 to 2 treat target as a Function1 handed to a less, more or back-icon
 * handler, while any other classId treats it as the MOLGameViewModel for the next-question
 * handler.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MOLGameCallbackAction implements Function0 {
    public final int classId;
    public final Object target;

    public MOLGameCallbackAction(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CardItemKt.callLessClick$lambda$25((Function1) this.target);
            case 1:
                return CardItemKt.callMoreClick$lambda$23((Function1) this.target);
            case 2:
                return MOLGameScreenParentKt.onBackIconClick$lambda$17((Function1) this.target);
            default:
                return MOLGameViewModel$fetchMOLNextGameQuestion$1.invoke$lambda$23((MOLGameViewModel) this.target);
        }
    }
}
