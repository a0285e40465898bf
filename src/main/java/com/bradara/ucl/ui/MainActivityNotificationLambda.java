/*
 * Compose lambdas for MainActivity, and the order of the constructor arguments picks the mode.
 * Mode 0 shows GoalInAppNotificationComponent for a goal notification. It passes the component the
 * notification's data, a state that starts at TRUE and is created only once, and a
 * MainActivityComposeActions that is rebuilt when composer.I flags the activity or the
 * notification. Mode 1 resolves a theme for a competition string once and provides it around a
 * shared singleton content lambda. The payload field holds the object each mode needs, and invoke
 * casts it to match the mode.
 */
package com.bradara.ucl.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.bradara.android.core.service.matchevent.GoalInAppNotification;
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationComponentKt;
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationData;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainActivityNotificationLambda implements Function2 {

    /**
     * Set only by the constructors: notification first gives 0, activity first gives 1.
     */
    public final int mode;
    // A GoalInAppNotification in mode 0, the theme's competition string otherwise
    public final Object payload;
    public final MainActivity activity;

    /**
     * Notification first: this constructor always sets mode 0, so the payload is a
     * GoalInAppNotification.
     */
    public MainActivityNotificationLambda(GoalInAppNotification notification, MainActivity activity) {
        mode = 0;
        this.payload = notification;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer$Companion$Empty$1 empty = Composer.Companion.a;
        Object payload = this.payload;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    // This cast cannot fail through the constructors, since each one pairs its
                    // mode with the matching payload type.
                    GoalInAppNotification notification = (GoalInAppNotification) payload;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        GoalInAppNotificationData notificationData = notification.notificationData;
                        Object cachedState = composer.G();
                        // Unlike the action below, nothing ties this value to the notification; it
                        // is created only when composer.G returns the Empty object.
                        if (cachedState == empty) {
                            // The result of SnapshotStateKt.g(Boolean.TRUE) is stored with
                            // composer.B and cast to MutableState on the next line.
                            cachedState = SnapshotStateKt.g(Boolean.TRUE);
                            composer.B(cachedState);
                        }
                        MutableState state = (MutableState) cachedState;
                        // The bitwise | makes both composer.I calls run on every pass, where ||
                        // would skip the second one.
                        boolean changed = composer.I(activity) | composer.I(notification);
                        Object cachedAction = composer.G();
                        if (changed || cachedAction == empty) {
                            cachedAction = new MainActivityComposeActions(notification, activity);
                            composer.B(cachedAction);
                        }
                        GoalInAppNotificationComponentKt.GoalInAppNotificationComponent(notificationData, state,
                                (Function0) cachedAction, composer, 56);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Only the activity-first constructor reaches this branch, so the payload is
                    // the competition String.
                    String competition = (String) payload;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        Object cachedTheme = composer.G();
                        // No composer.I check covers the competition string: the theme is resolved
                        // only when composer.G returns the Empty object.
                        if (cachedTheme == empty) {
                            cachedTheme = UefaThemeKt.getThemeForCompetition(activity.getThemeProvider(), competition, null, 6);
                            composer.B(cachedTheme);
                        }
                        // The content is a shared singleton lambda, so no data from this instance
                        // reaches it except the theme.
                        UefaThemeKt.provideTheme((Theme) cachedTheme, ComposableSingletons$MainActivityKt.themedContentLambda,
                                composer, 48);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Activity first: this constructor always sets mode 1 and stores the competition string as the
     * payload.
     */
    public MainActivityNotificationLambda(MainActivity activity, String competition) {
        mode = 1;
        this.activity = activity;
        this.payload = competition;
    }
}
