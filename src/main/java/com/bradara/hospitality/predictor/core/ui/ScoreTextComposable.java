/*
 * Draws a match score as a single line of text in Compose, as a two-argument function that takes
 * the Composer and an int. The text joins the two scores with a dash, and its color depends on
 * whether the item is selected.
 */
package com.bradara.hospitality.predictor.core.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.bradara.calmetra.ui.shared.theme.core.Colors;
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme;

import kotlin.Unit;

public final class ScoreTextComposable implements kotlin.jvm.functions.Function2 {
    public final boolean isSelected;
    public final int homeScore;
    public final int awayScore;

    /**
     * Constructor order is home, away, then selected, so (3, 1, true) shows "3 - 1".
     */
    public ScoreTextComposable(int i, int i2, boolean z) {
        this.homeScore = i;
        this.awayScore = i2;
        this.isSelected = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            String s = homeScore + " - " + awayScore;
            Theme theme = Theme.INSTANCE;
            int i = Theme.$stable;
            TextStyle sb = theme.getTypography(composer, i).getSB();
            Colors.Neutral neutral = theme.getColors(composer, i).getNeutral();
            // Uses the theme's SB typography with its color set to neutral text01 when selected
            // and neutral text05 otherwise.
            TextKt.b(s, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.a(sb, isSelected ? neutral.getText01_0d7_KjU() : neutral.getText05_0d7_KjU(), 0L, null, null, null,
                    0L, null, 0, 0L, null, null, 0, 16777214), composer, 0, 0, 65534);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
