/*
 * Injects route arguments into a RegisterPwdFm: it looks up ARouter's SerializationService, casts
 * the target, and copies the "email" string from the fragment's arguments into its email field.
 */
package com.zlw.read.anime.ui.fragment.login.vs3;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterPwdFm$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterPwdFm substitute = (RegisterPwdFm)target;
    substitute.email = substitute.getArguments().getString("email");
  }
}
