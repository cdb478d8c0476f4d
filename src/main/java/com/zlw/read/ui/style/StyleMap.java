/*
 * Keeps two static registries keyed by the same integer style numbers: viewHolders gives the
 * ListEntryViewHolder creator for each style, and dataTypes gives the Gson Type describing the
 * data shape for that style. Both maps are filled once, when the class is initialised. Each map is
 * an anonymous HashMap subclass whose instance initialiser calls put for every entry. The two maps
 * hold the same 46 keys, so a style number found in one has an entry in the other, and keeping
 * them equal means adding a new number to both. Several styles share one data type even though
 * each has its own creator.
 */
package com.zlw.read.ui.style;

import com.google.gson.reflect.TypeToken;
import com.zlw.anime.data.AdvertJson;
import com.zlw.anime.data.ComicFavJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.anime.data.IndexTabJson;
import com.zlw.anime.data.TestObject;
import com.zlw.anime.data.TitleJson;
import com.zlw.anime.data.vs1.WebUrlJson;
import com.zlw.anime.data.vs2.CommentNoData;
import com.zlw.anime.data.vs_active.ActiveJson;
import com.zlw.anime.data.vs_pay.FeedJson;
import com.zlw.anime.data.vs_pay.GoldLogJson;
import com.zlw.anime.data.vs_pay.PayOrderJson;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.item.ItemCarouselAds50;
import com.zlw.read.ui.style.item.ItemCarouselAds51;
import com.zlw.read.ui.style.item.ItemContainerSilde110;
import com.zlw.read.ui.style.item.ItemCoverHorizontal13;
import com.zlw.read.ui.style.item.ItemCoverHorizontal4;
import com.zlw.read.ui.style.item.ItemCoverHorizontalBig3;
import com.zlw.read.ui.style.item.ItemCoverVerticalBig11;
import com.zlw.read.ui.style.item.ItemCoverVerticalBig12;
import com.zlw.read.ui.style.item.ItemCoverVerticalFav21;
import com.zlw.read.ui.style.item.ItemCoverVerticalMid5;
import com.zlw.read.ui.style.item.ItemCoverVerticalMid6;
import com.zlw.read.ui.style.item.ItemHistory22;
import com.zlw.read.ui.style.item.ItemLoginTip130;
import com.zlw.read.ui.style.item.ItemNull120;
import com.zlw.read.ui.style.item.ItemNull121;
import com.zlw.read.ui.style.item.ItemSearch30;
import com.zlw.read.ui.style.item.ItemStyle208;
import com.zlw.read.ui.style.item.ItemStyle209;
import com.zlw.read.ui.style.item.ItemStyle7;
import com.zlw.read.ui.style.item.ItemTitle100;
import com.zlw.read.ui.style.item.ItemTitle101;
import com.zlw.read.ui.style.item.ItemTitle102;
import com.zlw.read.ui.style.item.TestItem;
import com.zlw.read.ui.style.vs1.ItemStyle1000;
import com.zlw.read.ui.style.vs1.ItemStyle201;
import com.zlw.read.ui.style.vs1.ItemStyle202;
import com.zlw.read.ui.style.vs1.ItemStyle203;
import com.zlw.read.ui.style.vs1.ItemStyle204;
import com.zlw.read.ui.style.vs1.ItemStyle205;
import com.zlw.read.ui.style.vs1.ItemStyle206;
import com.zlw.read.ui.style.vs1.ItemStyle207;
import com.zlw.read.ui.style.vs1.ItemStyle71;
import com.zlw.read.ui.style.vs1.ItemStyle72;
import com.zlw.read.ui.style.vs2.ItemNoData150;
import com.zlw.read.ui.style.vs2.ItemNoData64;
import com.zlw.read.ui.style.vs2.ItemNoMore65;
import com.zlw.read.ui.style.vs2.ItemStyle23;
import com.zlw.read.ui.style.vs2.ItemStyle24;
import com.zlw.read.ui.style.vs2.ItemStyle73;
import com.zlw.read.ui.style.vs3.ItemStyle15;
import com.zlw.read.ui.style.vs3.ItemStyle52;
import com.zlw.read.ui.style.vs_active.ItemStyle304;
import com.zlw.read.ui.style.vs_pay.ItemStyle300;
import com.zlw.read.ui.style.vs_pay.ItemStyle301;
import com.zlw.read.ui.style.vs_pay.ItemStyle302;
import com.zlw.read.ui.style.vs_pay.ItemStyle303;
import com.zlw.thttp.data.Item;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static fields, so both registries are read without creating an instance.
 */
