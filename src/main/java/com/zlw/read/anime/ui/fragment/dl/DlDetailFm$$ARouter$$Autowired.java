/*
 * Copies comic_id from DlDetailFm's fragment arguments, keeping the field's current value when the
 * key is absent. The arguments bundle must be set before inject runs, because it is used directly.
 */
package com.zlw.read.anime.ui.fragment.dl;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DlDetailFm$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DlDetailFm substitute = (DlDetailFm)target;
    substitute.comicId = substitute.getArguments().getInt("comic_id", substitute.comicId);
  }
}
