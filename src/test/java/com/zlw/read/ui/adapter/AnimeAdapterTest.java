/*
 * Renders a fixed five-item page through AnimeAdapter in a RecyclerView and checks that each style
 * gets its own view holder class and shows its data, including an item nested inside a container
 * row. ARouter gets hand-registered routes, so clicking a comic row starts an activity that the
 * Robolectric shadow records, and the test reads the comic id from the intent.
 */
package com.zlw.read.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalBigScroll11BindingImpl;
import com.zlw.read.ui.style.item.ItemCarouselAds50;
import com.zlw.read.ui.style.item.ItemContainerSilde110;
import com.zlw.read.ui.style.item.ItemCoverVerticalBig11;
import com.zlw.read.ui.style.item.ItemLoginTip130;
import com.zlw.read.ui.style.item.ItemTitle100;
import com.zlw.read.ui.style.vs1.ItemStyle201;
import com.zlw.thttp.GsonUtils;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.data.Item;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimeAdapterTest {

    /**
     * Keys are unquoted and strings use single quotes, which the Gson parse below accepts. The
     * data field is an object, an array or a plain string depending on the style, and style 110
     * holds a nested item list of its own.
     */
    static final String PAGE = "[{style:100,weight:12,data:{id:'hot',title:'Hot this week'}},"
            + "{style:11,weight:4,data:{id:7,name:'Moon Rabbit',image_path:''}},"
            + "{style:50,weight:12,data:[{title:'Sale',image:'',comic_id:3},{title:'New',image:'',comic_id:4}]},"
            + "{style:130,weight:12,data:'Sign in to keep your favourites'},"
            + "{style:110,weight:12,data:[{style:201,weight:4,data:{id:8,name:'Sea Song'}}]}]";

    /**
     * Returns null for a position that has not been laid out, which is why the list is measured
     * and laid out before any lookup.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pageShowsEachStyleAsItsRowAndAComicRowOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        HttpManager.getInstance().init(app);
        // ARouter finds no route tables on the JVM: give it its own group and the detail route.
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        LogisticsCenter.addRouteGroupDynamic("activity", atlas -> atlas.put("/activity/detail",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/activity/detail", "activity", null, -1, Integer.MIN_VALUE)));
        ARouter.init(app);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AnimeAdapter adapter = new AnimeAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The TypeToken gives Gson the generic List<Item> type, so each entry becomes an Item
        // rather than a map.
        List<Item> page = GsonUtils.getGson().fromJson(PAGE, new TypeToken<List<Item>>() {}.getType());
        adapter.addItems(page);
        // An exact 1080 x 8000 size is tall enough for all five rows to get holders; the idle then
        // runs any binding posted to the main looper.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, adapter.getItemCount());
        assertSame(ItemTitle100.class, row(list, 0).getClass());
        assertEquals("Hot this week", ((TextView) row(list, 0).itemView).getText().toString());
        ItemCoverVerticalBig11 comic = (ItemCoverVerticalBig11) row(list, 1);
        // The comic name is read from the generated binding's bound TextView, mboundView2.
        assertEquals("Moon Rabbit", ((ItemCoverVerticalBigScroll11BindingImpl) comic.binding).mboundView2.getText().toString());
        // The carousel row builds its own adapter with one entry per element of its data array:
        // two here.
        assertEquals(2, ((ItemCarouselAds50) row(list, 2)).adapter.getItemCount());
        assertEquals("Sign in to keep your favourites", ((TextView) row(list, 3).itemView).getText().toString());
        assertSame(ItemLoginTip130.class, row(list, 3).getClass());
        // The container's inner RecyclerView is measured and laid out on its own, so that its
        // first holder exists.
        RecyclerView strip = ((ItemContainerSilde110) row(list, 4)).recyclerView;
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 800);
        EntryViewHolder inner = (EntryViewHolder) strip.findViewHolderForAdapterPosition(0);
        assertSame(ItemStyle201.class, inner.getClass());
        // The nested entry's data is parsed as ComicJson, so its name comes from the inner object.
        assertEquals("Sea Song", ((com.zlw.anime.data.ComicJson) inner.data).name);

        // Clicking the comic row navigates to the detail route; because of the mapping above, the
        // recorded intent names Activity and carries comic_id 7, the id from the row's data.
        comic.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("comic_id", 0));
    }
}
