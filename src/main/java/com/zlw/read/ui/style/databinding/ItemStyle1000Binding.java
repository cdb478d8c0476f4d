/*
 * Declares the bindable WebUrlJson field read by a single-TextView layout. The subclass's setData
 * stores it and triggers a rebind.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs1.WebUrlJson;

public abstract class ItemStyle1000Binding extends ViewDataBinding {
  @Bindable
  public WebUrlJson mData;

  public ItemStyle1000Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable WebUrlJson data);
}
