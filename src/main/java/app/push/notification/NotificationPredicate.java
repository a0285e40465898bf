/*
 * Notification filter whose test delegates to one of two Pushwoosh helpers chosen by kind, passing
 * the captured argument and the candidate StatusBarNotification.
 */
package app.push.notification;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.pushwoosh.notification.builder.NotificationBuilderManager;

import java.util.function.Predicate;

public final class NotificationPredicate implements Predicate {

    public final int kind;
    /**
     * Typed by kind: it must be a String for kind 0 and a Notification otherwise, or test throws
     * ClassCastException.
     */
    public final Object argument;

    public NotificationPredicate(Object argument, int kind) {

        this.kind = kind;
        this.argument = argument;

    }

    @Override
    public final boolean test(Object statusBarNotification) {
         switch (kind){
             case 0:
                 return NotificationBuilderManager.a((String) argument, (StatusBarNotification) statusBarNotification);
             default:
                 return com.pushwoosh.notification.handlers.message.user.a_2.a((Notification) argument, (StatusBarNotification) statusBarNotification);
         }
    }
}
