/*
 * Turns one of two three-argument calls into a no-argument callback. The three Object fields are
 * cast to the branch's types only when invoke runs, so a mismatch surfaces at call time, not at
 * construction.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveImageAction implements Function0 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    public final Object $scope;
    public final Object $context;
    public final Object $uri;

    /**
     * The caller chooses the selector and must match it to the stored types: a CoroutineScope,
     * Context and Uri for 0, or a Function2, Function1 and MutableState for any other value.
     */
    public SaveImageAction(int i, Object obj, Object obj2, Object obj3) {
        this.classId = i;
        this.$scope = obj;
        this.$context = obj2;
        this.$uri = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SaveImageKt$SaveImage$saveImage$1$1$1.viewImage((CoroutineScope) this.$scope, (Context) this.$context, (Uri) this.$uri);
            default:
                return LeagueActionKt.submitInput((Function2) this.$scope, (Function1) this.$context, (MutableState) this.$uri);
        }
    }
}
