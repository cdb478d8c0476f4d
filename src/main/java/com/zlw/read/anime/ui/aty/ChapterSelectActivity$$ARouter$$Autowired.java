/*
 * Fills ChapterSelectActivity from its launching intent. comic_id falls back to the field's
 * current value when missing, while ROUTE_FM is overwritten with null when the intent lacks it.
 */
package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the comic_id and ROUTE_FM extras into ChapterSelectActivity.
 */
public class ChapterSelectActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChapterSelectActivity substitute = (ChapterSelectActivity)target;
    substitute.comicId = substitute.getIntent().getIntExtra("comic_id", substitute.comicId);
    substitute.ROUTE_FM = substitute.getIntent().getStringExtra("ROUTE_FM");
  }
}
