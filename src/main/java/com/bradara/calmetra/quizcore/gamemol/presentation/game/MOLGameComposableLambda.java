/*
 * Exposes three capture-free composable contents and one preview callback as a Function2, selected
 * by classId. Branches 0 to 2 read the arguments as a Composer and an Integer flag; the default
 * reads the first as an Integer and the second as a CardItem, so callers must supply arguments in
 * the order their branch expects.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MOLGameComposableLambda implements Function2 {
    public final int classId;

    public MOLGameComposableLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$MOLGameScreenParentKt.streakIconContent((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ComposableSingletons$MOLGameScreenParentKt.backIconContent((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ComposableSingletons$MOLGameScreenParentKt.emptyContent((Composer) p1, ((Integer) p2).intValue());
            default:
                return MOLGameScreenParentKt.previewMOLGameScreen$lambda$21(((Integer) p1).intValue(), (CardItem) p2);
        }
    }
}
