/*
 * Declares a binding with a single bindable ActiveJson and no named views, leaving setActiveJson
 * and the view writes to the implementing subclass.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs_active.ActiveJson;

public abstract class ItemStyle304Binding extends ViewDataBinding {
  @Bindable
  public ActiveJson mActiveJson;

  /**
   * The local field count passes straight through; the implementation passes 0.
   */
  public ItemStyle304Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActiveJson(@Nullable ActiveJson activeJson);

}
