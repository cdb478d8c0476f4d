/*
 * Declares a binding whose layout shows a single String, held in mData and replaced through
 * setData.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMainLoginTipBinding extends ViewDataBinding {
  @Bindable
  public java.lang.String mData;

  public LayoutMainLoginTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable java.lang.String data);
}
