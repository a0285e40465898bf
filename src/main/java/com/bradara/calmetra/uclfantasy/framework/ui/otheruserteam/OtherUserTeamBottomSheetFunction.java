/*
 * Forwards a two-argument call to OtherUserTeamFragment$setupBottomSheet$1$2.applySlideOffset,
 * together with three values captured at construction: a float ratio, an int position and the
 * fragment. Both call arguments are cast to the fragment's view binding type, so other types throw
 * ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBinding;

import kotlin.jvm.functions.Function2;

// Passes the captured bottom sheet values and both bindings to the setup lambda.
public final class OtherUserTeamBottomSheetFunction implements Function2 {
    public final float ratio;
    public final OtherUserTeamFragment fragment;
    public final int position;

    public OtherUserTeamBottomSheetFunction(OtherUserTeamFragment fragment, int position, float ratio) {
        this.ratio = ratio;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The argument order differs from the field order: ratio, position and fragment come
        // first, then both bindings.
        return OtherUserTeamFragment$setupBottomSheet$1$2.applySlideOffset(this.ratio, this.position, this.fragment, (UclfantasyFragmentOtherUserTeamBinding)first, (UclfantasyFragmentOtherUserTeamBinding)second);
    }
}
