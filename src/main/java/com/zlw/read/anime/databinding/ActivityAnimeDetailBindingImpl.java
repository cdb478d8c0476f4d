/*
 * Binds a detail screen to a ComicJson and to an included item_detail_may_like layout. setComic
 * stores the comic and marks flag 0x2, a change reported by the included binding marks 0x1, and
 * invalidateAll marks 0x4 and also invalidates the included binding. executeBindings takes and
 * clears the flags under the lock and derives 0x8 or 0x10 from whether the comic is present. When
 * 0x2 or 0x4 was set it writes cover image, author, publisher, description, name and type text,
 * and it executes the included binding on every pass.
 */
package com.zlw.read.anime.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zlw.read.anime.R;
import com.zlw.read.ui.utils.BindingUtils;

import java.util.List;

public class ActivityAnimeDetailBindingImpl extends ActivityAnimeDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 slots; the included layout sits in slot 8 under the view at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"item_detail_may_like"},
            new int[] {8},
            new int[] {R.layout.item_detail_may_like});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 28 come from these ids; slots 0 to 8 hold the root, the layout kept as
        // rootLayout, the views with bound text or image, and the include.
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.image_share, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.label_introduce, 13);
        sViewsWithIds.put(R.id.fl_synopsis, 14);
        sViewsWithIds.put(R.id.icon_open, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.ll_chapter_menu, 17);
        sViewsWithIds.put(R.id.txt_status, 18);
        sViewsWithIds.put(R.id.rlv, 19);
        sViewsWithIds.put(R.id.rl_2, 20);
        sViewsWithIds.put(R.id.txt_title_1, 21);
        sViewsWithIds.put(R.id.list, 22);
        sViewsWithIds.put(R.id.ll_title_name, 23);
        sViewsWithIds.put(R.id.txt_name, 24);
        sViewsWithIds.put(R.id.btn_fav, 25);
        sViewsWithIds.put(R.id.txt_fav, 26);
        sViewsWithIds.put(R.id.btn_download, 27);
        sViewsWithIds.put(R.id.btn_read, 28);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityAnimeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityAnimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, index 0, which is the included binding watched through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (com.zlw.read.ui.style.databinding.ItemDetailMayLikeBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (ezy.ui.layout.LoadingLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageCover.setTag(null);
        this.statusView.setTag(null);
        // Slot 1, not slot 0, is kept as rootLayout; slot 0 is the root handed to the base class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.txtAuthor.setTag(null);
        this.txtPublisher.setTag(null);
        this.txtDes.setTag(null);
        this.txtComicName.setTag(null);
        this.txtType.setTag(null);
        setRootTag(root);
        // Leaves 0x4 set so the first executeBindings writes every bound view even before a comic
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both rebind together.
        includeMayLike.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending here, since executeBindings runs it.
        if (includeMayLike.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the comic variable's id, matching notifyPropertyChanged(4) in setComic; any other
        // id returns false.
        if (4 == variableId) {
            setComic((com.zlw.anime.data.ComicJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComic(@Nullable com.zlw.anime.data.ComicJson Comic) {
        this.comic = Comic;
        synchronized(this) {
            // 0x2 marks a new comic; the views are written only in executeBindings, once
            // requestRebind has scheduled it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        includeMayLike.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMayLikeBinding((com.zlw.read.ui.style.databinding.ItemDetailMayLikeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMayLikeBinding(com.zlw.read.ui.style.databinding.ItemDetailMayLikeBinding MayLikeBinding, int fieldId) {
        // Field id 0 means the whole included binding changed; it sets 0x1, which brings a pass
        // that runs executeBindingsOn for the include but leaves the comic text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setComic during the pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zlw.anime.data.ComicJson comic = this.comic;
        java.lang.String comicDes = null;
        java.lang.String comicImagePath = null;
        java.lang.String comicName = null;
        boolean comicIsNull = false;
        java.lang.String authorText = null;
        java.lang.String publisherText = null;
        java.lang.String typeText = null;

        // 0x6 is 0x2 | 0x4, a new comic or a full invalidate. Example: after setComic with a
        // non-null comic dirtyFlags is 0x2, the fields are read and 0x8 is added, giving 0xA.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String comicAuthor = null;
            java.lang.String comicUploader = null;
            if (comic != null) {
                comicImagePath = comic.imagePath;
                comicAuthor = comic.author;
                comicDes = comic.des;
                comicUploader = comic.uploader;
                comicName = comic.name;
            }
            comicIsNull = comic == null;
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x10 marks a missing comic, 0x8 a present one
                if (comicIsNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Author and publisher are formatted into string resources even when the comic is
            // null, with null as the format argument.
            authorText = txtAuthor.getResources().getString(R.string.author, comicAuthor);
            publisherText = txtPublisher.getResources().getString(R.string.publisher, comicUploader);
        }
        // Only a present comic reaches the join; its type list is joined with the
        // style_72_type_brige string as separator.
        if ((dirtyFlags & 0x8L) != 0) {
            List comicType = comic != null ? comic.type : null;
            typeText = TextUtils.join(txtType.getResources().getString(R.string.style_72_type_brige), comicType);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A missing comic shows the spacing string as its type instead.
            if (comicIsNull) {
                typeText = txtType.getResources().getString(R.string.spacing);
            }
        }
        else {
            typeText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // loadImage gets the default_h_small drawable as its third argument along with the
            // path, which is null when there is no comic.
            BindingUtils.loadImage(this.imageCover, comicImagePath, getDrawableFromResource(this.imageCover, R.drawable.default_h_small));
            TextViewBindingAdapter.setText(this.txtAuthor, authorText);
            TextViewBindingAdapter.setText(this.txtPublisher, publisherText);
            TextViewBindingAdapter.setText(this.txtDes, comicDes);
            TextViewBindingAdapter.setText(this.txtComicName, comicName);
            TextViewBindingAdapter.setText(this.txtType, typeText);
        }
        // Runs on every pass, including passes brought on only by the 0x1 flag.
        executeBindingsOn(includeMayLike);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
