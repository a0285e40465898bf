/*
 * Adapter that draws each audio or subtitle track as one checkable row showing its translated
 * language. It works over the same list that the click handler in SceneEnterAction updates.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel;
import com.alletec.doris.entity.Track;
import com.alletec.doris.service.LocalizationService;
import com.bradara.euro2016.R;

import java.util.ArrayList;
import java.util.List;

public class TracksAdapter extends ArrayAdapter<Track> {

    public final List tracks;
    public final LocalizationService localizationService;
    public final RenderingViewModel.UiTranslationViewModel translationViewModel;

    public TracksAdapter(Context context, ArrayList tracks, LocalizationService localizationService, RenderingViewModel.UiTranslationViewModel translationViewModel) {
        // Resource id 0 is passed because getView inflates settings_list_item itself instead of
        // using ArrayAdapter's default inflation.
        super(context, 0, tracks);
        this.tracks = tracks;
        this.localizationService = localizationService;
        this.translationViewModel = translationViewModel;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Track track = getItem(position);
        // Recycled rows are reused, and their text and check are reset on each bind so no stale
        // values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.settings_list_item, parent, false);
        }
        CheckedTextView checkedTextView = (CheckedTextView) convertView;
        checkedTextView.setText(translationViewModel.translate(localizationService, track.language));
        // The check mirrors isSelected, so a track changed by a list tap shows its new state when
        // its row is bound again.
        checkedTextView.setChecked(track.isSelected);
        return convertView;
    }

}
