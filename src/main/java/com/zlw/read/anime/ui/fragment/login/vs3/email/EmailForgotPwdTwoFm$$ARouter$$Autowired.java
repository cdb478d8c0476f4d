/*
 * Copies the "email" fragment argument into EmailForgotPwdTwoFm.email when that fragment's
 * onCreate calls ARouter inject. Step one puts the value on its route under that key.
 */
package com.zlw.read.anime.ui.fragment.login.vs3.email;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmailForgotPwdTwoFm$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmailForgotPwdTwoFm substitute = (EmailForgotPwdTwoFm)target;
    substitute.email = substitute.getArguments().getString("email");
  }
}
