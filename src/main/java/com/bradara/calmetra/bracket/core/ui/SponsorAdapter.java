/*
 * Defers rendering a sponsor label described by a JSONObject until Compose supplies a Composer and
 * an Integer. The constructor captures the JSON, a Modifier, a compact boolean and two ints.
 * invoke forwards them in that order to the bracket SponsorKt.recomposeSponsorLabel for kind 0, or
 * to the predictor SponsorKt.invokeSponsorLabel for any other kind.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class SponsorAdapter implements Function2 {
    public final boolean compact;
    public final int kind;
    public final Modifier modifier;
    public final JSONObject sponsor;
    public final int changed;
    public final int changedSecond;

    public SponsorAdapter(JSONObject jSONObject, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.sponsor = jSONObject;
        this.modifier = modifier;
        this.compact = z;
        this.changed = i;
        this.changedSecond = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SponsorKt.recomposeSponsorLabel(this.sponsor, this.modifier, this.compact, this.changed, this.changedSecond, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.bradara.calmetra.predictor.core.ui.SponsorKt.invokeSponsorLabel(this.sponsor, this.modifier, this.compact, this.changed, this.changedSecond, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
