/*
 * Home tab page whose tabs are the top-level categories from the cached config, one per category.
 * Each tab is backed by a list page fragment opened in recommend mode for that category's id.
 * Audit, login and logout events, handled on the main thread, each call refreshOnAuditChange so
 * tab visibility is recomputed.
 */
package com.zlw.read.anime.ui.fragment.v3;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.ConfigJson;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.ui.uievent.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class V3IndexFm extends PageViewFm {

    /**
     * List that getTabs fills and returns as the tab adapter's data.
     */
    public List<TabJson> tabs = new ArrayList<>();

    /**
     * One tab per category, titled with the category name, with the first marked selected to match
     * selectedTab 0. An empty list comes back when the config is missing or has no types.
     */
    @Override
    public List<TabJson> getTabs() {
        ConfigJson json = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (json != null && json.def != null && json.def.type != null && !json.def.type.isEmpty()) {
            for (ConfigJson.Category mainCategory : json.def.type) {
                TabJson tabJson = new TabJson();
                tabJson.title = mainCategory.name;
                tabs.add(tabJson);
            }
            tabs.get(0).selected = true;

            return tabs;
        }
        return new ArrayList<>();
    }

    @Override
    public String[] getTitles() {

        // Each title is this class's full name followed by the category name, so a category named
        // Hot yields the full name with Hot appended. With no config, four fixed strings built the
        // same way are returned.
        ConfigJson json = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (json != null && json.def != null && json.def.type != null && !json.def.type.isEmpty()) {
            String[] titles = new String[json.def.type.size()];
            for (int i = 0; i < json.def.type.size(); i++) {
                titles[i] = V3IndexFm.class.getName() + json.def.type.get(i).name;
            }
            return titles;
        }
        return new String[]{V3IndexFm.class.getName() + "x", V3IndexFm.class.getName() + "xx", V3IndexFm.class.getName() + "xxx", V3IndexFm.class.getName() + "xxxx"};
    }

    @Override
    public Fragment[] getFragments() {
        // Each fragment comes from an ARouter route to /page/list, carrying the name recommend and
        // the category id under CATEGORY_TYPE. The array is empty when no config is available.
        ConfigJson json = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (json != null && json.def != null && json.def.type != null && !json.def.type.isEmpty()) {
            Fragment[] fragments = new Fragment[json.def.type.size()];
            for (int i = 0; i < json.def.type.size(); i++) {
                Postcard postcard = ARouter.getInstance().build("/page/list");
                postcard.withString("name", "recommend");
                postcard.withInt("CATEGORY_TYPE", json.def.type.get(i).id);
                fragments[i] = (Fragment) postcard.navigation();
            }
            return fragments;
        }

        return new Fragment[0];
    }


    @Override
    public void setupViews() {
        super.setupViews();
    }


    /**
     * An audit change rebinds the tabs if the audit flag or block mask now differs from the stored
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAudit(Event.EventAudit event) {
        if (event != null) {
            refreshOnAuditChange();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginOk(Event.EventLoginOk event) {
        if (event != null) {
            refreshOnAuditChange();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(Event.EventLogout event) {
        if (event != null) {
            refreshOnAuditChange();

        }

    }
}
