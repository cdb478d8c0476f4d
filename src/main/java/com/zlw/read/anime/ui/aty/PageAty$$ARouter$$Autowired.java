package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector called by ARouter.inject. It copies the "name", "ID" and "TITLE" extras, each null when
 * the intent lacks it.
 */
public class PageAty$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PageAty substitute = (PageAty)target;
        substitute.name = substitute.getIntent().getStringExtra("name");
        substitute.id = substitute.getIntent().getStringExtra("ID");
        substitute.title = substitute.getIntent().getStringExtra("TITLE");
    }
}
