/*
 * Binds a ListComic to four comic rows. It reads up to four comics from the list, puts each one's
 * image and name into its own ShapedImageView and TextView, and hides the second, third and fourth
 * rows when the list is too short to fill them. Setters and invalidateAll only record dirty bits
 * under the object's lock and request a rebind; executeBindings later takes and clears those bits
 * and writes the views. The first row's visibility is never changed here. No observable fields are
 * tracked, so updates come only through setListComic, setVariable or invalidateAll.
 */
package com.zlw.read.ui.style.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zlw.anime.data.ComicJson;
import com.zlw.anime.data.vs1.ListComic;
import com.zlw.read.ui.style.BR;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.utils.BindingUtils;
import com.zlw.read.ui.widget.ShapedImageView;

import java.util.List;

public class ItemDetailMayLikeBindingImpl extends ItemDetailMayLikeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are merged into this one.
        sIncludes = null;
        // Only ll_1 is found by id, and it goes to slot 12 of the 13-slot array. Slot 0 is the
        // root. For each comic there is an image and a name (1 and 2, 4 and 5, 7 and 8, 10 and
        // 11), and the second to fourth rows sit at 3, 6 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_1, 12);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ShapedImageView mboundView1;
    @NonNull
    public final ShapedImageView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ShapedImageView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final ShapedImageView mboundView7;
    @NonNull
    public final TextView mboundView8;

    // Each bit marks a pending rebind; see the flag mapping at the end of the class.
    public long mDirtyFlags = -1L;

    /**
     * Walks root to collect the 13 views into an array, then hands the array to the constructor
     * below.
     */
    public ItemDetailMayLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 12 becomes ll1, and through the superclass also firstLayout, and slots 3, 6 and 9
     * become the second to fourth rows. The invalidateAll at the end queues the first full bind.
     */
    public ItemDetailMayLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
        );
        this.mboundView10 = (ShapedImageView) bindings[10];
        // Each captured view has its tag cleared after lookup, so it no longer carries the marker
        // mapBindings searched for.
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ShapedImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ShapedImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.fourthLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        // Links this binding to root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it in, which discards other pending bits. Because
            // executeBindings tests 0x3, this still forces every view to be rewritten from
            // mListComic.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted. Its value is cast to ListComic, so an object of another type
        // throws ClassCastException. Any other id returns false and leaves state untouched.
        if (BR.data == variableId) {
            setListComic((ListComic) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListComic(@Nullable ListComic ListComic) {
        // Null is allowed and empties all four slots on the next bind.
        this.mListComic = ListComic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the data property, then schedules executeBindings instead of
        // writing the views immediately.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never marks this
        // binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together under the lock means a setter that runs while
        // views are being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ComicJson> comicsResult = null;
        ComicJson firstComic = null;
        ComicJson secondComic = null;
        ComicJson thirdComic = null;
        ComicJson fourthComic = null;
        java.lang.String firstName = null;
        java.lang.String firstImagePath = null;
        java.lang.String secondName = null;
        java.lang.String secondImagePath = null;
        java.lang.String thirdName = null;
        java.lang.String thirdImagePath = null;
        java.lang.String fourthName = null;
        java.lang.String fourthImagePath = null;
        int comicsResultSize = 0;
        boolean comicsResultSizeInt2 = false;
        boolean comicsResultSizeInt1 = false;
        boolean comicsResultSizeInt3 = false;
        int secondVisibility = 0;
        int thirdVisibility = 0;
        int fourthVisibility = 0;

        ListComic listComic = this.mListComic;

        // 0x3 covers both a new listComic (0x1) and invalidateAll (0x2); with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            if (listComic != null) {
                // read listComic.comics
                comicsResult = listComic.comics;
            }

            // getFromList returns null for an index past the end of the list, so a short list
            // leaves the later comics null instead of throwing.
            if (comicsResult != null) {
                // read getFromList(listComic.comics, 2)
                thirdComic = ViewDataBinding.getFromList(comicsResult, 2);
                // read getFromList(listComic.comics, 0)
                firstComic = ViewDataBinding.getFromList(comicsResult, 0);
                // read listComic.comics.size
                comicsResultSize = comicsResult.size();
                // read getFromList(listComic.comics, 3)
                fourthComic = ViewDataBinding.getFromList(comicsResult, 3);
                // read getFromList(listComic.comics, 1)
                secondComic = ViewDataBinding.getFromList(comicsResult, 1);
            }

            if (thirdComic != null) {
                thirdImagePath = thirdComic.imagePath;
                thirdName = thirdComic.name;
            }
            if (firstComic != null) {
                firstName = firstComic.name;
                firstImagePath = firstComic.imagePath;
            }

            // Worked example: a list of two comics gives size 2, so the >1 test is true and the >2
            // and >3 tests are false. The second row shows, and the third and fourth become GONE.
            // With a null listComic or null comics, size stays 0, all three rows hide, and the
            // first row stays visible with null text.
            comicsResultSizeInt2 = (comicsResultSize) > (2);
            comicsResultSizeInt1 = (comicsResultSize) > (1);
            comicsResultSizeInt3 = (comicsResultSize) > (3);
            if ((dirtyFlags & 0x3L) != 0) {
                // The result of each size test is recorded in the local bits 0x4 to 0x80, as
                // listed in the mapping at the end.
                dirtyFlags |= comicsResultSizeInt2 ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= comicsResultSizeInt1 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= comicsResultSizeInt3 ? 0x80L : 0x40L;
            }

            if (fourthComic != null) {
                fourthName = fourthComic.name;
                fourthImagePath = fourthComic.imagePath;
            }
            if (secondComic != null) {
                secondName = secondComic.name;
                secondImagePath = secondComic.imagePath;
            }

            // read (listComic.comics.size > 3) ? View.VISIBLE : View.GONE
            fourthVisibility = ((comicsResultSizeInt3) ? (View.VISIBLE) : (View.GONE));
            // read (listComic.comics.size > 2) ? View.VISIBLE : View.GONE
            thirdVisibility = ((comicsResultSizeInt2) ? (View.VISIBLE) : (View.GONE));
            // read (listComic.comics.size > 1) ? View.VISIBLE : View.GONE
            secondVisibility = ((comicsResultSizeInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written on each pass, including slots with no comic: loadImage
            // receives a null path together with the default_v_small drawable, and setText
            // receives null.
            this.secondLayout.setVisibility(secondVisibility);
            this.thirdLayout.setVisibility(thirdVisibility);
            this.fourthLayout.setVisibility(fourthVisibility);
            BindingUtils.loadImage(this.mboundView1, firstImagePath, ViewDataBinding.getDrawableFromResource(mboundView1, R.drawable.default_v_small));
            BindingUtils.loadImage(this.mboundView10, fourthImagePath, ViewDataBinding.getDrawableFromResource(mboundView10, R.drawable.default_v_small));
            TextViewBindingAdapter.setText(this.mboundView11, fourthName);
            TextViewBindingAdapter.setText(this.mboundView2, firstName);
            BindingUtils.loadImage(this.mboundView4, secondImagePath, ViewDataBinding.getDrawableFromResource(mboundView4, R.drawable.default_v_small));
            TextViewBindingAdapter.setText(this.mboundView5, secondName);
            BindingUtils.loadImage(this.mboundView7, thirdImagePath, ViewDataBinding.getDrawableFromResource(mboundView7, R.drawable.default_v_small));
            TextViewBindingAdapter.setText(this.mboundView8, thirdName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listComic
        flag 1 (0x2L): null
        flag 2 (0x4L): (listComic.comics.size > 2) false
        flag 3 (0x8L): (listComic.comics.size > 2) true
        flag 4 (0x10L): (listComic.comics.size > 1) false
        flag 5 (0x20L): (listComic.comics.size > 1) true
        flag 6 (0x40L): (listComic.comics.size > 3) false
        flag 7 (0x80L): (listComic.comics.size > 3) true
    flag mapping end*/
}
