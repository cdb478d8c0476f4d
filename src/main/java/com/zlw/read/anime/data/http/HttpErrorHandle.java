/*
 * Turns request failures into user feedback: a server token error signs the user out and sends
 * them to the login screen, and network failures show one shared message. Every other error is
 * ignored.
 */
package com.zlw.read.anime.data.http;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.thttp.core.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class HttpErrorHandle {

  public static void handleError(Throwable throwable) {
    if (throwable instanceof HttpException) {
      if (TextUtils.equals(throwable.getMessage(), "token_error")) {
        // The toast, the navigation and the logout event run in the sign-out callback whatever its
        // status.
        UserManager.getInstance().signOut((status, error) -> {
          ToastUtils.showShort(R.string.token_error_tip);
          ARouter.getInstance().build("/activity/login").navigation();
          EventBus.getDefault().post(new Event.EventLogout());
        });

      }
    } else if (throwable instanceof ConnectException
        || throwable instanceof UnknownHostException) {
      // Connection and DNS failures share this text with timeouts and TLS handshake failures.
      ToastUtils.showShort(R.string.check_network);
    } else if (throwable instanceof SocketTimeoutException
        || throwable instanceof SSLHandshakeException) {
      ToastUtils.showShort(R.string.check_network);
    }
  }

}
