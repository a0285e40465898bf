/*
 * Wraps a VideoArticleFragmentApi26Impl as a no-argument Kotlin function whose invoke calls r when
 * kind is 0 and p otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial;

import kotlin.jvm.functions.Function0;

public final class VideoArticleFragmentApi26ImplLambda implements Function0 {

    public final int kind;
    public final VideoArticleFragmentApi26Impl impl;

    public VideoArticleFragmentApi26ImplLambda(VideoArticleFragmentApi26Impl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return VideoArticleFragmentApi26Impl.r(impl);
            // Every kind other than 0, including a negative one, reaches this branch.
            default:
                return VideoArticleFragmentApi26Impl.p(impl);
        }
    }
}
