/*
 * Adapts two composables of the same shape into a Function2 over the Composer and an Integer flag.
 * The stored Parcelable is cast per branch: classId 0 reads it as a CardItem for
 * callMolCardContent, any other as a MOLGameContractor.State for renderTopToolbar, so it must
 * match its classId. The function is passed unchanged to both.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MOLGameCardComposable implements Function2 {
    public final Function1 function;
    public final Parcelable parcelable;
    public final int classId;

    public MOLGameCardComposable(Parcelable parcelable, Function1 function, int classId) {
        this.classId = classId;
        this.parcelable = parcelable;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (classId) {
            case 0:
                return CardItemKt.callMolCardContent((CardItem) this.parcelable, this.function, composer, intValue);
            default:
                return MOLGameScreenParentKt.renderTopToolbar((MOLGameContractor.State) this.parcelable, this.function, composer, intValue);
        }
    }
}
