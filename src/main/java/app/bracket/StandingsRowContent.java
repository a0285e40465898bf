/*
 * Holds one standings entry's label, text style, rank and points. When invoked with a Composer and
 * an int, it passes them to either the cell function or the row function, chosen by kind.
 */
package app.bracket;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.StandingsKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components.StandingsRowKt;

import kotlin.jvm.functions.Function2;

public final class StandingsRowContent implements Function2 {
    public final String label;
    public final int points;
    public final int rank;
    public final int kind;
    public final TextStyle style;


    public StandingsRowContent(String str, TextStyle textStyle, int rank, int points, int kind) {
        this.kind = kind;
        this.label = str;
        this.style = textStyle;
        this.rank = rank;
        this.points = points;
    }

    public final Object invoke(Object p1, Object p2) {
        // Kind 0 renders a single standings cell, and any other kind, for example 1 or 7, renders
        // the full row with the same four values.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // The int argument is unboxed here, so a null throws before anything is rendered.
                return StandingsKt.recomposeStandingsCell(this.label, this.style, this.rank, this.points, composer, ((Integer) p2).intValue());
            }
            default: {
                Composer composer = (Composer) p1;
                return StandingsRowKt.recomposeStandingsRow(this.label, this.style, this.rank, this.points, composer, ((Integer) p2).intValue());
            }
        }
    }
}
