/*
 * Maps data-binding layout ids and tags to binding classes for this module, and hands other
 * lookups to two dependency mappers. The app's own tables are empty here. Lookups therefore return
 * null or 0, and real bindings come from the mappers that collectDependencies lists.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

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
     * Lists layouts whose root view must carry a tag. As built here it holds no entries.
     */
    public static final SparseIntArray tagRequiredLayoutIds;
    static {
        tagRequiredLayoutIds = new SparseIntArray(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added: the base-adapters mapper and the
        // image-picker library's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key. With the empty array the check below is
        // skipped and the method returns null.
        int localizedLayoutId = tagRequiredLayoutIds.get(layoutId);

        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup, so views[0] below is never
        // read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredLayoutIds.get(layoutId);

        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // The map starts empty, so an unknown tag such as "layout/x_0" yields null here and is
        // reported as 0.
        Integer tmpVar = LayoutIdLookup.keyToLayoutId.get(tag);
        return tmpVar == null ? 0 : tmpVar;
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<String, Integer>(0);
    }
}
