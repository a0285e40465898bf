/*
 * Supplies the data-binding mapper for this module: it names four other mappers as dependencies.
 * Its own layout, tag and BR tables are empty or hold one entry, so its lookups return null, 0 or
 * the single "_all" key.
 */
package com.bradara.android.core.history;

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
     * Empty, so get(i) yields 0 for every id and the tag checks below never throw.
     */
    public static final SparseIntArray tagRequirements = new SparseIntArray(0);

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // BR id 0 maps to "_all"; any other id has no entry, and convertBrIdToString returns
            // null for it.
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap layoutIds = new HashMap(0);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 4 matches the four mappers added.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.core.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.core.component.ui.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.videoplayer.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent viewBindingComponent, View view, int i) {
        SparseIntArray sparseIntArray = tagRequirements;
        if (sparseIntArray.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        // Names missing from the empty map give 0 rather than throwing.
        Integer num = (Integer) InnerLayoutIdLookup.layoutIds.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent viewBindingComponent, View[] viewArr, int i) {
        SparseIntArray sparseIntArray = tagRequirements;
        // An empty array returns null before viewArr[0] is read, so no index error arises.
        if (viewArr.length == 0 || sparseIntArray.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }
}
