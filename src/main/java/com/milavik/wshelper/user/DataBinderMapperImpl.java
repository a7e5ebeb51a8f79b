/*
 * Maps binding layouts and BR ids to binders for this module, but holds no layouts of its own: the
 * layout and view-type tables start empty and the BR table has only id 0. Lookups that need real
 * binders go through collectDependencies, which returns the base adapters mapper so the data
 * binding runtime can ask it instead.
 */
package com.milavik.wshelper.user;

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
   * Keyed by view type. SparseIntArray.get returns 0 for a missing key, so while this table is
   * empty both getDataBinder checks fail and the tag test is skipped.
   */
  public static final SparseIntArray viewTypeCounts = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
   return BrIdNames.brIdToName.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    // An unknown tag also maps to 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int viewType) {
    if (viewTypeCounts.get(viewType)  > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int viewType) {
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTypeCounts.get(viewType)  > 0   && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
	  brIdToName.put(0, "_all");
    }
  }
}
