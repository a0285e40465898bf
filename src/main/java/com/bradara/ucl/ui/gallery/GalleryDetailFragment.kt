/*
 * Hosts the gallery detail screen as a Compose fragment that is not top level. Its galleryItems
 * argument is bound in onCreate, after the superclass call.
 */
package com.bradara.ucl.ui.gallery

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.eidos.gallery.detail.GalleryDetailScreen
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class GalleryDetailFragment : Hilt_GalleryDetailFragment() {

    @Arg
    @JvmField
    var galleryItems: List<Any>? = null

    override fun isTopLevel() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the @Arg fields from the fragment arguments. galleryItems is not passed on to
        // GalleryDetailScreen, which is called without parameters.
        GalleryDetailFragmentBuilder.bindArguments(this)
    }

    @Composable
    override fun Content() {
        GalleryDetailScreen()
    }
}
