/*
 * Declares the binding type for a layout driven by one AdvertJson variable; mData holds the
 * current value and implementations of setData store it and schedule a rebind.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.AdvertJson;

public abstract class ItemCoverBannerBinding extends ViewDataBinding {
  @Bindable
  public AdvertJson mData;

  public ItemCoverBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable AdvertJson data);
}
