/*
 * Exposes the layout's root RecyclerView as a field, set once by the constructor from the mapped
 * view it receives.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemStyle202Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ItemStyle202Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
