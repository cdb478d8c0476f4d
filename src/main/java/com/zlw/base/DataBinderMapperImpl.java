/*
 * Maps this module's one binding layout, fragment_item_list, to its generated binding class, and
 * gives every other layout id null or 0 so other mappers can answer.
 */
package com.zlw.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zlw.base.databinding.FragmentItemListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTITEMLIST = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_list, LAYOUT_FRAGMENTITEMLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown key, so any layout not in the table falls
    // through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root's tag must be the layout tag written for this layout; a missing or different tag
      // throws rather than returning null.
      if ("layout/fragment_item_list_0".equals(tag)) {
        return new FragmentItemListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_item_list is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form never matches in this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_item_list_0".equals(tag) ? R.layout.fragment_item_list : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
