/*
 * Fills the email and code fields of EmailForgotPwdThreeFm from its fragment arguments, under the
 * same "email" and "code" keys that step two puts on its route. It runs when that fragment's
 * onCreate calls ARouter inject.
 */
package com.zlw.read.anime.ui.fragment.login.vs3.email;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmailForgotPwdThreeFm$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmailForgotPwdThreeFm substitute = (EmailForgotPwdThreeFm)target;
    substitute.email = substitute.getArguments().getString("email");
    substitute.code = substitute.getArguments().getString("code");
  }
}
