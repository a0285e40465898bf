/*
 * Wraps one PermissionState in a Function0 whose result depends on caseIndex. It either launches
 * the write-permission request, returns the current status, or returns a boolean derived from that
 * status.
 */
package com.bradara.calmetra.ui.shared.components;

import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.jvm.functions.Function0;

public final class PermissionStateInvoker implements Function0 {

    public final int caseIndex;

    public final PermissionState permissionState;

    public PermissionStateInvoker(PermissionState permissionState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.permissionState = permissionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PermissionState permissionState = this.permissionState;
        // Cases 1 to 3 read getStatus afresh on every call. Any index other than 0, 1 or 2 takes
        // the default branch.
        switch (this.caseIndex) {
            case 0:
                return WritePermissionRequestKt.launchWritePermissionRequest(permissionState);
            case 1:
                return permissionState.getStatus();
            case 2:
                return Boolean.valueOf(PermissionsUtilKt.e(permissionState.getStatus()));
            default:
                return Boolean.valueOf(PermissionsUtilKt.d(permissionState.getStatus()));
        }
    }
}
