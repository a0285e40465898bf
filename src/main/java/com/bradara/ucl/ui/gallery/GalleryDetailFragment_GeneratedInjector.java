/*
 * Hilt fragment-component entry point; Hilt_GalleryDetailFragment.inject casts its generated
 * component to this type and calls the method once to inject fields.
 */
package com.bradara.ucl.ui.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GalleryDetailFragment.class)
public interface GalleryDetailFragment_GeneratedInjector {
    void injectGalleryDetailFragment(GalleryDetailFragment galleryDetailFragment);
}
