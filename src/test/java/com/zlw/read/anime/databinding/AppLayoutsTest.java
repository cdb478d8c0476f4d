/*
 * Inflates every layout listed in the data binding mapper and checks that each binding's class is
 * named after its layout: snake case becomes camel case, followed by BindingImpl.
 */
package com.zlw.read.anime.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zlw.read.anime.DataBinderMapperImpl;
import com.zlw.read.anime.R;
import com.zlw.thttp.HttpManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the manifest's, so none of the app's start-up runs and the test
 * initialises HttpManager itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLayoutsTest {

    @Test
    public void everyLayoutOfTheAppMapperBindsToItsImpl() {
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Map.Entry<String, Integer> layout : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), null, false);
            // Drops the "layout/" prefix and the last two characters. A key "layout/item_book_0"
            // gives item_book, and the loop below builds ItemBookBindingImpl. The layout name is
            // the assertion message, so a failure names its layout.
            String name = layout.getKey().substring("layout/".length(), layout.getKey().length() - 2);
            StringBuilder impl = new StringBuilder();
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, impl + "BindingImpl", binding.getClass().getSimpleName());
        }
    }
}
