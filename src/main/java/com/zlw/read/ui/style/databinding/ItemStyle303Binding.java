/*
 * Abstract binding base for a FeedJson item. It carries the bindable mData field and declares
 * setData, which ItemStyle303BindingImpl implements to keep the object and request a rebind.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs_pay.FeedJson;

public abstract class ItemStyle303Binding extends ViewDataBinding {
  @Bindable
  public FeedJson mData;

  public ItemStyle303Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable FeedJson data);
}
