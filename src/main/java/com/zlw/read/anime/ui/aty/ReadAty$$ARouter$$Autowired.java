package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the comic_id and chapter_id extras into ReadAty. An absent extra keeps the field as it is.
 */
public class ReadAty$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadAty substitute = (ReadAty)target;
    substitute.comicId = substitute.getIntent().getIntExtra("comic_id", substitute.comicId);
    substitute.chapterId = substitute.getIntent().getIntExtra("chapter_id", substitute.chapterId);
  }
}
