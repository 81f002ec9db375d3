/*
 * Builds the typed data-binding object for an inflated layout root, and translates between layout
 * tags, layout resource ids and binding-variable names for the androidx data-binding runtime. A
 * layout resource id is first narrowed to a small positive local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index then checks the root view's tag string and
 * constructs the matching binding class. getLayoutId runs the reverse path, from a tag string to a
 * resource id, through a lazily built map, and convertBrIdToString reads a three-entry table of
 * variable names. The index constants, both lookup tables and the switch cases must stay in step,
 * because each layout is registered once in each of them.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding2.ActivityActivationAccountBinding;
import app.binding2.ActivityActivationCompanyEditBinding;
import app.binding2.ActivityActivationPersonEditBinding;
import app.binding2.ActivityActivationStoreEditBinding;
import app.binding2.ActivityActivationWaitBinding;
import app.binding2.ActivityAuditDealerBinding;
import app.binding2.ActivityBindStoreBinding;
import app.binding2.ActivityChangePhoneBinding;
import app.binding2.ActivityChangePsdBinding;
import app.binding2.ActivityCreateDealerBinding;
import app.binding2.ActivityDistributerBinding;
import app.binding2.ActivityDistributionManagerBinding;
import app.binding2.ActivityForgetBinding;
import app.binding2.ActivityOrderDetailBinding;
import app.binding2.OrderSearchBinding;
import app.binding2.ActivityOutputBillBinding;
import app.binding2.ActivitySearchBinding;
import app.binding2.ActivitySettingBinding;
import app.binding2.DisShareBinding;
import app.binding2.IncludeMineCardBindingImpl;
import app.binding2.IncludeActivationWaitMerchantStoreBindingImpl;
import app.binding2.IncludeActivationWaitPersonBindingImpl;
import app.binding2.ActivityMineDealerBindingImpl;
import app.binding2.IncludeActivationWaitMerchantCompanyBindingImpl;
import app.binding2.ActivityLoginBindingImpl;
import app.binding2.DialogAuditBinding;
import app.binding2.DialogBillBinding;
import app.binding2.DialogCreateMemberBinding;
import app.binding2.DialogNormalBinding;
import app.binding2.DialogVersionBinding;
import app.binding2.IncludeActivationMerchantInfoEditBinding;
import app.binding2.ActivityForgetChangePsdBinding;
import app.binding2.IncludeActivationPersonInfoEditBinding;
import app.binding2.HomeFragmentBinding;
import app.binding2.HomeOrderBinding;
import app.binding2.FragmentMineBinding;
import app.binding2.ActivityInviteBinding;
import app.binding2.ImageselectorActivityDefaultBinding;
import app.binding2.IncludeAccountInfoBinding;
import app.binding2.IncludeActivationCompanyTopEditBinding;
import app.binding2.IncludeActivationFailBinding;
import app.binding2.IncludeActivationStoreTopEditBinding;
import app.binding2.DayBarItemBinding;
import app.binding2.OrderBarItemBinding;
import app.binding2.TotalHeaderBinding;
import app.binding2.ItemMemberBinding;
import app.binding2.DealerItemBinding;
import app.binding2.ItemOrderBinding;
import app.binding2.LayoutDealerInfoBinding;
import app.binding2.LayoutOrderDetailInfoBinding;
import app.binding2.LayoutOrderDetailTrackBinding;
import app.binding2.LayoutSearchOrderAccountBinding;
import app.binding2.LayoutSearchOrderBottomBinding;
import app.binding2.LayoutSearchOrderGoodsBinding;
import app.binding2.LayoutSearchOrderStatusBinding;
import app.binding2.LayoutSearchOrderTabBinding;
import app.binding2.LayoutSearchOrderTypeBinding;
import app.binding2.LayoutShareItemBindingImpl;
import app.binding2.LayoutTopToolbarBindingImpl;
import app.binding2.MainNavigationBinding;
import app.binding2.IncludeActivationPersonTopEditBindingImpl;
import app.binding2.RefreshListBinding;
import app.binding2.ActivityMerchantUnactivationBindingImpl;
import app.binding2.TabHeaderBinding;
import app.binding2.SpacerItemBinding;
import app.binding2.SearchHeaderBinding;
import app.binding2.LoadMoreBinding;
import app.binding2.CarItemErrorBinding;

import com.teldato.distribution.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete mapper for this module's layouts. It holds no instance state, so every method answers
 * only from the static tables in this class. A layout or id it does not know is reported as null
 * or 0 rather than thrown, so the data-binding runtime can go on to the mappers returned by
 * collectDependencies.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1, never 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this mapper", so a layout given index 0 could never
   * reach its case.
   */
  private static final int LAYOUT_ACTIVITYACTIVATIONACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYACTIVATIONCOMPANYEDIT = 2;

  private static final int LAYOUT_ACTIVITYACTIVATIONPERSONEDIT = 3;

  private static final int LAYOUT_ACTIVITYACTIVATIONSTOREEDIT = 4;

  private static final int LAYOUT_ACTIVITYACTIVATIONWAIT = 5;

  private static final int LAYOUT_ACTIVITYAUDITDEALER = 6;

  private static final int LAYOUT_ACTIVITYBINDSTORE = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPSD = 9;

  private static final int LAYOUT_ACTIVITYCREATEDEALER = 10;

  private static final int LAYOUT_ACTIVITYDISTRIBUTER = 11;

  private static final int LAYOUT_ACTIVITYDISTRIBUTIONMANAGER = 12;

  private static final int LAYOUT_ACTIVITYFORGET = 13;

  private static final int LAYOUT_ACTIVITYFORGETCHANGEPSD = 14;

  private static final int LAYOUT_ACTIVITYINVITE = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  /**
   * The constant is named after the layout file activity_main, not after the binding class it
   * produces; the switch builds a MainNavigationBinding for this index.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  /**
   * Named after activity_member_manager; the switch builds a RefreshListBinding for index 18.
   */
  private static final int LAYOUT_ACTIVITYMEMBERMANAGER = 18;

  private static final int LAYOUT_ACTIVITYMERCHANTUNACTIVATION = 19;

  private static final int LAYOUT_ACTIVITYMINEDEALER = 20;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 21;

  private static final int LAYOUT_ACTIVITYORDERSEARCH = 22;

  private static final int LAYOUT_ACTIVITYOUTPUTBILL = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSHARE = 26;

  private static final int LAYOUT_DIALOGAUDIT = 27;

  private static final int LAYOUT_DIALOGBILL = 28;

  private static final int LAYOUT_DIALOGCREATEMEMBER = 29;

  private static final int LAYOUT_DIALOGNORMAL = 30;

  /**
   * Named after dialog_update; the class built for index 31 is DialogVersionBinding, so the layout
   * name and binding name do not line up here.
   */
  private static final int LAYOUT_DIALOGUPDATE = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTHOMEITEMDAY = 33;

  private static final int LAYOUT_FRAGMENTMINE = 34;

  private static final int LAYOUT_IMAGESELECTORACTIVITYDEFAULT = 35;

  private static final int LAYOUT_INCLUDEACCOUNTINFO = 36;

  private static final int LAYOUT_INCLUDEACTIVATIONCOMPANYTOPEDIT = 37;

  private static final int LAYOUT_INCLUDEACTIVATIONFAIL = 38;

  private static final int LAYOUT_INCLUDEACTIVATIONMERCHANTINFOEDIT = 39;

  private static final int LAYOUT_INCLUDEACTIVATIONPERSONINFOEDIT = 40;

  private static final int LAYOUT_INCLUDEACTIVATIONPERSONTOPEDIT = 41;

  private static final int LAYOUT_INCLUDEACTIVATIONSTORETOPEDIT = 42;

  private static final int LAYOUT_INCLUDEACTIVATIONWAITMERCHANTCOMPANY = 43;

  private static final int LAYOUT_INCLUDEACTIVATIONWAITMERCHANTSTORE = 44;

  private static final int LAYOUT_INCLUDEACTIVATIONWAITPERSON = 45;

  /**
   * Index 46 ends the first contiguous run of values, 1 through 46.
   */
  private static final int LAYOUT_INCLUDEMINECARD = 46;

  /**
   * Numbering resumes at 53. The values are used only as switch labels and as table values, so a
   * gap has no effect on lookup. They must stay distinct and positive: two equal values would be
   * rejected by the compiler as duplicate case labels, and a value of 0 would be unreachable.
   */
  private static final int LAYOUT_ITEMHOMETOPDAY = 53;

  private static final int LAYOUT_ITEMHOMETOPWEEK = 54;

  private static final int LAYOUT_ITEMHOMETWODIS = 55;

  private static final int LAYOUT_ITEMMANAGERLISTITEM = 56;

  private static final int LAYOUT_DEALERITEM = 57;

  private static final int LAYOUT_ITEMSEARCHORDER = 58;

  private static final int LAYOUT_LAYOUTDEALERINFO = 59;

  /**
   * Jumps from 59 to 61; as with the earlier gap, only distinctness and positivity matter.
   */
  private static final int LAYOUT_LAYOUTORDERDETAILINFO = 61;

  private static final int LAYOUT_LAYOUTORDERDETAILTRACK = 62;

  private static final int LAYOUT_LAYOUTSEARCHORDERACCOUNT = 63;

  private static final int LAYOUT_LAYOUTSEARCHORDERBOTTOM = 64;

  private static final int LAYOUT_LAYOUTSEARCHORDERGOODS = 65;

  private static final int LAYOUT_LAYOUTSEARCHORDERSTATUS = 66;

  private static final int LAYOUT_LAYOUTSEARCHORDERTAB = 67;

  private static final int LAYOUT_LAYOUTSEARCHORDERTYPE = 68;

  private static final int LAYOUT_LAYOUTSHAREITEM = 69;

  private static final int LAYOUT_LAYOUTTOPTOOLBAR = 70;

  /**
   * Index 71 maps the layout car_item_error, which the switch binds with CarItemErrorBinding.
   */
  private static final int LAYOUT_CARITEMERROR = 71;

  private static final int LAYOUT_MBRVIEWLOADMORE = 72;

  private static final int LAYOUT_SEARCHHEADER = 73;

  private static final int LAYOUT_TABHEADER = 74;

  /**
   * Highest index in use, 76. Values need not be dense, because the switch labels are matched
   * directly and the lookup table only stores them as values.
   */
  private static final int LAYOUT_SPACERITEM = 76;

  // Maps R.layout ids to the local layout indices used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each put pairs an R.layout resource id with its local index. The static block runs once when
    // the class is initialized, so the table is complete before any getDataBinder call. A resource
    // id left out here makes getDataBinder return null for that layout, even when a matching case
    // exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_account, LAYOUT_ACTIVITYACTIVATIONACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_company_edit, LAYOUT_ACTIVITYACTIVATIONCOMPANYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_person_edit, LAYOUT_ACTIVITYACTIVATIONPERSONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_store_edit, LAYOUT_ACTIVITYACTIVATIONSTOREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_wait, LAYOUT_ACTIVITYACTIVATIONWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_dealer, LAYOUT_ACTIVITYAUDITDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_store, LAYOUT_ACTIVITYBINDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_psd, LAYOUT_ACTIVITYCHANGEPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_dealer, LAYOUT_ACTIVITYCREATEDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distributer, LAYOUT_ACTIVITYDISTRIBUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribution_manager, LAYOUT_ACTIVITYDISTRIBUTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_change_psd, LAYOUT_ACTIVITYFORGETCHANGEPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main is registered under index 17; the binding it yields is decided in the switch,
    // not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_manager, LAYOUT_ACTIVITYMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_unactivation, LAYOUT_ACTIVITYMERCHANTUNACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_dealer, LAYOUT_ACTIVITYMINEDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search, LAYOUT_ACTIVITYORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_output_bill, LAYOUT_ACTIVITYOUTPUTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audit, LAYOUT_DIALOGAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bill, LAYOUT_DIALOGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_member, LAYOUT_DIALOGCREATEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    // fragment_home gets index 32. The switch case for 32 compares against
    // "layout/fragment_home_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_item_day, LAYOUT_FRAGMENTHOMEITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imageselector_activity_default, LAYOUT_IMAGESELECTORACTIVITYDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_account_info, LAYOUT_INCLUDEACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_company_top_edit, LAYOUT_INCLUDEACTIVATIONCOMPANYTOPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_fail, LAYOUT_INCLUDEACTIVATIONFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_merchant_info_edit, LAYOUT_INCLUDEACTIVATIONMERCHANTINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_person_info_edit, LAYOUT_INCLUDEACTIVATIONPERSONINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_person_top_edit, LAYOUT_INCLUDEACTIVATIONPERSONTOPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_store_top_edit, LAYOUT_INCLUDEACTIVATIONSTORETOPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_wait_merchant_company, LAYOUT_INCLUDEACTIVATIONWAITMERCHANTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_wait_merchant_store, LAYOUT_INCLUDEACTIVATIONWAITMERCHANTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activation_wait_person, LAYOUT_INCLUDEACTIVATIONWAITPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mine_card, LAYOUT_INCLUDEMINECARD);
    // First registration in the second run of indices, starting at 53.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_day, LAYOUT_ITEMHOMETOPDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_week, LAYOUT_ITEMHOMETOPWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_two_dis, LAYOUT_ITEMHOMETWODIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_list_item, LAYOUT_ITEMMANAGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealer_item, LAYOUT_DEALERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_order, LAYOUT_ITEMSEARCHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dealer_info, LAYOUT_LAYOUTDEALERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_info, LAYOUT_LAYOUTORDERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_track, LAYOUT_LAYOUTORDERDETAILTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_order_account, LAYOUT_LAYOUTSEARCHORDERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_order_bottom, LAYOUT_LAYOUTSEARCHORDERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_order_goods, LAYOUT_LAYOUTSEARCHORDERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_order_status, LAYOUT_LAYOUTSEARCHORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_order_tab, LAYOUT_LAYOUTSEARCHORDERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_order_type, LAYOUT_LAYOUTSEARCHORDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_item, LAYOUT_LAYOUTSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_toolbar, LAYOUT_LAYOUTTOPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_item_error, LAYOUT_CARITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mbr_view_loadmore, LAYOUT_MBRVIEWLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_header, LAYOUT_SEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_header, LAYOUT_TABHEADER);
    // Last registration. Adding a layout needs a constant, a line here, a switch case and a tag
    // entry in InnerLayoutIdLookup. Leaving out this line or the case gives a null binding.
    // Leaving out the tag entry makes getLayoutId return 0. A case string that differs from the
    // real tag gives an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spacer_item, LAYOUT_SPACERITEM);
  }

  /**
   * Builds the binding for a single root view: resource id to local index, then tag check, then
   * constructor. Worked: called with R.layout.dialog_update, the lookup gives 31, the tag must be
   * exactly "layout/dialog_update_0", and the result is a DialogVersionBinding. With the same id
   * but tag "layout/dialog_normal_0", case 31 throws IllegalArgumentException instead of building
   * the dialog_normal binding, because the layout id picks the case and the tag only confirms it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get(layoutId) yields 0 for any id not put in the static block, for example a layout handled
    // by a dependency mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag check. Unregistered ones skip straight to the null
    // return, even when their view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with String.equals in each case. A tag object that is
      // not an equal String never matches and reaches that case's throw.
      final Object tag = view.getTag();
      // A null tag would also fail every equals below. This check gives the missing-tag case its
      // own RuntimeException and message, distinct from the wrong-tag IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. An index with no case falls out of the switch to the final
      // null return.
      switch(localizedLayoutId) {
        // Every case has this shape: an exact tag match constructs the binding over the given view
        // with the given component, and anything else throws. The constructor receives the view
        // that was passed in; no new view is inflated here.
        case  LAYOUT_ACTIVITYACTIVATIONACCOUNT: {
          if ("layout/activity_activation_account_0".equals(tag)) {
            return new ActivityActivationAccountBinding(component, view);
          }
          // Reached when the layout id is registered but the view carries the tag of another
          // layout or a different suffix. The message includes the received tag, so the mismatch
          // can be read from the exception.
          throw new IllegalArgumentException("The tag for activity_activation_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATIONCOMPANYEDIT: {
          if ("layout/activity_activation_company_edit_0".equals(tag)) {
            return new ActivityActivationCompanyEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_company_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATIONPERSONEDIT: {
          if ("layout/activity_activation_person_edit_0".equals(tag)) {
            return new ActivityActivationPersonEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_person_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATIONSTOREEDIT: {
          if ("layout/activity_activation_store_edit_0".equals(tag)) {
            return new ActivityActivationStoreEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_store_edit is invalid. Received: " + tag);
        }
        // Worked: R.layout.activity_activation_wait gives index 5. Only the tag
        // "layout/activity_activation_wait_0" builds ActivityActivationWaitBinding; any other
        // non-null tag throws below.
        case  LAYOUT_ACTIVITYACTIVATIONWAIT: {
          if ("layout/activity_activation_wait_0".equals(tag)) {
            return new ActivityActivationWaitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITDEALER: {
          if ("layout/activity_audit_dealer_0".equals(tag)) {
            return new ActivityAuditDealerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSTORE: {
          if ("layout/activity_bind_store_0".equals(tag)) {
            return new ActivityBindStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPSD: {
          if ("layout/activity_change_psd_0".equals(tag)) {
            return new ActivityChangePsdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEDEALER: {
          if ("layout/activity_create_dealer_0".equals(tag)) {
            return new ActivityCreateDealerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTER: {
          if ("layout/activity_distributer_0".equals(tag)) {
            return new ActivityDistributerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distributer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTIONMANAGER: {
          if ("layout/activity_distribution_manager_0".equals(tag)) {
            return new ActivityDistributionManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribution_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETCHANGEPSD: {
          if ("layout/activity_forget_change_psd_0".equals(tag)) {
            // This case builds an ActivityForgetChangePsdBinding. The tag alone decides the class, so
            // any change to that binding class or this layout must keep the two compatible.
            return new ActivityForgetChangePsdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_change_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Worked example of the full round trip: getLayoutId("layout/activity_login_0") returns
          // R.layout.activity_login. The static block maps that id to local index 16, and this
          // case then returns a ActivityLoginBindingImpl. The class built for a layout is decided only
          // here, not by matching names.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Index 17 builds MainNavigationBinding, whose name differs from the layout activity_main.
        // Code that casts the returned ViewDataBinding must cast to this class, and changing the
        // class means editing only this case.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_member_manager is bound with RefreshListBinding, another case where the class
        // name does not follow the layout name.
        case  LAYOUT_ACTIVITYMEMBERMANAGER: {
          if ("layout/activity_member_manager_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_manager is invalid. Received: " + tag);
        }
        // Some layouts are constructed through their Impl class directly, as here. This mapper
        // therefore depends on that concrete class, and renaming it requires changing this line.
        case  LAYOUT_ACTIVITYMERCHANTUNACTIVATION: {
          if ("layout/activity_merchant_unactivation_0".equals(tag)) {
            return new ActivityMerchantUnactivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_unactivation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEDEALER: {
          if ("layout/activity_mine_dealer_0".equals(tag)) {
            return new ActivityMineDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        // activity_order_search is bound with OrderSearchBinding.
        case  LAYOUT_ACTIVITYORDERSEARCH: {
          if ("layout/activity_order_search_0".equals(tag)) {
            return new OrderSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTPUTBILL: {
          if ("layout/activity_output_bill_0".equals(tag)) {
            return new ActivityOutputBillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_output_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_share is bound with DisShareBinding.
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new DisShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIT: {
          if ("layout/dialog_audit_0".equals(tag)) {
            return new DialogAuditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBILL: {
          if ("layout/dialog_bill_0".equals(tag)) {
            return new DialogBillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEMEMBER: {
          if ("layout/dialog_create_member_0".equals(tag)) {
            return new DialogCreateMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMAL: {
          if ("layout/dialog_normal_0".equals(tag)) {
            return new DialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
        }
        // dialog_update is bound with DialogVersionBinding. Index 31, its tag and this class must
        // change together.
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogVersionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        // fragment_home is bound with HomeFragmentBinding.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_home_item_day is bound with HomeOrderBinding, not a class named after the
        // layout.
        case  LAYOUT_FRAGMENTHOMEITEMDAY: {
          if ("layout/fragment_home_item_day_0".equals(tag)) {
            return new HomeOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESELECTORACTIVITYDEFAULT: {
          if ("layout/imageselector_activity_default_0".equals(tag)) {
            return new ImageselectorActivityDefaultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for imageselector_activity_default is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACCOUNTINFO: {
          if ("layout/include_account_info_0".equals(tag)) {
            return new IncludeAccountInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONCOMPANYTOPEDIT: {
          if ("layout/include_activation_company_top_edit_0".equals(tag)) {
            return new IncludeActivationCompanyTopEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_company_top_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONFAIL: {
          if ("layout/include_activation_fail_0".equals(tag)) {
            return new IncludeActivationFailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONMERCHANTINFOEDIT: {
          if ("layout/include_activation_merchant_info_edit_0".equals(tag)) {
            // This included layout is bound through IncludeActivationMerchantInfoEditBinding. Like the other includes, it
            // is matched by its own "layout/<name>_0" tag, not by its parent's.
            return new IncludeActivationMerchantInfoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_merchant_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONPERSONINFOEDIT: {
          if ("layout/include_activation_person_info_edit_0".equals(tag)) {
            return new IncludeActivationPersonInfoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_person_info_edit is invalid. Received: " + tag);
        }
        // include_activation_person_top_edit is constructed through its Impl class, like the other
        // Impl cases in this switch.
        case  LAYOUT_INCLUDEACTIVATIONPERSONTOPEDIT: {
          if ("layout/include_activation_person_top_edit_0".equals(tag)) {
            return new IncludeActivationPersonTopEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_person_top_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONSTORETOPEDIT: {
          if ("layout/include_activation_store_top_edit_0".equals(tag)) {
            return new IncludeActivationStoreTopEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_store_top_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONWAITMERCHANTCOMPANY: {
          if ("layout/include_activation_wait_merchant_company_0".equals(tag)) {
            return new IncludeActivationWaitMerchantCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_wait_merchant_company is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONWAITMERCHANTSTORE: {
          if ("layout/include_activation_wait_merchant_store_0".equals(tag)) {
            return new IncludeActivationWaitMerchantStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_wait_merchant_store is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIVATIONWAITPERSON: {
          if ("layout/include_activation_wait_person_0".equals(tag)) {
            return new IncludeActivationWaitPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_activation_wait_person is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMINECARD: {
          if ("layout/include_mine_card_0".equals(tag)) {
            // include_mine_card is bound through IncludeMineCardBindingImpl. The tag string, the local
            // index 46 and this class together define the mapping.
            return new IncludeMineCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mine_card is invalid. Received: " + tag);
        }
        // First case of the second run of indices, 53. item_home_top_day is bound with
        // DayBarItemBinding.
        case  LAYOUT_ITEMHOMETOPDAY: {
          if ("layout/item_home_top_day_0".equals(tag)) {
            return new DayBarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_day is invalid. Received: " + tag);
        }
        // item_home_top_week is bound with OrderBarItemBinding.
        case  LAYOUT_ITEMHOMETOPWEEK: {
          if ("layout/item_home_top_week_0".equals(tag)) {
            return new OrderBarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_week is invalid. Received: " + tag);
        }
        // item_home_two_dis is bound with TotalHeaderBinding.
        case  LAYOUT_ITEMHOMETWODIS: {
          if ("layout/item_home_two_dis_0".equals(tag)) {
            return new TotalHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_two_dis is invalid. Received: " + tag);
        }
        // item_manager_list_item is bound with ItemMemberBinding.
        case  LAYOUT_ITEMMANAGERLISTITEM: {
          if ("layout/item_manager_list_item_0".equals(tag)) {
            return new ItemMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEALERITEM: {
          if ("layout/dealer_item_0".equals(tag)) {
            return new DealerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dealer_item is invalid. Received: " + tag);
        }
        // item_search_order is bound with ItemOrderBinding.
        case  LAYOUT_ITEMSEARCHORDER: {
          if ("layout/item_search_order_0".equals(tag)) {
            return new ItemOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEALERINFO: {
          if ("layout/layout_dealer_info_0".equals(tag)) {
            return new LayoutDealerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dealer_info is invalid. Received: " + tag);
        }
        // Index 61. The preceding case is 59, and nothing is registered under 60.
        case  LAYOUT_LAYOUTORDERDETAILINFO: {
          if ("layout/layout_order_detail_info_0".equals(tag)) {
            return new LayoutOrderDetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERDETAILTRACK: {
          if ("layout/layout_order_detail_track_0".equals(tag)) {
            return new LayoutOrderDetailTrackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_detail_track is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHORDERACCOUNT: {
          if ("layout/layout_search_order_account_0".equals(tag)) {
            return new LayoutSearchOrderAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_order_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHORDERBOTTOM: {
          if ("layout/layout_search_order_bottom_0".equals(tag)) {
            return new LayoutSearchOrderBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_order_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHORDERGOODS: {
          if ("layout/layout_search_order_goods_0".equals(tag)) {
            return new LayoutSearchOrderGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_order_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHORDERSTATUS: {
          if ("layout/layout_search_order_status_0".equals(tag)) {
            return new LayoutSearchOrderStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHORDERTAB: {
          if ("layout/layout_search_order_tab_0".equals(tag)) {
            return new LayoutSearchOrderTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_order_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHORDERTYPE: {
          if ("layout/layout_search_order_type_0".equals(tag)) {
            return new LayoutSearchOrderTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_order_type is invalid. Received: " + tag);
        }
        // layout_share_item is built through LayoutShareItemBindingImpl.
        case  LAYOUT_LAYOUTSHAREITEM: {
          if ("layout/layout_share_item_0".equals(tag)) {
            return new LayoutShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
        }
        // layout_top_toolbar is built through LayoutTopToolbarBindingImpl.
        case  LAYOUT_LAYOUTTOPTOOLBAR: {
          if ("layout/layout_top_toolbar_0".equals(tag)) {
            return new LayoutTopToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_toolbar is invalid. Received: " + tag);
        }
        // Index 71. car_item_error is bound with CarItemErrorBinding.
        case  LAYOUT_CARITEMERROR: {
          if ("layout/car_item_error_0".equals(tag)) {
            return new CarItemErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for car_item_error is invalid. Received: " + tag);
        }
        // mbr_view_loadmore is bound with LoadMoreBinding.
        case  LAYOUT_MBRVIEWLOADMORE: {
          if ("layout/mbr_view_loadmore_0".equals(tag)) {
            return new LoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mbr_view_loadmore is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHEADER: {
          if ("layout/search_header_0".equals(tag)) {
            return new SearchHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TABHEADER: {
          if ("layout/tab_header_0".equals(tag)) {
            return new TabHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_header is invalid. Received: " + tag);
        }
        // Last case, index 76, matching the last registration in the static block.
        case  LAYOUT_SPACERITEM: {
          if ("layout/spacer_item_0".equals(tag)) {
            return new SpacerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for spacer_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unregistered, or its index has no case. Every matched case
    // either returns or throws, so a failed tag check never gets here.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a registered layout it only
   * checks that the first view is tagged, and throws RuntimeException if not. On every path that
   * does not throw, registered or not, it returns null, so this method never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. Unregistered ids give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining array entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the layout table: from a tag string to an R.layout id. Worked:
   * "layout/activity_search_0" gives R.layout.activity_search. "layout/activity_search_1", or any
   * string not put in InnerLayoutIdLookup, gives 0, which stands for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. The map lookup would also miss, but returning
    // early skips initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line runs InnerLayoutIdLookup's static initializer. The map
    // is not built until a tag is actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer, and unboxing that would throw NullPointerException. The
    // explicit test turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id from InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "topBean" and "viewModel". Any other id gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on each call, holding a new DataBinderMapperImpl from the
   * androidx baseAdapters package. The runtime consults the mappers listed here alongside this
   * one, which is how layouts and ids this mapper reports as null or 0 can still be resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id table. As a nested static class, its initializer runs only on first
   * access to sKeys, which happens only from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * 4 is only an initial capacity hint; three entries are put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", and ids 1 and 2 follow with the two named variables.
      // convertBrIdToString returns these strings as stored.
      sKeys.put(0, "_all");
      sKeys.put(1, "topBean");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table, read only by getLayoutId. Like InnerBrLookup, it is built on first
   * access rather than when the outer class is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch in getDataBinder compares against. If an entry's
     * string differed from its case, getLayoutId would find the layout, but binding a view that
     * carries that tag would throw.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each entry mirrors one INTERNAL_LAYOUT_ID_LOOKUP entry in the other direction. This table
      // maps tag to resource id, and that one maps resource id to local index, so a tag reaches
      // its case in two lookups.
      sKeys.put("layout/activity_activation_account_0", R.layout.activity_activation_account);
      sKeys.put("layout/activity_activation_company_edit_0", R.layout.activity_activation_company_edit);
      sKeys.put("layout/activity_activation_person_edit_0", R.layout.activity_activation_person_edit);
      sKeys.put("layout/activity_activation_store_edit_0", R.layout.activity_activation_store_edit);
      sKeys.put("layout/activity_activation_wait_0", R.layout.activity_activation_wait);
      sKeys.put("layout/activity_audit_dealer_0", R.layout.activity_audit_dealer);
      sKeys.put("layout/activity_bind_store_0", R.layout.activity_bind_store);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_psd_0", R.layout.activity_change_psd);
      sKeys.put("layout/activity_create_dealer_0", R.layout.activity_create_dealer);
      sKeys.put("layout/activity_distributer_0", R.layout.activity_distributer);
      sKeys.put("layout/activity_distribution_manager_0", R.layout.activity_distribution_manager);
      sKeys.put("layout/activity_forget_0", R.layout.activity_forget);
      sKeys.put("layout/activity_forget_change_psd_0", R.layout.activity_forget_change_psd);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_manager_0", R.layout.activity_member_manager);
      sKeys.put("layout/activity_merchant_unactivation_0", R.layout.activity_merchant_unactivation);
      sKeys.put("layout/activity_mine_dealer_0", R.layout.activity_mine_dealer);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_search_0", R.layout.activity_order_search);
      sKeys.put("layout/activity_output_bill_0", R.layout.activity_output_bill);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/dialog_audit_0", R.layout.dialog_audit);
      sKeys.put("layout/dialog_bill_0", R.layout.dialog_bill);
      sKeys.put("layout/dialog_create_member_0", R.layout.dialog_create_member);
      sKeys.put("layout/dialog_normal_0", R.layout.dialog_normal);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_item_day_0", R.layout.fragment_home_item_day);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/imageselector_activity_default_0", R.layout.imageselector_activity_default);
      sKeys.put("layout/include_account_info_0", R.layout.include_account_info);
      sKeys.put("layout/include_activation_company_top_edit_0", R.layout.include_activation_company_top_edit);
      sKeys.put("layout/include_activation_fail_0", R.layout.include_activation_fail);
      sKeys.put("layout/include_activation_merchant_info_edit_0", R.layout.include_activation_merchant_info_edit);
      sKeys.put("layout/include_activation_person_info_edit_0", R.layout.include_activation_person_info_edit);
      sKeys.put("layout/include_activation_person_top_edit_0", R.layout.include_activation_person_top_edit);
      sKeys.put("layout/include_activation_store_top_edit_0", R.layout.include_activation_store_top_edit);
      sKeys.put("layout/include_activation_wait_merchant_company_0", R.layout.include_activation_wait_merchant_company);
      sKeys.put("layout/include_activation_wait_merchant_store_0", R.layout.include_activation_wait_merchant_store);
      sKeys.put("layout/include_activation_wait_person_0", R.layout.include_activation_wait_person);
      sKeys.put("layout/include_mine_card_0", R.layout.include_mine_card);
      sKeys.put("layout/item_home_top_day_0", R.layout.item_home_top_day);
      sKeys.put("layout/item_home_top_week_0", R.layout.item_home_top_week);
      sKeys.put("layout/item_home_two_dis_0", R.layout.item_home_two_dis);
      sKeys.put("layout/item_manager_list_item_0", R.layout.item_manager_list_item);
      sKeys.put("layout/dealer_item_0", R.layout.dealer_item);
      sKeys.put("layout/item_search_order_0", R.layout.item_search_order);
      sKeys.put("layout/layout_dealer_info_0", R.layout.layout_dealer_info);
      sKeys.put("layout/layout_order_detail_info_0", R.layout.layout_order_detail_info);
      sKeys.put("layout/layout_order_detail_track_0", R.layout.layout_order_detail_track);
      sKeys.put("layout/layout_search_order_account_0", R.layout.layout_search_order_account);
      sKeys.put("layout/layout_search_order_bottom_0", R.layout.layout_search_order_bottom);
      sKeys.put("layout/layout_search_order_goods_0", R.layout.layout_search_order_goods);
      sKeys.put("layout/layout_search_order_status_0", R.layout.layout_search_order_status);
      sKeys.put("layout/layout_search_order_tab_0", R.layout.layout_search_order_tab);
      sKeys.put("layout/layout_search_order_type_0", R.layout.layout_search_order_type);
      sKeys.put("layout/layout_share_item_0", R.layout.layout_share_item);
      sKeys.put("layout/layout_top_toolbar_0", R.layout.layout_top_toolbar);
      sKeys.put("layout/car_item_error_0", R.layout.car_item_error);
      sKeys.put("layout/mbr_view_loadmore_0", R.layout.mbr_view_loadmore);
      sKeys.put("layout/search_header_0", R.layout.search_header);
      sKeys.put("layout/tab_header_0", R.layout.tab_header);
      // Last entry, pairing with the spacer_item registration and case. A layout added elsewhere
      // without a line here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/spacer_item_0", R.layout.spacer_item);
    }
  }
}
