/*
 * Builds gallery screens from the shared navigation item type and attaches them through the
 * navigator. Each method converts the items with the extension functions, takes the argument
 * bundle from a fragment builder, adds any extra keys, sets that bundle on a new fragment and only
 * then attaches it, so the fragment has its arguments before it is shown.
 */
package com.bradara.ucl.helper.opener

import javax.inject.Inject

import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.ucl.ui.gallery.GalleryDetailFragment
import com.bradara.ucl.ui.gallery.GalleryDetailFragmentBuilder
import com.bradara.ucl.ui.gallery.GalleryFragment
import com.bradara.ucl.ui.gallery.GalleryFragmentBuilder
import javax.inject.Singleton

@Singleton
class GalleryOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : GalleryOpener {

    override fun openGallery(
        competitionId: String,
        galleryItems: ArrayList<OpenerGalleryPhotoItem>,
        selectedIndex: Int,
        sponsorCode: String?,
        matchId: String?,
    ) {
        val args = GalleryFragmentBuilder(galleryItems.toGalleryPhotoItems(), competitionId).mArguments
        // selectedIndex is always written as given and is not checked against the list size;
        // matchId and sponsorCode are written only when non-null, so a missing key means not given
        // rather than an empty value.
        args.putInt("selectedIndex", selectedIndex)
        if (matchId != null) {
            args.putString("matchId", matchId)
        }
        if (sponsorCode != null) {
            args.putString("sponsorCode", sponsorCode)
        }
        navigator.attachFragment(
            GalleryFragment().apply {
                arguments = args
            }
        )
    }

    override fun openGalleryAtIndex(galleryItems: ArrayList<OpenerGalleryPhotoItem>, selectedIndex: Int) {
        // Here the index goes to the detail builder itself instead of being added as an extra key.
        val args = GalleryDetailFragmentBuilder(
            galleryItems.toGalleryPhotoItems(),
            selectedIndex,
        ).mArguments
        navigator.attachFragment(
            GalleryDetailFragment().apply {
                arguments = args
            }
        )
    }

    override fun openGalleryPhoto(galleryItem: OpenerGalleryPhotoItem) {
        // Only the tapped photo is shown, selected at index 0
        val args = GalleryDetailFragmentBuilder(
            listOf(galleryItem.toGalleryPhotoItem()),
            0,
        ).mArguments
        navigator.attachFragment(
            GalleryDetailFragment().apply {
                arguments = args
            }
        )
    }
}
