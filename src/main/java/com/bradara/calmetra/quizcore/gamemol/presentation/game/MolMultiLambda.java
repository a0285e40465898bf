/*
 * Stores two untyped values and a variant, then forwards them with the single invoke argument to
 * one of three targets. The field names do not describe every case, since each target reads the
 * two fields as different types.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MolMultiLambda implements Function1 {
    /**
     * Read as a List in case 0, a Function1 in case 1 and a Function2 otherwise.
     */
    public final Object cards;
    public final int variant;
    /**
     * Read as a MOLGameContractor.Event in case 0, a MutableState in case 1 and a CardItem
     * otherwise.
     */
    public final Object event;

    public MolMultiLambda(final int variant, final Object cards, final Object event) {
        this.variant = variant;
        this.cards = cards;
        this.event = event;
    }

    public final Object invoke(Object p0) {
        switch (variant) {
            case 1: {
                // event is passed before cards here, reversing field order, and p0 must be an
                // Integer.
                return CardItemKt.callMolCardSelectIndex((MutableState)this.event, (Function1)this.cards, (Integer)p0);
            }
            default: {
                return MOLCardItemWithAnimationKt.invokeCardItemClick((Function2)this.cards, (CardItem)this.event, (Integer)p0);
            }
            case 0: {
                return MOLGameViewModel$handleEvent$3.applyEvent((List)this.cards, (MOLGameContractor.Event)this.event, (MOLGameContractor.State)p0);
            }
        }
    }
}
