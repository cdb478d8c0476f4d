package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the comic_id, ID and open_chapter_menu extras into AnimeDetailAty. An absent extra keeps
 * the field as it is.
 */
public class AnimeDetailAty$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnimeDetailAty substitute = (AnimeDetailAty)target;
    substitute.comicId = substitute.getIntent().getIntExtra("comic_id", substitute.comicId);
    substitute.id = substitute.getIntent().getStringExtra("ID");
    substitute.isOpenChapter = substitute.getIntent().getBooleanExtra("open_chapter_menu", substitute.isOpenChapter);
  }
}
