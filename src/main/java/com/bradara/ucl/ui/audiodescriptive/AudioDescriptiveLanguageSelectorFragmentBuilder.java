/*
 * Carries the language selector's params from the caller to the fragment in a Bundle. The
 * constructor stores them under "params", and the fragment then calls injectArguments to read them
 * back, so every instance needs these params before it can run.
 */
package com.bradara.ucl.ui.audiodescriptive;

import android.os.Bundle;

import com.bradara.feature.core.navigation.ADLanguageSelectorParams;

/**
 * Arguments of AudioDescriptiveLanguageSelectorFragment: the required params, stored under
 * "params".
 */
public final class AudioDescriptiveLanguageSelectorFragmentBuilder {
    public final Bundle bundle = new Bundle();

    public AudioDescriptiveLanguageSelectorFragmentBuilder(ADLanguageSelectorParams params) {
        bundle.putParcelable("params", params);
    }

    public static void injectArguments(AudioDescriptiveLanguageSelectorFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // A fragment built without this builder, or whose Bundle lacks the key, fails here at once
        // instead of running on without params.
        if (arguments == null || !arguments.containsKey("params")) {
            throw new IllegalStateException("required argument params is not set");
        }
        fragment.params = arguments.getParcelable("params");
    }
}
