/*
 * Dialog pinned to the bottom in portrait and to the top right in landscape, hosting the player
 * settings as transition scenes inside one root view and relaying choices to an Output listener.
 * onCreate inflates the root, sizes the window by orientation and enters the main scene, whose
 * SceneEnterAction binds the views; navigation and back listeners then swap scenes on rootView.
 * The dialog holds the state those actions read and write: three view models, the localization
 * service, the optional listener and the gesture detector whose gesture toggles the developer
 * section.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;

import com.alletec.doris.chromecast.CastStateKt;
import com.alletec.doris.custom.ui.view.plugin.gesture.DevSettingsGestureDetector;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.MediaViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.TogglesViewModel;
import com.alletec.doris.custom.utils.ScreenUtils;
import com.alletec.doris.datasaver.PlaybackQuality;
import com.alletec.doris.entity.Track;
import com.alletec.doris.service.LocalizationService;
import com.bradara.euro2016.R;

public class SettingsDialog extends AlertDialog implements DevSettingsGestureDetector.Listener {

    public static final int DEFAULT_INDEX = 0;
    public final MediaViewModel mediaViewModel;
    public final TogglesViewModel togglesViewModel;
    public final RenderingViewModel.UiTranslationViewModel translationViewModel;
    /**
     * May be null, and every call site in these classes checks it before reporting.
     */
    public Output listener;
    /**
     * The scene root for every settings scene; it stays null until onCreate runs.
     */
    public ViewGroup rootView;
    public final DevSettingsGestureDetector gestureDetector;
    public final LocalizationService localizationService;

    /**
     * Pulls the view models out of mainViewModel once. The detector is given this dialog, so its
     * gesture reaches onDevSettingsGesture.
     */
    public SettingsDialog(Context context, MainViewModel mainViewModel, LocalizationService localizationService, Output listener) {
        super(context, R.style.SettingsDialog);

        mediaViewModel = mainViewModel.mediaViewModel;
        togglesViewModel = mainViewModel.togglesViewModel;
        translationViewModel = mainViewModel.renderingViewModel.translation;

        this.listener = listener;

        gestureDetector = new DevSettingsGestureDetector(this);

        this.localizationService = localizationService;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.settings_layout, null);
        // Forcing left-to-right keeps the settings layout from mirroring in right-to-left locales.
        rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setContentView(rootView);
        int width, height;

        // Portrait pins the window to the bottom at full width. Landscape pins it to the top right
        // at half the value returned by ScreenUtils.getScreenSize.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().setGravity(Gravity.BOTTOM);
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ScreenUtils.getScreenSize(getContext());
        } else {
            getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
            width = ScreenUtils.getScreenSize(getContext()) / 2;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        getWindow().setLayout(width, height);
        // The root fills the window, whichever size was picked above.
        rootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The main scene is entered with no transition, and its enter action fills the freshly
        // inflated layout.
        Scene mainScene = Scene.getSceneForLayout(rootView, R.layout.settings_main, getContext());
        mainScene.setEnterAction(new SceneEnterAction(this, mainScene, 0));

        TransitionManager.go(mainScene);
    }

    /**
     * Shows the quality row only when HLS is on at application level and no cast is active. It
     * returns that flag so the main scene binds the row only when it is visible.
     */
    public boolean updatePlaybackQualityVisibility() {
        View speedContainer = findViewById(R.id.container_playback_quality);
        boolean isOn = togglesViewModel.hlsOnApplicationLevel && !CastStateKt.isActive(togglesViewModel.castState);
        if (speedContainer != null) {
            speedContainer.setVisibility(isOn ? View.VISIBLE : View.GONE);
        }
        return isOn;
    }

    @Override
    public void dismiss() {
        // onDismiss is reported only for a dialog that is showing, so dismissing a hidden dialog
        // reports nothing.
        if (isShowing() && listener != null) {
            listener.onDismiss();
        }

        super.dismiss();
    }

    @Override
    public void show() {
        if (listener != null) {
            listener.onShow();
        }
        // This runs before super.show, which creates the dialog on the first show. Until then the
        // lookups here can return null, hence the null checks.
        updatePlaybackQualityVisibility();

        View commentary = findViewById(R.id.container_playback_speed);
        boolean isOn = !CastStateKt.isActive(togglesViewModel.castState);

        if (commentary != null) {
            commentary.setVisibility(isOn ? View.VISIBLE : View.GONE);
        }

        // Showing without focus keeps the immersive system UI from being reset
        getWindow().setFlags(LayoutParams.FLAG_NOT_FOCUSABLE, LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();

        // The immersive flags go on the decor view after super.show, and then the focus flag is
        // cleared so the dialog takes input focus again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        getWindow().clearFlags(LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /** The developer section (nerd stats) is shown or hidden again with each gesture. */
    @Override
    public void onDevSettingsGesture() {
        togglesViewModel.logsEnabled = !togglesViewModel.logsEnabled;
        // container_dev may be absent while another scene is shown. The flag still flips, and the
        // main scene's action applies it on the next entry.
        View devContainer = findViewById(R.id.container_dev);
        if (devContainer != null) {
            devContainer.setVisibility(togglesViewModel.logsEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Host callbacks. onShow comes before the window appears, and the track callbacks fire once
     * per selected track on each list tap.
     */
    public interface Output {
        void onShow();

        void onAudioTrackSelected(Track track);

        void onSubtitleTrackSelected(Track track);

        void onPlaybackQualitySelected(PlaybackQuality quality);

        void onPlaybackSpeedSelected(float speed);

        void onDismiss();

        void onNerdStatsChanged(boolean value);
    }
}
