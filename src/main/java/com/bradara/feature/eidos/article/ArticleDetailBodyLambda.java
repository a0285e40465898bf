/*
 * Captures every argument GenericArticleItem needs and, when invoked with a Composer as its first
 * argument, makes that call from the stored values and returns Unit; the second invoke argument is
 * not read.
 */
package com.bradara.feature.eidos.article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.eidos.ui.data.ArticleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleDetailBodyLambda implements Function2 {

    /**
     * Changed flags captured from the caller; invoke sets their lowest bit and passes them through
     * updateChangedFlags before each call.
     */
    public final int flags;
    public final ArticleNavigationListener listener;
    public final ArticleDetailScreenViewModel viewModel;
    /**
     * Passed to GenericArticleItem unchanged as its last argument.
     */
    public final int changedFlags;
    public final int index;
    public final ArticleItem article;
    public final boolean visible;
    public final boolean expanded;
    public final boolean loading;
    public final ArticleItem relatedArticle;
    public final boolean showFooter;
    public final boolean showHeader;

    /**
     * Parameters follow GenericArticleItem's argument order, with the two flag values last.
     */
    public ArticleDetailBodyLambda(
        final ArticleNavigationListener listener,
        final ArticleDetailScreenViewModel viewModel,
        final int index,
        final ArticleItem article,
        final boolean showHeader,
        final boolean showFooter,
        final boolean expanded,
        final boolean visible,
        final boolean loading,
        final ArticleItem relatedArticle,
        final int flags,
        final int changedFlags
    ) {
        this.listener = listener;
        this.viewModel = viewModel;
        this.index = index;
        this.article = article;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.expanded = expanded;
        this.visible = visible;
        this.loading = loading;
        this.relatedArticle = relatedArticle;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Because flags is final, every invoke sends the same updated value; a first argument that
        // is not a Composer makes the cast fail.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ArticleDetailScreenKt.GenericArticleItem(this.listener, this.viewModel, this.index, this.article, this.showHeader, this.showFooter, this.expanded, this.visible, this.loading, this.relatedArticle, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
