/*
 * Routes AdapterView item clicks by `kind` to one of three handlers, casting `first`, `second` and
 * `third` to the types that branch expects. Kind 0 copies the ListView check states into the
 * tracks of a SettingsDialog and reports the selected ones to the dialog's listener. Kind 1
 * forwards to MenuPopupUtils.handleItemClick. Every other kind forwards to DeviceBindFragment.p. A
 * kind paired with the wrong argument types fails with ClassCastException when an item is clicked,
 * not at construction.
 */
package com.alletec.doris.custom.ui.view.settings

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

import com.alletec.doris.entity.Track
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtils

import kotlin.jvm.internal.Ref

import org.forgerock.android.auth.devicebind.DeviceBindFragment

/**
 * The constructor does not check the three Any arguments against `kind`; they are only cast when a
 * click arrives.
 */
public class SettingsItemClickListener(public val kind: Int, public val first: Any, public val second: Any, public val third: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val settingsDialog = first as SettingsDialog
                val tracks = (second as TracksAdapter).tracks
                val listView = third as ListView
                val onTracksApplyListener = settingsDialog.listener
                if (onTracksApplyListener != null) {
                    val size = tracks.size
                    // Tracks are matched to ListView positions by index. Every track's isSelected
                    // is overwritten, including unchecked ones set to false, but only when a
                    // listener exists.
                    for (index in 0 until size) {
                        val track = tracks[index] as Track
                        track.isSelected = listView.isItemChecked(index)
                        if (track.isSelected) {
                            // Only selected tracks produce a callback. Text tracks go to
                            // onTextTrackSelected and all others go to onTrackSelected.
                            if (track.isText()) {
                                onTracksApplyListener.onTextTrackSelected(track)
                            } else {
                                onTracksApplyListener.onTrackSelected(track)
                            }
                        }
                    }
                    return
                }
                return
            }
            1 -> {
                MenuPopupUtils.handleItemClick(first as ArrayAdapter<*>, second as PopupWindow, third as Function1<*, *>, adapterView, view, position, id)
                return
            }
            else -> {
                // Any kind other than 0 or 1 lands here, including negative values.
                DeviceBindFragment.p(first as Ref.ObjectRef<*>, second as DeviceBindFragment, third as ArrayAdapter<*>, adapterView, view, position, id)
                return
            }
        }
    }
}
