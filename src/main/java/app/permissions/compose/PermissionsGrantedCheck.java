package app.permissions.compose;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

/**
 * Evaluates a permissions query when invoked; kind 0 hands back the state's b() value unchanged,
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
                 return this.multiplePermissionsState.b();
             case 1:
             {
                 // True if any permission's status passes the check
                 Iterable permissionList = (Iterable) this.multiplePermissionsState.b();
                 // An empty collection returns false at once, the same answer the loop gives when
                 // nothing matches; iterables that are not collections skip this check.
                 if (permissionList instanceof Collection && ((Collection) permissionList).isEmpty()) {
                     return false;
                 }
                 for (Object permission : permissionList) {
                     // Stops at the first match, so later permissions are not examined.
                     if (PermissionsUtilKt.e(((PermissionState) permission).getStatus())) {
                         return true;
                     }
                 }
                 return false;
             }
             default:
             {
                 // Same any-match scan as kind 1, using the d check in place of e.
                 Iterable permissionList = (Iterable) this.multiplePermissionsState.b();
                 if (permissionList instanceof Collection && ((Collection) permissionList).isEmpty()) {
                     return false;
                 }
                 for (Object permission : permissionList) {
                     if (PermissionsUtilKt.d(((PermissionState) permission).getStatus())) {
                         return true;
                     }
                 }
                 return false;
             }
         }
    }
}
