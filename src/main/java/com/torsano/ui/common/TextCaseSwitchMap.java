/*
 * Maps each TextCaseTheme ordinal to a stable case number when the class initializes: UPPER 1,
 * LOWER 2, DEFAULT 3. If a constant is missing at run time, the NoSuchFieldError is caught and
 * that slot stays 0.
 */
package com.torsano.ui.common;

import com.torsano.domain.entities.theme.builders.TextCaseTheme;

public abstract class TextCaseSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$domain$entities$theme$builders$TextCaseTheme;

    static {
        int[] switchMap = new int[TextCaseTheme.values().length];
        try {
            switchMap[TextCaseTheme.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[TextCaseTheme.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[TextCaseTheme.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$storyteller$domain$entities$theme$builders$TextCaseTheme = switchMap;
    }
}
