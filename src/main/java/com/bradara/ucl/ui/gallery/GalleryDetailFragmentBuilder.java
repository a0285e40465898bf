/*
 * Builds and reads the argument Bundle for GalleryDetailFragment: a list of gallery items stored
 * through ParcelizeArgsBundler, plus a selected index. bindArguments requires both and throws
 * IllegalStateException if the Bundle is null or either key is missing.
 */
package com.bradara.ucl.ui.gallery;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgsBundler;

import java.util.List;

public final class GalleryDetailFragmentBuilder {
    public final Bundle mArguments = new Bundle();

    public GalleryDetailFragmentBuilder(List galleryItems, int selectedIndex) {
        // ParcelizeArgsBundler stores the items under its own layout, so bindArguments tests for
        // this separate marker boolean rather than the "galleryItems" key; the two writes must
        // stay together.
        this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.galleryItems", true);
        new ParcelizeArgsBundler().put("galleryItems", galleryItems, this.mArguments);
        this.mArguments.putInt("selectedIndex", selectedIndex);
    }

    public static final void bindArguments(GalleryDetailFragment galleryDetailFragment) {
        Bundle arguments = galleryDetailFragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.galleryItems")) {
            // The marker's presence is the only thing checked, so a marker without stored items
            // still reaches ParcelizeArgsBundler.get here.
            galleryDetailFragment.galleryItems = (List) new ParcelizeArgsBundler().get("galleryItems", arguments);
        } else {
            throw new IllegalStateException("required argument galleryItems is not set");
        }
        if (arguments.containsKey("hasBottomNavigation")) {
            galleryDetailFragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
        }
        if (arguments.containsKey("selectedIndex")) {
            arguments.getInt("selectedIndex");
            return;
        }
        throw new IllegalStateException("required argument selectedIndex is not set");
    }
}
