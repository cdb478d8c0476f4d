/*
 * Robolectric tests of the base UI layer. They cover a paged list fragment that refreshes, loads
 * more until hasMore is false, and shows an error with a retry. They also cover binding inflation
 * and binding by layout tag, BaseRecyclerAdapter's item list and footer type, and BaseActivity's
 * EventBus subscription across its lifecycle. Each test builds its own activity or adapter, so no
 * state is shared between tests.
 */
package com.zlw.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zlw.base.R;
import com.zlw.base.databinding.FragmentItemListBinding;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.fm.BaseListFragment;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.ui.style.databinding.ItemStyle304BindingImpl;
import com.zlw.thttp.HttpManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreensTest {

    /** Three pages of ten rows; the first refresh can be made to fail. */
    public static class PagedFm extends BaseListFragment implements BaseListFragment.PageListener {
        /**
         * Backs the adapter: onRefresh clears it and each page appends ten rows named
         * "page-index", for example "2-0" to "2-9".
         */
        final List<String> rows = new ArrayList<>();
        /**
         * Set to 1 by a successful refresh and raised by each load-more; hasMore compares it
         * against 3, so at most 30 rows exist.
         */
        int page;
        int refreshes;
        /**
         * Consumed by the one refresh it fails, so the retry that follows loads normally.
         */
        boolean failNext;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Set before the view exists, so the refresh seen right after show() (refreshes is 1)
            // is delivered to this fragment.
            setPageListener(this);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    // A fixed 200 px height makes ten rows taller than the list, so scrolling to
                    // the end is a real step that triggers load-more.
                    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                    return new RecyclerView.ViewHolder(row) {};
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(rows.get(position));
                }

                @Override
                public int getItemCount() {
                    return rows.size();
                }
            });
        }

        private void addPage() {
            for (int i = 0; i < 10; i++) {
                rows.add(page + "-" + i);
            }
            // With no adapter set, rows still grow, and the adapter reads rows.size() once it is
            // attached.
            if (getRecyclerView().getAdapter() != null) {
                getRecyclerView().getAdapter().notifyDataSetChanged();
            }
            // Called after every page, so a status view left by an earlier error is replaced by
            // the content.
            showContent();
        }

        @Override
        public void onRefresh() {
            refreshes++;
            if (failNext) {
                failNext = false;
                // Returns before clearing, so the rows from any earlier load stay in place;
                // "offline" is the text the retry test reads back.
                showError("offline");
                return;
            }
            page = 1;
            rows.clear();
            addPage();
        }

        @Override
        public void finishLoadMore() {
            // Page 1 becomes 2, and rows "2-0" to "2-9" are appended after the first ten.
            page++;
            addPage();
        }

        @Override
        public boolean hasMore() {
            // After page 3 this is false, so the third scroll to the end adds nothing and the
            // count stays at 30.
            return page < 3;
        }
    }

    public static class SubscribedAty extends BaseActivity<BaseViewModel, ViewDataBinding> {
        /**
         * Only events delivered while the bus holds this activity end up here.
         */
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            received.add(event);
        }
    }

    private PagedFm show(PagedFm fm) {
        // setup() drives the activity to resumed, so commitNow brings the fragment straight to
        // resumed; idling then runs any posted work, such as the first refresh.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fm;
    }

    private void scrollToEnd(PagedFm fm) {
        // 100000 px overshoots any content; RecyclerView stops at the last row, and idling lets
        // the posted load-more run.
        fm.getRecyclerView().scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagedListRefreshesLoadsMoreAndStopsAtTheEnd() {
        PagedFm fm = show(new PagedFm());
        assertEquals(1, fm.refreshes);
        assertEquals(10, fm.getRecyclerView().getAdapter().getItemCount());

        // Trace: the refresh gives 10 rows, then two scrolls give 20 and 30; the third scroll
        // gives no load because page is 3.
        scrollToEnd(fm);
        assertEquals(20, fm.rows.size());
        scrollToEnd(fm);
        assertEquals(30, fm.rows.size());
        scrollToEnd(fm);
        assertEquals(30, fm.rows.size());

        // The refresh resets page to 1 and the rows to 10, which makes hasMore true again, so the
        // next scroll loads page 2.
        fm.getSmartRefreshLayout().autoRefresh();
        assertEquals(2, fm.refreshes);
        assertEquals(10, fm.rows.size());
        scrollToEnd(fm);
        assertEquals(20, fm.rows.size());
    }

    @Test
    public void errorShowsTheStatusViewAndRetryLoadsAgain() {
        PagedFm fm = new PagedFm();
        fm.failNext = true;
        show(fm);
        // Visibility is read from the button's parent, the container that showError shows and
        // showContent hides.
        View retry = fm.statusView.findViewById(com.zlw.base.R.id.retry_button);
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
        assertEquals("offline", ((TextView) fm.statusView.findViewById(R.id.error_text)).getText().toString());

        // The retry runs onRefresh again; failNext was cleared, so this time page 1 loads and the
        // content replaces the error.
        retry.performClick();
        assertEquals(2, fm.refreshes);
        assertEquals(10, fm.rows.size());
        assertEquals(View.GONE, ((View) retry.getParent()).getVisibility());
        assertEquals(View.VISIBLE, fm.getSmartRefreshLayout().getVisibility());
    }

    @Test
    public void bindingStandInMapsIdsAndTagsAndRejectsAWrongRootTag() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FragmentItemListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_item_list, null, false);
        assertNotNull(binding.recyclerView);
        assertNotNull(binding.refreshLayout);
        // Binding the root that is already bound must return the same binding, not a new one.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));

        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        ItemStyle304BindingImpl tagged = DataBindingUtil.inflate(inflater, com.zlw.read.ui.style.R.layout.item_style_304, null, false);
        assertNotNull(tagged.mboundView1);

        // Inflated without binding, so the root carries only the tag set on the next line.
        View other = inflater.inflate(R.layout.fragment_item_list, null);
        other.setTag("layout/fragment_item_list_x");
        // A root tag that differs from the layout's own tag must make bind fail rather than return
        // a binding.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(other));
    }

    @Test
    public void recyclerAdapterTakesBackItsOwnListAndTypesTheFooterOfANullList() {
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(new ArrayList<>(List.of("a")), R.layout.fragment_item_list) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
            }
        };
        // The adapter's own list is edited and handed back; setItems must keep its contents,
        // giving [a, b] rather than an empty list.
        List<String> rows = adapter.getItems();
        rows.add("b");
        adapter.setItems(rows);
        assertEquals(List.of("a", "b"), adapter.getItems());

        // With no items and a footer layout set, the count is 1 (the footer alone), and position 0
        // is expected to have view type 9999.
        adapter.items = null;
        adapter.footerLayout = R.layout.fragment_item_list;
        assertEquals(1, adapter.getItemCount());
        assertEquals(9999, adapter.getItemViewType(0));
    }

    @Test
    public void eventBusReachesTheScreenUntilItIsDestroyed() {
        // setup() resumes the activity, so BaseActivity is subscribed before "fav" is posted;
        // after destroy, "later" must not arrive.
        ActivityController<SubscribedAty> controller = Robolectric.buildActivity(SubscribedAty.class).setup();
        EventBus.getDefault().post("fav");
        controller.pause().stop().destroy();
        EventBus.getDefault().post("later");
        assertEquals(List.of("fav"), controller.get().received);
    }
}
