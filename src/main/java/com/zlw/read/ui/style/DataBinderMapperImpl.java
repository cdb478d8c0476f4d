/*
 * Maps the layout resources of this package to their view binding classes, in both directions,
 * through static tables that are filled once when the class loads and never changed afterwards.
 * getDataBinder turns a layout resource id into a small local id from 1 to 51 via
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view to carry a tag, and hands off to one of two
 * switch methods by id range; these compare the tag with the expected string before building the
 * binding. getLayoutId runs the reverse path from tag string to resource id, convertBrIdToString
 * names bindable property ids, and collectDependencies returns the mappers of other packages.
 */
package com.zlw.read.ui.style;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zlw.read.ui.style.databinding.ItemCarouselAds50BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCarouselAds51BindingImpl;
import com.zlw.read.ui.style.databinding.ItemContainerSilde110BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverBannerBindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverHorizontal13BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverHorizontalInfo3BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverHorizontalSmall4BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverSelectBindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalBigScroll11BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalBigScroll12BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalBigWeightBindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalFav21BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalInfoBindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalMidScrollBindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalMidWeight5BindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalSmallScrollBindingImpl;
import com.zlw.read.ui.style.databinding.ItemCoverVerticalSmallWeightBindingImpl;
import com.zlw.read.ui.style.databinding.ItemDetailMayLikeBindingImpl;
import com.zlw.read.ui.style.databinding.ItemHistory22BindingImpl;
import com.zlw.read.ui.style.databinding.ItemNoData150BindingImpl;
import com.zlw.read.ui.style.databinding.ItemNoDataBindingImpl;
import com.zlw.read.ui.style.databinding.ItemNoMoreDataBindingImpl;
import com.zlw.read.ui.style.databinding.ItemNull120BindingImpl;
import com.zlw.read.ui.style.databinding.ItemNull121BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle1000BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle15BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle201BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle202BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle204BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle205BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle206BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle207BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle208BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle209BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle23BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle24BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle300BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle301BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle302BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle303BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle304BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle52BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle71BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle72BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle73BindingImpl;
import com.zlw.read.ui.style.databinding.ItemStyle7BindingImpl;
import com.zlw.read.ui.style.databinding.ItemTestBindingImpl;
import com.zlw.read.ui.style.databinding.ItemTitle100BindingImpl;
import com.zlw.read.ui.style.databinding.ItemTitle102BindingImpl;
import com.zlw.read.ui.style.databinding.ItemTitleMore101BindingImpl;
import com.zlw.read.ui.style.databinding.LayoutMainLoginTipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so any number of instances share the same
 * lookups, and the bind methods only read them and construct new binding objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 51 with no gaps, one per layout. The order follows the layout names
   * compared as strings rather than by numeric suffix, so item_style_1000 gets 25 ahead of
   * item_style_15 at 26. Zero is never assigned, because getDataBinder treats 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ITEMCAROUSELADS50 = 1;

  private static final int LAYOUT_ITEMCAROUSELADS51 = 2;

  private static final int LAYOUT_ITEMCONTAINERSILDE110 = 3;

  private static final int LAYOUT_ITEMCOVERBANNER = 4;

  private static final int LAYOUT_ITEMCOVERHORIZONTAL13 = 5;

  private static final int LAYOUT_ITEMCOVERHORIZONTALINFO3 = 6;

  private static final int LAYOUT_ITEMCOVERHORIZONTALSMALL4 = 7;

  private static final int LAYOUT_ITEMCOVERSELECT = 8;

  private static final int LAYOUT_ITEMCOVERVERTICALBIGSCROLL11 = 9;

  private static final int LAYOUT_ITEMCOVERVERTICALBIGSCROLL12 = 10;

  private static final int LAYOUT_ITEMCOVERVERTICALBIGWEIGHT = 11;

  private static final int LAYOUT_ITEMCOVERVERTICALFAV21 = 12;

  private static final int LAYOUT_ITEMCOVERVERTICALINFO = 13;

  private static final int LAYOUT_ITEMCOVERVERTICALMIDSCROLL = 14;

  private static final int LAYOUT_ITEMCOVERVERTICALMIDWEIGHT5 = 15;

  private static final int LAYOUT_ITEMCOVERVERTICALSMALLSCROLL = 16;

  private static final int LAYOUT_ITEMCOVERVERTICALSMALLWEIGHT = 17;

  private static final int LAYOUT_ITEMDETAILMAYLIKE = 18;

  private static final int LAYOUT_ITEMHISTORY22 = 19;

  private static final int LAYOUT_ITEMNODATA = 20;

  private static final int LAYOUT_ITEMNODATA150 = 21;

  private static final int LAYOUT_ITEMNOMOREDATA = 22;

  private static final int LAYOUT_ITEMNULL120 = 23;

  private static final int LAYOUT_ITEMNULL121 = 24;

  private static final int LAYOUT_ITEMSTYLE1000 = 25;

  private static final int LAYOUT_ITEMSTYLE15 = 26;

  private static final int LAYOUT_ITEMSTYLE201 = 27;

  private static final int LAYOUT_ITEMSTYLE202 = 28;

  private static final int LAYOUT_ITEMSTYLE204 = 29;

  private static final int LAYOUT_ITEMSTYLE205 = 30;

  private static final int LAYOUT_ITEMSTYLE206 = 31;

  private static final int LAYOUT_ITEMSTYLE207 = 32;

  private static final int LAYOUT_ITEMSTYLE208 = 33;

  private static final int LAYOUT_ITEMSTYLE209 = 34;

  private static final int LAYOUT_ITEMSTYLE23 = 35;

  private static final int LAYOUT_ITEMSTYLE24 = 36;

  private static final int LAYOUT_ITEMSTYLE300 = 37;

  private static final int LAYOUT_ITEMSTYLE301 = 38;

  private static final int LAYOUT_ITEMSTYLE302 = 39;

  private static final int LAYOUT_ITEMSTYLE303 = 40;

  private static final int LAYOUT_ITEMSTYLE304 = 41;

  private static final int LAYOUT_ITEMSTYLE52 = 42;

  private static final int LAYOUT_ITEMSTYLE7 = 43;

  private static final int LAYOUT_ITEMSTYLE71 = 44;

  private static final int LAYOUT_ITEMSTYLE72 = 45;

  private static final int LAYOUT_ITEMSTYLE73 = 46;

  private static final int LAYOUT_ITEMTEST = 47;

  private static final int LAYOUT_ITEMTITLE100 = 48;

  private static final int LAYOUT_ITEMTITLE102 = 49;

  /**
   * Local id 50 is the last value handled by bindItemLayout; getDataBinder sends anything from 51
   * upward to bindMainLoginTipLayout instead.
   */
  private static final int LAYOUT_ITEMTITLEMORE101 = 50;

  /**
   * The only local id above 50, so it is the only one routed to bindMainLoginTipLayout. A new
   * layout appended after it would also land in that method's range.
   */
  private static final int LAYOUT_LAYOUTMAINLOGINTIP = 51;

  /**
   * Translates a layout resource id to its local id. SparseIntArray.get returns 0 for a key it
   * does not hold, so a layout from another package reads as 0 here and getDataBinder returns null
   * instead of throwing. The initial capacity of 51 matches the number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Every layout that appears here must also have a case in one of the two bind methods and an
    // entry in InnerLayoutIdLookup. Otherwise a lookup that succeeds here falls through to a null
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_ads50, LAYOUT_ITEMCAROUSELADS50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_ads51, LAYOUT_ITEMCAROUSELADS51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_silde110, LAYOUT_ITEMCONTAINERSILDE110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_banner, LAYOUT_ITEMCOVERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_horizontal_13, LAYOUT_ITEMCOVERHORIZONTAL13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_horizontal_info3, LAYOUT_ITEMCOVERHORIZONTALINFO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_horizontal_small4, LAYOUT_ITEMCOVERHORIZONTALSMALL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_select, LAYOUT_ITEMCOVERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_big_scroll11, LAYOUT_ITEMCOVERVERTICALBIGSCROLL11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_big_scroll12, LAYOUT_ITEMCOVERVERTICALBIGSCROLL12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_big_weight, LAYOUT_ITEMCOVERVERTICALBIGWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_fav21, LAYOUT_ITEMCOVERVERTICALFAV21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_info, LAYOUT_ITEMCOVERVERTICALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_mid_scroll, LAYOUT_ITEMCOVERVERTICALMIDSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_mid_weight5, LAYOUT_ITEMCOVERVERTICALMIDWEIGHT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_small_scroll, LAYOUT_ITEMCOVERVERTICALSMALLSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_vertical_small_weight, LAYOUT_ITEMCOVERVERTICALSMALLWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_may_like, LAYOUT_ITEMDETAILMAYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history22, LAYOUT_ITEMHISTORY22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data, LAYOUT_ITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data_150, LAYOUT_ITEMNODATA150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_more_data, LAYOUT_ITEMNOMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_null_120, LAYOUT_ITEMNULL120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_null_121, LAYOUT_ITEMNULL121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_1000, LAYOUT_ITEMSTYLE1000);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_15, LAYOUT_ITEMSTYLE15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_201, LAYOUT_ITEMSTYLE201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_202, LAYOUT_ITEMSTYLE202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_204, LAYOUT_ITEMSTYLE204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_205, LAYOUT_ITEMSTYLE205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_206, LAYOUT_ITEMSTYLE206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_207, LAYOUT_ITEMSTYLE207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_208, LAYOUT_ITEMSTYLE208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_209, LAYOUT_ITEMSTYLE209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_23, LAYOUT_ITEMSTYLE23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_24, LAYOUT_ITEMSTYLE24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_300, LAYOUT_ITEMSTYLE300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_301, LAYOUT_ITEMSTYLE301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_302, LAYOUT_ITEMSTYLE302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_303, LAYOUT_ITEMSTYLE303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_304, LAYOUT_ITEMSTYLE304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_52, LAYOUT_ITEMSTYLE52);
    // Lexical ordering again: item_style_7 comes after item_style_52 because the character 7 sorts
    // after 5, which is why it gets 43 rather than a smaller number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_7, LAYOUT_ITEMSTYLE7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_71, LAYOUT_ITEMSTYLE71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_72, LAYOUT_ITEMSTYLE72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_73, LAYOUT_ITEMSTYLE73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title100, LAYOUT_ITEMTITLE100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title102, LAYOUT_ITEMTITLE102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_more101, LAYOUT_ITEMTITLEMORE101);
    // The last entry maps the one layout whose local id (51) lies outside the 1..50 block, so
    // lookups for it reach the second bind method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_login_tip, LAYOUT_LAYOUTMAINLOGINTIP);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case checks that the view's tag equals the
   * exact string for its layout and otherwise throws, so a view inflated from a different layout
   * cannot be wrapped by the wrong binding class. The tag is compared with equals against a
   * literal, so a null tag fails the check rather than throwing a NullPointerException here. A
   * local id outside the cases, such as 51, falls out of the switch and returns null.
   */
  public final ViewDataBinding bindItemLayout(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      // Worked path: a view inflated from R.layout.item_carousel_ads50 maps to local id 1 in the
      // table, (1 - 1) / 50 = 0 sends it here, and the tag must read layout/item_carousel_ads50_0
      // for the binding to be built.
      case  LAYOUT_ITEMCAROUSELADS50: {
        if ("layout/item_carousel_ads50_0".equals(tag)) {
          return new ItemCarouselAds50BindingImpl(component, view);
        }
        // The message includes the tag actually received, which shows which layout's view was
        // passed in by mistake.
        throw new IllegalArgumentException("The tag for item_carousel_ads50 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELADS51: {
        if ("layout/item_carousel_ads51_0".equals(tag)) {
          return new ItemCarouselAds51BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_ads51 is invalid. Received: " + tag);
      }
      // The layout name is spelled silde, and the tag string, resource name and binding class all
      // share that spelling. Correcting only one of them would break the match.
      case  LAYOUT_ITEMCONTAINERSILDE110: {
        if ("layout/item_container_silde110_0".equals(tag)) {
          return new ItemContainerSilde110BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_container_silde110 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERBANNER: {
        if ("layout/item_cover_banner_0".equals(tag)) {
          return new ItemCoverBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERHORIZONTAL13: {
        if ("layout/item_cover_horizontal_13_0".equals(tag)) {
          return new ItemCoverHorizontal13BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_horizontal_13 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERHORIZONTALINFO3: {
        if ("layout/item_cover_horizontal_info3_0".equals(tag)) {
          return new ItemCoverHorizontalInfo3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_horizontal_info3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERHORIZONTALSMALL4: {
        if ("layout/item_cover_horizontal_small4_0".equals(tag)) {
          return new ItemCoverHorizontalSmall4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_horizontal_small4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERSELECT: {
        if ("layout/item_cover_select_0".equals(tag)) {
          return new ItemCoverSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALBIGSCROLL11: {
        if ("layout/item_cover_vertical_big_scroll11_0".equals(tag)) {
          return new ItemCoverVerticalBigScroll11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_big_scroll11 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALBIGSCROLL12: {
        if ("layout/item_cover_vertical_big_scroll12_0".equals(tag)) {
          return new ItemCoverVerticalBigScroll12BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_big_scroll12 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALBIGWEIGHT: {
        if ("layout/item_cover_vertical_big_weight_0".equals(tag)) {
          return new ItemCoverVerticalBigWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_big_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALFAV21: {
        if ("layout/item_cover_vertical_fav21_0".equals(tag)) {
          return new ItemCoverVerticalFav21BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_fav21 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALINFO: {
        if ("layout/item_cover_vertical_info_0".equals(tag)) {
          return new ItemCoverVerticalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALMIDSCROLL: {
        if ("layout/item_cover_vertical_mid_scroll_0".equals(tag)) {
          return new ItemCoverVerticalMidScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_mid_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALMIDWEIGHT5: {
        if ("layout/item_cover_vertical_mid_weight5_0".equals(tag)) {
          return new ItemCoverVerticalMidWeight5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_mid_weight5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALSMALLSCROLL: {
        if ("layout/item_cover_vertical_small_scroll_0".equals(tag)) {
          return new ItemCoverVerticalSmallScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_small_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERVERTICALSMALLWEIGHT: {
        if ("layout/item_cover_vertical_small_weight_0".equals(tag)) {
          return new ItemCoverVerticalSmallWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_vertical_small_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILMAYLIKE: {
        if ("layout/item_detail_may_like_0".equals(tag)) {
          return new ItemDetailMayLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_may_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY22: {
        if ("layout/item_history22_0".equals(tag)) {
          return new ItemHistory22BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history22 is invalid. Received: " + tag);
      }
      // Local ids 20 and 21 belong to two separate layouts with their own tags and binding
      // classes. Swapping either tag string would make the matching view throw in the other case.
      case  LAYOUT_ITEMNODATA: {
        if ("layout/item_no_data_0".equals(tag)) {
          return new ItemNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNODATA150: {
        if ("layout/item_no_data_150_0".equals(tag)) {
          return new ItemNoData150BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_data_150 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOMOREDATA: {
        if ("layout/item_no_more_data_0".equals(tag)) {
          return new ItemNoMoreDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_more_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNULL120: {
        if ("layout/item_null_120_0".equals(tag)) {
          return new ItemNull120BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_null_120 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNULL121: {
        if ("layout/item_null_121_0".equals(tag)) {
          return new ItemNull121BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_null_121 is invalid. Received: " + tag);
      }
      // Local id 25 sits between 24 and 26 only because of string ordering of the layout names.
      // The numeric part of a name plays no role in which case handles it.
      case  LAYOUT_ITEMSTYLE1000: {
        if ("layout/item_style_1000_0".equals(tag)) {
          return new ItemStyle1000BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_1000 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE15: {
        if ("layout/item_style_15_0".equals(tag)) {
          return new ItemStyle15BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_15 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE201: {
        if ("layout/item_style_201_0".equals(tag)) {
          return new ItemStyle201BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_201 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE202: {
        if ("layout/item_style_202_0".equals(tag)) {
          return new ItemStyle202BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_202 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE204: {
        if ("layout/item_style_204_0".equals(tag)) {
          return new ItemStyle204BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_204 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE205: {
        if ("layout/item_style_205_0".equals(tag)) {
          return new ItemStyle205BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_205 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE206: {
        if ("layout/item_style_206_0".equals(tag)) {
          return new ItemStyle206BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_206 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE207: {
        if ("layout/item_style_207_0".equals(tag)) {
          return new ItemStyle207BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_207 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE208: {
        if ("layout/item_style_208_0".equals(tag)) {
          return new ItemStyle208BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_208 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE209: {
        if ("layout/item_style_209_0".equals(tag)) {
          return new ItemStyle209BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_209 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE23: {
        if ("layout/item_style_23_0".equals(tag)) {
          return new ItemStyle23BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_23 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE24: {
        if ("layout/item_style_24_0".equals(tag)) {
          return new ItemStyle24BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_24 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE300: {
        if ("layout/item_style_300_0".equals(tag)) {
          return new ItemStyle300BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_300 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE301: {
        if ("layout/item_style_301_0".equals(tag)) {
          return new ItemStyle301BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_301 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE302: {
        if ("layout/item_style_302_0".equals(tag)) {
          return new ItemStyle302BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_302 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE303: {
        if ("layout/item_style_303_0".equals(tag)) {
          return new ItemStyle303BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_303 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE304: {
        if ("layout/item_style_304_0".equals(tag)) {
          return new ItemStyle304BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_304 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE52: {
        if ("layout/item_style_52_0".equals(tag)) {
          return new ItemStyle52BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_52 is invalid. Received: " + tag);
      }
      // Worked path: R.layout.item_style_7 looks up to 43, (43 - 1) / 50 = 0 routes to this
      // method, and the view's tag must equal layout/item_style_7_0, or an
      // IllegalArgumentException carrying the received tag is thrown.
      case  LAYOUT_ITEMSTYLE7: {
        if ("layout/item_style_7_0".equals(tag)) {
          return new ItemStyle7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_7 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE71: {
        if ("layout/item_style_71_0".equals(tag)) {
          return new ItemStyle71BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_71 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE72: {
        if ("layout/item_style_72_0".equals(tag)) {
          return new ItemStyle72BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_72 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE73: {
        if ("layout/item_style_73_0".equals(tag)) {
          return new ItemStyle73BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_73 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEST: {
        if ("layout/item_test_0".equals(tag)) {
          return new ItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE100: {
        if ("layout/item_title100_0".equals(tag)) {
          return new ItemTitle100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title100 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE102: {
        if ("layout/item_title102_0".equals(tag)) {
          return new ItemTitle102BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title102 is invalid. Received: " + tag);
      }
      // The last case of this method (local id 50). Inserting a new layout in the name order would
      // shift later local ids, so the constants, the table and both switch ranges have to be
      // renumbered together.
      case  LAYOUT_ITEMTITLEMORE101: {
        if ("layout/item_title_more101_0".equals(tag)) {
          return new ItemTitleMore101BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_more101 is invalid. Received: " + tag);
      }
    }
    // Reached only when the local id has no case above, which for the current table means an id
    // routed here by mistake, such as 51.
    return null;
  }

  /**
   * Handles the range that starts at local id 51; at present it holds one layout. It uses the same
   * rule as bindItemLayout: an exact tag match builds the binding, and a mismatch throws with the
   * received tag.
   */
  public final ViewDataBinding bindMainLoginTipLayout(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTMAINLOGINTIP: {
        if ("layout/layout_main_login_tip_0".equals(tag)) {
          return new LayoutMainLoginTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_login_tip is invalid. Received: " + tag);
      }
    }
    // Any local id in this range without a case, for example a future 52 added only to the table,
    // ends here with null.
    return null;
  }

  /**
   * Main entry for a single root view. An unknown layout id yields null. A known layout whose view
   * has no tag raises a RuntimeException before any binding class is tried, so both bind methods
   * can assume a non-null tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is absent gives 0, which the next check treats as "not handled by this mapper".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the bind methods compare the same object that was
      // checked for null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids 1..50 are bound by the first method, 51 and up by the second.
      switch((localizedLayoutId - 1) / 50) {
        // Integer division puts local ids 1 to 50 in bucket 0. For example, 50 gives 49 / 50 = 0.
        case 0: {
          return bindItemLayout(component, view, localizedLayoutId, tag);
        }
        // Local id 51 gives 50 / 50 = 1 and comes here. An id of 101 or more would give 2, match
        // neither case and end at the null return below.
        case 1: {
          return bindMainLoginTipLayout(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or its bucket has no
    // handler.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null when the array is null or
   * empty and when the layout is unknown. For a known layout, it throws if the first view has no
   * tag; otherwise it also returns null, because no binding is built on this path for any layout
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check must come before views[0] is read below, which would otherwise throw
    // ArrayIndexOutOfBoundsException on a zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including a known layout whose first
    // view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, using InnerLayoutIdLookup. It
   * returns 0 both for a null tag and for a tag this package does not know, so callers cannot tell
   * the two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check avoids passing null to the map. HashMap would accept a null key and return
    // null anyway, but this makes the 0 result explicit.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer objects, so a miss comes back as null and must be tested before
    // unboxing; unboxing it directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a bindable id from InnerBrLookup. SparseArray.get returns null
   * for a missing key, so any id other than 0 to 5 gives null, and callers have to cope with a
   * null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with four new mapper instances on each call, one for the base adapters
   * library and one each for three other packages, so that layouts outside this package can be
   * resolved too. The capacity of 4 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The fully qualified names are needed because each of these classes has the same simple name
    // as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zlw.anime.data.DataBinderMapperImpl());
    result.add(new com.zlw.base.DataBinderMapperImpl());
    result.add(new com.zlw.thttp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps bindable property ids to their names for convertBrIdToString. The ids 0 to 5 are
   * consecutive, and 0 maps to _all.
   */
  public static class InnerBrLookup {
    /**
     * Sized for 7 entries while 6 are put below. SparseArray grows on demand, so the capacity only
     * affects the first allocation.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasNextPage");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "nullData");
      sKeys.put(4, "data");
      sKeys.put(5, "url");
    }
  }

  /**
   * Tag-string to layout-id table behind getLayoutId. It holds the same 51 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that the bind methods compare
   * against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 51 is the entry count rather than a size tuned for HashMap's default
     * load factor, so the map may resize once while the 51 puts run.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key here must be character-for-character identical to the literal in the matching
      // bind case. A tag that getLayoutId resolves but the bind method rejects would make binding
      // throw for that layout.
      sKeys.put("layout/item_carousel_ads50_0", R.layout.item_carousel_ads50);
      sKeys.put("layout/item_carousel_ads51_0", R.layout.item_carousel_ads51);
      sKeys.put("layout/item_container_silde110_0", R.layout.item_container_silde110);
      sKeys.put("layout/item_cover_banner_0", R.layout.item_cover_banner);
      sKeys.put("layout/item_cover_horizontal_13_0", R.layout.item_cover_horizontal_13);
      sKeys.put("layout/item_cover_horizontal_info3_0", R.layout.item_cover_horizontal_info3);
      sKeys.put("layout/item_cover_horizontal_small4_0", R.layout.item_cover_horizontal_small4);
      sKeys.put("layout/item_cover_select_0", R.layout.item_cover_select);
      sKeys.put("layout/item_cover_vertical_big_scroll11_0", R.layout.item_cover_vertical_big_scroll11);
      sKeys.put("layout/item_cover_vertical_big_scroll12_0", R.layout.item_cover_vertical_big_scroll12);
      sKeys.put("layout/item_cover_vertical_big_weight_0", R.layout.item_cover_vertical_big_weight);
      sKeys.put("layout/item_cover_vertical_fav21_0", R.layout.item_cover_vertical_fav21);
      sKeys.put("layout/item_cover_vertical_info_0", R.layout.item_cover_vertical_info);
      sKeys.put("layout/item_cover_vertical_mid_scroll_0", R.layout.item_cover_vertical_mid_scroll);
      sKeys.put("layout/item_cover_vertical_mid_weight5_0", R.layout.item_cover_vertical_mid_weight5);
      sKeys.put("layout/item_cover_vertical_small_scroll_0", R.layout.item_cover_vertical_small_scroll);
      sKeys.put("layout/item_cover_vertical_small_weight_0", R.layout.item_cover_vertical_small_weight);
      sKeys.put("layout/item_detail_may_like_0", R.layout.item_detail_may_like);
      sKeys.put("layout/item_history22_0", R.layout.item_history22);
      sKeys.put("layout/item_no_data_0", R.layout.item_no_data);
      sKeys.put("layout/item_no_data_150_0", R.layout.item_no_data_150);
      sKeys.put("layout/item_no_more_data_0", R.layout.item_no_more_data);
      sKeys.put("layout/item_null_120_0", R.layout.item_null_120);
      sKeys.put("layout/item_null_121_0", R.layout.item_null_121);
      sKeys.put("layout/item_style_1000_0", R.layout.item_style_1000);
      sKeys.put("layout/item_style_15_0", R.layout.item_style_15);
      sKeys.put("layout/item_style_201_0", R.layout.item_style_201);
      sKeys.put("layout/item_style_202_0", R.layout.item_style_202);
      sKeys.put("layout/item_style_204_0", R.layout.item_style_204);
      sKeys.put("layout/item_style_205_0", R.layout.item_style_205);
      sKeys.put("layout/item_style_206_0", R.layout.item_style_206);
      sKeys.put("layout/item_style_207_0", R.layout.item_style_207);
      sKeys.put("layout/item_style_208_0", R.layout.item_style_208);
      sKeys.put("layout/item_style_209_0", R.layout.item_style_209);
      sKeys.put("layout/item_style_23_0", R.layout.item_style_23);
      sKeys.put("layout/item_style_24_0", R.layout.item_style_24);
      sKeys.put("layout/item_style_300_0", R.layout.item_style_300);
      sKeys.put("layout/item_style_301_0", R.layout.item_style_301);
      sKeys.put("layout/item_style_302_0", R.layout.item_style_302);
      sKeys.put("layout/item_style_303_0", R.layout.item_style_303);
      sKeys.put("layout/item_style_304_0", R.layout.item_style_304);
      sKeys.put("layout/item_style_52_0", R.layout.item_style_52);
      sKeys.put("layout/item_style_7_0", R.layout.item_style_7);
      sKeys.put("layout/item_style_71_0", R.layout.item_style_71);
      sKeys.put("layout/item_style_72_0", R.layout.item_style_72);
      sKeys.put("layout/item_style_73_0", R.layout.item_style_73);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_title100_0", R.layout.item_title100);
      sKeys.put("layout/item_title102_0", R.layout.item_title102);
      sKeys.put("layout/item_title_more101_0", R.layout.item_title_more101);
      // This entry is the only one whose local id is routed to bindMainLoginTipLayout. Its key has
      // to match that method's tag literal just as the item layouts above match theirs.
      sKeys.put("layout/layout_main_login_tip_0", R.layout.layout_main_login_tip);
    }
  }
}
