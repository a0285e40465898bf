/*
 * Maps a dialog button slot to a permission dialog action: invoke reports NOT_NOW for kinds 0 and
 * 2 and DISMISSED for kind 1 or any other value, always through the onAction callback of the
 * captured dialog data, and returns Unit.
 */
package app.permissions.compose;

import com.bradara.feature.permissions.compose.PermissionDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDialogActionLambda implements Function0 {
      public final int kind;
      public final PermissionDialogData permissionDialogData;

      /**
       * The data comes before kind in the argument list; any int is accepted, with values other
       * than 0 to 2 reaching the default branch.
       */
      public PermissionDialogActionLambda(PermissionDialogData permissionDialogData, int kind) {

         this.kind = kind;
         this.permissionDialogData = permissionDialogData;
      }

      @Override
      public final Object invoke() {
         switch (kind){
             case 0:
             {
                 this.permissionDialogData.onAction.invoke(PermissionDialogData.Action.NOT_NOW);
                 return Unit.INSTANCE;
             }
             case 1:
             {
                 this.permissionDialogData.onAction.invoke(PermissionDialogData.Action.DISMISSED);
                 return Unit.INSTANCE;
             }
             case 2:
             {
                 this.permissionDialogData.onAction.invoke(PermissionDialogData.Action.NOT_NOW);
                 return Unit.INSTANCE;
             }
             default:
             {
                 this.permissionDialogData.onAction.invoke(PermissionDialogData.Action.DISMISSED);
                 return Unit.INSTANCE;
             }
         }
      }
   }
