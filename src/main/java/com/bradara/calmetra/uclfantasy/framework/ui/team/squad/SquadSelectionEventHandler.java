/*
 * A single Function1 adapter whose untyped target is read according to the selector. With 0 the
 * target is the View that anchors a helper Balloon; otherwise it is the screen binding, passed
 * along with a received Event.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding;
import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

public final class SquadSelectionEventHandler implements Function1 {
    public final SquadSelectionFragment fragment;
    /**
     * Holds either a View or a UclfantasyFragmentSquadSelectionBinding. The selector decides which
     * cast invoke applies, so the two must be set consistently.
     */
    public final Object target;
    public final int selector;

    public SquadSelectionEventHandler(Object obj, SquadSelectionFragment squadSelectionFragment, int i) {
        this.selector = i;
        this.target = obj;
        this.fragment = squadSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SquadSelectionFragment$handleEffect$1$1$1$1.showHelperBalloon((View) this.target, this.fragment, (Balloon) obj);
            default:
                return SquadSelectionFragment.onEventReceived((UclfantasyFragmentSquadSelectionBinding) this.target, this.fragment, (Event) obj);
        }
    }
}
