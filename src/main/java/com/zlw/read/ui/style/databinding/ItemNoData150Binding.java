/*
 * Declares the bindable CommentNoData field that a one-text-view layout reads. The implementing
 * class supplies setData, which stores the value and schedules a view refresh.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs2.CommentNoData;

public abstract class ItemNoData150Binding extends ViewDataBinding {
  @Bindable
  public CommentNoData mData;

  public ItemNoData150Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CommentNoData data);
}
