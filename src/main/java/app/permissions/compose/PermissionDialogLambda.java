/*
 * Renders one of two permission dialog composables from the same dialog data: kind 0 draws
 * PermissionDialogContent and every other kind draws PermissionComposeDialog. Each invoke casts
 * the first argument to a Composer and returns Unit.
 */
package app.permissions.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.permissions.compose.PermissionComposeDialogKt;
import com.bradara.feature.permissions.compose.PermissionDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionDialogLambda implements Function2 {

    public final int kind;
    public final PermissionDialogData permissionDialogData;

    public PermissionDialogLambda(PermissionDialogData permissionDialogData, int flags, int kind) {

        this.kind = kind;
        this.permissionDialogData = permissionDialogData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // Only kind 0 is distinguished, so kinds 1, 2 or -1 all render the full dialog.
        switch (kind){
            case 0:
            {
                // The change mask is built from the constant 1 in both branches, independent of
                // the second invoke argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PermissionComposeDialogKt.PermissionDialogContent(permissionDialogData, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default:
            {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PermissionComposeDialogKt.PermissionComposeDialog(permissionDialogData, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }

    }
}
