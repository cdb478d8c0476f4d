package com.zlw.read.anime.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;
import com.zlw.read.anime.R;
import com.zlw.thttp.HttpManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each fragment and item layout binds: every view its binding holds is found and the root's tag is free. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentLayoutsTest {

    static final String[] LAYOUTS = {"fm_chapter_dl_detail", "fm_chapter_select", "fm_download", "fm_index_v3", "fm_pay",
            "fm_record", "fragment_detail", "fragment_email_forgot_pwd", "fragment_email_forgot_setpwd",
            "fragment_email_forgot_verification", "fragment_email_login", "fragment_email_register",
            "fragment_email_register_verification", "fragment_login", "fragment_login_pwd", "fragment_register",
            "fragment_register_pwd", "fragment_tab", "fragment_user", "item_category", "item_category_top",
            "item_chapter_dl_detail", "item_chapter_image", "item_chapter_select", "item_detail_chapter",
            "item_highlight_image", "item_menu_chapter", "item_once_vip", "item_pay_coins", "item_pay_vip",
            "item_pay_vip_type", "item_search_words", "layout_images_highlight_item", "layout_images_item"};

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        HttpManager.getInstance().init(app);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (String layout : LAYOUTS) {
            View view = inflater.inflate(R.layout.class.getField(layout).getInt(null), null, false);
            StringBuilder name = new StringBuilder("com.zlw.read.anime.databinding.");
            for (String part : layout.split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            ViewDataBinding binding = (ViewDataBinding) Class.forName(name + "BindingImpl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance((DataBindingComponent) null, view);
            assertNull(layout, view.getTag());
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        assertNotNull(layout + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
    }
}
