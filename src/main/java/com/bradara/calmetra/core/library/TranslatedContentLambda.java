/*
 * Captures an id, a String key, a content Function2 and a changed mask, and acts as a two-argument
 * composable callback. invoke passes them, with the Composer and unboxed Integer, to one of three
 * rendering helpers. The int-first constructor always selects kind 0, the remote translations
 * provider, and the other takes kind explicitly.
 */
package com.bradara.calmetra.core.library;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleScreenWrapperKt;
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItemKt;

import kotlin.jvm.functions.Function2;

public final class TranslatedContentLambda implements Function2 {

    public final int kind;

    public final String key;

    public final Function2 content;

    public final int id;

    public final int changed;

    public TranslatedContentLambda(int id, String str, Function2 function2, int changed) {
        this.kind = 0;
        this.id = id;
        this.key = str;
        this.content = function2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 1 goes to ArticleScreenWrapperKt. Any value other than 0 or 1, such as 2 or -1,
        // reaches ShowcaseItemKt.
        switch (this.kind) {
            case 0:
                return GhRemoteTranslationsProviderKt.invokeGhRemoteTranslationsProvider(this.id, this.key, this.content, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ArticleScreenWrapperKt.recomposeWrapper(this.id, this.key, this.content, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShowcaseItemKt.invokeShowcaseItem(this.id, this.key, this.content, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Key and content lead and id follows, the reverse of the other constructor, so an int-first
     * call resolves to the kind-0 overload.
     */
    public TranslatedContentLambda(String str, Function2 function2, int id, int changed, int kind) {
        this.kind = kind;
        this.key = str;
        this.content = function2;
        this.id = id;
        this.changed = changed;
    }
}
