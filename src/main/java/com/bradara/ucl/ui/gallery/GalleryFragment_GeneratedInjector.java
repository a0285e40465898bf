/*
 * Hilt fragment-component entry point; Hilt_GalleryFragment.inject casts its generated component
 * to this type and calls it once to inject fields.
 */
package com.bradara.ucl.ui.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GalleryFragment.class)
public interface GalleryFragment_GeneratedInjector {
    void injectGalleryFragment(GalleryFragment galleryFragment);
}
