package com.zlw.read.anime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.android.billingclient.api.PaidStore;
import com.zlw.anime.data.vs_vip.CheckInsJson;
import com.zlw.read.anime.Anime;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ItemPayCoinsBinding;
import com.zlw.read.anime.ui.aty.PayAty;
import com.zlw.read.anime.ui.aty.VipAty;
import com.zlw.read.anime.ui.fragment.coins.ConisPayFm;
import com.zlw.read.anime.ui.fragment.coins.ConisRecordFm;
import com.zlw.read.anime.ui.widget.CheckInDialog;
import com.zlw.server.ComicServer;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.cache.CacheManger;

import io.reactivex.schedulers.Schedulers;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Coins, VIP and check-in screens against the stand-in server, as the signed-in guest.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    static ComicServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = new ComicServer();
        System.setProperty("comic.server", server.url);
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("comic.server");
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static RouteMeta fragment(Class<?> cls, String path) {
        return RouteMeta.build(RouteType.FRAGMENT, cls, path, path.split("/")[1], null, -1, Integer.MIN_VALUE);
    }

    static int gold() {
        return UserManager.getInstance().payConfig2().subscribeOn(Schedulers.io()).blockingFirst().data.user_gold;
    }

    /** The app's start flags, hosts database and response cache are static: each start begins anew. */
    static void fresh() {
        Anime.isInited = false;
        Anime.isUserRefresh = false;
        HttpManager.instance = null;
        CacheManger.instance = null;
    }

    @Before
    public void start() throws Exception {
        fresh();
        Anime app = (Anime) Host.start();
        app.init();
        idleUntil(() -> app.isInited() && Anime.isUserRefresh);
        // ARouter finds no route tables on the JVM: its own group, the coins pages, and a plain page for the record tabs.
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        LogisticsCenter.addRouteGroupDynamic("coins", atlas -> {
            atlas.put("/coins/pay", fragment(ConisPayFm.class, "/coins/pay"));
            atlas.put("/coins/record", fragment(ConisRecordFm.class, "/coins/record"));
        });
        LogisticsCenter.addRouteGroupDynamic("page", atlas -> atlas.put("/page/list", fragment(Fragment.class, "/page/list")));
    }

    @After
    public void unpaid() {
        PaidStore.set(false);
        fresh();
    }

    /** Opens the top-up screen, shows the packs and taps the first (through the guest tip when it shows). */
    static PayAty buyFirstPack() throws Exception {
        PayAty pay = Robolectric.buildActivity(PayAty.class, new Intent(RuntimeEnvironment.getApplication(), PayAty.class)
                .putExtra("position", "userfm")).setup().get();
        idleUntil(() -> pay.payConfig != null);
        pay.recordFm.binding.btnPay.performClick();
        idleUntil(() -> pay.conisPayFm.binding != null && pay.conisPayFm.binding.recyclerView.getChildCount() > 0);
        RecyclerView packs = pay.conisPayFm.binding.recyclerView;
        assertEquals(pay.payConfig.items.size() + 1, packs.getAdapter().getItemCount());
        ItemPayCoinsBinding first = (ItemPayCoinsBinding) ((com.zlw.base.ui.adapter.BaseRecyclerAdapter.BaseViewHolder)
                packs.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("60 coins", first.descTextView.getText().toString());
        first.payItem.performClick();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.warn_ok).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    @Test
    public void payScreenListsPacksAndAnUnpaidPurchaseCreditsNothing() throws Exception {
        int gold = gold();
        PayAty pay = buyFirstPack();
        assertEquals(String.valueOf(gold), pay.recordFm.binding.txtUserCoins.getText().toString());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gold, gold());
    }

    @Test
    public void aPaidPurchaseIsVerifiedByTheServerAndCreditsTheCoins() throws Exception {
        PaidStore.set(true);
        int gold = gold();
        PayAty pay = buyFirstPack();
        idleUntil(() -> pay.payConfig.user_gold == gold + 60);
        assertEquals(String.valueOf(gold + 60), pay.recordFm.binding.txtUserCoins.getText().toString());
        assertEquals(gold + 60, gold());
    }

    @Test
    public void vipScreenShowsThePlanOfTheIndexItWasOpenedWith() throws Exception {
        VipAty vip = Robolectric.buildActivity(VipAty.class, new Intent(RuntimeEnvironment.getApplication(), VipAty.class)
                .putExtra("position", "read").putExtra("comicId", "3").putExtra("chapterId", "12").putExtra("VIP_INDEX", 1024))
                .setup().get();
        idleUntil(() -> vip.adapter != null);
        assertFalse(vip.isFinishing());
        assertEquals("VIP", vip.binding.title.getText().toString());
        assertEquals(2, vip.adapter.getItemCount());
        assertEquals("12", BillingManager.getInstance().orderId);
    }

    static CheckInsJson checkIns() {
        return UserManager.getInstance().userDailyCheckIn2().subscribeOn(Schedulers.io()).blockingFirst().data;
    }

    @Test
    public void checkInIsStoredOnceADay() throws Exception {
        CheckInDialog dialog = new CheckInDialog(Robolectric.buildActivity(PayAty.class).setup().get());
        CheckInsJson before = checkIns();
        assertFalse(before.today_is_check);
        dialog.bindCheckIns(before);
        assertEquals(before.check_in_data.get(0).coins_text, ((TextView) dialog.findViewById(R.id.txt_coin_0)).getText().toString());
        int gold = gold();
        dialog.showCheckInIfNeeded();
        idleUntil(() -> checkIns().today_is_check);
        assertEquals(gold + 5, gold());
    }
}
