/*
 * Carries a competition id and a list of gallery items into GalleryFragment's arguments and binds
 * them back. The items go through ParcelizeArgsBundler behind a marker flag. competitionId and the
 * items are required on read, while hasBottomNavigation, matchId, selectedIndex and sponsorCode
 * are optional keys that this constructor never writes.
 */
package com.bradara.ucl.ui.gallery;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgsBundler;

import java.util.ArrayList;

public final class GalleryFragmentBuilder {
    public final Bundle mArguments = new Bundle();

    public GalleryFragmentBuilder(ArrayList galleryItems, String competitionId) {
        this.mArguments.putString("competitionId", competitionId);
        // The marker boolean lets bindArguments detect the items without knowing how
        // ParcelizeArgsBundler lays them out; leaving it out makes binding fail even when the list
        // was stored.
        this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.galleryItems", true);
        new ParcelizeArgsBundler().put("galleryItems", galleryItems, this.mArguments);
    }

    public static final void bindArguments(GalleryFragment galleryFragment) {
        Bundle arguments = galleryFragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.galleryItems")) {
            // The items are checked first, so a Bundle lacking both required keys fails with the
            // galleryItems message, not the competitionId one.
            galleryFragment.galleryItems = (java.util.List) new ParcelizeArgsBundler().get("galleryItems", arguments);
        } else {
            throw new IllegalStateException("required argument galleryItems is not set");
        }
        if (arguments.containsKey("hasBottomNavigation")) {
            galleryFragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
        }
        if (arguments.containsKey("competitionId")) {
            arguments.getString("competitionId");
        } else {
            throw new IllegalStateException("required argument competitionId is not set");
        }
        if (arguments.containsKey("matchId")) {
            arguments.getString("matchId");
        }
        if (arguments.containsKey("selectedIndex")) {
            arguments.getInt("selectedIndex");
        }
        if (arguments.containsKey("sponsorCode")) {
            arguments.getString("sponsorCode");
        }
    }
}
