/*
 * Fills PageListFm from its fragment arguments: ID and name as strings, CATEGORY_TYPE_SUB_DEF into
 * typeId, and CATEGORY_TYPE as an int into categoryType. The arguments bundle must be attached
 * before inject runs. For the string keys, a key that maps to null also falls back to the field's
 * value.
 */
package com.zlw.read.anime.ui.fragment.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the list's extras into PageListFm; an absent extra keeps the field's value.
 */
public class PageListFm$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PageListFm substitute = (PageListFm)target;
    substitute.id = substitute.getArguments().getString("ID", substitute.id);
    substitute.name = substitute.getArguments().getString("name", substitute.name);
    substitute.typeId = substitute.getArguments().getString("CATEGORY_TYPE_SUB_DEF", substitute.typeId);
    substitute.categoryType = substitute.getArguments().getInt("CATEGORY_TYPE", substitute.categoryType);
  }
}
