/*
 * Builds a table once, when the class initializes, from each gradient position's enum ordinal to a
 * fixed case number. Switches over a position can then branch on the stable numbers 1 to 9,
 * TopLeft 1 through BottomRight 9 row by row, however the enum constants are ordered. The array is
 * sized to the enum's current constant count, and any slot left unassigned keeps its default 0.
 */
package com.torsano.ui.common;

import com.torsano.domain.entities.theme.builders.UiTheme;

public abstract class GradientPositionSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$domain$entities$theme$builders$UiTheme$Theme$Gradient$GradientPosition;

    static {
        int[] switchMap = new int[UiTheme.Theme.Gradient.GradientPosition.values().length];
        // Each assignment has its own guard: if a constant is absent at run time, NoSuchFieldError
        // skips only that slot, which stays 0, and the rest still fill in.
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.TopCenter.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.TopRight.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.CenterLeft.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.CenterCenter.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.CenterRight.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.BottomLeft.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.BottomCenter.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[UiTheme.Theme.Gradient.GradientPosition.BottomRight.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$storyteller$domain$entities$theme$builders$UiTheme$Theme$Gradient$GradientPosition = switchMap;
    }
}
