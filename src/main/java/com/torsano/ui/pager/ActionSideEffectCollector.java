/*
 * Passes each emitted action side effect to the story view model. A share request starts sharing,
 * and a bottom-sheet request replaces the view model's bottom-sheet state. A dismissal or an
 * open-and-close request asks the pager view model to finish, with the page-action-button reason.
 * Any other side effect is ignored, as is a media loading event that is not a dismissal. emit
 * never suspends and always returns Unit.
 */
package com.torsano.ui.pager;

import com.torsano.DismissedEvent;
import com.torsano.domain.entities.ClosedReason;
import com.torsano.ui.compose.components.cards.ActionSideEffect;
import com.torsano.ui.compose.components.cards.PendingStoryAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionSideEffectCollector implements FlowCollector {
    public final StoryViewModel viewModel;

    public ActionSideEffectCollector(StoryViewModel pageViewModel) {
        this.viewModel = pageViewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        ActionSideEffect sideEffect = (ActionSideEffect) obj;
        StoryViewModel vm = this.viewModel;

        if (sideEffect instanceof ActionSideEffect.Share) {
            vm.handleShare(true);
        } else {
            BottomSheetState2 bottomSheetState;
            if (sideEffect instanceof ActionSideEffect.ShowBottomSheet) {
                MutableStateFlow flow = vm.bottomSheetStateFlow;
                Object existing;
                // This is a compareAndSet retry loop: it reads the current value again until the
                // swap succeeds, so a concurrent writer cannot make the update fail. The final
                // value is always the side effect's state, whatever was stored before.
                do {
                    existing = flow.getValue();
                    bottomSheetState = (BottomSheetState2) existing;
                } while (!flow.compareAndSet(existing, ((ActionSideEffect.ShowBottomSheet) sideEffect).state));
            } else {
                StoryPagerViewModel storyPagerViewModel;
                if (sideEffect instanceof ActionSideEffect.MediaLoadingEvent) {
                    if (((ActionSideEffect.MediaLoadingEvent) sideEffect).event instanceof DismissedEvent) {
                        storyPagerViewModel = vm.pagerViewModel;
                        StoryPagerViewModel.requestFinish(storyPagerViewModel, ClosedReason.PAGE_ACTION_BUTTON);
                    }
                } else if (sideEffect instanceof ActionSideEffect.OpenFromStoryAndCloseCurrent) {
                    storyPagerViewModel = vm.pagerViewModel;
                    PendingStoryAction pendingAction = ((ActionSideEffect.OpenFromStoryAndCloseCurrent) sideEffect).pendingAction;
                    ClosedReason reason = ClosedReason.PAGE_ACTION_BUTTON;
                    // Unlike the dismissal case, this path goes through requestFinishInternal and
                    // forwards the side effect's pendingAction together with NoOpAction.instance.
                    StoryPagerViewModel.requestFinishInternal(storyPagerViewModel, true, reason, null, pendingAction, NoOpAction.instance, 4);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