public class StyleMap {

    /**
     * Double-brace initialisation: the initialiser block runs each put in order at class load and
     * calls every getCreator() exactly once, so each key holds a single value shared by all
     * readers. HashMap.get returns null for a number that was never registered. A repeated key
     * would silently replace the earlier creator, so each number appears only once.
     */
    public static final HashMap<Integer, ListEntryViewHolder> viewHolders = new HashMap<Integer, ListEntryViewHolder>() {{
        put(999, TestItem.getCreator());

        put(110, ItemContainerSilde110.getCreator());
        put(50, ItemCarouselAds50.getCreator());
        put(100, ItemTitle100.getCreator());
        put(101, ItemTitle101.getCreator());
        put(102, ItemTitle102.getCreator());
        put(11, ItemCoverVerticalBig11.getCreator());
        put(12, ItemCoverVerticalBig12.getCreator());
        put(13, ItemCoverHorizontal13.getCreator());
        put(3, ItemCoverHorizontalBig3.getCreator());
        put(4, ItemCoverHorizontal4.getCreator());
        put(5, ItemCoverVerticalMid5.getCreator());
        put(6, ItemCoverVerticalMid6.getCreator());
        put(130, ItemLoginTip130.getCreator());
        put(120, ItemNull120.getCreator());
        put(121, ItemNull121.getCreator());
        put(21, ItemCoverVerticalFav21.getCreator());
        put(30, ItemSearch30.getCreator());
        put(22, ItemHistory22.getCreator());


        // The creators for 201 to 207, 1000, 71 and 72 come from the vs1 package. In dataTypes
        // most of them take a single ComicJson, but 202 and 72 take List<ComicJson>, 203 takes
        // List<AdvertJson> and 1000 takes WebUrlJson.
        put(201, ItemStyle201.getCreator());
        put(202, ItemStyle202.getCreator());
        put(203, ItemStyle203.getCreator());
        put(204, ItemStyle204.getCreator());
        put(205, ItemStyle205.getCreator());
        put(206, ItemStyle206.getCreator());
        put(1000, ItemStyle1000.getCreator());
        put(71, ItemStyle71.getCreator());
        put(72, ItemStyle72.getCreator());
        put(207, ItemStyle207.getCreator());



        put(51, ItemCarouselAds51.getCreator());
        put(52, ItemStyle52.getCreator());

        put(23, ItemStyle23.getCreator());
        put(24, ItemStyle24.getCreator());

        // 65, 64 and 150 all map to CommentNoData in dataTypes, so these three styles share one
        // data shape.
        put(65, ItemNoMore65.getCreator());
        put(64, ItemNoData64.getCreator());
        put(150, ItemNoData150.getCreator());
        put(73, ItemStyle73.getCreator());

        // 300 to 303 come from vs_pay. In dataTypes, 300 takes PayOrderJson, 301 takes
        // GoldLogJson, and 302 and 303 both take FeedJson.
        put(300, ItemStyle300.getCreator());
        put(301, ItemStyle301.getCreator());
        put(302, ItemStyle302.getCreator());
        put(303, ItemStyle303.getCreator());

        put(208, ItemStyle208.getCreator());
        put(209, ItemStyle209.getCreator());
        put(15, ItemStyle15.getCreator());
        put(7, ItemStyle7.getCreator());


        // In dataTypes, 304 maps to ActiveJson, the same type that ItemStyle304Binding holds as
        // its bindable variable.
        put(304, ItemStyle304.getCreator());

    }};

