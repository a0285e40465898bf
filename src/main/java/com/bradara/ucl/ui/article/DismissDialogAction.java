/*
 * Kotlin no-argument function object that dismisses the ArticleDetailDialogFragment it holds and
 * returns Unit, for callers that take a () -> Unit.
 */
package com.bradara.ucl.ui.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0<Unit> {
    public final ArticleDetailDialogFragment fragment;

    public DismissDialogAction(ArticleDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
