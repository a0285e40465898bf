/*
 * Holds the arguments of either an HTML text composable (variant 0) or a cached async image
 * composable (variant 1), and replays that call when invoked with a Composer and a changed-flags
 * value. The fields value, scale, onClick and article are reused across variants with different
 * types. Each constructor's slot assignment must therefore match the casts in invoke.
 */
package com.bradara.feature.eidos.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.bradara.feature.core.panenka.compose.UrlStyle;
import com.bradara.feature.core.panenka.utils.TextViewStyle;
import com.bradara.feature.eidos.ui.data.ArticleItem;
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HtmlAndImageContentLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String text;
    /**
     * In variant 0, value holds the UrlStyle, scale the link-click Function3, onClick the
     * TextViewStyle and article the ArticleItem. In variant 1 the same fields hold the image URL,
     * the ContentScale and two Function0 callbacks.
     */
    public final Object value;
    public final int maxLines;
    public final int index;
    public final boolean selected;
    public final int changed;
    public final int defaults;
    public final Object scale;
    public final Object onClick;
    public final Object article;

    public HtmlAndImageContentLambda(Modifier modifier, String text, String url, ContentScale contentScale, int maxLines, int index, boolean selected, Function0 onClick, Function0 onLoaded, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.value = url;
        this.scale = contentScale;
        this.maxLines = maxLines;
        this.index = index;
        this.selected = selected;
        this.onClick = onClick;
        this.article = onLoaded;
        this.changed = changed;
        this.defaults = defaults;
    }

    public HtmlAndImageContentLambda(Modifier modifier, String text, int maxLines, UrlStyle urlStyle, Function3 onLinkClick, TextViewStyle textViewStyle, boolean selected, int index, ArticleItem articleItem, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.maxLines = maxLines;
        this.value = urlStyle;
        this.scale = onLinkClick;
        this.onClick = textViewStyle;
        this.selected = selected;
        this.index = index;
        this.article = articleItem;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only variant 0 is checked explicitly. Variant 1, and any other value, takes the image
        // branch.
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                // The incoming int is discarded. Instead, the stored changed mask with bit 0 set
                // goes through updateChangedFlags; for example, 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HtmlTextComponentKt.HtmlText(this.modifier, this.text, this.maxLines, (UrlStyle) this.value, (Function3) this.scale, (TextViewStyle) this.onClick, this.selected, this.index, (ArticleItem) this.article, composer, updateChangedFlags, this.defaults);
                // HtmlText's own result is not used, so this branch always yields Unit.
                return Unit.INSTANCE;
            default:
                int intValue = ((Number) changedArg).intValue();
                // The image call takes both captured masks and the incoming int, and its return
                // value is passed back as the result.
                return AsyncCacheImageKt.asyncCacheImageRecompose(this.modifier, this.text, (String) this.value, (ContentScale) this.scale, this.maxLines, this.index, this.selected, (Function0) this.onClick, (Function0) this.article, this.changed, this.defaults, composer, intValue);
        }
    }
}
