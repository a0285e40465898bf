/*
 * Captures every argument of a leaderboard item composable so that it can be run again later with
 * a new Composer. invoke unboxes the two Compose arguments and casts the user back to the game's
 * own UserData. It then passes all captured values, in constructor order, to the bracket or
 * predictor composable and returns that call's result.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.bradara.calmetra.bracket.core.model.UserData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes a leaderboard item; variant 0 targets the bracket game, any other the predictor game. */
public final class LeaderboardItemLambda implements Function2 {
    public final int variant;
    public final String subtitle;
    /**
     * Boxed, so it may be null; invoke passes it on without unboxing, and a null reaches the
     * composable unchanged.
     */
    public final Integer votes;
    public final String primary;
    /**
     * Declared as Object so one class can hold either game's UserData; invoke casts it back by
     * variant, so a user of the other game's type makes invoke throw ClassCastException.
     */
    public final Object user;
    public final String tertiary;
    public final TextStyle textStyle;
    public final String label;
    public final String secondaryLabel;
    public final String caption;
    /**
     * Like votes, it is boxed and passed on as is, null included.
     */
    public final Integer points;
    public final boolean selected;
    public final boolean visible;
    public final boolean enabled;
    public final boolean highlighted;
    public final Function0 onClick;
    /**
     * changed, changed1 and defaults are captured flag words that are handed to the composable
     * next to the Composer; invoke never reads or alters them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public LeaderboardItemLambda(String subtitle, Integer votes, String primary, Object user, String tertiary,
            TextStyle textStyle, String label, String secondaryLabel, String caption, Integer points,
            boolean selected, boolean visible, boolean enabled, boolean highlighted, Function0 onClick, int changed,
            int changed1, int defaults, int variant) {
        this.variant = variant;
        this.subtitle = subtitle;
        this.votes = votes;
        this.primary = primary;
        this.user = user;
        this.tertiary = tertiary;
        this.textStyle = textStyle;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
        this.caption = caption;
        this.points = points;
        this.selected = selected;
        this.visible = visible;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    UserData userData = (UserData) this.user;
                    Composer composer = (Composer) composerObj;
                    // Unboxing the second argument throws NullPointerException if it is null and
                    // ClassCastException if it is not an Integer.
                    int intValue = (Integer) changedObj;
                    return LeaderboardItemKt.leaderboardItemComposable(subtitle, votes, primary, userData, tertiary,
                            textStyle, label, secondaryLabel, caption, points, selected, visible, enabled, highlighted,
                            this.onClick, changed, changed1, defaults, composer, intValue);
                }
            default:
                {
                    // The argument list matches the bracket branch; only the UserData cast and the
                    // target function differ. A parameter added to one composable must therefore
                    // be added in both branches and in the constructor.
                    com.bradara.calmetra.predictor.core.model.UserData userData = (com.bradara.calmetra.predictor.core.model.UserData) this.user;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return com.bradara.calmetra.predictor.core.screens.leagues.LeaderboardItemKt.leaderboardItemComposable(
                            subtitle, votes, primary, userData, tertiary, textStyle, label, secondaryLabel, caption,
                            points, selected, visible, enabled, highlighted, this.onClick, changed, changed1, defaults,
                            composer, intValue);
                }
        }
    }
}
