/*
 * Registers the eight Fragment routes of the "login" group. They cover a selection screen at
 * /login/select and an email flow for sign-in, registration, a verification step and a three-step
 * forgotten-password sequence. Paths nest under /login/email/, but the group stays "login" because
 * only the first segment counts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zlw.read.anime.ui.fragment.login.vs3.LoginFm;
import com.zlw.read.anime.ui.fragment.login.vs3.LoginPwdFm;
import com.zlw.read.anime.ui.fragment.login.vs3.RegisterFm;
import com.zlw.read.anime.ui.fragment.login.vs3.RegisterPwdFm;
import com.zlw.read.anime.ui.fragment.login.vs3.email.EmailForgotPwdOneFm;
import com.zlw.read.anime.ui.fragment.login.vs3.email.EmailForgotPwdThreeFm;
import com.zlw.read.anime.ui.fragment.login.vs3.email.EmailForgotPwdTwoFm;
import com.zlw.read.anime.ui.fragment.login.vs3.email.EmailRegisterVerificationFm;

import java.util.Map;

/**
 * Like the other group classes, it holds no state and only writes into the map passed to loadInto.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The forgot_pwd_1 to _3 paths map to the One, Two and Three fragments in that order. The
    // sequence exists only in these path strings, so callers move through the flow by naming each
    // path in turn.
    atlas.put("/login/email/forgot_pwd_1", RouteMeta.build(RouteType.FRAGMENT, EmailForgotPwdOneFm.class, "/login/email/forgot_pwd_1", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/email/forgot_pwd_2", RouteMeta.build(RouteType.FRAGMENT, EmailForgotPwdTwoFm.class, "/login/email/forgot_pwd_2", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/email/forgot_pwd_3", RouteMeta.build(RouteType.FRAGMENT, EmailForgotPwdThreeFm.class, "/login/email/forgot_pwd_3", "login", null, -1, Integer.MIN_VALUE));
    // Path names and class names diverge here: /login/email/login resolves to LoginPwdFm and
    // /login/email/register to RegisterFm. When tracing a screen, search by path rather than by
    // class.
    atlas.put("/login/email/login", RouteMeta.build(RouteType.FRAGMENT, LoginPwdFm.class, "/login/email/login", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/email/register", RouteMeta.build(RouteType.FRAGMENT, RegisterFm.class, "/login/email/register", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/email/register_pwd", RouteMeta.build(RouteType.FRAGMENT, RegisterPwdFm.class, "/login/email/register_pwd", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/email/register_verification", RouteMeta.build(RouteType.FRAGMENT, EmailRegisterVerificationFm.class, "/login/email/register_verification", "login", null, -1, Integer.MIN_VALUE));
    // /login/select resolves to LoginFm and is the only route in this group outside the email
    // prefix.
    atlas.put("/login/select", RouteMeta.build(RouteType.FRAGMENT, LoginFm.class, "/login/select", "login", null, -1, Integer.MIN_VALUE));
  }
}
