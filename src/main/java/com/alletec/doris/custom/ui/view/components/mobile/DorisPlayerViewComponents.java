/*
 * Lays out the mobile player's controls from a few flags. refreshComponents first calls
 * updateState, which reads device type, playlist and annotation state into public fields. It then
 * sets margins, heights and constraints on the top, center and bottom components, all through
 * their ConstraintLayout params. Tablets get wider margins and, with a playlist, an enabled bottom
 * sheet. getTimeBarHeight reads the same flags, so it reflects the last updateState call.
 */
package com.alletec.doris.custom.ui.view.components.mobile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alletec.doris.custom.ui.view.components.PlayerViewComponents;
import com.alletec.doris.custom.ui.view.components.mobile.playlist.bottomsheet.DorisBottomSheetBehavior;
import com.alletec.doris.custom.utils.ScreenUtils;
import com.alletec.doris.entity.Queue;
import com.bradara.euro2016.R;

public class DorisPlayerViewComponents extends PlayerViewComponents {

    /**
     * updateState does not set this flag; refreshComponents skips all layout while it is false.
     */
    @SuppressWarnings("WeakerAccess") public boolean isPlayerVisible;
    @SuppressWarnings("WeakerAccess") public boolean isAdvancedTimeBar;
    @SuppressWarnings("WeakerAccess") public boolean hasPlaylist;
    @SuppressWarnings("WeakerAccess") public boolean isTablet;
    @SuppressWarnings("WeakerAccess") public int horizontalMargin;
    @SuppressWarnings("WeakerAccess") public DorisBottomSheetBehavior bottomSheetBehavior;

    @Override
    public final void refreshComponents() {
        // Runs first so the tablet, margin and playlist flags used below are current.
        updateState();

        if (!isPlayerVisible) {
            return;
        }

        // top elements
        ConstraintLayout.LayoutParams closeButtonLayoutParams = (ConstraintLayout.LayoutParams) closeButton.view.getLayoutParams();

        closeButtonLayoutParams.topMargin = isTablet ? 24 : 8;
        // Sits 12 px inside the horizontal margin, e.g. 36 - 12 = 24 on a tablet.
        closeButtonLayoutParams.leftMargin = horizontalMargin - 12;

        ConstraintLayout.LayoutParams topBarLayoutParams = (ConstraintLayout.LayoutParams) topBar.view.getLayoutParams();

        topBarLayoutParams.topMargin = isTablet ? 24 : 8;
        topBarLayoutParams.rightMargin = topBarLayoutParams.leftMargin = horizontalMargin;

        // center elements
        ConstraintLayout.LayoutParams restartControlsLayoutParams = (ConstraintLayout.LayoutParams) restartControls.view.getLayoutParams();

        restartControlsLayoutParams.rightMargin = restartControlsLayoutParams.leftMargin = horizontalMargin + 24;

        // bottom elements
        int timeBarHeight = getTimeBarHeight();

        // Used only on tablets, because phones get a bottom margin of 0 below. Example: a tablet
        // without a playlist gives 36 - 12 = 24.
        int margin = hasPlaylist ? 96 : horizontalMargin - 12;

        ConstraintLayout.LayoutParams screenControlsLayoutParams = (ConstraintLayout.LayoutParams) screenControls.view.getLayoutParams();

        screenControlsLayoutParams.rightMargin = horizontalMargin;
        screenControlsLayoutParams.bottomMargin = isTablet ? margin : 0;
        // Screen controls take the time bar's height, the taller one when the advanced bar
        // applies.
        screenControlsLayoutParams.height = timeBarHeight;

        ConstraintLayout.LayoutParams timeBarLayoutParams = (ConstraintLayout.LayoutParams) timeBar.view.getLayoutParams();

        timeBarLayoutParams.bottomMargin = isTablet ? margin : 0;
        timeBarLayoutParams.leftMargin = horizontalMargin;

        // Horizontal margin plus 10 dp, e.g. 36 + 20 = 56 px on a tablet at density 2.
        int playlistSideMargin = horizontalMargin + ScreenUtils.dpToPx(coordinatorLayout.getContext(), 10.0F);

        playlist.updateState(
                playlistSideMargin,
                playlistSideMargin,
                playlistSideMargin);

        ConstraintLayout.LayoutParams nowPlayingViewLayoutParams = (ConstraintLayout.LayoutParams) nowPlaying.view.getLayoutParams();

        nowPlayingViewLayoutParams.startToStart = bottomConstraintLayout.getId();
        nowPlayingViewLayoutParams.endToEnd = bottomConstraintLayout.getId();
        nowPlayingViewLayoutParams.bottomToBottom = timeBar.view.getId();
        nowPlayingViewLayoutParams.horizontalBias = 0;
        // Bottom is tied to the time bar's bottom and lifted by its height plus 11 dp, so the
        // label clears the bar; bias 0 pins it to the start.
        nowPlayingViewLayoutParams.bottomMargin = timeBarHeight + ScreenUtils.dpToPx(coordinatorLayout.getContext(), 11.0F);
        nowPlayingViewLayoutParams.leftMargin = horizontalMargin + ScreenUtils.dpToPx(coordinatorLayout.getContext(), 10.0F);
        nowPlayingViewLayoutParams.rightMargin = 0;

        // LTR is forced so the left margin and the zero bias place it from the left edge even in
        // right-to-left locales.
        nowPlaying.view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        if (bottomSheetBehavior != null) {
            // The bottom sheet is enabled only on tablets with a playlist; a null behavior is
            // skipped.
            bottomSheetBehavior.enabled = isTablet && hasPlaylist;
        }

        ConstraintLayout.LayoutParams skipMarkerLayoutParams = (ConstraintLayout.LayoutParams) skipMarker.view.getLayoutParams();

        skipMarkerLayoutParams.rightMargin = skipMarkerLayoutParams.leftMargin = horizontalMargin + ScreenUtils.dpToPx(coordinatorLayout.getContext(), 10.0F);

        skipMarker.view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    public final int getTimeBarHeight() {
        // The taller height needs both an advanced bar and a tablet; phones always get the simple
        // height.
        return isAdvancedTimeBar && isTablet ?
                bottomConstraintLayout.getResources().getDimensionPixelSize(R.dimen.advance_time_bar_height) :
                bottomConstraintLayout.getResources().getDimensionPixelSize(R.dimen.simple_time_bar_height);
    }

    public final void updateState() {
        isTablet = ScreenUtils.isTablet(playerView.getContext());
        // Tablets use 36 px of side margin and phones 8 px.
        horizontalMargin = isTablet ? 36 : 8;

        Queue playlist;
        // Items are read only when the queue is non-null. An empty queue counts as no playlist.
        hasPlaylist = (playlist = this.mainViewModel.playlistViewModel.queue) != null
                && !playlist.getItems().isEmpty();
        // Annotations other than rectangles (icons) need the advanced, taller time bar.
        isAdvancedTimeBar = this.mainViewModel.metadataViewModel.hasNonRectangleAnnotations();
    }
}
