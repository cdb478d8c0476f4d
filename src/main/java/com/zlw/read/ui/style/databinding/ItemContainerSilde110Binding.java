/*
 * Declares the binding type for a layout whose one exposed view is a RecyclerView, reached through
 * a public final field assigned once in the constructor.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemContainerSilde110Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ItemContainerSilde110Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
