/*
 * Binds one image type to a selection handler, so a click on that option needs no argument. Invoke
 * hands both to the save image or share function and returns its result.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import com.bradara.calmetra.bracket.core.api.API;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Image type click callback shared by the save image and share dialogs; variant selects the target.
public final class ImageTypeAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    /**
     * Fixed per instance, so each selectable type needs its own object.
     */
    public final API.ImageType type;

    public ImageTypeAction(Function1 onSelect, API.ImageType type, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return SaveImageKt.onImageTypeClick(onSelect, type);
            // Every variant but 0 goes to the share dialog.
            default:
                return ShareKt.onImageTypeClick(onSelect, type);
        }
    }
}
