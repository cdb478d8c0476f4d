/*
 * Declares the binding contract for a list of up to four comics: four row layouts and a bindable
 * ListComic, which a subclass writes into its views after setListComic.
 */
package com.zlw.read.ui.style.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs1.ListComic;

/**
 * Holds the first comic's row ll1 (firstLayout to the screens) and the rows for the second, third
 * and fourth comics.
 */
public abstract class ItemDetailMayLikeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll1;
  public final LinearLayout firstLayout;
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final LinearLayout thirdLayout;
  @NonNull
  public final LinearLayout fourthLayout;
  /**
   * Holds the last ListComic passed to setListComic and may be null.
   */
  @Bindable
  public ListComic mListComic;

  /**
   * ll1 is stored twice, as ll1 and as firstLayout, so both names refer to one view. The subclass
   * passes the other rows in already resolved.
   */
  public ItemDetailMayLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll1, LinearLayout secondLayout, LinearLayout thirdLayout,
      LinearLayout fourthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.firstLayout = ll1;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
  }

  public abstract void setListComic(@Nullable ListComic listComic);

}
