/*
 * Wraps one of two CardItemKt content lambdas as a Function2 over a Composer and an Integer flag.
 * Both branches pass the captured cardItem and value along with those arguments and differ only in
 * target: classId 0 picks the first, any other the second. A null second argument throws
 * NullPointerException when unboxed.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CardItemComposable implements Function2 {
    public final int classId;
    public final CardItem cardItem;
    public final int value;

    public CardItemComposable(CardItem cardItem, int value, int classId) {
        this.classId = classId;
        this.cardItem = cardItem;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (classId) {
            case 0:
                return CardItemKt.callMolCardContent$lambda$14(this.cardItem, this.value, composer, intValue);
            default:
                return CardItemKt.callMolCardContent$lambda$18$lambda$15(this.cardItem, this.value, composer, intValue);
        }
    }
}