    /**
     * Declared as Map but built as a HashMap with double braces, like viewHolders. Each value
     * comes from an anonymous TypeToken subclass. The subclass is how Gson keeps generic
     * arguments, such as the element type of List<Item>, that erasure would otherwise drop; a
     * plain List.class could not carry them.
     */
    public static final Map<Integer, Type> dataTypes = new HashMap<Integer, Type>() {{
        put(999, new TypeToken<TestObject>() {
        }.getType());

        // 110 expects a JSON array of Item, while most keys here expect a single object.
        put(110, new TypeToken<List<Item>>() {
        }.getType());
        put(50, new TypeToken<List<AdvertJson>>() {
        }.getType());
        put(100, new TypeToken<TitleJson>() {
        }.getType());
        put(101, new TypeToken<TitleJson>() {
        }.getType());
        put(102, new TypeToken<TitleJson>() {
        }.getType());
        // 30 shares ComicJson with 3, 4, 5, 6, 11, 12 and 13 below, even though each has its own
        // creator in viewHolders.
        put(30, new TypeToken<ComicJson>() {
        }.getType());
        put(11, new TypeToken<ComicJson>() {
        }.getType());
        put(12, new TypeToken<ComicJson>() {
        }.getType());
        put(13, new TypeToken<ComicJson>() {
        }.getType());
        put(3, new TypeToken<ComicJson>() {
        }.getType());
        put(4, new TypeToken<ComicJson>() {
        }.getType());
        put(5, new TypeToken<ComicJson>() {
        }.getType());
        put(6, new TypeToken<ComicJson>() {
        }.getType());

        // 130, 120 and 121 carry a bare String rather than an object.
        put(130, new TypeToken<String>() {
        }.getType());
        put(120, new TypeToken<String>() {
        }.getType());
        put(121, new TypeToken<String>() {
        }.getType());
        // 21 and 22 share ComicFavJson, 205 takes it singly as well, and 23 and 24 take a list of
        // it.
        put(21, new TypeToken<ComicFavJson>() {
        }.getType());
        put(22, new TypeToken<ComicFavJson>() {
        }.getType());


        put(201, new TypeToken<ComicJson>() {
        }.getType());
        put(202, new TypeToken<List<ComicJson>>() {
        }.getType());
        put(203, new TypeToken<List<AdvertJson>>() {
        }.getType());
        put(204, new TypeToken<TitleJson>() {
        }.getType());
        put(205, new TypeToken<ComicFavJson>() {
        }.getType());
        put(206, new TypeToken<ComicJson>() {
        }.getType());
        put(1000, new TypeToken<WebUrlJson>() {
        }.getType());
        put(71, new TypeToken<ComicJson>() {
        }.getType());
        put(207, new TypeToken<ComicJson>() {
        }.getType());
        put(72, new TypeToken<List<ComicJson>>() {
        }.getType());
        // 51 and 52 take the same List<AdvertJson> as 50 and 203.
        put(51, new TypeToken<List<AdvertJson>>() {
        }.getType());
        put(52, new TypeToken<List<AdvertJson>>() {
        }.getType());


        put(23, new TypeToken<List<ComicFavJson>>() {
        }.getType());
        put(24, new TypeToken<List<ComicFavJson>>() {
        }.getType());
        put(73, new TypeToken<List<ComicJson>>() {
        }.getType());


        put(65, new TypeToken<CommentNoData>() {
        }.getType());
        put(64, new TypeToken<CommentNoData>() {
        }.getType());
        put(150, new TypeToken<CommentNoData>() {
        }.getType());

        put(300, new TypeToken<PayOrderJson>() {
        }.getType());
        put(301, new TypeToken<GoldLogJson>() {
        }.getType());
        put(302, new TypeToken<FeedJson>() {
        }.getType());
        put(303, new TypeToken<FeedJson>() {
        }.getType());


        put(208, new TypeToken<IndexTabJson>() {
        }.getType());
        put(209, new TypeToken<ComicJson>() {
        }.getType());
        put(15, new TypeToken<ComicJson>() {
        }.getType());
        put(7, new TypeToken<ComicJson>() {
        }.getType());

        put(304, new TypeToken<ActiveJson>() {
        }.getType());
    }};

}
