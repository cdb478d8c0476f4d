package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the comicId, chapterId and position string extras into PayAty. An absent extra leaves
 * the field null.
 */
public class PayAty$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayAty substitute = (PayAty)target;
    substitute.comicId = substitute.getIntent().getStringExtra("comicId");
    substitute.chapterId = substitute.getIntent().getStringExtra("chapterId");
    substitute.position = substitute.getIntent().getStringExtra("position");
  }
}
