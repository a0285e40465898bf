/*
 * Reads the gallery detail state once from the navigation saved state. The starting index defaults
 * to 0. The photos keep only GalleryPhotoItem entries and become an empty list when the key is
 * missing. The screen's swipe collector moves the mutable currentIndex. The competition is read
 * from the switcher at construction.
 */
package com.bradara.feature.eidos.gallery.detail

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GalleryDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    competitionSwitcher: CompetitionSwitcher,
    val navigator: Navigator
) : ViewModel() {
    val competition: Competition = competitionSwitcher.selectedCompetition
    var currentIndex = savedStateHandle.get<Int>("selectedIndex") ?: 0
    val photos = savedStateHandle.get<Array<Parcelable>>("galleryItems")
        ?.filterIsInstance<GalleryPhotoItem>() ?: emptyList()

}
