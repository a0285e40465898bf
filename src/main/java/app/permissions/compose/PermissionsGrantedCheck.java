package app.permissions.compose;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

/**
 * Evaluates a permissions query when invoked; kind 0 hands back the state's permissions unchanged,
 * while kind 1 and any other value reduce it to a boolean.
 */
public final class PermissionsGrantedCheck implements Function0 {

   public final int kind;
   public final MultiplePermissionsState multiplePermissionsState;

    public PermissionsGrantedCheck(MultiplePermissionsState multiplePermissionsState, int kind) {
        this.kind = kind;
        this.multiplePermissionsState = multiplePermissionsState;
    }

    @Override
    public final Object invoke() {
         switch (kind){
             case 0:
                 return this.multiplePermissionsState.getPermissions();
             case 1:
             {
                 // True if any permission's status passes the check
                 Iterable permissionList = (Iterable) this.multiplePermissionsState.getPermissions();
                 // An empty collection returns false at once, the same answer the loop gives when
                 // nothing matches; iterables that are not collections skip this check.
                 if (permissionList instanceof Collection && ((Collection) permissionList).isEmpty()) {
                     return false;
                 }
                 for (Object permission : permissionList) {
                     // Stops at the first match, so later permissions are not examined.
                     if (PermissionsUtilKt.isGranted(((PermissionState) permission).getStatus())) {
                         return true;
                     }
                 }
                 return false;
             }
             default:
             {
                 // Same any-match scan as kind 1, using the rationale check in place of isGranted.
                 Iterable permissionList = (Iterable) this.multiplePermissionsState.getPermissions();
                 if (permissionList instanceof Collection && ((Collection) permissionList).isEmpty()) {
                     return false;
                 }
                 for (Object permission : permissionList) {
                     if (PermissionsUtilKt.getShouldShowRationale(((PermissionState) permission).getStatus())) {
                         return true;
                     }
                 }
                 return false;
             }
         }
    }
}
