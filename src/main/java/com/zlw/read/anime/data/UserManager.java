/*
 * Keeps the current user and device identity and sends every server request through one shared
 * client observable. Each request method flatMaps that observable to a single LogicApi call, so
 * nothing is sent until subscription, and user fields read inside the lambda are read at that
 * moment. init reads or creates a device id stored in a file and starts referrer reporting.
 * loginIfNeeded activates the device when needed, puts the user id and token on HttpInterceptor,
 * and then refreshes a login or creates a guest one.
 */
package com.zlw.read.anime.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zlw.anime.data.UserJson;
import com.zlw.anime.data.vs1.ListComic;
import com.zlw.anime.data.vs3.OnceVipJson;
import com.zlw.anime.data.vs_active.ActiveDetailJson;
import com.zlw.anime.data.vs_pay.OrderJson;
import com.zlw.anime.data.vs_pay.PayConfigJson;
import com.zlw.anime.data.vs_vip.AppVerifyJson;
import com.zlw.anime.data.vs_vip.CheckInsJson;
import com.zlw.anime.data.vs_vip.VipConfigJson;
import com.zlw.anime.user.UM;
import com.zlw.base.ui.utils.ZFile;
import com.zlw.read.anime.data.http.LogicApi;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.core.Http;
import com.zlw.thttp.core.HttpInterceptor;
import com.zlw.thttp.core.RxUtils;
import com.zlw.thttp.data.Code;
import com.zlw.thttp.data.Response;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserManager extends UM {

  public static UserManager instance;
  /**
   * Filled by init from the external-storage file and null until storage permission is granted;
   * referrer ticks skip their request while it is empty. The auth calls do not use it: they send
   * getStoredDeviceId instead.
   */
  public String deviceId;
  /**
   * A non-null, undisposed value means referrer polling is running; it is set back to null after a
   * successful report.
   */
  public Disposable referrerDisposable;

  public static UserManager getInstance() {
    if (instance == null) {
      instance = new UserManager();
    }
    return instance;
  }

  /**
   * Every request method flatMaps this to one call on the emitted Http's service field, the
   * LogicApi proxy.
   */
  public Observable<Http<LogicApi>> api = HttpManager.getInstance().fetchHttpDefault(LogicApi.class);

  public Observable<Response<VipConfigJson>> vipConfig2() {

    // getUser() runs inside the lambda, so the user id is the one current at subscription time,
    // and each such call also refreshes the analytics identity.
    return api.flatMap(httpapi -> httpapi.service.vipConfig(getUser().id));
  }

  public Observable<Response<PayConfigJson>> payConfig2() {

    return api.flatMap(httpapi -> httpapi.service.payConfig(getUser().id));
  }

  /**
   * @return 我的收藏(书架)
   */
  public Observable<Object> getFavList() {

    // The json field is the fixed string "0"; what is emitted is whatever Http.handleResult
    // returns for the Response.
    return api.flatMap(httpapi -> httpapi.service.userFavList("0", getUser().id).map(Http::handleResult));
  }

  /**
   * @return 我的阅读历史
   */
  public Observable<Object> getHistoryList() {

    return api.flatMap(httpapi -> httpapi.service.userHistoryList("0", getUser().id).map(Http::handleResult));
  }

  /**
   * @param comicId comicId
   * @return 推荐漫画
   */
  public Observable<Response<ListComic>> getRecommendComics(int comicId,
      int count) {

    return api.flatMap(httpapi -> httpapi.service
        .comicRecommend(comicId, count));
  }

  public Observable<Response<ActiveDetailJson>> rechargeActive2() {

    return api.flatMap(httpapi -> httpapi.service.rechargeActive(getUser().id));
  }

  public Observable<Code> payCallback2(String orderId, String receipt) {

    return api.flatMap(httpapi -> httpapi.service.payCallback(orderId, receipt));
  }

  public Observable<Response<OrderJson>> prePay2(String itemID, String receipt, String source) {
    // Money 0 and pay type 1 are fixed; only item, receipt and source come from the caller.
    return api.flatMap(
        httpapi -> httpapi.service.prePay(itemID, 0, 1, receipt, source));
  }

  @Override
  public Observable<Response<String>> refActive2() {

    return api.flatMap(httpapi -> httpapi.service.refActive(getStoredDeviceId()));
  }

  public Observable<Code> dailyCheckIn2() {

    return api.flatMap(httpapi -> httpapi.service.dailyCheckIn(getUser().id));
  }

  public Observable<Code> favComic(String comicId) {
    return api.flatMap(httpapi -> httpapi.service.userComicFav(comicId));
  }

  public Observable<Code> unfavComic(String comicId) {
    return api.flatMap(httpapi -> httpapi.service.userComicUnFav(comicId));
  }

  public Observable<Code> chapterBuy2(int chapterId) {
    return api.flatMap(httpapi -> httpapi.service.chapterBuy(chapterId));
  }

  public Observable<Response<OnceVipJson>> goldDiscountVip2() {
    return api.flatMap(httpapi -> httpapi.service.goldDiscountVip(getUser().id));
  }

  public Observable<Response<AppVerifyJson>> isAudit2() {
    return api.flatMap(httpapi -> httpapi.service.isAudit(getUser().id));
  }

  public Observable<Code> syncHistory(int comicId, int chapterId, int position, int offset) {
    // The array is built when syncHistory is called, not at subscription, so the time is the call
    // time in whole seconds; e.g. 12345 ms becomes "12". Every value is sent as a string.
    JsonArray logs = new JsonArray();
    JsonObject log = new JsonObject();
    log.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
    log.addProperty("comic_id", String.valueOf(comicId));
    log.addProperty("chapter_id", String.valueOf(chapterId));
    log.addProperty("position", String.valueOf(position));
    log.addProperty("offset", String.valueOf(offset));
    logs.add(log);
    String json = logs.toString();
    return api.flatMap(httpapi -> httpapi.service.userSyncHistory(json));
  }

  @Override
  public Observable<Code> syncSetting(String setting) {
    return api.flatMap(httpapi -> httpapi.service.userSyncSetting(setting));
  }

  @Override
  public Observable<Response<UserJson>> refLogin2() {
    return api.flatMap(httpapi -> httpapi.service.refLogin(getStoredDeviceId()));
  }

  @Override
  public Observable<Response<UserJson>> regGuest2() {
    return api.flatMap(httpapi -> httpapi.service.regGuest(getStoredDeviceId()));
  }

  @Override
  public Observable<Response<UserJson>> regEmail2(final String email, final String passwd) {
    return api.flatMap(httpapi -> httpapi.service.regEmail(getStoredDeviceId(), email, passwd));
  }

  @Override
  public Observable<Response<UserJson>> emailLogin2(final String email, final String passwd) {
    return api.flatMap(httpapi -> httpapi.service.emailLogin(getStoredDeviceId(), email, passwd));
  }

  @Override
  public Observable<Response<UserJson>> socialiteLogin2(final String driver, final String info) {
    return api.flatMap(httpapi -> httpapi.service.socialiteLogin(driver, info));
  }

  @Override
  public Observable<Response<String>> regActive2() {
    return api.flatMap(httpapi -> httpapi.service.regActive("0"));
  }

  public Observable<Code> shareDownloadActive2(String referrer, String sign) {
    // Sends the init deviceId field as idfa, unlike the auth calls.
    return api.flatMap(httpapi -> httpapi.service.shareDownloadActive(referrer, sign, deviceId));
  }

  public Observable<Code> passwdSendCode2(final String email) {
    return api.flatMap(httpapi -> httpapi.service.passwdSendCode(email));
  }

  public Observable<Code> passwdEdit2(final String email, final String code, final String passwd) {
    return api.flatMap(httpapi -> httpapi.service.passwdEdit(email, code, passwd));
  }

  public Observable<Code> feedback(final String content) {
    return api.flatMap(httpapi -> httpapi.service.userFeed(content));
  }

  public Observable<Response<UserJson>> editAvatar(final File avatar) {
    // The body is built eagerly from the file; LogicApi's part name supplies the upload file name.
    RequestBody body = RequestBody.create(MediaType.parse("image/*"), avatar);
    return api.flatMap(httpapi -> httpapi.service.userEditAvatar(body));
  }

  public Observable<Response<UserJson>> editInfo(final String nick, final String sex, final String birthDay) {
    return api.flatMap(httpapi -> httpapi.service.userEditInfo(nick, sex, birthDay));
  }

  public Observable<Response<CheckInsJson>> userDailyCheckIn2() {
    return api.flatMap(httpapi -> httpapi.service.userDailyCheckIn(getUser().id));
  }

  /**
   * Polls every second until the stored referrer has been reported successfully.
   */
  @SuppressLint("CheckResult")
  public void reportReferrer() {
    String referrer = SPUtils.getInstance().getString("REFERRER");
    // A missing or empty referrer ends here and no polling starts.
    if (TextUtils.isEmpty(referrer)) {
      return;
    }
    // Stops a second loop from starting while one is active.
    if (referrerDisposable != null && !referrerDisposable.isDisposed()) {
      return;
    }
    // First tick after one second, then every second until a success disposes the loop; errors
    // from the timer or the request are ignored.
    referrerDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
        .compose(RxUtils.applySchedulers())
        .subscribe(
            tick -> {
              // The referrer is read again on each tick because a success removes it. The request
              // also waits until init has set deviceId and a user exists.
              String storedReferrer = SPUtils.getInstance().getString("REFERRER");
              if (!TextUtils.isEmpty(storedReferrer)
                  && !TextUtils.isEmpty(UserManager.getInstance().deviceId)
                  && UserManager.getInstance().getUser() != null) {
                // sign is the MD5 hex of deviceId, referrer and a fixed salt joined in that order;
                // e.g. deviceId "d" and referrer "r" hash "dr" followed by the salt.
                UserManager.getInstance()
                    .shareDownloadActive2(storedReferrer, EncryptUtils.encryptMD5ToString(UserManager.getInstance().deviceId + storedReferrer + "YOUR_SIGN_SALT"))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(
                        code -> {
                          LogUtils.a(code.code);
                          // Only code 1 ends polling: removing REFERRER makes later calls return
                          // early, and clearing the field lets a newly stored referrer start a new
                          // loop. Any other code sends the request again on the next tick.
                          if (code.code == 1) {
                            SPUtils.getInstance().remove("REFERRER");
                            referrerDisposable.dispose();
                            referrerDisposable = null;
                          }
                        }, throwable -> {
                        });
              }
            }, throwable -> {
            });
  }

  /**
   * Returns the logged-in user if there is one, otherwise the guest user, and null when neither
   * exists. The chosen user's id, age and gender go to Flurry and replace the Facebook user id and
   * data; sex 1 maps to "m" and any other value to "f".
   */
  public UserJson getUser() {
    if (getLoginUser() == null) {
      if (getGuestUser() != null) {
        FlurryAgent.setUserId(getGuestUser().id);
        FlurryAgent.setAge(getAge(getGuestUser().birthday));
        FlurryAgent.setGender((byte) (getGuestUser().sex));
        //Facebook
        AppEventsLogger.clearUserID();
        AppEventsLogger.setUserID(getGuestUser().id);
        AppEventsLogger.setUserData(getGuestUser().email, "", "", getGuestUser().phone, getGuestUser().birthday, getGuestUser().sex == 1 ? "m" : "f", "", "", "", "");
      }
      return getGuestUser();
    } else {
      FlurryAgent.setUserId(getLoginUser().id);
      FlurryAgent.setAge(getAge(getLoginUser().birthday));
      FlurryAgent.setGender((byte) (getLoginUser().sex));
      //Facebook
      AppEventsLogger.clearUserID();
      AppEventsLogger.setUserID(getLoginUser().id);
      AppEventsLogger.setUserData(getLoginUser().email, "", "", getLoginUser().phone, getLoginUser().birthday, getLoginUser().sex == 1 ? "m" : "f", "", "", "", "");
      return getLoginUser();
    }
  }

  /**
   * With no stored device id, it activates the device first and continues only on status 1;
   * otherwise the status and error go straight to the callback. With an id, it calls refreshActive
   * and moves on without waiting for its result.
   */
  public void loginIfNeeded(UserCallBack callBack) {
    if (TextUtils.isEmpty(getStoredDeviceId())) {
      activateDevice((status, error) -> {
        if (status == 1) {
          prepareHttp(callBack);
        } else {
          callBack.onResult(status, error);
        }
      });
    } else {
      refreshActive();
      prepareHttp(callBack);
    }
  }

  /**
   * The static user id and token must be on HttpInterceptor before authenticated requests. An
   * existing user is refreshed through refreshLogin, which receives the callback. With no user, a
   * guest login runs instead; its result is always passed on, but the interceptor is set only on
   * status 1.
   */
  public void prepareHttp(UserCallBack callBack) {
    if (getUser() != null) {
      HttpInterceptor.userId = getUser().id;
      HttpInterceptor.token = getUser().apiToken;
      refreshLogin(callBack);
    } else {
      guestLogin((status, error) -> {
        if (status == 1) {
          HttpInterceptor.userId = getUser().id;
          HttpInterceptor.token = getUser().apiToken;
        }
        callBack.onResult(status, error);
      });
    }
  }

  /**
   * Only the four-digit year prefixes are compared, so month and day are ignored; e.g. a birthday
   * prefix 30 below the current one gives 30 even before this year's birthday. Blank input gives
   * 0.
   */
  public static int getAge(String birthday) {
    int age = 0;
    if (TextUtils.isEmpty(birthday) ||
        "".equals(birthday.trim()) || birthday.trim() == null) {
      return age;
    } else {
      String currentTime = TimeUtils.getNowString();
      int currentYear = Integer.parseInt(currentTime.substring(0, 4));
      int userYear = Integer.parseInt(birthday.substring(0, 4));
      age = currentYear - userYear;
    }
    return age;
  }

  @Override
  public Observable<Response<UserJson>> logout2() {
    return api.flatMap(httpapi -> httpapi.service.logout(getStoredDeviceId()));
  }

  /**
   * On grant, it reuses the id in the file, or writes a new random UUID when the file is missing
   * or empty, then starts referrer reporting. On denial nothing happens and deviceId stays null.
   */
  public void init(Context context) {
    AndPermission.with(context)
        .runtime()
        .permission(Permission.Group.STORAGE)
        .onGranted(permissions -> {
          String FULL_DEVICE_PATH = Environment.getExternalStorageDirectory().getPath() + "/.colourmtcu";
          if (new File(FULL_DEVICE_PATH).exists()) {
            deviceId = ZFile.readFile(FULL_DEVICE_PATH);
            if (TextUtils.isEmpty(deviceId)) {
              deviceId = UUID.randomUUID().toString();
              ZFile.writeFile(FULL_DEVICE_PATH, deviceId);
            }
          } else {
            deviceId = UUID.randomUUID().toString();
            ZFile.writeFile(FULL_DEVICE_PATH, deviceId);
          }
          reportReferrer();
        })
        .onDenied(permissions -> {

        })
        .start();
  }
}
