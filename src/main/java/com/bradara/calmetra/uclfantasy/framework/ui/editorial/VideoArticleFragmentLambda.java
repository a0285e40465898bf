/*
 * Wraps a VideoArticleFragment as a no-argument Kotlin function whose invoke forwards to p when
 * kind is 0 and to q otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial;

import kotlin.jvm.functions.Function0;

public final class VideoArticleFragmentLambda implements Function0 {

    public final int kind;
    public final VideoArticleFragment fragment;

    public VideoArticleFragmentLambda(VideoArticleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return VideoArticleFragment.p(fragment);
            // Any kind except 0 lands here, so only 0 reaches p.
            default:
                return VideoArticleFragment.q(fragment);
        }
    }
}
