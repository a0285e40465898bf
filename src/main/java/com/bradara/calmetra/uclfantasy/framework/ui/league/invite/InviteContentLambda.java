/*
 * Adapts a two-argument function taking a Composer and an Integer to one of two static content
 * functions of InviteYourFriendBottomSheetFragment. Four strings, the fragment and a State are
 * captured at construction and passed on each call. The action id picks the target.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class InviteContentLambda implements Function2 {
    public final int actionId;
    public final InviteYourFriendBottomSheetFragment fragment;
    public final String firstText;
    public final String secondText;
    public final State state;
    public final String thirdText;
    public final String fourthText;

    public InviteContentLambda(String str, String str2, String str3, String str4, InviteYourFriendBottomSheetFragment inviteYourFriendBottomSheetFragment, State state, int i) {
        this.actionId = i;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.fourthText = str4;
        this.fragment = inviteYourFriendBottomSheetFragment;
        this.state = state;
    }

    /**
     * The first argument must be a Composer and the second an Integer. Any other type fails with
     * ClassCastException, and a null second argument fails with NullPointerException when unboxed.
     */
    public final Object invoke(Object obj, Object obj2) {
        String str = this.firstText;
        String str2 = this.secondText;
        String str3 = this.fourthText;
        InviteYourFriendBottomSheetFragment inviteYourFriendBottomSheetFragment = this.fragment;
        String str4 = this.thirdText;
        State state = this.state;
        switch (this.actionId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The local names are shuffled, but str4 holds thirdText and str3 holds
                // fourthText. The strings therefore reach the target in constructor order: first,
                // second, third, fourth.
                return InviteYourFriendBottomSheetFragment.inviteYourFriendContent$lambda$7(str, str2, str4, str3, inviteYourFriendBottomSheetFragment, state, composer, intValue);
            // Any id other than 0 goes to columnContent, with identical arguments.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return InviteYourFriendBottomSheetFragment.columnContent$lambda$7(str, str2, str4, str3, inviteYourFriendBottomSheetFragment, state, composer2, intValue2);
        }
    }
}
