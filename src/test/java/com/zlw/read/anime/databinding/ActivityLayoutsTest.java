package com.zlw.read.anime.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zlw.read.anime.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLayoutsTest {

    /** activity_anime_detail joins once the style module's item_detail_may_like layout exists. */
    private static final int[] LAYOUTS = {R.layout.activity_about, R.layout.activity_active, R.layout.activity_app_images,
            R.layout.activity_edit_user, R.layout.activity_feedback, R.layout.activity_fm_container,
            R.layout.activity_gold_log, R.layout.activity_list_vip, R.layout.activity_main, R.layout.activity_new_feedback,
            R.layout.activity_once_vip, R.layout.activity_pay, R.layout.activity_rank, R.layout.activity_read,
            R.layout.activity_read_new, R.layout.activity_search, R.layout.activity_vip, R.layout.activity_web,
            R.layout.layout_read_nav, R.layout.layout_read_top};

    /** Each layout binds to its Impl, every view field is found, and the root's layout tag is cleared. */
    @Test
    public void everyLayoutFillsItsBinding() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        for (int layout : LAYOUTS) {
            String name = context.getResources().getResourceEntryName(layout);
            StringBuilder camel = new StringBuilder();
            for (String part : name.split("_")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            View root = LayoutInflater.from(context).inflate(layout, null, false);
            ViewDataBinding binding = (ViewDataBinding) Class.forName(getClass().getPackage().getName() + "." + camel + "BindingImpl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            assertSame(name, root, binding.getRoot());
            assertNull(name, root.getTag());
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
