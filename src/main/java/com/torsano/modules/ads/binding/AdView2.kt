package com.torsano.modules.ads.binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.torsano.modules.ads.features.nativeads.CustomOverlay

/**
 * The views of a clip's native ad (clip_native_ad), which NativeAdBinder2.bind looks up and hands
 * to the presenter and the clip's player, layout and video handlers. [container] is the layout's
 * root, the NativeAdView that also serves as [nativeAdView].
 */
class AdView2(
    val container: NativeAdView,
    val nativeAdView: NativeAdView,
    val mediaView: MediaView,
    val overlay: CustomOverlay,
    val storytellerAdFragmentActionButton: AppCompatButton,
    val storytellerAdFragmentActionButtonPlaceholder: AppCompatButton,
    val storytellerAdFragmentAdChoicesContainer: FrameLayout,
    val storytellerAdFragmentClickableArea: View,
    val storytellerAdFragmentDescriptionContent: ConstraintLayout,
    val storytellerAdFragmentHeaderAdBadge: AppCompatTextView,
    val storytellerAdFragmentHeaderImage: ImageFilterView,
    val storytellerAdFragmentHeaderSubtitle: AppCompatTextView,
    val storytellerAdFragmentHeaderTitle: AppCompatTextView,
    val storytellerAdFragmentMuteBtn: AppCompatImageButton,
    val storytellerAdFragmentMuteBtnAction: AppCompatImageButton,
    val storytellerAdFragmentMuteBtnActionPlaceholder: AppCompatImageButton,
    val storytellerClipFragmentPlayBtn: AppCompatImageButton,
)
