/*
 * Builds the top bar. It inflates the layout, picks up the settings, share and external stats
 * buttons, creates a media route button and places it in the Cast container, then sets each
 * button's starting visibility. The public view fields are read by DorisTopBarComponent when it
 * attaches listeners and changes visibility. For that reason inflateLayout must have filled them
 * before that component is built.
 */
package com.alletec.doris.custom.ui.view.components.mobile.topbar;

import android.annotation.SuppressLint;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.TogglesViewModel;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisTopBarView extends BaseView {
    // Fields - Views
    public RelativeLayout chromecastContainer;
    public MediaRouteButton mediaRouteButton;
    public ImageView externalStatsButton;
    public ImageView settingsButton;
    public ImageView shareButton;

    public DorisTopBarView(@NonNull ViewGroup parent, @NonNull MainViewModel viewModel) {
        super(parent, viewModel);
    }

    // View lifecycle
    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_top_bar, this);

        externalStatsButton = findViewById(R.id.button_external_stats);
        settingsButton = findViewById(R.id.button_settings);
        shareButton = findViewById(R.id.button_share);

        // The router lookup and the route button both use this AppCompat-themed wrapper rather
        // than the plain view context.
        final ContextThemeWrapper castContext =
                new ContextThemeWrapper(getContext(), R.style.Theme_AppCompat_NoActionBar);
        MediaRouteSelector selector = MediaRouteSelector.EMPTY;
        // The returned router is not kept.
        MediaRouter.getInstance(castContext);
        mediaRouteButton = new MediaRouteButton(castContext, null);
        // The route button takes neither clicks nor focus. Clicks land on chromecastContainer,
        // whose listener DorisTopBarComponent sets, and the dialog is opened through showDialog
        // instead.
        mediaRouteButton.setClickable(false);
        mediaRouteButton.setFocusable(false);
        mediaRouteButton.setFocusableInTouchMode(false);
        mediaRouteButton.setBackground(null);
        // The Cast framework sets up the button using the parent's context, not castContext.
        CastButtonFactory.setUpMediaRouteButton(parent.getContext(), mediaRouteButton);
        chromecastContainer = findViewById(R.id.button_chromecast);
        chromecastContainer.addView(mediaRouteButton);

        externalStatsButton.setVisibility(GONE);
        TogglesViewModel togglesViewModel = viewModel.togglesViewModel;
        // Share starts visible only when shareInitiallyEnabled and shareEnabled are both true.
        // Later, updateTopBarButtons decides share from shareEnabled and the subscription flag
        // instead.
        shareButton.setVisibility(togglesViewModel.shareInitiallyEnabled && togglesViewModel.shareEnabled ? VISIBLE : GONE);
        settingsButton.setVisibility(VISIBLE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Settings is shown again on every attach, so hiding it while detached does not persist.
        settingsButton.setVisibility(VISIBLE);
    }
}
