/*
 * Maps a MainViewModelContract.State through one of three static methods on
 * MainViewModel$initGame$1, picked by the classId fixed at construction. Nothing else is captured,
 * so the result depends only on classId and the state passed in. invoke casts its argument to
 * State, and any classId other than 0 or 1 takes the last branch.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import kotlin.jvm.functions.Function1;

public final class MainStateMapper implements Function1 {
    public final int classId;

    public MainStateMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return MainViewModel$initGame$1.invokeSuspend$lambda$20$initState((com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract.State) p1);
            case 1:
                return MainViewModel$initGame$1.invokeSuspend$lambda$20$clearMysteriesState((com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract.State) p1);
            default:
                return MainViewModel$initGame$1.invokeSuspend$lambda$20$initGameState((com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract.State) p1);
        }
    }
}
