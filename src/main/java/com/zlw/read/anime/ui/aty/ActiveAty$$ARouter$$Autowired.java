/*
 * Copies the "from" extra of the launching Intent into ActiveAty.from when ARouter.inject runs on
 * that activity; a missing extra leaves it null. The SerializationService lookup is stored but not
 * used by this injection.
 */
package com.zlw.read.anime.ui.aty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveAty$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ActiveAty substitute = (ActiveAty)target;
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
