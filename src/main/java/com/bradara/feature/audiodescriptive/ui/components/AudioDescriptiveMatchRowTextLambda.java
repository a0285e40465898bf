/*
 * Defers a call to one of five composables that share the parameter shape Modifier, String,
 * boolean, Composer, int, spread across the audio descriptive, info event, ticketing, draw and
 * simulator features. invoke casts the first argument to Composer, casts the second to Integer
 * only to check its type, and passes the stored modifier, text and enabled straight through.
 * switching_field, fixed at construction, picks the target, and each call returns Unit.
 */
package com.bradara.feature.audiodescriptive.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.DrawLeagueComponentsKt;
import com.bradara.feature.eidos.ui.components.selritia.infoevent.InfoEventComponentKt;
import com.bradara.feature.simulator.compose.SimulatorHeaderRowComponentKt;
import com.bradara.feature.ticketing.ui.SelectYourTeamTicketingComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioDescriptiveMatchRowTextLambda implements Function2 {

    public final Modifier modifier;

    public final String text;

    public final boolean enabled;

    public final int switching_field;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object unused;
        // Cast before the switch, so an argument that is not a Composer throws ClassCastException
        // whichever branch is selected.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();

        // 0 calls StatusText, 1 InfoEventTitle, 2 PlaceHolderTeamComponent, 3 teamNameText, and
        // any other value HeaderRowComponent.
        switch (this.switching_field) {
            case 0:
                // Only this branch passes 385 to updateChangedFlags; every other branch passes 1,
                // so StatusText gets different flags from the rest.
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);

                AudioDescriptiveMatchRowComponentKt.StatusText(modifier, this.text, enabled, composer, flags);

                unused = Unit.INSTANCE;
                break;
            case 1:
                flags = RecomposeScopeImplKt.updateChangedFlags(1);

                InfoEventComponentKt.InfoEventTitle(modifier, this.text, enabled, composer, flags);

                unused = Unit.INSTANCE;
                break;
            case 2:
                flags = RecomposeScopeImplKt.updateChangedFlags(1);

                SelectYourTeamTicketingComponentKt.PlaceHolderTeamComponent(modifier, this.text, enabled, composer, flags);

                unused = Unit.INSTANCE;
                break;
            case 3:
                flags = RecomposeScopeImplKt.updateChangedFlags(1);

                DrawLeagueComponentsKt.teamNameText(modifier, this.text, enabled, composer, flags);

                unused = Unit.INSTANCE;
                break;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(1);

                SimulatorHeaderRowComponentKt.HeaderRowComponent(modifier, this.text, enabled, composer, flags);

                unused = Unit.INSTANCE;
                break;
        }

        // Every branch stores Unit.INSTANCE here, so the result does not depend on
        // switching_field.
        return unused;
    }

    public AudioDescriptiveMatchRowTextLambda(Modifier modifier, String text, boolean enabled, int i, int switchingField) {
        this.switching_field = switchingField;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
    }
}
