/*
 * Adapts a WebViewFragment to Kotlin's two-argument Function2 so one class can act as two binding
 * callbacks. The int set at construction chooses between the toolbar setup and web view init
 * static methods, and each gets the fragment plus both arguments cast to
 * UclfantasyFragmentWebviewBinding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.rules;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentWebviewBinding;

import kotlin.jvm.functions.Function2;

public final class WebViewBindingAction implements Function2 {
    public final int i;
    public final WebViewFragment fragment;

    public WebViewBindingAction(WebViewFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        switch (this.i) {
            case 0:
                return WebViewFragment.setUpToolbarCallback(this.fragment, (UclfantasyFragmentWebviewBinding) receiver, (UclfantasyFragmentWebviewBinding) it);
            // Every value other than 0 runs initWebViewCallback.
            default:
                return WebViewFragment.initWebViewCallback(this.fragment, (UclfantasyFragmentWebviewBinding) receiver, (UclfantasyFragmentWebviewBinding) it);
        }
    }
}
