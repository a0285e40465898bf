/*
 * Wraps a no-argument callback together with an integer tag so it can be handed out as a
 * Function0. Calling it always runs the wrapped action exactly once and then returns a result that
 * depends on the tag. Tag 1 returns Boolean.TRUE, and every other tag returns Unit, including
 * values outside 0 to 28, which reach the default branch.
 */
package com.bradara.feature.eidos.ui.components.card;

import com.bradara.feature.eventcompanion.ui.components.ScrollableEventCompanionAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardClickAction implements Function0 {
    /**
     * tag selects only the return value and, for tags 6 to 8, a preliminary field read. It never
     * changes which action runs.
     */
    public final int tag;
    /**
     * action must be non-null, since every branch calls it without a check.
     */
    public final Function0 action;

    public CardClickAction(int tag, Function0 action) {
        this.tag = tag;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int tag = this.tag;
        Function0 action = this.action;
        switch (tag) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                // Tag 1 is the only branch whose result is Boolean.TRUE rather than Unit. The
                // action still runs before the result is returned.
                return Boolean.TRUE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6: {
                // Tags 6, 7 and 8 read the app bar height into a local that is not used
                // afterwards, then behave like the plain branches.
                float appBarHeight = ScrollableEventCompanionAppBarKt.appBarHeight;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                float appBarHeight = ScrollableEventCompanionAppBarKt.appBarHeight;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                float appBarHeight = ScrollableEventCompanionAppBarKt.appBarHeight;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            default:
                // Negative tags and tags above 28 land here and get the same run-then-Unit
                // behaviour as the numbered cases.
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
