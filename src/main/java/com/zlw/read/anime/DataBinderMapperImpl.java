/*
 * Resolves data-binding requests for this module's 56 layouts. A layout resource id is mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id. getDataBinder then switches on that id,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching generated binding class. getLayoutId runs the reverse path, turning such a tag back
 * into the resource id via InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * bindable-property id into its name via InnerBrLookup. All three tables are static and filled in
 * static initialisers when their class is first loaded; for layouts absent from them the methods
 * return null or 0, and collectDependencies returns the mappers of seven other modules and
 * libraries.
 */
package com.zlw.read.anime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zlw.read.anime.databinding.ActivityAboutBindingImpl;
import com.zlw.read.anime.databinding.ActivityActiveBindingImpl;
import com.zlw.read.anime.databinding.ActivityAnimeDetailBindingImpl;
import com.zlw.read.anime.databinding.ActivityAppImagesBindingImpl;
import com.zlw.read.anime.databinding.ActivityEditUserBindingImpl;
import com.zlw.read.anime.databinding.ActivityFeedbackBindingImpl;
import com.zlw.read.anime.databinding.ActivityFmContainerBindingImpl;
import com.zlw.read.anime.databinding.ActivityGoldLogBindingImpl;
import com.zlw.read.anime.databinding.ActivityListVipBindingImpl;
import com.zlw.read.anime.databinding.ActivityMainBindingImpl;
import com.zlw.read.anime.databinding.ActivityNewFeedbackBindingImpl;
import com.zlw.read.anime.databinding.ActivityOnceVipBindingImpl;
import com.zlw.read.anime.databinding.ActivityPayBindingImpl;
import com.zlw.read.anime.databinding.ActivityRankBindingImpl;
import com.zlw.read.anime.databinding.ActivityReadBindingImpl;
import com.zlw.read.anime.databinding.ActivityReadNewBindingImpl;
import com.zlw.read.anime.databinding.ActivitySearchBindingImpl;
import com.zlw.read.anime.databinding.ActivityVipBindingImpl;
import com.zlw.read.anime.databinding.ActivityWebBindingImpl;
import com.zlw.read.anime.databinding.FmChapterDlDetailBindingImpl;
import com.zlw.read.anime.databinding.FmChapterSelectBindingImpl;
import com.zlw.read.anime.databinding.FmDownloadBindingImpl;
import com.zlw.read.anime.databinding.FmIndexV3BindingImpl;
import com.zlw.read.anime.databinding.FmPayBindingImpl;
import com.zlw.read.anime.databinding.FmRecordBindingImpl;
import com.zlw.read.anime.databinding.FragmentDetailBindingImpl;
import com.zlw.read.anime.databinding.FragmentEmailForgotPwdBindingImpl;
import com.zlw.read.anime.databinding.FragmentEmailForgotSetpwdBindingImpl;
import com.zlw.read.anime.databinding.FragmentEmailForgotVerificationBindingImpl;
import com.zlw.read.anime.databinding.FragmentEmailLoginBindingImpl;
import com.zlw.read.anime.databinding.FragmentEmailRegisterBindingImpl;
import com.zlw.read.anime.databinding.FragmentEmailRegisterVerificationBindingImpl;
import com.zlw.read.anime.databinding.FragmentLoginBindingImpl;
import com.zlw.read.anime.databinding.FragmentLoginPwdBindingImpl;
import com.zlw.read.anime.databinding.FragmentRegisterBindingImpl;
import com.zlw.read.anime.databinding.FragmentRegisterPwdBindingImpl;
import com.zlw.read.anime.databinding.FragmentTabBindingImpl;
import com.zlw.read.anime.databinding.FragmentUserBindingImpl;
import com.zlw.read.anime.databinding.ItemCategoryBindingImpl;
import com.zlw.read.anime.databinding.ItemCategoryTopBindingImpl;
import com.zlw.read.anime.databinding.ItemChapterDlDetailBindingImpl;
import com.zlw.read.anime.databinding.ItemChapterImageBindingImpl;
import com.zlw.read.anime.databinding.ItemChapterSelectBindingImpl;
import com.zlw.read.anime.databinding.ItemCoverLoadBindingImpl;
import com.zlw.read.anime.databinding.ItemDetailChapterBindingImpl;
import com.zlw.read.anime.databinding.ItemHighlightImageBindingImpl;
import com.zlw.read.anime.databinding.ItemMenuChapterBindingImpl;
import com.zlw.read.anime.databinding.ItemOnceVipBindingImpl;
import com.zlw.read.anime.databinding.ItemPayCoinsBindingImpl;
import com.zlw.read.anime.databinding.ItemPayVipBindingImpl;
import com.zlw.read.anime.databinding.ItemPayVipTypeBindingImpl;
import com.zlw.read.anime.databinding.ItemSearchWordsBindingImpl;
import com.zlw.read.anime.databinding.LayoutImagesHighlightItemBindingImpl;
import com.zlw.read.anime.databinding.LayoutImagesItemBindingImpl;
import com.zlw.read.anime.databinding.LayoutReadNavBindingImpl;
import com.zlw.read.anime.databinding.LayoutReadTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 56 without gaps, one per layout. 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats that 0 as a layout
   * this mapper does not handle. Adding a layout means a new constant here, a put in the static
   * block below, a case in getDataBinder and an entry in InnerLayoutIdLookup, all four kept in
   * step.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACTIVE = 2;

  private static final int LAYOUT_ACTIVITYANIMEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYAPPIMAGES = 4;

  private static final int LAYOUT_ACTIVITYEDITUSER = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFMCONTAINER = 7;

  private static final int LAYOUT_ACTIVITYGOLDLOG = 8;

  private static final int LAYOUT_ACTIVITYLISTVIP = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYNEWFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYONCEVIP = 12;

  private static final int LAYOUT_ACTIVITYPAY = 13;

  private static final int LAYOUT_ACTIVITYRANK = 14;

  private static final int LAYOUT_ACTIVITYREAD = 15;

  private static final int LAYOUT_ACTIVITYREADNEW = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYVIP = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  /**
   * Ids 20 to 25 are the fm_ layouts. Each constant name is the layout file name with underscores
   * removed and letters upper-cased, so fm_chapter_dl_detail becomes LAYOUT_FMCHAPTERDLDETAIL.
   */
  private static final int LAYOUT_FMCHAPTERDLDETAIL = 20;

  private static final int LAYOUT_FMCHAPTERSELECT = 21;

  private static final int LAYOUT_FMDOWNLOAD = 22;

  private static final int LAYOUT_FMINDEXV3 = 23;

  private static final int LAYOUT_FMPAY = 24;

  private static final int LAYOUT_FMRECORD = 25;

  /**
   * Ids 26 to 38 cover the fragment_ layouts. The values only need to be unique and positive;
   * their order follows the alphabetical order of the layout names, as it does in every group
   * here.
   */
  private static final int LAYOUT_FRAGMENTDETAIL = 26;

  private static final int LAYOUT_FRAGMENTEMAILFORGOTPWD = 27;

  private static final int LAYOUT_FRAGMENTEMAILFORGOTSETPWD = 28;

  private static final int LAYOUT_FRAGMENTEMAILFORGOTVERIFICATION = 29;

  private static final int LAYOUT_FRAGMENTEMAILLOGIN = 30;

  private static final int LAYOUT_FRAGMENTEMAILREGISTER = 31;

  private static final int LAYOUT_FRAGMENTEMAILREGISTERVERIFICATION = 32;

  private static final int LAYOUT_FRAGMENTLOGIN = 33;

  private static final int LAYOUT_FRAGMENTLOGINPWD = 34;

  private static final int LAYOUT_FRAGMENTREGISTER = 35;

  private static final int LAYOUT_FRAGMENTREGISTERPWD = 36;

  private static final int LAYOUT_FRAGMENTTAB = 37;

  private static final int LAYOUT_FRAGMENTUSER = 38;

  /**
   * Ids 39 to 52 are the item_ layouts. item_pay_vip and item_pay_vip_type get separate ids, 50
   * and 51, even though one name is a prefix of the other, because each has its own binding class.
   */
  private static final int LAYOUT_ITEMCATEGORY = 39;

  private static final int LAYOUT_ITEMCATEGORYTOP = 40;

  private static final int LAYOUT_ITEMCHAPTERDLDETAIL = 41;

  private static final int LAYOUT_ITEMCHAPTERIMAGE = 42;

  private static final int LAYOUT_ITEMCHAPTERSELECT = 43;

  private static final int LAYOUT_ITEMCOVERLOAD = 44;

  private static final int LAYOUT_ITEMDETAILCHAPTER = 45;

  private static final int LAYOUT_ITEMHIGHLIGHTIMAGE = 46;

  private static final int LAYOUT_ITEMMENUCHAPTER = 47;

  private static final int LAYOUT_ITEMONCEVIP = 48;

  private static final int LAYOUT_ITEMPAYCOINS = 49;

  private static final int LAYOUT_ITEMPAYVIP = 50;

  private static final int LAYOUT_ITEMPAYVIPTYPE = 51;

  private static final int LAYOUT_ITEMSEARCHWORDS = 52;

  private static final int LAYOUT_LAYOUTIMAGESHIGHLIGHTITEM = 53;

  private static final int LAYOUT_LAYOUTIMAGESITEM = 54;

  private static final int LAYOUT_LAYOUTREADNAV = 55;

  /**
   * 56 is the highest id and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys, so the next layout added would take 57.
   */
  private static final int LAYOUT_LAYOUTREADTOP = 56;

  /**
   * Maps R.layout resource ids, which are sparse values, to the local ids 1 to 56 above.
   * SparseIntArray keeps int keys and values without boxing, and the initial capacity is sized for
   * the 56 entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Runs once when the class is initialised, before any method here can read the table. Each
    // R.layout id is paired with the constant of the same name; a layout left out here would make
    // getDataBinder return null for it even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active, LAYOUT_ACTIVITYACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anime_detail, LAYOUT_ACTIVITYANIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_images, LAYOUT_ACTIVITYAPPIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fm_container, LAYOUT_ACTIVITYFMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_log, LAYOUT_ACTIVITYGOLDLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_vip, LAYOUT_ACTIVITYLISTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_feedback, LAYOUT_ACTIVITYNEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_once_vip, LAYOUT_ACTIVITYONCEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_new, LAYOUT_ACTIVITYREADNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_chapter_dl_detail, LAYOUT_FMCHAPTERDLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_chapter_select, LAYOUT_FMCHAPTERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_download, LAYOUT_FMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_index_v3, LAYOUT_FMINDEXV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_pay, LAYOUT_FMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_record, LAYOUT_FMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_forgot_pwd, LAYOUT_FRAGMENTEMAILFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_forgot_setpwd, LAYOUT_FRAGMENTEMAILFORGOTSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_forgot_verification, LAYOUT_FRAGMENTEMAILFORGOTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_login, LAYOUT_FRAGMENTEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_register, LAYOUT_FRAGMENTEMAILREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_register_verification, LAYOUT_FRAGMENTEMAILREGISTERVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pwd, LAYOUT_FRAGMENTLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_pwd, LAYOUT_FRAGMENTREGISTERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_top, LAYOUT_ITEMCATEGORYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_dl_detail, LAYOUT_ITEMCHAPTERDLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_image, LAYOUT_ITEMCHAPTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_select, LAYOUT_ITEMCHAPTERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_load, LAYOUT_ITEMCOVERLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_chapter, LAYOUT_ITEMDETAILCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_highlight_image, LAYOUT_ITEMHIGHLIGHTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_chapter, LAYOUT_ITEMMENUCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_once_vip, LAYOUT_ITEMONCEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_coins, LAYOUT_ITEMPAYCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_vip, LAYOUT_ITEMPAYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_vip_type, LAYOUT_ITEMPAYVIPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_words, LAYOUT_ITEMSEARCHWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_images_highlight_item, LAYOUT_LAYOUTIMAGESHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_images_item, LAYOUT_LAYOUTIMAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_read_nav, LAYOUT_LAYOUTREADNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_read_top, LAYOUT_LAYOUTREADTOP);
  }

  /**
   * Builds the binding for a single-root layout. The resource id is translated to a local id, the
   * root view's tag is checked against the one tag string that layout's binding accepts, and the
   * matching BindingImpl is constructed with the given component and view. It returns null only
   * when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; for a known layout it either returns a
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not in the table yields 0, the SparseIntArray default, so foreign layouts skip
    // the switch and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this table, so views of foreign
      // layouts without tags never reach the exception below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException instead of returning null,
      // which keeps the null result reserved for layouts this table does not contain.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has one case for each of the 56 local ids and no default. Every case returns or
      // throws, so control only leaves the switch normally when no case matched.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal means a tag of another type, such as an Integer, just
          // fails the match and reaches the throw, with no ClassCastException or
          // NullPointerException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message appends the tag through string concatenation, so its toString value is
          // shown next to the expected layout name to help locate the mismatching view.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVE: {
          if ("layout/activity_active_0".equals(tag)) {
            return new ActivityActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANIMEDETAIL: {
          if ("layout/activity_anime_detail_0".equals(tag)) {
            return new ActivityAnimeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anime_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPIMAGES: {
          if ("layout/activity_app_images_0".equals(tag)) {
            return new ActivityAppImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSER: {
          if ("layout/activity_edit_user_0".equals(tag)) {
            return new ActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFMCONTAINER: {
          if ("layout/activity_fm_container_0".equals(tag)) {
            return new ActivityFmContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fm_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDLOG: {
          if ("layout/activity_gold_log_0".equals(tag)) {
            return new ActivityGoldLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTVIP: {
          if ("layout/activity_list_vip_0".equals(tag)) {
            return new ActivityListVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_vip is invalid. Received: " + tag);
        }
        // Example: a view for activity_main is expected to carry the tag "layout/activity_main_0".
        // With R.layout.activity_main the lookup returns 10, this case matches and
        // ActivityMainBindingImpl is built. The same view passed with R.layout.activity_pay would
        // reach case 13 instead and throw IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFEEDBACK: {
          if ("layout/activity_new_feedback_0".equals(tag)) {
            return new ActivityNewFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONCEVIP: {
          if ("layout/activity_once_vip_0".equals(tag)) {
            return new ActivityOnceVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_once_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        // activity_read (15) and activity_read_new (16) are separate layouts with separate binding
        // classes. Because equals compares the whole string, "layout/activity_read_0" is rejected
        // here and "layout/activity_read_new_0" is rejected in case 15.
        case  LAYOUT_ACTIVITYREADNEW: {
          if ("layout/activity_read_new_0".equals(tag)) {
            return new ActivityReadNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCHAPTERDLDETAIL: {
          if ("layout/fm_chapter_dl_detail_0".equals(tag)) {
            return new FmChapterDlDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_chapter_dl_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCHAPTERSELECT: {
          if ("layout/fm_chapter_select_0".equals(tag)) {
            return new FmChapterSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_chapter_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDOWNLOAD: {
          if ("layout/fm_download_0".equals(tag)) {
            return new FmDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_download is invalid. Received: " + tag);
        }
        // The v3 in the layout name is carried into the constant, the class name
        // FmIndexV3BindingImpl and the tag, and the tag must contain it exactly. A view tagged
        // "layout/fm_index_0" with this layout id would throw.
        case  LAYOUT_FMINDEXV3: {
          if ("layout/fm_index_v3_0".equals(tag)) {
            return new FmIndexV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_index_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FMPAY: {
          if ("layout/fm_pay_0".equals(tag)) {
            return new FmPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FMRECORD: {
          if ("layout/fm_record_0".equals(tag)) {
            return new FmRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        // Cases 27 to 29 differ only in the last word of the tag. A view tagged for
        // fragment_email_forgot_setpwd but passed with the fragment_email_forgot_pwd layout id
        // therefore throws instead of receiving the wrong binding class.
        case  LAYOUT_FRAGMENTEMAILFORGOTPWD: {
          if ("layout/fragment_email_forgot_pwd_0".equals(tag)) {
            return new FragmentEmailForgotPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_forgot_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILFORGOTSETPWD: {
          if ("layout/fragment_email_forgot_setpwd_0".equals(tag)) {
            return new FragmentEmailForgotSetpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_forgot_setpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILFORGOTVERIFICATION: {
          if ("layout/fragment_email_forgot_verification_0".equals(tag)) {
            return new FragmentEmailForgotVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_forgot_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILLOGIN: {
          if ("layout/fragment_email_login_0".equals(tag)) {
            return new FragmentEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILREGISTER: {
          if ("layout/fragment_email_register_0".equals(tag)) {
            return new FragmentEmailRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILREGISTERVERIFICATION: {
          if ("layout/fragment_email_register_verification_0".equals(tag)) {
            return new FragmentEmailRegisterVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_register_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPWD: {
          if ("layout/fragment_login_pwd_0".equals(tag)) {
            return new FragmentLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERPWD: {
          if ("layout/fragment_register_pwd_0".equals(tag)) {
            return new FragmentRegisterPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // item_category and item_category_top (ids 39 and 40) show that matching is exact, not by
        // prefix. "layout/item_category_top_0" does not equal "layout/item_category_0", so each
        // layout accepts only its own tag.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTOP: {
          if ("layout/item_category_top_0".equals(tag)) {
            return new ItemCategoryTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERDLDETAIL: {
          if ("layout/item_chapter_dl_detail_0".equals(tag)) {
            return new ItemChapterDlDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_dl_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERIMAGE: {
          if ("layout/item_chapter_image_0".equals(tag)) {
            return new ItemChapterImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERSELECT: {
          if ("layout/item_chapter_select_0".equals(tag)) {
            return new ItemChapterSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOVERLOAD: {
          if ("layout/item_cover_load_0".equals(tag)) {
            return new ItemCoverLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cover_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILCHAPTER: {
          if ("layout/item_detail_chapter_0".equals(tag)) {
            return new ItemDetailChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIGHLIGHTIMAGE: {
          if ("layout/item_highlight_image_0".equals(tag)) {
            return new ItemHighlightImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_highlight_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUCHAPTER: {
          if ("layout/item_menu_chapter_0".equals(tag)) {
            return new ItemMenuChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONCEVIP: {
          if ("layout/item_once_vip_0".equals(tag)) {
            return new ItemOnceVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_once_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYCOINS: {
          if ("layout/item_pay_coins_0".equals(tag)) {
            return new ItemPayCoinsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYVIP: {
          if ("layout/item_pay_vip_0".equals(tag)) {
            return new ItemPayVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYVIPTYPE: {
          if ("layout/item_pay_vip_type_0".equals(tag)) {
            return new ItemPayVipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_vip_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHWORDS: {
          if ("layout/item_search_words_0".equals(tag)) {
            return new ItemSearchWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_words is invalid. Received: " + tag);
        }
        // layout_images_highlight_item and layout_images_item (ids 53 and 54) share most of their
        // name, yet only the full tag string selects between LayoutImagesHighlightItemBindingImpl
        // and LayoutImagesItemBindingImpl.
        case  LAYOUT_LAYOUTIMAGESHIGHLIGHTITEM: {
          if ("layout/layout_images_highlight_item_0".equals(tag)) {
            return new LayoutImagesHighlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_images_highlight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGESITEM: {
          if ("layout/layout_images_item_0".equals(tag)) {
            return new LayoutImagesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_images_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREADNAV: {
          if ("layout/layout_read_nav_0".equals(tag)) {
            return new LayoutReadNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_read_nav is invalid. Received: " + tag);
        }
        // Last case, id 56. A layout added to the table without a matching case here would leave
        // the switch and return null, the same result as an unknown layout.
        case  LAYOUT_LAYOUTREADTOP: {
          if ("layout/layout_read_top_0".equals(tag)) {
            return new LayoutReadTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_read_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array; then, for a known layout, it
   * throws if the first view has no tag. In every case that does not throw, it returns null, so no
   * binding of this module is built through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check comes first, so the views[0] access below always has a valid index.
    if(views == null || views.length == 0) {
      return null;
    }
    // The layout is looked up the same way as in the single-view method, and 0 again means a
    // foreign layout, which skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown and known layouts end here with null once the tag check has passed.
    return null;
  }

  /**
   * Turns a tag string such as "layout/activity_pay_0" back into its R.layout id, the reverse of
   * the comparison done in getDataBinder. A result of 0 means the tag is not one of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the lookup, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the ternary below checks for it before
    // unboxing, because unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name from InnerBrLookup. Ids outside 0 to 8 give
   * null, since SparseArray.get returns null for a missing key, and no default is applied here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding a fresh mapper instance for each of seven other modules
    // and libraries, in a fixed order, so instances are not shared between calls. The capacity of
    // 7 matches the adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.sharesdk.onekeyshare.DataBinderMapperImpl());
    result.add(new com.zlw.anime.data.DataBinderMapperImpl());
    result.add(new com.zlw.base.DataBinderMapperImpl());
    result.add(new com.zlw.dl.DataBinderMapperImpl());
    result.add(new com.zlw.read.ui.style.DataBinderMapperImpl());
    result.add(new com.zlw.thttp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the bindable property ids used by this module's bindings, keyed by ids 0 to
   * 8, with id 0 mapped to "_all".
   */
  public static class InnerBrLookup {
    /**
     * Sized for 10 entries while nine are put, so the static fill stays within the initial
     * capacity.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasNextPage");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "nullData");
      sKeys.put(4, "data");
      sKeys.put(5, "url");
      sKeys.put(6, "image");
      // Both "viewModel" (2) and "viewmodel" (7) are present. Names are compared case-sensitively,
      // so they count as distinct properties with separate ids.
      sKeys.put(7, "viewmodel");
      sKeys.put(8, "user");
    }
  }

  /**
   * Reverse table for getLayoutId, mapping tag strings to R.layout ids for the same 56 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key is exactly the string the matching case in getDataBinder
   * compares against, so a tag that resolves here also passes that case's check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Filled by put calls in the static block below, so it is complete before getLayoutId can
     * first read it. Lookups use exact string equality.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Keys follow the pattern "layout/" plus the file name plus "_0"; for example,
      // "layout/activity_about_0" is the key for activity_about.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_active_0", R.layout.activity_active);
      sKeys.put("layout/activity_anime_detail_0", R.layout.activity_anime_detail);
      sKeys.put("layout/activity_app_images_0", R.layout.activity_app_images);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_fm_container_0", R.layout.activity_fm_container);
      sKeys.put("layout/activity_gold_log_0", R.layout.activity_gold_log);
      sKeys.put("layout/activity_list_vip_0", R.layout.activity_list_vip);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_feedback_0", R.layout.activity_new_feedback);
      sKeys.put("layout/activity_once_vip_0", R.layout.activity_once_vip);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_read_0", R.layout.activity_read);
      sKeys.put("layout/activity_read_new_0", R.layout.activity_read_new);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fm_chapter_dl_detail_0", R.layout.fm_chapter_dl_detail);
      sKeys.put("layout/fm_chapter_select_0", R.layout.fm_chapter_select);
      sKeys.put("layout/fm_download_0", R.layout.fm_download);
      sKeys.put("layout/fm_index_v3_0", R.layout.fm_index_v3);
      sKeys.put("layout/fm_pay_0", R.layout.fm_pay);
      sKeys.put("layout/fm_record_0", R.layout.fm_record);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_email_forgot_pwd_0", R.layout.fragment_email_forgot_pwd);
      sKeys.put("layout/fragment_email_forgot_setpwd_0", R.layout.fragment_email_forgot_setpwd);
      sKeys.put("layout/fragment_email_forgot_verification_0", R.layout.fragment_email_forgot_verification);
      sKeys.put("layout/fragment_email_login_0", R.layout.fragment_email_login);
      sKeys.put("layout/fragment_email_register_0", R.layout.fragment_email_register);
      sKeys.put("layout/fragment_email_register_verification_0", R.layout.fragment_email_register_verification);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_pwd_0", R.layout.fragment_login_pwd);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_register_pwd_0", R.layout.fragment_register_pwd);
      sKeys.put("layout/fragment_tab_0", R.layout.fragment_tab);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_top_0", R.layout.item_category_top);
      sKeys.put("layout/item_chapter_dl_detail_0", R.layout.item_chapter_dl_detail);
      sKeys.put("layout/item_chapter_image_0", R.layout.item_chapter_image);
      sKeys.put("layout/item_chapter_select_0", R.layout.item_chapter_select);
      sKeys.put("layout/item_cover_load_0", R.layout.item_cover_load);
      sKeys.put("layout/item_detail_chapter_0", R.layout.item_detail_chapter);
      sKeys.put("layout/item_highlight_image_0", R.layout.item_highlight_image);
      sKeys.put("layout/item_menu_chapter_0", R.layout.item_menu_chapter);
      sKeys.put("layout/item_once_vip_0", R.layout.item_once_vip);
      sKeys.put("layout/item_pay_coins_0", R.layout.item_pay_coins);
      sKeys.put("layout/item_pay_vip_0", R.layout.item_pay_vip);
      sKeys.put("layout/item_pay_vip_type_0", R.layout.item_pay_vip_type);
      sKeys.put("layout/item_search_words_0", R.layout.item_search_words);
      sKeys.put("layout/layout_images_highlight_item_0", R.layout.layout_images_highlight_item);
      sKeys.put("layout/layout_images_item_0", R.layout.layout_images_item);
      sKeys.put("layout/layout_read_nav_0", R.layout.layout_read_nav);
      // Last entry. A layout added to the mapper also needs its tag here, or getLayoutId returns 0
      // for it.
      sKeys.put("layout/layout_read_top_0", R.layout.layout_read_top);
    }
  }
}
