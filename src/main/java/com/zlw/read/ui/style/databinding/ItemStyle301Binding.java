/*
 * Abstract binding base for a GoldLogJson row. It holds the bindable mData field and declares
 * setData, which ItemStyle301BindingImpl implements to store the object and schedule a rebind.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs_pay.GoldLogJson;

public abstract class ItemStyle301Binding extends ViewDataBinding {
  @Bindable
  public GoldLogJson mData;

  public ItemStyle301Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable GoldLogJson data);
}
