/*
 * Connects a top bar view's buttons to the output callbacks and controls which buttons show. The
 * constructor gives each button a DorisTopBarClickListener with its own index, so clicks reach
 * output through that listener. The other methods toggle the Cast container, set share and
 * external stats visibility, and hand a route dialog to the media route button.
 */
package com.alletec.doris.custom.ui.view.components.mobile.topbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.alletec.doris.custom.ui.chromecast.ChromecastRouteDialog;
import com.alletec.doris.custom.ui.view.components.common.topbar.base.TopBarComponent;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;

public class DorisTopBarComponent extends TopBarComponent<DorisTopBarView> {
    // Fields
    public final MainViewModel viewModel;

    // View lifecycle
    public DorisTopBarComponent(@NonNull DorisTopBarView view, @NonNull MainViewModel viewModel) {
        super(view);

        this.viewModel = viewModel;
        // These indices must match the switch in DorisTopBarClickListener: 0 is settings, 1
        // external stats, 2 the Cast container and 3 share. The view's button fields must already
        // be set by inflateLayout when this runs.
        view.settingsButton.setOnClickListener(new DorisTopBarClickListener(this, 0));
        view.externalStatsButton.setOnClickListener(new DorisTopBarClickListener(this, 1));
        view.chromecastContainer.setOnClickListener(new DorisTopBarClickListener(this, 2));
        view.shareButton.setOnClickListener(new DorisTopBarClickListener(this, 3));
    }

    @Override
    public final void setChromecastVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden container takes no space in the bar.
        view.chromecastContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void attachCastDialog(@NonNull ChromecastRouteDialog chromecastRouteDialog) {
        // The factory returns the same caller-supplied dialog every time it is asked, so the
        // button shows that dialog instead of building its own chooser.
        view.mediaRouteButton.setDialogFactory(new MediaRouteDialogFactory() {
            @NonNull
            @Override
            public ChromecastRouteDialog onCreateChooserDialogFragment() {
                return chromecastRouteDialog;
            }
        });

        // The dialog is opened at once, as part of attaching it.
        view.mediaRouteButton.showDialog();
    }

    @Override
    public final void updateTopBarButtons(boolean isSubscribedOrPreRoll) {

        // External stats stays hidden whatever the flag is.
        view.externalStatsButton.setVisibility(View.GONE);

        // Share shows only when both the flag and the shareEnabled toggle are true. For example, a
        // true flag with shareEnabled false gives GONE.
        view.shareButton.setVisibility(
                isSubscribedOrPreRoll && viewModel.togglesViewModel.shareEnabled
                        ? View.VISIBLE
                        : View.GONE
                                      );
    }
}
