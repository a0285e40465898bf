/*
 * Base for component views. Each view starts hidden, may force left-to-right layout, and inflates
 * its own layout from the constructor. While attached it sits in the listener lists of six view
 * models reached through the MainViewModel. On attach and on detach it notifies its Listener
 * first, so the component hears of it before the view is registered or unregistered.
 */
package com.alletec.doris.custom.ui.view.components.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisAdPlaybackControlsView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.MediaViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.MetadataViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.OverlayViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.PlaylistViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.TogglesViewModel;

/**
 * Base class for player view components sub-views. The view forwards its attach and detach
 * events to the backing component (via {@link Listener}) and registers itself with the
 * view models while attached.
 */
public abstract class BaseView extends RelativeLayout implements MetadataViewModel.OnChangeListener,
        PlaylistViewModel.OnChangeListener,
        MediaViewModel.OnChangeListener,
        TogglesViewModel.OnChangeListener,
        RenderingViewModel.UiStyleViewModel.OnChangeListener,
        OverlayViewModel.OnChangeListener {

    /**
     * Notified when the view is attached to or detached from its window.
     */
    public interface Listener extends MetadataViewModel.OnChangeListener,
            PlaylistViewModel.OnChangeListener,
            MediaViewModel.OnChangeListener,
            OverlayViewModel.OnChangeListener {
        void onDetached();

        void onAttached();
    }

    public final MainViewModel viewModel;
    public final ViewGroup parent;
    /**
     * Set through setBaseViewListener, which BaseComponent calls in its constructor; it may stay
     * null, which the attach and detach callbacks allow for.
     */
    public Listener listener;

    public BaseView(ViewGroup parent, MainViewModel viewModel) {
        // The parent supplies only the context here; this constructor does not add the view to it.
        super(parent.getContext());
        this.parent = parent;
        this.viewModel = viewModel;
        // The view starts GONE and stays hidden until something such as BaseComponent.show makes
        // it visible.
        setVisibility(View.GONE);
        if (forcesLeftToRight()) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
        // This runs while a subclass is still inside its super call, before that subclass's own
        // field initialisers run, so inflateLayout must not rely on those fields.
        inflateLayout();
    }

    public boolean forcesLeftToRight() {
        // Unless a subclass overrides this, only DorisAdPlaybackControlsView and its subclasses
        // get a forced left-to-right layout.
        return this instanceof DorisAdPlaybackControlsView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAttached();
        }
        // Registration happens on every attach and is undone on every detach, so a detached view
        // gets no view model changes.
        viewModel.metadataViewModel.listeners.add(this);
        viewModel.playlistViewModel.listeners.add(this);
        viewModel.mediaViewModel.listeners.add(this);
        viewModel.togglesViewModel.listeners.add(this);
        viewModel.renderingViewModel.style.listeners.add(this);
        viewModel.overlayViewModel.listeners.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetached();
        }
        viewModel.metadataViewModel.listeners.remove(this);
        viewModel.playlistViewModel.listeners.remove(this);
        viewModel.mediaViewModel.listeners.remove(this);
        viewModel.togglesViewModel.listeners.remove(this);
        viewModel.renderingViewModel.style.listeners.remove(this);
        viewModel.overlayViewModel.listeners.remove(this);
    }

    public abstract void inflateLayout();

    public void setBaseViewListener(Listener listener) {
        this.listener = listener;
    }
}
