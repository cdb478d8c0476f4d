package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector called by ARouter.inject. It copies the "TITLE" and "ID" extras the route lists, each
 * null when the intent lacks it.
 */
public class MoreAty$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MoreAty substitute = (MoreAty)target;
        substitute.title = substitute.getIntent().getStringExtra("TITLE");
        substitute.id = substitute.getIntent().getStringExtra("ID");
    }
}
