/*
 * Adapts loadingState to a Kotlin Function1: invoke casts its argument to MatchDetailUiState and
 * returns whatever MVIMatchDetailViewModel$fetchMatchDetails$1.loadingState produces for it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import kotlin.jvm.functions.Function1;

public final class ButtonClickLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object loadingState;
        loadingState = MVIMatchDetailViewModel$fetchMatchDetails$1.loadingState((MatchDetailUiState) obj);
        return loadingState;
    }
}
