/*
 * Entry point on the fragment's component; the base fragment casts its component to this type and
 * calls its one method to fill the fields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface InviteYourFriendBottomDialogFragment_GeneratedInjector {
    void injectInviteYourFriendBottomDialogFragment(InviteYourFriendBottomDialogFragment inviteYourFriendBottomDialogFragment);
}
