package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the comicId, chapterId and position string extras and the VIP_INDEX int extra into
 * VipAty. An absent extra leaves the field as it was.
 */
public class VipAty$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipAty substitute = (VipAty)target;
    substitute.comicId = substitute.getIntent().getStringExtra("comicId");
    substitute.chapterId = substitute.getIntent().getStringExtra("chapterId");
    substitute.position = substitute.getIntent().getStringExtra("position");
    substitute.vipIndex = substitute.getIntent().getIntExtra("VIP_INDEX", substitute.vipIndex);
  }
}
