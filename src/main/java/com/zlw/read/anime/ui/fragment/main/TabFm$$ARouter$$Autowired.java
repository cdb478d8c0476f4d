package com.zlw.read.anime.ui.fragment.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the name extra into TabFm; an absent extra keeps the field's value.
 */
public class TabFm$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabFm substitute = (TabFm)target;
    substitute.name = substitute.getArguments().getString("name", substitute.name);
  }
}
