/*
 * Holds a selritia post as a no-argument Kotlin function tagged with a variant; the three-argument
 * constructor also receives a SelritiaScreenViewModel and a Context but keeps only the post.
 */
package com.bradara.feature.eidos.selritia;

import android.content.Context;

import com.bradara.feature.eidos.ui.selritia.SelritiaArticleUiModel;
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel;

import kotlin.jvm.functions.Function0;

/**
 * Click action for a selritia post. The three-argument constructor sets variant 0 and the
 * one-argument constructor sets variant 1.
 */
public final class SelritiaPostAction implements Function0 {
    public final int variant;
    public final SelritiaPostUiModel post;

    public SelritiaPostAction(SelritiaPostUiModel selritiaPostUiModel) {
        this.variant = 1;
        this.post = selritiaPostUiModel;
    }

    /**
     * Each branch casts the post to SelritiaArticleUiModel, so a post of any other
     * SelritiaPostUiModel type ends in ClassCastException before anything else runs.
     */
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((SelritiaArticleUiModel) this.post).getClass();
                throw null;
            default:
                ((SelritiaArticleUiModel) this.post).getClass();
                throw null;
        }
    }

    public SelritiaPostAction(SelritiaPostUiModel selritiaPostUiModel, SelritiaScreenViewModel selritiaScreenViewModel, Context context) {
        this.variant = 0;
        this.post = selritiaPostUiModel;
    }
}
