/*
 * Declares the server endpoints as a Retrofit interface returning RxJava observables; UserManager
 * reaches the proxy through its shared api observable and makes one call per request. All
 * endpoints except the avatar upload are form-encoded POSTs whose @Field names are the wire
 * parameter names, and each one carries the header url_type:logicapi. Results arrive either as
 * Response wrappers around the model types or as Code for calls that only return a status.
 */
package com.zlw.read.anime.data.http;

import androidx.annotation.Keep;

import com.zlw.anime.data.UserJson;
import com.zlw.anime.data.vs1.ListComic;
import com.zlw.anime.data.vs3.OnceVipJson;
import com.zlw.anime.data.vs_active.ActiveDetailJson;
import com.zlw.anime.data.vs_pay.OrderJson;
import com.zlw.anime.data.vs_pay.PayConfigJson;
import com.zlw.anime.data.vs_vip.AppVerifyJson;
import com.zlw.anime.data.vs_vip.CheckInsJson;
import com.zlw.anime.data.vs_vip.VipConfigJson;
import com.zlw.thttp.data.Code;
import com.zlw.thttp.data.Data;
import com.zlw.thttp.data.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@Keep
public interface LogicApi {

  /**
   * Each call here that takes device_id is filled by UserManager with getStoredDeviceId from its
   * parent class, never with the deviceId field read in init; that field goes only to
   * share_download_active, as idfa. This covers refActive, refLogin, regGuest, emailLogin,
   * regEmail and logout. refActive and regActive answer with a plain String payload.
   */
  @POST("/auth/ref_active.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<String>> refActive(@Field("device_id") String deviceId);

  /**
   * These all answer with Response of UserJson: refLogin, regGuest, emailLogin, regEmail,
   * socialiteLogin, the avatar and info edits, and logout. socialiteLogin sends no device id, only
   * a driver name and an info string passed through unchanged from the caller.
   */
  @POST("/auth/ref_login.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<UserJson>> refLogin(@Field("device_id") String deviceId);

  /**
   * The Java parameter is named deviceId, but Retrofit sends it under the form key json.
   * UserManager passes the fixed string "0" here, and also sends "0" as json for the favourite and
   * history lists. Likewise, prePay's money and pay_type are fixed by UserManager at 0 and 1. The
   * sign for shareDownloadActive is computed there from the device id and the referrer.
   */
  @POST("/auth/reg_active.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<String>> regActive(@Field("json") String deviceId);

  //预下单
  @POST("/per_pay.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<OrderJson>> prePay(@Field("item_id") String itemId
      , @Field("money") int money, @Field("pay_type") int payType, @Field("receipt") String receipt
      , @Field("source") String source);
  //预下单

  //限时活动
  @POST("/vip_limit_time_activity.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<ActiveDetailJson>> rechargeActive(@Field("user_id") String userId);
  //限时活动

  //传递账单
  @POST("/pay_callback.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> payCallback(@Field("order_id") String orderId
      , @Field("receipt") String receipt);
  //传递账单

  //游客注册
  @POST("/auth/reg_guest.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<UserJson>> regGuest(@Field("device_id") String deviceId);
  //游客注册

  //签到
  @POST("/daily_check_in.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> dailyCheckIn(@Field("user_id") String userId);
  //签到

  //加入收藏
  @POST("/user_comic/fav.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> userComicFav(@Field("comic_id") String comicId);
  //加入收藏

  //取消加入收藏
  @POST("/user_comic/un_fav.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> userComicUnFav(@Field("comic_id") String comicId);
  //取消加入收藏

  //购买某章节
  @POST("/chapter_buy.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> chapterBuy(@Field("chapter_id") int chapterId);
  //购买某章节

  //金币折扣vip
  @POST("/gold_discount_vip.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<OnceVipJson>> goldDiscountVip(@Field("user_id") String userId);
  //金币折扣vip

  //记录详细日志
  @POST("/log/user_comic.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> reportLogs(@Field("logs") String logs);
  //记录详细日志

  //同步历史记录
  @POST("/log/sync_history.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> userSyncHistory(@Field("logs") String logs);
  //同步历史记录

  //同步设置
  @POST("/log/sync_user_setting.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> userSyncSetting(@Field("setting") String setting);
  //同步设置

  //审核
  @POST("/app_is_verify.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<AppVerifyJson>> isAudit(@Field("user_id") String userId);
  //审核

  //vip配置
  @POST("/vip_config.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<VipConfigJson>> vipConfig(@Field("user_id") String userId);
  //vip配置

  //支付方式配置
  @POST("/pay_config.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<PayConfigJson>> payConfig(@Field("user_id") String userId);
  //支付方式配置

  //我的收藏
  @POST("/user_comic/fav_list.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<Data>> userFavList(@Field("json") String json,
                                         @Field("user_id") String userId);
  //我的收藏

  //我的浏览记录
  @POST("/user_comic/history_list.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<Data>> userHistoryList(@Field("json") String json,
                                             @Field("user_id") String userId);
  //我的浏览记录

  //相关推荐
  @POST("/comic_recommend.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<ListComic>> comicRecommend(@Field("comic_id") int comicId,
                                                 @Field("count") int count);
  //相关推荐

  //分享下载激活
  @POST("/share_download_active.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> shareDownloadActive(@Field("dl_referrer") String dl_referrer,
                                       @Field("sign") String sign, @Field("idfa") String idfa);
  //分享下载激活

  //邮箱登录
  @POST("/auth/login_email.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<UserJson>> emailLogin(@Field("device_id") String deviceId,
                                            @Field("email") String email,
                                            @Field("password") String password);
  //邮箱登录

  //邮箱注册
  @POST("/auth/reg_email.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<UserJson>> regEmail(@Field("device_id") String deviceId,
                                          @Field("email") String email,
                                          @Field("password") String password);
  //邮箱注册

  //步骤1 发送验证码
  @POST("/passwd/send_code.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> passwdSendCode(@Field("email") String email);
  //步骤1 发送验证码

  //步骤2 检测验证码
  @POST("/passwd/check_code.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> passwdCheckCode(@Field("email") String email,
                                   @Field("code") String code);
  //步骤2 检测验证码

  //步骤3 修改密码
  @POST("/passwd/edit.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> passwdEdit(@Field("email") String email,
                              @Field("code") String code,
                              @Field("password") String password);
  //步骤3 修改密码

  //用户反馈
  @POST("/user/feedback.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Code> userFeed(@Field("content") String content);
  //用户反馈

  //登录
  @POST("/auth/socialite_login.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<UserJson>> socialiteLogin(@Field("driver") String driver,
                                                @Field("info") String info);
  //登录

  //上传头像
  @Multipart @POST("/user/avatar.api") @Headers("url_type:logicapi")
  Observable<Response<UserJson>> userEditAvatar(@Part("avatar\"; filename=\"avatar" + ".jpg") RequestBody avatar);
  //上传头像

  //修改用户信息
  @POST("/user/info.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<UserJson>> userEditInfo(@Field("nick") String nick,
                                              @Field("sex") String sex,
                                              @Field("birthday") String birthday);
  //修改用户信息

  //签到列表
  @POST("/user_daily_check_in.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<CheckInsJson>> userDailyCheckIn(@Field("user_id") String userId);
  //签到列表

  //退出登录
  @POST("/auth/logout.api") @Headers("url_type:logicapi") @FormUrlEncoded
  Observable<Response<UserJson>> logout(@Field("device_id") String deviceId);
  //退出登录
}
