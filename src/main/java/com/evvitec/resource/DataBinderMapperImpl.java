/*
 * Gives the data binding runtime this module's layout and binding-id lookups, which are empty
 * apart from binding id 0. getLayoutId and convertBrIdToString read the static tables,
 * collectDependencies returns the library's baseAdapters mapper so the runtime can consult it too,
 * and both getDataBinder overloads check the tag rule and then return null.
 */
package com.evvitec.resource;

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

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(0);
  }

  public static class BrNames {
    public static final SparseArray<String> brIdToName = new SparseArray<>(1);

    static {
      brIdToName.put(0, "_all");
    }
  }

  /**
   * Empty, so get(layoutId) yields the default 0 for every id and neither tag check below ever
   * throws.
   */
  public static final SparseIntArray tagRequiredLayoutIds = new SparseIntArray(0);

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    // The map is empty, so every tag, like a null tag, falls back to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives "_all" for id 0 and null for every other id, since SparseArray.get returns null when
    // the key is missing.
    return BrNames.brIdToName.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Validate tag
    if(tagRequiredLayoutIds.get(layoutId)>0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early keeps the views[0] read below from failing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Validate tag
    if(tagRequiredLayoutIds.get(layoutId)>0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
