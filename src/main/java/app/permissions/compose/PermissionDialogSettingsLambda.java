/*
 * Reports the SETTTINGS action through the captured dialog data's onAction callback whenever
 * invoked, whatever kind holds and whatever argument is passed, then returns Unit.
 */
package app.permissions.compose;

import com.bradara.feature.permissions.compose.PermissionDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionDialogSettingsLambda implements Function1{
      public final int kind;

      public final PermissionDialogData permissionDialogData;

      public PermissionDialogSettingsLambda(PermissionDialogData permissionDialogData, int kind) {
         this.kind = kind;

         this.permissionDialogData = permissionDialogData;
      }

      @Override
      public final Object invoke(Object value) {

          // Both branches make the same call, so kind 0 and any other kind behave identically.
          switch (kind){
              case 0:
              {
                  this.permissionDialogData.onAction.invoke(PermissionDialogData.Action.SETTTINGS);
                  return Unit.INSTANCE;
              }
              default:
              {
                  this.permissionDialogData.onAction.invoke(PermissionDialogData.Action.SETTTINGS);
                  return Unit.INSTANCE;
              }
          }
      }
   }
