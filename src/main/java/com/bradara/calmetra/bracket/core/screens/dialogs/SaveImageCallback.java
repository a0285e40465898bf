/*
 * Defers an image action on a fixed coroutine scope, context and Uri until it is invoked with no
 * arguments. Variant 0 runs viewImage, and any other value runs openImage with the same three
 * values; either way the call's result is returned.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SaveImageCallback implements Function0 {
    /**
     * Taken from the constructor's last parameter, id. Only 0 is distinguished, so 1, 2 or -1 all
     * take the openImage path.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final Context context;
    public final Uri uri;

    public SaveImageCallback(CoroutineScope coroutineScope, Context context, Uri uri, int id) {
        this.variant = id;
        this.scope = coroutineScope;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                Context context = this.context;
                Uri uri = this.uri;
                return SaveImageKt$SaveImage$saveImage$1$1$1.viewImage(coroutineScope, context, uri);
            default:
                CoroutineScope coroutineScope2 = this.scope;
                Context context2 = this.context;
                Uri uri2 = this.uri;
                return ShareKt$Share$saveImage$1$1$1.openImage(coroutineScope2, context2, uri2);
        }
    }
}
