/*
 * One titled VIP group holding its purchasable VipConfigJson items.
 */
package com.zlw.anime.data.vs3;

import com.zlw.anime.data.vs_vip.VipConfigJson;

import java.util.List;

/**
 * 单个vip
 */

public class OnceVipJson {

    public String title;

   public List<VipConfigJson.VipItemJson> items;

}
