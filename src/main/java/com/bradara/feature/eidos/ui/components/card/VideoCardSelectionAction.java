/*
 * Reports a video card's selection to a callback. When invoked, it reads the card's id and the
 * current Boolean held by selectedState, passes both to onSelected, and returns Unit. Both tag
 * branches do the same work, so tag does not affect behaviour.
 */
package com.bradara.feature.eidos.ui.components.card;

import androidx.compose.runtime.MutableState;

import com.bradara.feature.eidos.ui.data.VideoCardUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoCardSelectionAction implements Function0 {
    public final int tag;
    public final Function2 onSelected;
    public final VideoCardUiModel model;
    public final MutableState selectedState;

    public VideoCardSelectionAction(Function2 onSelected, VideoCardUiModel model, MutableState selectedState, int tag) {
        this.tag = tag;
        this.onSelected = onSelected;
        this.model = model;
        this.selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                String id = this.model.id;
                // The state is read at invocation time rather than at construction, and it is not
                // toggled here. It must hold a non-null Boolean, or the cast and unboxing fail.
                boolean selected = ((Boolean) this.selectedState.getValue()).booleanValue();
                this.onSelected.invoke(id, Boolean.valueOf(selected));
                return Unit.INSTANCE;
            }
            default: {
                String id = this.model.id;
                boolean selected = ((Boolean) this.selectedState.getValue()).booleanValue();
                this.onSelected.invoke(id, Boolean.valueOf(selected));
                return Unit.INSTANCE;
            }
        }
    }
}
