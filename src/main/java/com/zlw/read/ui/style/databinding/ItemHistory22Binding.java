/*
 * Abstract data binding for a history item layout fed one ComicFavJson. @Bindable mData holds the
 * current value, and subclasses implement setData.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicFavJson;

public abstract class ItemHistory22Binding extends ViewDataBinding {
  @Bindable
  public ComicFavJson mData;

  public ItemHistory22Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ComicFavJson data);
}
