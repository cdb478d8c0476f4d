/*
 * Drives the top-up, VIP, limited-offer and check-in screens from a launched MainActivity, with a
 * new ComicServer for each case, and checks each screen against the server's own account data.
 * opened() pops the intent the app last started and builds that activity from it, keeping its
 * controller in the static shown so a case can later run its lifecycle to the end. openPay and
 * buyFirstPack chain onto it: the user page's pay entry, the packs list, the first pack and the
 * login tip's buy button. gold() reads the balance from the server before and after a purchase,
 * and PaidStore.set decides whether the billing flow counts as paid.
 */
package com.zlw.read.anime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.PaidStore;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ItemPayCoinsBinding;
import com.zlw.read.anime.databinding.ItemPayVipTypeBinding;
import com.zlw.read.anime.ui.aty.ActiveAty;
import com.zlw.read.anime.ui.aty.AnimeDetailAty;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.aty.OnceVipAty;
import com.zlw.read.anime.ui.aty.PayAty;
import com.zlw.read.anime.ui.aty.ReadAty;
import com.zlw.read.anime.ui.aty.VipAty;
import com.zlw.read.anime.ui.aty.VipPayAty;
import com.zlw.read.anime.ui.fragment.main.PageListFm;
import com.zlw.read.anime.ui.fragment.main.UserFm;
import com.zlw.server.ComicServer;
import com.zlw.thttp.data.Item;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Coins, VIP and check-in screens from the app's start against the stand-in server, as the
 * signed-in guest.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    /**
     * A new server per case, so balances, orders and VIP dates start fresh each time.
     */
    ComicServer server;
    /**
     * The launched app's main screen; its fragments[3] is the user page the cases drive.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        server = new ComicServer();
        main = Host.launch(server);
    }

    @After
    public void stop() {
        // PaidStore is static, so it goes back to unpaid here or a paid case would let the next
        // case's purchases succeed.
        PaidStore.set(false);
        server.stop();
    }

    /**
     * The guest's gold as the server reports it through payConfig2, independent of any screen's
     * text.
     */
    static int gold() {
        // The request runs on an io thread while the test thread blocks on its first result; the
        // result's user_gold is the balance.
        return UserManager.getInstance().payConfig2().subscribeOn(Schedulers.io()).blockingFirst().data.user_gold;
    }

    /**
     * The controller of the activity opened() built last; the paid-purchase and limited-offer
     * cases pause, stop and destroy it through this field.
     */
    static ActivityController<? extends Activity> shown;

    /** The screen the app started last, created and shown. */
    static <T extends Activity> T opened(Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start
        // the app made.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, and the intent carries the extras the caller
        // sent.
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        shown = controller;
        return controller.get();
    }

    /** A row's binding, once the list is laid out. */
    @SuppressWarnings("unchecked")
    static <B> B row(RecyclerView list, int position) {
        // A RecyclerView makes view holders only when laid out, so it is measured and laid out at
        // 1080×1920 first; otherwise findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The cast is unchecked: the caller picks the binding type by the variable it assigns to,
        // and a wrong type fails only at that assignment.
        return (B) ((BaseRecyclerAdapter.BaseViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The user page's top-up entry, with the config loaded. */
    PayAty openPay() {
        ((UserFm) main.fragments[3]).binding.pay.performClick();
        // The pay entry's click started PayAty, so it is the next started activity.
        PayAty pay = opened(PayAty.class);
        // payConfig arrives from the server asynchronously; the packs and the balance depend on
        // it.
        assertTrue(Host.idleUntil(() -> pay.payConfig != null));
        return pay;
    }

    /** Shows the packs and taps the first: the guest gets the login tip, whose first button buys. */
    static void buyFirstPack(PayAty pay) {
        // The records screen's pay button brings up the packs screen.
        pay.recordFm.binding.btnPay.performClick();
        // the packs cover the records and take the taps
        View packsScreen = pay.conisPayFm.binding.getRoot();
        // A clickable screen with a background keeps taps from reaching the records beneath it.
        assertTrue(packsScreen.isClickable() && packsScreen.getBackground() != null);
        RecyclerView packs = pay.conisPayFm.binding.recyclerView;
        // The list holds one row more than the config has items.
        assertEquals(pay.payConfig.items.size() + 1, packs.getAdapter().getItemCount());
        ItemPayCoinsBinding first = row(packs, 0);
        // The server's first pack is 60 coins for US$1; the paid case adds those 60 to the
        // balance.
        assertEquals("60 coins", first.descTextView.getText().toString());
        assertEquals("US$1", first.moneyTextView.getText().toString());
        first.payItem.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // As a guest the buyer first gets the pay_warn tip instead of going straight to billing.
        assertEquals(pay.getString(R.string.pay_warn), ((TextView) tip.findViewById(R.id.warn_title)).getText().toString());
        tip.findViewById(R.id.warn_ok).performClick();
        // Runs the work that the tip's ok button posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payScreenListsPacksShowsTheRulesAndAnUnpaidPurchaseCreditsNothing() throws Exception {
        // Taken before any purchase so both the screen and the server can be compared against it.
        int gold = gold();
        PayAty pay = openPay();
        pay.binding.txtCoinsDesc.performClick();
        // The rules dialog opened from the coins description shows the config's goldDesc text.
        assertEquals(pay.payConfig.goldDesc, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_desc)).getText().toString());
        buyFirstPack(pay);
        // The billing flow runs off the main thread; the pause and idle let an unpaid purchase
        // finish before the balance is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Unpaid, the shown balance and the server's balance both stay at their starting value.
        assertEquals(String.valueOf(gold), pay.recordFm.binding.txtUserCoins.getText().toString());
        assertEquals(gold, gold());
    }

    @Test
    public void aPaidPurchaseIsVerifiedByTheServerRefreshesTheGoldAndFillsBothRecordTabs() throws Exception {
        // Set before the purchase, so the billing flow reports a paid order for the server to
        // verify.
        PaidStore.set(true);
        int gold = gold();
        PayAty pay = openPay();
        buyFirstPack(pay);
        // The screen's config is reloaded after the server verifies the order; with a starting
        // balance of 0 this waits for 60.
        assertTrue(Host.idleUntil(() -> pay.payConfig.user_gold == gold + 60));
        assertEquals(String.valueOf(gold + 60), pay.recordFm.binding.txtUserCoins.getText().toString());
        assertEquals(gold + 60, gold());

        pay.onBackPressed();
        // The first record row of tab 0 has style 300 and that of tab 1 has style 301.
        int[] styles = {300, 301};
        for (int tab = 0; tab < 2; tab++) {
            PageListFm records = (PageListFm) pay.recordFm.fragments[tab];
            // Refreshing makes each tab reload its records, which now include the paid order.
            records.onRefresh();
            assertTrue(Host.idleUntil(() -> records.adapter.getItemCount() > 0));
            assertEquals(styles[tab], ((Item) records.adapter.items.get(0)).style);
        }
        // Back leaves the screen, which closes cleanly.
        pay.binding.ivBack.performClick();
        assertTrue(pay.isFinishing());
        // shown is PayAty's controller here, since opened() was last called for it; ending its
        // lifecycle checks that it is torn down without error.
        shown.pause().stop().destroy();
    }

    @Test
    public void vipListOpensThePlanOfATierForTheChapterItCameFrom() throws Exception {
        // The chapter id passed here travels through the tier list and the plan screen into
        // BillingManager.
        ARouter.getInstance().build("/activity/list_vip")
                .withString("position", "read").withString("comicId", "3").withString("chapterId", "12").navigation();
        // ARouter started the activity through the app, so it is read like any other started
        // screen.
        VipPayAty list = opened(VipPayAty.class);
        assertTrue(Host.idleUntil(() -> list.adapter != null));
        ItemPayVipTypeBinding tier = row(list.binding.list, 0);
        tier.titleText.performClick();
        VipAty vip = opened(VipAty.class);
        // The plan screen loads its plans from the server and sets its adapter once they arrive.
        assertTrue(Host.idleUntil(() -> vip.adapter != null));
        assertFalse(vip.isFinishing());
        assertEquals("VIP", vip.binding.title.getText().toString());
        assertEquals(2, vip.adapter.getItemCount());
        // BillingManager keeps the chapter id "12" from the route as orderId.
        assertEquals("12", BillingManager.getInstance().orderId);
    }

    @Test
    public void aLockedChaptersVipButtonOpensThePlan() throws Exception {
        ARouter.getInstance().build("/activity/detail").withInt("comic_id", 2).navigation();
        AnimeDetailAty detail = opened(AnimeDetailAty.class);
        // Row 1 of comic 2's chapters is the locked chapter; the wait lasts until its row is laid
        // out.
        assertTrue(Host.idleUntil(() -> detail.binding.chapterRecycler.findViewHolderForAdapterPosition(1) != null));
        detail.binding.chapterRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReadAty reader = opened(ReadAty.class);
        // The reader shows its lock window only after the chapter's locked state comes from the
        // server.
        assertTrue(Host.idleUntil(() -> reader.lockWindow != null && reader.lockWindow.isShowing()));
        reader.lockWindow.findViewById(R.id.btn_buy_vip).performClick();
        VipAty vip = opened(VipAty.class);
        assertTrue(Host.idleUntil(() -> vip.adapter != null));
        assertFalse(vip.isFinishing());
        assertEquals(2, vip.adapter.getItemCount());
    }

    @Test
    public void aVipEndingWithinTheConfigsDaysIsToldOnTheUserPage() throws Exception {
        UserFm user = (UserFm) main.fragments[3];
        // Sets the guest's VIP end one day (86400 seconds) after the server's clock; onResume
        // makes the user page reload the account.
        server.accounts.get(UserManager.getInstance().getUser().id).vipEnd = ComicServer.now() + 86400;
        user.onResume();
        assertTrue(Host.idleUntil(() -> user.vipDialog != null && user.vipDialog.isShowing()));
    }

    @Test
    public void theOnceVipOfferOnTheUserPageListsItsItems() throws Exception {
        UserFm user = (UserFm) main.fragments[3];
        // The once-VIP offer dialog appears on its own after launch, with no tap.
        assertTrue(Host.idleUntil(() -> user.onceVipDialog != null && user.onceVipDialog.isShowing()));
        user.onceVipDialog.findViewById(R.id.btn_next).performClick();
        OnceVipAty once = opened(OnceVipAty.class);
        assertFalse(once.isFinishing());
        assertEquals("VIP for a week", once.binding.title.getText().toString());
        assertEquals(1, once.adapter.getItemCount());
    }

    @Test
    public void theLimitedTimeOfferShowsPriceOldPriceAndCountsDown() throws Exception {
        // A deep-link URI routes the same way as a path and carries from=read as a query
        // parameter.
        ARouter.getInstance().build(Uri.parse("comic://app/activity/active?from=read")).navigation();
        ActiveAty active = opened(ActiveAty.class);
        assertTrue(Host.idleUntil(() -> active.activeDetail != null));
        assertEquals("3.99", active.binding.money.getText().toString());
        assertEquals("$6.99", active.binding.originalMoney.getText().toString());
        String seconds = active.binding.seconds.getText().toString();
        // Two seconds of main-looper time run the countdown's ticks, so the seconds text changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(seconds.equals(active.binding.seconds.getText().toString()));
        // Closed before its offer arrives, the screen starts no countdown.
        ARouter.getInstance().build(Uri.parse("comic://app/activity/active?from=read")).navigation();
        // Server requests wait on this latch, so the offer arrives only after the second screen is
        // destroyed.
        CountDownLatch busy = Host.busy(server);
        ActiveAty closed = opened(ActiveAty.class);
        // shown is the second ActiveAty here, the one whose offer is still held back.
        shown.pause().stop().destroy();
        busy.countDown();
        assertTrue(Host.idleUntil(() -> closed.activeDetail != null));
        // The offer arriving after destroy sets activeDetail but must not start a timer on a
        // finished screen.
        assertNull(closed.countDownTimer);

        // Once per account: after a paid order the offer can't be bought, and a second order is refused.
        PaidStore.set(true);
        ComicServer.Account me = server.accounts.get(UserManager.getInstance().getUser().id);
        active.binding.buyButton.performClick();
        // vip_limit_30 is the offer's product id; this waits until the server records a paid order
        // for it on this account.
        assertTrue(Host.idleUntil(() -> server.paid(me, "vip_limit_30")));
        assertFalse(UserManager.getInstance().rechargeActive2().subscribeOn(Schedulers.io()).blockingFirst().data.canBuy);
        // A second order for the same product is expected to come back with code 0.
        assertEquals(0, UserManager.getInstance().prePay2("vip_limit_30", "{}", "{}").subscribeOn(Schedulers.io()).blockingFirst().code);
    }

    @Test
    public void theCheckInEntryShowsUntilTheCheckInIsStored() throws Exception {
        UserFm user = (UserFm) main.fragments[3];
        // The check-in entry on the main screen appears once the app has loaded the guest's state.
        assertTrue(Host.idleUntil(() -> main.binding.checkInEntry.getVisibility() == View.VISIBLE));
        int gold = gold();
        main.binding.checkInEntry.performClick();
        // The user page's check-in label turns to has_checkin once the server has stored the
        // check-in.
        assertTrue(Host.idleUntil(() -> user.getString(R.string.has_checkin).equals(user.binding.checkIn.getText().toString())));
        // AccountTest.toast() reads the latest toast's text.
        assertEquals("ok", AccountTest.toast());
        assertEquals(View.GONE, main.binding.checkInEntry.getVisibility());
        // A check-in credits 5 gold.
        assertEquals(gold + 5, gold());
    }
}
