/*
 * Adapts the Compose two-argument content signature to the notification channel settings UI,
 * capturing a Function0 and the shared notification view model. Selector 0 draws the screen
 * content and any other value the dialog content, each receiving the same four arguments.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotificationDialogFunction2 implements Function2 {
  public final int selector;
  public final Function0 function;
  public final SharedNotificationViewModel model;

  public NotificationDialogFunction2(Function0 function,
      SharedNotificationViewModel model, int selector) {
    this.selector = selector;
    this.function = function;
    this.model = model;
  }

  @Override
  public final Object invoke(Object arg, Object arg1) {
        Composer composer = (Composer) arg;
        // Unboxing the Integer throws NullPointerException if the second argument is null.
        int changed = (Integer) arg1;
        switch (selector) {
              case 0:
          return NotificationChannelSettingsDialogKt.NotificationChannelSettingsScreenContent(function, model, composer, changed);
              default:
          return NotificationChannelSettingsDialogKt.NotificationChannelSettingsDialogContent(function, model, composer, changed);
        }
  }
}
