/*
 * Answers data-binding lookups for this module and lists the mappers of the libraries it builds
 * on. Its layout tables start empty, so getLayoutId gives 0 and both getDataBinder overloads
 * return null. They throw only when a layout id is flagged as tagged and the view lacks a tag.
 * convertBrIdToString reads a table whose single entry maps id 0 to "_all".
 */
package com.bradara.ucl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a tag flag. It starts at capacity 0 and is not filled in this class, so
     * get(layoutId) returns the SparseIntArray default of 0.
     */
    public static final SparseIntArray layoutIdsWithTag = new SparseIntArray(0);

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // Every other id is absent, and SparseArray.get returns null for it.
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below. The list order is the order in which
        // the dependencies are returned.
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.core.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.core.component.ui.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.core.history.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.videoplayer.DataBinderMapperImpl());
        arrayList.add(new com.bradara.calmetra.uclfantasy.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int tag = layoutIdsWithTag.get(layoutId);
        // A positive flag means the layout needs a tagged root view. With the empty table the flag
        // is 0, so the call falls through to null.
        if (tag > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown name both give 0. For example, getLayoutId("x") finds no entry
        // in the empty map.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check keeps views[0] from being read on an empty array, and only the first
        // view's tag is tested.
        if (views.length != 0 && layoutIdsWithTag.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
