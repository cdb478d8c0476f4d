/*
 * Injects route arguments into a LoginPwdFm: it looks up ARouter's SerializationService, casts the
 * target, and copies the "email" string from the fragment's arguments into its email field.
 */
package com.zlw.read.anime.ui.fragment.login.vs3;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPwdFm$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPwdFm substitute = (LoginPwdFm)target;
    substitute.email = substitute.getArguments().getString("email");
  }
}
