/*
 * Keeps the device's activation id, a guest user and an optional account user as JSON strings in
 * the "user" preferences. After each change it copies the current user's id and token into static
 * fields of HttpInterceptor. Subclasses supply the network calls and getUser, which picks the
 * current stored user. The public methods run a call through the schedulers from RxUtils, store
 * any returned user under the key the method chooses, and report a status and message to a
 * UserCallBack, where 1 is success and 0 means the call threw.
 */
package com.zlw.anime.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zlw.anime.data.UserJson;
import com.zlw.thttp.GsonUtils;
import com.zlw.thttp.core.HttpInterceptor;
import com.zlw.thttp.core.RxUtils;
import com.zlw.thttp.data.Code;
import com.zlw.thttp.data.Response;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The device and its users: the activated device id, the guest user of the device and the account
 * user once logged in, kept in the "user" preferences; requests carry the current one's id and token.
 */
public abstract class UM {

    public interface UserCallBack {
        void onResult(int status, String error);
    }

    private static final String DEVICE_ID = "device_id";
    private static final String GUEST_USER = "guest_user";
    private static final String LOGIN_USER = "login_user";

    public abstract Observable<Response<String>> refActive2();

    public abstract Observable<Code> syncSetting(String setting);

    public abstract Observable<Response<UserJson>> refLogin2();

    public abstract Observable<Response<UserJson>> regGuest2();

    public abstract Observable<Response<UserJson>> regEmail2(String email, String passwd);

    public abstract Observable<Response<UserJson>> emailLogin2(String email, String passwd);

    public abstract Observable<Response<UserJson>> socialiteLogin2(String driver, String info);

    public abstract Observable<Response<String>> regActive2();

    public abstract Observable<Response<UserJson>> logout2();

    public abstract UserJson getUser();

    private static SPUtils sp() {
        return SPUtils.getInstance("user");
    }

    /**
     * Nothing stored, or an empty string, yields null rather than a parse, so null means there is
     * no such user.
     */
    private static UserJson read(String key) {
        String json = sp().getString(key);
        return TextUtils.isEmpty(json) ? null : GsonUtils.getGson().fromJson(json, UserJson.class);
    }

    /**
     * Passing null removes the key, which is how signOut forgets the account user.
     */
    private static void save(String key, UserJson user) {
        if (user == null) {
            sp().remove(key);
        } else {
            sp().put(key, GsonUtils.getGson().toJson(user));
        }
    }

    public String getStoredDeviceId() {
        return sp().getString(DEVICE_ID);
    }

    public UserJson getLoginUser() {
        return read(LOGIN_USER);
    }

    public UserJson getGuestUser() {
        return read(GUEST_USER);
    }

    /** An account user, not the device's guest. */
    public boolean isLoggedIn(UserJson user) {
        UserJson login = getLoginUser();
        // Compares ids only, so any user object whose id equals the stored account user's id
        // counts as logged in; with no account user stored the result is false.
        return user != null && login != null && TextUtils.equals(user.id, login.id);
    }

    /**
     * Runs after every save, since requests read the id and token from these static fields; a null
     * current user clears both.
     */
    private void useCurrentUser() {
        UserJson user = getUser();
        HttpInterceptor.userId = user == null ? null : user.id;
        HttpInterceptor.token = user == null ? null : user.apiToken;
    }

    /** Stores a user the server sent back: the account user when it is one, else the guest. */
    public Consumer<UserJson> getUserConsumer() {
        return user -> {
            // Only a user whose id matches the stored account user replaces it; any other user,
            // including one with a new id, is saved as the guest.
            save(isLoggedIn(user) ? LOGIN_USER : GUEST_USER, user);
            useCurrentUser();
        };
    }

    @SuppressLint("CheckResult")
    private void call(Observable<Response<UserJson>> request, String key, UserCallBack callBack) {
        request.compose(RxUtils.applySchedulers()).subscribe(response -> {
            // Only code 1 stores the user, but every code reaches the callback with the server's
            // message. The store runs before the callback, so the callback already sees the new
            // user and token.
            if (response.code == 1) {
                save(key, response.data);
                useCurrentUser();
            }
            callBack.onResult(response.code, response.msg);
        }, throwable -> callBack.onResult(0, throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    public void activateDevice(UserCallBack callBack) {
        regActive2().compose(RxUtils.applySchedulers()).subscribe(response -> {
            if (response.code == 1) {
                // The device id is stored only on success; a failure leaves any earlier id in
                // place.
                sp().put(DEVICE_ID, response.data);
            }
            callBack.onResult(response.code, response.msg);
        }, throwable -> callBack.onResult(0, throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    public void refreshActive() {
        // The response is ignored, and an error is only printed.
        refActive2().compose(RxUtils.applySchedulers()).subscribe(response -> {
        }, Throwable::printStackTrace);
    }

    public void refreshLogin(UserCallBack callBack) {
        // Refreshes the account user when one is stored, otherwise the guest, and saves the answer
        // back under that same key.
        call(refLogin2(), getLoginUser() != null ? LOGIN_USER : GUEST_USER, callBack);
    }

    public void guestLogin(UserCallBack callBack) {
        call(regGuest2(), GUEST_USER, callBack);
    }

    /**
     * Shares its name with the abstract request method but takes a callback, and stores the result
     * as the account user.
     */
    public void emailLogin2(String email, String passwd, UserCallBack callBack) {
        call(emailLogin2(email, passwd), LOGIN_USER, callBack);
    }

    public void regEmail2(String email, String passwd, UserCallBack callBack) {
        call(regEmail2(email, passwd), LOGIN_USER, callBack);
    }

    public void socialiteLogin2(String driver, String info, UserCallBack callBack) {
        call(socialiteLogin2(driver, info), LOGIN_USER, callBack);
    }

    /** Tells the server, then goes on as the device's guest. */
    public void logout(UserCallBack callBack) {
        // On success the user from logout2 is first saved as the guest; signOut then drops the
        // account user, so the device carries on as that guest before the callback runs.
        call(logout2(), GUEST_USER, (status, error) -> {
            if (status == 1) {
                signOut((s, e) -> {
                });
            }
            callBack.onResult(status, error);
        });
    }

    /** Drops the account user here and goes on as the device's guest. */
    public void signOut(UserCallBack callBack) {
        save(LOGIN_USER, null);
        useCurrentUser();
        // Reports 1 with no message every time, since nothing here can fail.
        callBack.onResult(1, null);
    }

    /** Sends the reminder setting kept in the "setting" preferences. */
    @SuppressLint("CheckResult")
    public void updateReminder(UserCallBack callBack) {
        UserJson.Setting setting = new UserJson.Setting();
        // Language falls back to 0 and reminders to on when neither setting was ever saved.
        setting.lang = SPUtils.getInstance("setting").getInt("language", 0);
        setting.isReminder = SPUtils.getInstance("setting").getBoolean("is_reminder", true);
        syncSetting(GsonUtils.getGson().toJson(setting)).compose(RxUtils.applySchedulers())
                .subscribe(code -> callBack.onResult(code.code, code.msg),
                        throwable -> callBack.onResult(0, throwable.getMessage()));
    }
}
