/*
 * Maps data-binding layouts and binding ids for the video player module, where nothing is
 * registered. The tag-count table and the layout-name map are both empty, so both binder lookups
 * return null, getLayoutId returns 0 for any name, and only BR id 0 resolves to a name.
 * collectDependencies hands the base-adapters mapper to the data-binding framework so that its ids
 * are still resolved.
 */
package com.bradara.android.videoplayer;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Index 0 holds the "_all" binding name.
     */
    public static class InnerBrLookup {
        /**
         * Sized for its single entry, so convertBrIdToString returns null for any id other than 0.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(0);
    }

    public DataBinderMapperImpl() {
    }

    @Override // androidx.databinding.DataBinderMapper
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent dataBindingComponent, android.view.View view, int i) {
        // tagCounts is empty, so get(i) yields SparseIntArray's default of 0 and this returns null
        // before the view's tag is read. The throw is reached only if a layout id has a positive
        // count and the view has no tag.
        if (tagCounts.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent dataBindingComponent, android.view.View[] viewArr, int i) {
        // The length check runs first so viewArr[0] is never read on an empty array. Otherwise the
        // same rule applies as in the single-view overload.
        if (viewArr.length == 0 || tagCounts.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null name and an unknown name both map to 0, and with an empty map every name is
        // unknown.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        java.util.ArrayList arrayList = new java.util.ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public static final SparseIntArray tagCounts = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }
}
