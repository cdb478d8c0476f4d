/*
 * Category tab page with one tab per top-level category from the cached config, like the home
 * page. Each page here is a list fragment in category mode that also gets the id of the category's
 * first child as its default sub-category. The search and rank buttons and the header line are
 * hidden. Audit, login and logout events on the main thread call refreshOnAuditChange to recompute
 * which tabs show.
 */
package com.zlw.read.anime.ui.fragment.v3;

import android.view.View;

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

public class V3TypeFm extends PageViewFm {

    /**
     * Filled by getTabs and returned as the tab adapter's data.
     */
    public List<TabJson> tabs = new ArrayList<>();

    /**
     * One tab per category, named after it, with the first marked selected; the result is empty
     * when the config has no types.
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

        // Titles are this class's full name plus each category name, or four fixed strings of that
        // form when no config exists.
        ConfigJson json = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (json != null && json.def != null && json.def.type != null && !json.def.type.isEmpty()) {
            String[] titles = new String[json.def.type.size()];
            for (int i = 0; i < json.def.type.size(); i++) {
                titles[i] = V3TypeFm.class.getName() + json.def.type.get(i).name;
            }
            return titles;
        }
        return new String[]{V3TypeFm.class.getName() + "x", V3TypeFm.class.getName() + "xx", V3TypeFm.class.getName() + "xxx", V3TypeFm.class.getName() + "xxxx"};
    }

    @Override
    public Fragment[] getFragments() {

        // Each fragment is made by routing to /page/list with the name category, the category id
        // under CATEGORY_TYPE, and the first child's id as a string under CATEGORY_TYPE_SUB_DEF.
        // This requires every category to have at least one child.
        ConfigJson json = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (json != null && json.def != null && json.def.type != null && !json.def.type.isEmpty()) {
            Fragment[] fragments = new Fragment[json.def.type.size()];
            for (int i = 0; i < json.def.type.size(); i++) {
                Postcard postcard = ARouter.getInstance().build("/page/list");
                postcard.withString("name", "category");
                postcard.withString("CATEGORY_TYPE_SUB_DEF", json.def.type.get(i).children.get(0).id + "");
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
        // Hides header controls that the base setup has already wired.
        binding.btnRank.setVisibility(View.GONE);
        binding.btnSearch.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);


    }


    /**
     * Login, logout and audit events all lead to the same refresh, so tab visibility follows the
     * current user and audit flag.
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
