/*
 * Declares the binding type for a layout driven by one ComicJson variable; mData holds the current
 * value and implementations of setData must store it and request a rebind.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicJson;

public abstract class ItemCoverSelectBinding extends ViewDataBinding {
  @Bindable
  public ComicJson mData;

  public ItemCoverSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ComicJson data);
}
