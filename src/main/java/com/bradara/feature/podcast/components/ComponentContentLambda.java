/*
 * Compose content function that draws one text composable from a Modifier and a string, with kind
 * picking among six callees. Each constructor fixes kind, modifier, text and flags once; invoke
 * then receives the Composer and an Integer, checks the Integer, derives a mask from flags and
 * calls the matching composable.
 */
package com.bradara.feature.podcast.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.playerlist.ListItemComponentKt;
import com.bradara.feature.common.components.notification.permissions.FakeNotificationComponentKt;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalHeaderComponentKt;
import com.bradara.features.datacard.components.minicards.MiniCardTitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentContentLambda implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final int flags;
    /**
     * Selects the callee in invoke: 0 audio show card text, 1 expandable text, 2 match header, 3
     * mini card title, 4 fake notification text, and any other value the list item text.
     */
    public final int kind;

    /**
     * Worked example: arguments (m, "x", 7, 2, 3) store flags 2, while (m, "x", 7, 2, 0) store
     * flags 7, so for any kind but 3 the fourth argument is dropped.
     */
    public ComponentContentLambda(Modifier modifier, String str, int i, int id, int type) {
        this.kind = type;
        this.modifier = modifier;
        this.text = str;
        // the mini card title takes its flags from the fourth argument
        switch (type) {
            case 3:
                this.flags = id;
                return;
            default:
                this.flags = i;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.kind;
        Composer composer = (Composer) obj;
        // The cast and the unboxing or getClass call below make a null or non-Integer second
        // argument fail before anything is drawn.
        Integer num = (Integer) obj2;
        switch (id) {
            case 0:
                num.intValue();
                // For kinds 0, 2, 4 and the default, flags is ORed with 1 first, so stored flags 6
                // become 7 before updateChangedFlags, and the callee gets that result as its only
                // mask.
                int scopeUpdate = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AudioShowCardComponentKt.AudioShowCardText(scopeUpdate, composer, this.modifier, this.text);
                return Unit.INSTANCE;
            // Kinds 1 and 3 pass updateChangedFlags(1) as the changed mask and this.flags as
            // the default mask, since both callees take a changed and a default mask.
            case 1:
                num.getClass();
                int scopeUpdate2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ExpandableTextComponentKt.ExpandableTextComponent(this.modifier, this.text, composer, scopeUpdate2, this.flags);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int scopeUpdate3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MatchUnitVerticalHeaderComponentKt.MatchUnitVerticalHeaderComponent(scopeUpdate3, composer, this.modifier, this.text);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int scopeUpdate4 = RecomposeScopeImplKt.updateChangedFlags(1);
                MiniCardTitleKt.MiniCardTitle(this.modifier, this.text, composer, scopeUpdate4, this.flags);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int scopeUpdate5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FakeNotificationComponentKt.FakeNotificationText(scopeUpdate5, composer, this.modifier, this.text);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int scopeUpdate6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ListItemComponentKt.ListItemText(scopeUpdate6, composer, this.modifier, this.text);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the list item text: kind is fixed to 5, which reaches the default branch of
     * invoke.
     */
    public ComponentContentLambda(int i, Modifier modifier, String str) {
        this.kind = 5;
        this.flags = i;
        this.modifier = modifier;
        this.text = str;
    }

    /**
     * Byte-tagged overload that stores flags from the third argument whatever the kind, without
     * the first constructor's special case for kind 3.
     */
    public ComponentContentLambda(Modifier modifier, String str, int i, int i2, byte b) {
        this.kind = i2;
        this.modifier = modifier;
        this.text = str;
        this.flags = i;
    }
}
