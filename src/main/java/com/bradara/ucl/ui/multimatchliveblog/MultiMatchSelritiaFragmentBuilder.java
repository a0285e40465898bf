/*
 * Packs a MultiMatchSelriTiaArgs into a fragment argument Bundle and, on the fragment side, reads
 * it back into screenArgs and isTopLevel. The constructor and build prepare a new fragment.
 * injectArguments needs those arguments to be set already, or it throws.
 */
package com.bradara.ucl.ui.multimatchliveblog;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaArgs;

/**
 * Builds the argument bundle for MultiMatchSelritiaFragment and reads it back into the fragment's
 * fields.
 */
public final class MultiMatchSelritiaFragmentBuilder {

    public final Bundle bundle = new Bundle();

    public MultiMatchSelritiaFragmentBuilder(MultiMatchSelriTiaArgs screenArgs) {
        // The boolean under this key marks that screenArgs was stored by a custom bundler.
        // injectArguments checks this key, not "screenArgs", to decide whether the argument is
        // present.
        bundle.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.screenArgs", true);
        new ParcelerArgsBundler().put("screenArgs", screenArgs, bundle);
    }

    public MultiMatchSelritiaFragment build() {
        MultiMatchSelritiaFragment fragment = new MultiMatchSelritiaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final void injectArguments(MultiMatchSelritiaFragment target) {
        Bundle bundle = target.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // This argument is optional: when the key is absent, isTopLevel keeps the value the
        // fragment already had.
        if (bundle.containsKey("hasBottomNavigation")) {
            target.isTopLevel = bundle.getBoolean("hasBottomNavigation");
        }
        if (!bundle.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.screenArgs")) {
            throw new IllegalStateException("required argument screenArgs is not set");
        }
        target.screenArgs = new ParcelerArgsBundler().<MultiMatchSelriTiaArgs>get("screenArgs", bundle);
    }
}
