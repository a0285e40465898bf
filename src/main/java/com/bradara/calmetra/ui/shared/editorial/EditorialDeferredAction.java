/*
 * Defers an article click by capturing a click callback, the clicked ContentData and a selector.
 * When invoked with no arguments, it routes the callback and content to one of two handlers picked
 * by the selector, and its result is whatever that handler returns.
 */
package com.bradara.calmetra.ui.shared.editorial;

import com.bradara.features.eidos.api.models.ContentData;
import com.bradara.calmetra.ui.shared.editorial.components.ArticleItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorialDeferredAction implements Function0 {
    public final ContentData contentData;
    public final Function1 onClick;
    public final int actionId;

    /**
     * The parameter order (callback, content, selector) differs from the field order, and all
     * three values are fixed once built.
     */
    public EditorialDeferredAction(Function1 function1, ContentData contentData, int actionId) {
        this.actionId = actionId;
        this.onClick = function1;
        this.contentData = contentData;
    }

    @Override
    public final Object invoke() {
        // 0 forwards to the carousel handler, anything else to the article item handler
        switch (this.actionId) {
            case 0:
                return EditorialCarouselKt.onArticleClicked(this.onClick, this.contentData);
            default:
                return ArticleItemKt.invokeOnClick(this.onClick, this.contentData);
        }
    }
}
