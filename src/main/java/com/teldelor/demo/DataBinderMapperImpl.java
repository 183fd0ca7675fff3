/*
 * Picks and builds the data-binding class for each of this module's layouts. It takes a layout
 * resource id and an inflated root view, and chooses between a default and a layout-land binding
 * by the exact string tag on the view. getDataBinder first turns the resource id into a dense
 * internal id (1 to 191) through a static SparseIntArray, then sends it to one of four helpers,
 * each switching over one block of 50 ids. getLayoutId works the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a numeric binding-variable id into its name. All
 * three tables are static, filled only in static initializers and only read afterwards.
 */
package com.teldelor.demo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.databinding.ActionButtonsBindingImpl;
import com.teldelor.demo.databinding.ActionButtonsBindingLandImpl;
import com.teldelor.demo.databinding.ActivityBrandProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityContactsChatBindingImpl;
import com.teldelor.demo.databinding.ActivityEditUserProfileWebBindingImpl;
import com.teldelor.demo.databinding.ActivityExhibitorProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityExternalLinkFromNotifyBindingImpl;
import com.teldelor.demo.databinding.ActivityFilterPresentBindingImpl;
import com.teldelor.demo.databinding.ActivityFloorPlanBindingImpl;
import com.teldelor.demo.databinding.ActivityFloorPlanFilterBindingImpl;
import com.teldelor.demo.databinding.ActivityLaunchBindingImpl;
import com.teldelor.demo.databinding.ActivityListMessagesBindingImpl;
import com.teldelor.demo.databinding.ActivityMainBindingImpl;
import com.teldelor.demo.databinding.ActivityMatchingListBindingImpl;
import com.teldelor.demo.databinding.ActivityMeetingProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityMeetingRequestBindingImpl;
import com.teldelor.demo.databinding.ActivityNoteEditBindingImpl;
import com.teldelor.demo.databinding.ActivityPersonProfileBindingImpl;
import com.teldelor.demo.databinding.ActivityPersonProfileV2BindingImpl;
import com.teldelor.demo.databinding.ActivityProductPrBindingImpl;
import com.teldelor.demo.databinding.ActivityServiceMenuFragmentBindingImpl;
import com.teldelor.demo.databinding.ActivitySessionOndemandProfileBindingImpl;
import com.teldelor.demo.databinding.ActivitySessionProfileBindingImpl;
import com.teldelor.demo.databinding.ActivitySpeakerBindingImpl;
import com.teldelor.demo.databinding.ActivityWebBindingImpl;
import com.teldelor.demo.databinding.BadgeEmptyListItemBindingImpl;
import com.teldelor.demo.databinding.BadgeItemNameBindingImpl;
import com.teldelor.demo.databinding.BadgeItemPhotoBindingImpl;
import com.teldelor.demo.databinding.BadgeListItemBindingImpl;
import com.teldelor.demo.databinding.BarcodeCaptureBindingImpl;
import com.teldelor.demo.databinding.BarcodeCaptureBindingLandImpl;
import com.teldelor.demo.databinding.BenefitDocumentItemBindingImpl;
import com.teldelor.demo.databinding.BenefitItemBindingImpl;
import com.teldelor.demo.databinding.BenefitThirdItemBindingImpl;
import com.teldelor.demo.databinding.BenefitsSecondFragmentBindingImpl;
import com.teldelor.demo.databinding.BenefitsThirdFragmentBindingImpl;
import com.teldelor.demo.databinding.BrandListItemBindingImpl;
import com.teldelor.demo.databinding.ChatContactItemBindingImpl;
import com.teldelor.demo.databinding.ChatListItemDataBindingImpl;
import com.teldelor.demo.databinding.ConnectionBigButtonBindingImpl;
import com.teldelor.demo.databinding.ContactDetailsListItemBindingImpl;
import com.teldelor.demo.databinding.ContactLayoutBindingImpl;
import com.teldelor.demo.databinding.ContactsDetailsCategoriesBindingImpl;
import com.teldelor.demo.databinding.ContactsDetailsItemRateBindingImpl;
import com.teldelor.demo.databinding.ContentItemListBindingImpl;
import com.teldelor.demo.databinding.CreateGroupChatContactListItemBindingImpl;
import com.teldelor.demo.databinding.CustomInfoItemBindingImpl;
import com.teldelor.demo.databinding.DetailMenuBindingImpl;
import com.teldelor.demo.databinding.DialogChangeBmMessageLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogChangePasswordLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogChangePhotoLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogCreateGroupChatBindingImpl;
import com.teldelor.demo.databinding.DialogDeleteChatBindingImpl;
import com.teldelor.demo.databinding.DialogDownloadConfirmBindingImpl;
import com.teldelor.demo.databinding.DialogErrorLayoutBindingImpl;
import com.teldelor.demo.databinding.DialogLeaveChatBindingImpl;
import com.teldelor.demo.databinding.DialogParticipantsActionBindingImpl;
import com.teldelor.demo.databinding.DialogSelectCategoryBindingImpl;
import com.teldelor.demo.databinding.DialogUserBadgeRoleSelectorBindingImpl;
import com.teldelor.demo.databinding.DocumentListItemBindingImpl;
import com.teldelor.demo.databinding.DrawerHeaderItemBindingImpl;
import com.teldelor.demo.databinding.DrawerItemBindingImpl;
import com.teldelor.demo.databinding.EditScanLayoutBindingImpl;
import com.teldelor.demo.databinding.EmptyScannedBadgesBindingImpl;
import com.teldelor.demo.databinding.FragmentAboutAppBindingImpl;
import com.teldelor.demo.databinding.FragmentAboutAppBindingLandImpl;
import com.teldelor.demo.databinding.FragmentBannerBindingImpl;
import com.teldelor.demo.databinding.FragmentContactBindingImpl;
import com.teldelor.demo.databinding.FragmentDocumentsListBindingImpl;
import com.teldelor.demo.databinding.FragmentDownloadDataBindingImpl;
import com.teldelor.demo.databinding.FragmentEventSelectionBindingImpl;
import com.teldelor.demo.databinding.FragmentEventsDayItemBindingImpl;
import com.teldelor.demo.databinding.FragmentExhibitorHeaderBindingImpl;
import com.teldelor.demo.databinding.FragmentExhibitorHeaderBindingLandImpl;
import com.teldelor.demo.databinding.FragmentFilterPresenterBindingImpl;
import com.teldelor.demo.databinding.FragmentFilterableBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlaceDetailsBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanExhibitorSearchBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanStandardBindingImpl;
import com.teldelor.demo.databinding.FragmentFloorPlanVisioglobeBindingImpl;
import com.teldelor.demo.databinding.FragmentFlorplanSelectStandBindingImpl;
import com.teldelor.demo.databinding.FragmentInfoPageBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchAuthBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchLoginBindingImpl;
import com.teldelor.demo.databinding.FragmentLaunchLoginBindingLandImpl;
import com.teldelor.demo.databinding.FragmentLoginExternalBindingImpl;
import com.teldelor.demo.databinding.FragmentMainMenuBindingImpl;
import com.teldelor.demo.databinding.FragmentMapsIndoorBindingImpl;
import com.teldelor.demo.databinding.FragmentMapsNavigationBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingRequestInfoBindingImpl;
import com.teldelor.demo.databinding.FragmentMeetingRequestScheduleBindingImpl;
import com.teldelor.demo.databinding.FragmentMenuBottomBindingImpl;
import com.teldelor.demo.databinding.FragmentMessagesListBindingImpl;
import com.teldelor.demo.databinding.FragmentMyProfileBindingImpl;
import com.teldelor.demo.databinding.FragmentNotificationListBindingImpl;
import com.teldelor.demo.databinding.FragmentOndemandListBindingImpl;
import com.teldelor.demo.databinding.FragmentPersonCategoriesBindingImpl;
import com.teldelor.demo.databinding.FragmentProfileCompanyBindingImpl;
import com.teldelor.demo.databinding.FragmentProfileExhibitorShortBindingImpl;
import com.teldelor.demo.databinding.FragmentRecommendationsBindingImpl;
import com.teldelor.demo.databinding.FragmentRouteLegBindingImpl;
import com.teldelor.demo.databinding.FragmentScheduleListBindingImpl;
import com.teldelor.demo.databinding.FragmentSessionsListBindingImpl;
import com.teldelor.demo.databinding.FragmentSlidingBindingImpl;
import com.teldelor.demo.databinding.FragmentSocialBindingImpl;
import com.teldelor.demo.databinding.FragmentTinderSwipeBindingImpl;
import com.teldelor.demo.databinding.FragmentTinderSwipeBindingLandImpl;
import com.teldelor.demo.databinding.FragmentUserBadgeBindingImpl;
import com.teldelor.demo.databinding.FragmentUserBadgeBindingLandImpl;
import com.teldelor.demo.databinding.FragmentVideoEmbedBindingImpl;
import com.teldelor.demo.databinding.FragmentWebSwipeBindingImpl;
import com.teldelor.demo.databinding.GroupChatMessageItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatMessageOwnItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantsFragmentBindingImpl;
import com.teldelor.demo.databinding.GroupChatParticipantsHeaderItemBindingImpl;
import com.teldelor.demo.databinding.GroupChatSystemMessageItemBindingImpl;
import com.teldelor.demo.databinding.ItemExhibitorTitleBindingImpl;
import com.teldelor.demo.databinding.ItemHallPlanBindingImpl;
import com.teldelor.demo.databinding.LeadCaptureEditLayoutBindingImpl;
import com.teldelor.demo.databinding.LeadCaptureEditLayoutBindingLandImpl;
import com.teldelor.demo.databinding.LeadCapturePreviewLayoutBindingImpl;
import com.teldelor.demo.databinding.ListItemCheckableBindingImpl;
import com.teldelor.demo.databinding.ListItemExhibitorBindingImpl;
import com.teldelor.demo.databinding.ListItemExhibitorSearchBindingImpl;
import com.teldelor.demo.databinding.ListItemExpandableBindingImpl;
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBindingImpl;
import com.teldelor.demo.databinding.ListItemSectionHeaderBindingImpl;
import com.teldelor.demo.databinding.LocationTagItemBindingImpl;
import com.teldelor.demo.databinding.LoginActivityBindingImpl;
import com.teldelor.demo.databinding.MatchingListItemBindingImpl;
import com.teldelor.demo.databinding.MatchingProposedItemBindingImpl;
import com.teldelor.demo.databinding.MeetinMemberCheckableListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingContentListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingListDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.MeetingProductListitemBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.MeetingRatingsItemListBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestDayCardItemBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeCardItemBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeCardItemBindingLandImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeColumnItemBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeContainerBindingImpl;
import com.teldelor.demo.databinding.MeetingRequestTimeRowItemBindingImpl;
import com.teldelor.demo.databinding.MenuBarItemBindingImpl;
import com.teldelor.demo.databinding.MenuListDividerBindingImpl;
import com.teldelor.demo.databinding.MessagesListItemBindingImpl;
import com.teldelor.demo.databinding.NotificationListHeaderBindingImpl;
import com.teldelor.demo.databinding.NotificationListItemBindingImpl;
import com.teldelor.demo.databinding.PdfFullImageItemBindingImpl;
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBindingLandImpl;
import com.teldelor.demo.databinding.PdfPreviewListItemBindingImpl;
import com.teldelor.demo.databinding.PersonChildListItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoCategoriesListItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoMatchmakingItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoSocialsItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoSocialsItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonInfoTextItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoTextItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonInfoWebItemBindingImpl;
import com.teldelor.demo.databinding.PersonInfoWebItemBindingLandImpl;
import com.teldelor.demo.databinding.PersonItemFlexboxLayoutBindingImpl;
import com.teldelor.demo.databinding.PersonListItemBindingImpl;
import com.teldelor.demo.databinding.PersonListItemShortBindingImpl;
import com.teldelor.demo.databinding.PersonProfileHeaderBindingImpl;
import com.teldelor.demo.databinding.PersonProfileHeaderBindingLandImpl;
import com.teldelor.demo.databinding.PersonProfileInfoLayoutBindingImpl;
import com.teldelor.demo.databinding.PopupMenuBindingImpl;
import com.teldelor.demo.databinding.ProductsLeadFragmentBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemNewBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemShortBindingImpl;
import com.teldelor.demo.databinding.ProductsListItemSimpleBindingImpl;
import com.teldelor.demo.databinding.ProfileMatchmakingItemBindingImpl;
import com.teldelor.demo.databinding.RoutelegListItemBindingImpl;
import com.teldelor.demo.databinding.ScanDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.ScheduleHourRowBindingImpl;
import com.teldelor.demo.databinding.ScheduleLayoutBindingImpl;
import com.teldelor.demo.databinding.ScheduleMeetingItemListBindingImpl;
import com.teldelor.demo.databinding.ScheduleMeetingItemListSmallBindingImpl;
import com.teldelor.demo.databinding.ScheduleMinuteItemBindingImpl;
import com.teldelor.demo.databinding.ScheduleSessionItemListBindingImpl;
import com.teldelor.demo.databinding.ScheduleSessionItemListSmallBindingImpl;
import com.teldelor.demo.databinding.ScheduleTrackHeaderBindingImpl;
import com.teldelor.demo.databinding.ScheduleViewBindingImpl;
import com.teldelor.demo.databinding.SelectEventItemBindingImpl;
import com.teldelor.demo.databinding.SelectEventTitleItemBindingImpl;
import com.teldelor.demo.databinding.SelectSecondaryEventItemBindingImpl;
import com.teldelor.demo.databinding.SessionBasketDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.SessionDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.SessionItemListBindingImpl;
import com.teldelor.demo.databinding.SessionItemListBindingLandImpl;
import com.teldelor.demo.databinding.SessionItemListShortBindingImpl;
import com.teldelor.demo.databinding.SessionOndemandItemBindingImpl;
import com.teldelor.demo.databinding.SessionRateDialogLayoutBindingImpl;
import com.teldelor.demo.databinding.SocialItemBindingImpl;
import com.teldelor.demo.databinding.SocialTwitterItemBindingImpl;
import com.teldelor.demo.databinding.SplashVideoFragmentBindingImpl;
import com.teldelor.demo.databinding.StarContainerBindingImpl;
import com.teldelor.demo.databinding.TagCardsItemBindingImpl;
import com.teldelor.demo.databinding.TagCardsItemV2BindingImpl;
import com.teldelor.demo.databinding.TagChipItemBindingImpl;
import com.teldelor.demo.databinding.TagExhibitorItemBindingImpl;
import com.teldelor.demo.databinding.TagSubjectItemBindingImpl;
import com.teldelor.demo.databinding.ThreeIconsBindingImpl;
import com.teldelor.demo.databinding.ThreeIconsBindingLandImpl;
import com.teldelor.demo.databinding.VideoExoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, and every method reads only static tables, so two instances of this
 * mapper answer every call the same way. The three lookups share no storage: resource id to
 * internal id (INTERNAL_LAYOUT_ID_LOOKUP), tag string to resource id (InnerLayoutIdLookup), and
 * binding-variable id to name (InnerBrLookup). A layout added to this mapper therefore needs an
 * internal-id constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the right helper and one
 * InnerLayoutIdLookup key per tag, all kept in step by hand.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that and treats a result that is not above 0 as a layout this
   * mapper does not build. Ids run without gaps from 1 to 191. The block arithmetic (id - 1) / 50
   * in getDataBinder depends on that range: every value it can produce must have a helper.
   */
  private static final int LAYOUT_ACTIONBUTTONS = 1;

  private static final int LAYOUT_ACTIVITYBRANDPROFILE = 2;

  private static final int LAYOUT_ACTIVITYCONTACTSCHAT = 3;

  private static final int LAYOUT_ACTIVITYEDITUSERPROFILEWEB = 4;

  private static final int LAYOUT_ACTIVITYEXHIBITORPROFILE = 5;

  private static final int LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY = 6;

  private static final int LAYOUT_ACTIVITYFILTERPRESENT = 7;

  private static final int LAYOUT_ACTIVITYFLOORPLAN = 8;

  private static final int LAYOUT_ACTIVITYFLOORPLANFILTER = 9;

  private static final int LAYOUT_ACTIVITYLAUNCH = 10;

  private static final int LAYOUT_ACTIVITYLISTMESSAGES = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMATCHINGLIST = 13;

  private static final int LAYOUT_ACTIVITYMEETINGPROFILE = 14;

  private static final int LAYOUT_ACTIVITYMEETINGREQUEST = 15;

  private static final int LAYOUT_ACTIVITYNOTEEDIT = 16;

  private static final int LAYOUT_ACTIVITYPERSONPROFILE = 17;

  private static final int LAYOUT_ACTIVITYPERSONPROFILEV2 = 18;

  private static final int LAYOUT_ACTIVITYPRODUCTPR = 19;

  private static final int LAYOUT_ACTIVITYSERVICEMENUFRAGMENT = 20;

  private static final int LAYOUT_ACTIVITYSESSIONONDEMANDPROFILE = 21;

  private static final int LAYOUT_ACTIVITYSESSIONPROFILE = 22;

  private static final int LAYOUT_ACTIVITYSPEAKER = 23;

  private static final int LAYOUT_ACTIVITYWEB = 24;

  private static final int LAYOUT_BADGEEMPTYLISTITEM = 25;

  private static final int LAYOUT_BADGEITEMNAME = 26;

  private static final int LAYOUT_BADGEITEMPHOTO = 27;

  private static final int LAYOUT_BADGELISTITEM = 28;

  private static final int LAYOUT_BARCODECAPTURE = 29;

  private static final int LAYOUT_BENEFITDOCUMENTITEM = 30;

  private static final int LAYOUT_BENEFITITEM = 31;

  /**
   * Declared before LAYOUT_BENEFITTHIRDITEM yet numbered one above it. The ids follow the order of
   * the underscored resource names, and benefit_third_item sorts before benefits_second_fragment
   * because '_' (code 95) comes before 's' (code 115). The constant names drop the underscores and
   * so sort differently. When adding or renumbering, keep each id unique and inside a block that
   * has a helper, because a case label only runs in the helper for its block.
   */
  private static final int LAYOUT_BENEFITSSECONDFRAGMENT = 33;

  private static final int LAYOUT_BENEFITSTHIRDFRAGMENT = 34;

  /**
   * Value 32 places this constant in the first helper: 32 - 1 = 31, and 31 / 50 = 0. There its
   * case sits between LAYOUT_BENEFITITEM (31) and LAYOUT_BENEFITSSECONDFRAGMENT (33), so the
   * helper's case order follows the numbers, not the order of the declarations here.
   */
  private static final int LAYOUT_BENEFITTHIRDITEM = 32;

  private static final int LAYOUT_BRANDLISTITEM = 35;

  private static final int LAYOUT_CHATCONTACTITEM = 36;

  private static final int LAYOUT_CHATLISTITEMDATA = 37;

  private static final int LAYOUT_CONNECTIONBIGBUTTON = 38;

  private static final int LAYOUT_CONTACTDETAILSLISTITEM = 39;

  private static final int LAYOUT_CONTACTLAYOUT = 40;

  private static final int LAYOUT_CONTACTSDETAILSCATEGORIES = 41;

  private static final int LAYOUT_CONTACTSDETAILSITEMRATE = 42;

  private static final int LAYOUT_CONTENTITEMLIST = 43;

  private static final int LAYOUT_CREATEGROUPCHATCONTACTLISTITEM = 44;

  private static final int LAYOUT_CUSTOMINFOITEM = 45;

  private static final int LAYOUT_DETAILMENU = 46;

  private static final int LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT = 47;

  private static final int LAYOUT_DIALOGCHANGEPASSWORDLAYOUT = 48;

  private static final int LAYOUT_DIALOGCHANGEPHOTOLAYOUT = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0. Renumbered to 51, it would be sent to the second helper, which
   * has no case for it, and getDataBinder would return null instead of a binding.
   */
  private static final int LAYOUT_DIALOGCREATEGROUPCHAT = 50;

  /**
   * First id of the second block, since (51 - 1) / 50 = 1. The switch in
   * internalGetViewDataBinding1 begins with this case.
   */
  private static final int LAYOUT_DIALOGDELETECHAT = 51;

  private static final int LAYOUT_DIALOGDOWNLOADCONFIRM = 52;

  private static final int LAYOUT_DIALOGERRORLAYOUT = 53;

  private static final int LAYOUT_DIALOGLEAVECHAT = 54;

  private static final int LAYOUT_DIALOGPARTICIPANTSACTION = 55;

  private static final int LAYOUT_DIALOGSELECTCATEGORY = 56;

  private static final int LAYOUT_DIALOGUSERBADGEROLESELECTOR = 57;

  private static final int LAYOUT_DOCUMENTLISTITEM = 58;

  private static final int LAYOUT_DRAWERHEADERITEM = 59;

  private static final int LAYOUT_DRAWERITEM = 60;

  private static final int LAYOUT_EDITSCANLAYOUT = 61;

  private static final int LAYOUT_EMPTYSCANNEDBADGES = 62;

  private static final int LAYOUT_FRAGMENTABOUTAPP = 63;

  private static final int LAYOUT_FRAGMENTBANNER = 64;

  private static final int LAYOUT_FRAGMENTCONTACT = 65;

  private static final int LAYOUT_FRAGMENTDOCUMENTSLIST = 66;

  private static final int LAYOUT_FRAGMENTDOWNLOADDATA = 67;

  private static final int LAYOUT_FRAGMENTEVENTSDAYITEM = 69;

  /**
   * Numbered 68, one below LAYOUT_FRAGMENTEVENTSDAYITEM declared above it, because
   * fragment_event_selection comes before fragment_events_day_item once the underscores are kept
   * ('_' before 's'). Both go to the second helper: (68 - 1) / 50 = 1 and (69 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTEVENTSELECTION = 68;

  private static final int LAYOUT_FRAGMENTEXHIBITORHEADER = 70;

  private static final int LAYOUT_FRAGMENTFILTERABLE = 72;

  /**
   * fragment_filter_presenter sorts before fragment_filterable because '_' (95) precedes 'a' (97).
   * That is why this constant gets 71 and LAYOUT_FRAGMENTFILTERABLE gets 72, although the
   * declarations run the other way.
   */
  private static final int LAYOUT_FRAGMENTFILTERPRESENTER = 71;

  private static final int LAYOUT_FRAGMENTFLOORPLACEDETAILS = 73;

  private static final int LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH = 74;

  private static final int LAYOUT_FRAGMENTFLOORPLANSTANDARD = 75;

  private static final int LAYOUT_FRAGMENTFLOORPLANVISIOGLOBE = 76;

  private static final int LAYOUT_FRAGMENTFLORPLANSELECTSTAND = 77;

  private static final int LAYOUT_FRAGMENTINFOPAGE = 78;

  private static final int LAYOUT_FRAGMENTLAUNCHAUTH = 79;

  private static final int LAYOUT_FRAGMENTLAUNCHLOGIN = 80;

  private static final int LAYOUT_FRAGMENTLOGINEXTERNAL = 81;

  private static final int LAYOUT_FRAGMENTMAINMENU = 82;

  private static final int LAYOUT_FRAGMENTMAPSINDOOR = 83;

  private static final int LAYOUT_FRAGMENTMAPSNAVIGATION = 84;

  private static final int LAYOUT_FRAGMENTMEETINGREQUESTINFO = 85;

  private static final int LAYOUT_FRAGMENTMEETINGREQUESTSCHEDULE = 86;

  private static final int LAYOUT_FRAGMENTMENUBOTTOM = 87;

  private static final int LAYOUT_FRAGMENTMESSAGESLIST = 88;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 89;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 90;

  private static final int LAYOUT_FRAGMENTONDEMANDLIST = 91;

  private static final int LAYOUT_FRAGMENTPERSONCATEGORIES = 92;

  private static final int LAYOUT_FRAGMENTPROFILECOMPANY = 93;

  private static final int LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT = 94;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONS = 95;

  private static final int LAYOUT_FRAGMENTROUTELEG = 96;

  private static final int LAYOUT_FRAGMENTSCHEDULELIST = 97;

  private static final int LAYOUT_FRAGMENTSESSIONSLIST = 98;

  private static final int LAYOUT_FRAGMENTSLIDING = 99;

  /**
   * Last id handled by internalGetViewDataBinding1: (100 - 1) / 50 = 1, while the next id, 101,
   * gives 100 / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTSOCIAL = 100;

  /**
   * Opens the third block, (101 - 1) / 50 = 2. This layout is also one of the sixteen that carry a
   * second, layout-land tag.
   */
  private static final int LAYOUT_FRAGMENTTINDERSWIPE = 101;

  private static final int LAYOUT_FRAGMENTUSERBADGE = 102;

  private static final int LAYOUT_FRAGMENTVIDEOEMBED = 103;

  private static final int LAYOUT_FRAGMENTWEBSWIPE = 104;

  private static final int LAYOUT_GROUPCHATMESSAGEITEM = 105;

  private static final int LAYOUT_GROUPCHATMESSAGEOWNITEM = 106;

  private static final int LAYOUT_GROUPCHATPARTICIPANTITEM = 107;

  private static final int LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT = 108;

  private static final int LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM = 109;

  private static final int LAYOUT_GROUPCHATSYSTEMMESSAGEITEM = 110;

  private static final int LAYOUT_ITEMEXHIBITORTITLE = 111;

  private static final int LAYOUT_ITEMHALLPLAN = 112;

  private static final int LAYOUT_LEADCAPTUREEDITLAYOUT = 113;

  private static final int LAYOUT_LEADCAPTUREPREVIEWLAYOUT = 114;

  private static final int LAYOUT_LISTITEMCHECKABLE = 115;

  private static final int LAYOUT_LISTITEMEXHIBITOR = 116;

  private static final int LAYOUT_LISTITEMEXHIBITORSEARCH = 117;

  private static final int LAYOUT_LISTITEMEXPANDABLE = 118;

  private static final int LAYOUT_LISTITEMSECTIONGROUPHEADER = 119;

  private static final int LAYOUT_LISTITEMSECTIONHEADER = 120;

  private static final int LAYOUT_LOCATIONTAGITEM = 121;

  private static final int LAYOUT_LOGINACTIVITY = 122;

  private static final int LAYOUT_MATCHINGLISTITEM = 123;

  private static final int LAYOUT_MATCHINGPROPOSEDITEM = 124;

  private static final int LAYOUT_MEETINGCONTENTLISTITEM = 126;

  private static final int LAYOUT_MEETINGLISTDIALOGLAYOUT = 127;

  private static final int LAYOUT_MEETINGPRODUCTLISTITEM = 128;

  private static final int LAYOUT_MEETINGRATINGDIALOGLAYOUT = 129;

  private static final int LAYOUT_MEETINGRATINGSITEMLIST = 130;

  private static final int LAYOUT_MEETINGREQUESTDAYCARDITEM = 131;

  private static final int LAYOUT_MEETINGREQUESTTIMECARDITEM = 132;

  private static final int LAYOUT_MEETINGREQUESTTIMECOLUMNITEM = 133;

  private static final int LAYOUT_MEETINGREQUESTTIMECONTAINER = 134;

  private static final int LAYOUT_MEETINGREQUESTTIMEROWITEM = 135;

  /**
   * Numbered 125, between LAYOUT_MATCHINGPROPOSEDITEM (124) and LAYOUT_MEETINGCONTENTLISTITEM
   * (126), though it is declared after the whole MEETING group. The reason is that
   * meetin_member_checkable_listitem sorts before meeting_content_listitem, as '_' precedes 'g'.
   * Its case is in the third helper, since (125 - 1) / 50 = 2.
   */
  private static final int LAYOUT_MEETINMEMBERCHECKABLELISTITEM = 125;

  private static final int LAYOUT_MENUBARITEM = 136;

  private static final int LAYOUT_MENULISTDIVIDER = 137;

  private static final int LAYOUT_MESSAGESLISTITEM = 138;

  private static final int LAYOUT_NOTIFICATIONLISTHEADER = 139;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 140;

  private static final int LAYOUT_PDFFULLIMAGEITEM = 141;

  private static final int LAYOUT_PDFPREVIEWDIALOGLAYOUT = 142;

  private static final int LAYOUT_PDFPREVIEWLISTITEM = 143;

  private static final int LAYOUT_PERSONCHILDLISTITEM = 144;

  private static final int LAYOUT_PERSONINFOCATEGORIESLISTITEM = 145;

  private static final int LAYOUT_PERSONINFOMATCHMAKINGITEM = 146;

  private static final int LAYOUT_PERSONINFOSOCIALSITEM = 147;

  private static final int LAYOUT_PERSONINFOTEXTITEM = 148;

  private static final int LAYOUT_PERSONINFOWEBITEM = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 2, which routes it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_PERSONITEMFLEXBOXLAYOUT = 150;

  /**
   * First id of the fourth block, (151 - 1) / 50 = 3, so internalGetViewDataBinding3 starts with
   * this case.
   */
  private static final int LAYOUT_PERSONLISTITEM = 151;

  private static final int LAYOUT_PERSONLISTITEMSHORT = 152;

  private static final int LAYOUT_PERSONPROFILEHEADER = 153;

  private static final int LAYOUT_PERSONPROFILEINFOLAYOUT = 154;

  private static final int LAYOUT_POPUPMENU = 155;

  private static final int LAYOUT_PRODUCTSLEADFRAGMENT = 156;

  private static final int LAYOUT_PRODUCTSLISTITEMNEW = 157;

  private static final int LAYOUT_PRODUCTSLISTITEMSHORT = 158;

  private static final int LAYOUT_PRODUCTSLISTITEMSIMPLE = 159;

  private static final int LAYOUT_PROFILEMATCHMAKINGITEM = 160;

  private static final int LAYOUT_ROUTELEGLISTITEM = 161;

  private static final int LAYOUT_SCANDIALOGLAYOUT = 162;

  private static final int LAYOUT_SCHEDULEHOURROW = 163;

  private static final int LAYOUT_SCHEDULELAYOUT = 164;

  private static final int LAYOUT_SCHEDULEMEETINGITEMLIST = 165;

  private static final int LAYOUT_SCHEDULEMEETINGITEMLISTSMALL = 166;

  private static final int LAYOUT_SCHEDULEMINUTEITEM = 167;

  private static final int LAYOUT_SCHEDULESESSIONITEMLIST = 168;

  private static final int LAYOUT_SCHEDULESESSIONITEMLISTSMALL = 169;

  private static final int LAYOUT_SCHEDULETRACKHEADER = 170;

  private static final int LAYOUT_SCHEDULEVIEW = 171;

  private static final int LAYOUT_SELECTEVENTITEM = 172;

  private static final int LAYOUT_SELECTEVENTTITLEITEM = 173;

  private static final int LAYOUT_SELECTSECONDARYEVENTITEM = 174;

  private static final int LAYOUT_SESSIONBASKETDIALOGLAYOUT = 175;

  private static final int LAYOUT_SESSIONDIALOGLAYOUT = 176;

  private static final int LAYOUT_SESSIONITEMLIST = 177;

  private static final int LAYOUT_SESSIONITEMLISTSHORT = 178;

  private static final int LAYOUT_SESSIONONDEMANDITEM = 179;

  private static final int LAYOUT_SESSIONRATEDIALOGLAYOUT = 180;

  private static final int LAYOUT_SOCIALITEM = 181;

  private static final int LAYOUT_SOCIALTWITTERITEM = 182;

  private static final int LAYOUT_SPLASHVIDEOFRAGMENT = 183;

  private static final int LAYOUT_STARCONTAINER = 184;

  private static final int LAYOUT_TAGCARDSITEM = 185;

  private static final int LAYOUT_TAGCARDSITEMV2 = 186;

  private static final int LAYOUT_TAGCHIPITEM = 187;

  private static final int LAYOUT_TAGEXHIBITORITEM = 188;

  private static final int LAYOUT_TAGSUBJECTITEM = 189;

  private static final int LAYOUT_THREEICONS = 190;

  /**
   * Highest internal id: (191 - 1) / 50 = 3, so the fourth helper covers 151 to 191, 41 ids rather
   * than a full block of 50. An id of 201 or more would compute block 4, and getDataBinder's
   * switch has no case for that, so it would return null.
   */
  private static final int LAYOUT_VIDEOEXOFRAGMENT = 191;

  /**
   * Maps each R.layout resource id to its internal id. The initial capacity of 191 equals the
   * number of put calls below, one per layout. The table is keyed by resource id only, so a
   * layout-land variant shares its default layout's entry and is told apart later by the view tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(191);

  static {
    // Filled in the class's static initializer, which the JVM runs once, before any method of this
    // class can run, so getDataBinder always sees the complete table. The puts go in resource-name
    // order, which here is also internal-id order; SparseIntArray keeps its keys sorted on its
    // own, so the order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_buttons, LAYOUT_ACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_profile, LAYOUT_ACTIVITYBRANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts_chat, LAYOUT_ACTIVITYCONTACTSCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_profile_web, LAYOUT_ACTIVITYEDITUSERPROFILEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitor_profile, LAYOUT_ACTIVITYEXHIBITORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_external_link_from_notify, LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_present, LAYOUT_ACTIVITYFILTERPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floor_plan, LAYOUT_ACTIVITYFLOORPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floor_plan_filter, LAYOUT_ACTIVITYFLOORPLANFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_messages, LAYOUT_ACTIVITYLISTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matching_list, LAYOUT_ACTIVITYMATCHINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_profile, LAYOUT_ACTIVITYMEETINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_request, LAYOUT_ACTIVITYMEETINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_edit, LAYOUT_ACTIVITYNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_profile, LAYOUT_ACTIVITYPERSONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_profile_v2, LAYOUT_ACTIVITYPERSONPROFILEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_pr, LAYOUT_ACTIVITYPRODUCTPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_menu_fragment, LAYOUT_ACTIVITYSERVICEMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_ondemand_profile, LAYOUT_ACTIVITYSESSIONONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_profile, LAYOUT_ACTIVITYSESSIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speaker, LAYOUT_ACTIVITYSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_empty_list_item, LAYOUT_BADGEEMPTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_item_name, LAYOUT_BADGEITEMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_item_photo, LAYOUT_BADGEITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_list_item, LAYOUT_BADGELISTITEM);
    // One entry serves both barcode_capture variants: looking up R.layout.barcode_capture yields
    // 29 whichever variant the view was inflated from, and internalGetViewDataBinding0 then picks
    // the binding class by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.barcode_capture, LAYOUT_BARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_document_item, LAYOUT_BENEFITDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_item, LAYOUT_BENEFITITEM);
    // Here the puts follow resource-name order, so benefit_third_item (32) is stored just before
    // benefits_second_fragment (33), matching the numbering rather than the order in which the
    // constants were declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_third_item, LAYOUT_BENEFITTHIRDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefits_second_fragment, LAYOUT_BENEFITSSECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefits_third_fragment, LAYOUT_BENEFITSTHIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_list_item, LAYOUT_BRANDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_contact_item, LAYOUT_CHATCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_item_data, LAYOUT_CHATLISTITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_big_button, LAYOUT_CONNECTIONBIGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_details_list_item, LAYOUT_CONTACTDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_layout, LAYOUT_CONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_details_categories, LAYOUT_CONTACTSDETAILSCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_details_item_rate, LAYOUT_CONTACTSDETAILSITEMRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_item_list, LAYOUT_CONTENTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_chat_contact_list_item, LAYOUT_CREATEGROUPCHATCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_info_item, LAYOUT_CUSTOMINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_menu, LAYOUT_DETAILMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_bm_message_layout, LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password_layout, LAYOUT_DIALOGCHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_photo_layout, LAYOUT_DIALOGCHANGEPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_group_chat, LAYOUT_DIALOGCREATEGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_chat, LAYOUT_DIALOGDELETECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_confirm, LAYOUT_DIALOGDOWNLOADCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_layout, LAYOUT_DIALOGERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_leave_chat, LAYOUT_DIALOGLEAVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_participants_action, LAYOUT_DIALOGPARTICIPANTSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_category, LAYOUT_DIALOGSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_badge_role_selector, LAYOUT_DIALOGUSERBADGEROLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_list_item, LAYOUT_DOCUMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_header_item, LAYOUT_DRAWERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_item, LAYOUT_DRAWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_scan_layout, LAYOUT_EDITSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_scanned_badges, LAYOUT_EMPTYSCANNEDBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_list, LAYOUT_FRAGMENTDOCUMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_data, LAYOUT_FRAGMENTDOWNLOADDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_selection, LAYOUT_FRAGMENTEVENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events_day_item, LAYOUT_FRAGMENTEVENTSDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exhibitor_header, LAYOUT_FRAGMENTEXHIBITORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_presenter, LAYOUT_FRAGMENTFILTERPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filterable, LAYOUT_FRAGMENTFILTERABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floor_place_details, LAYOUT_FRAGMENTFLOORPLACEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floor_plan_exhibitor_search, LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floor_plan_standard, LAYOUT_FRAGMENTFLOORPLANSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_floor_plan_visioglobe, LAYOUT_FRAGMENTFLOORPLANVISIOGLOBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_florplan_select_stand, LAYOUT_FRAGMENTFLORPLANSELECTSTAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_page, LAYOUT_FRAGMENTINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launch_auth, LAYOUT_FRAGMENTLAUNCHAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launch_login, LAYOUT_FRAGMENTLAUNCHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_external, LAYOUT_FRAGMENTLOGINEXTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_indoor, LAYOUT_FRAGMENTMAPSINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_navigation, LAYOUT_FRAGMENTMAPSNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meeting_request_info, LAYOUT_FRAGMENTMEETINGREQUESTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meeting_request_schedule, LAYOUT_FRAGMENTMEETINGREQUESTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_bottom, LAYOUT_FRAGMENTMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages_list, LAYOUT_FRAGMENTMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_list, LAYOUT_FRAGMENTONDEMANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_categories, LAYOUT_FRAGMENTPERSONCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_company, LAYOUT_FRAGMENTPROFILECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_exhibitor_short, LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendations, LAYOUT_FRAGMENTRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_leg, LAYOUT_FRAGMENTROUTELEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_list, LAYOUT_FRAGMENTSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions_list, LAYOUT_FRAGMENTSESSIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sliding, LAYOUT_FRAGMENTSLIDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tinder_swipe, LAYOUT_FRAGMENTTINDERSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_badge, LAYOUT_FRAGMENTUSERBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_embed, LAYOUT_FRAGMENTVIDEOEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_swipe, LAYOUT_FRAGMENTWEBSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_chat_message_item, LAYOUT_GROUPCHATMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_chat_message_own_item, LAYOUT_GROUPCHATMESSAGEOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_chat_participant_item, LAYOUT_GROUPCHATPARTICIPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_chat_participants_fragment, LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_chat_participants_header_item, LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_chat_system_message_item, LAYOUT_GROUPCHATSYSTEMMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibitor_title, LAYOUT_ITEMEXHIBITORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hall_plan, LAYOUT_ITEMHALLPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_capture_edit_layout, LAYOUT_LEADCAPTUREEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_capture_preview_layout, LAYOUT_LEADCAPTUREPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_checkable, LAYOUT_LISTITEMCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exhibitor, LAYOUT_LISTITEMEXHIBITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exhibitor_search, LAYOUT_LISTITEMEXHIBITORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_expandable, LAYOUT_LISTITEMEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_section_group_header, LAYOUT_LISTITEMSECTIONGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_section_header, LAYOUT_LISTITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_tag_item, LAYOUT_LOCATIONTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_list_item, LAYOUT_MATCHINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_proposed_item, LAYOUT_MATCHINGPROPOSEDITEM);
    // Placed between matching_proposed_item and meeting_content_listitem, the same slot its
    // internal id 125 takes in the numbering, because the name is compared with its underscore
    // intact.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meetin_member_checkable_listitem, LAYOUT_MEETINMEMBERCHECKABLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_content_listitem, LAYOUT_MEETINGCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_list_dialog_layout, LAYOUT_MEETINGLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_product_listitem, LAYOUT_MEETINGPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_rating_dialog_layout, LAYOUT_MEETINGRATINGDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_ratings_item_list, LAYOUT_MEETINGRATINGSITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_request_day_card_item, LAYOUT_MEETINGREQUESTDAYCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_request_time_card_item, LAYOUT_MEETINGREQUESTTIMECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_request_time_column_item, LAYOUT_MEETINGREQUESTTIMECOLUMNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_request_time_container, LAYOUT_MEETINGREQUESTTIMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_request_time_row_item, LAYOUT_MEETINGREQUESTTIMEROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_bar_item, LAYOUT_MENUBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_divider, LAYOUT_MENULISTDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messages_list_item, LAYOUT_MESSAGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_header, LAYOUT_NOTIFICATIONLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_full_image_item, LAYOUT_PDFFULLIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_preview_dialog_layout, LAYOUT_PDFPREVIEWDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_preview_list_item, LAYOUT_PDFPREVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_child_list_item, LAYOUT_PERSONCHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_info_categories_list_item, LAYOUT_PERSONINFOCATEGORIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_info_matchmaking_item, LAYOUT_PERSONINFOMATCHMAKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_info_socials_item, LAYOUT_PERSONINFOSOCIALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_info_text_item, LAYOUT_PERSONINFOTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_info_web_item, LAYOUT_PERSONINFOWEBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_flexbox_layout, LAYOUT_PERSONITEMFLEXBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_list_item, LAYOUT_PERSONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_list_item_short, LAYOUT_PERSONLISTITEMSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_profile_header, LAYOUT_PERSONPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_profile_info_layout, LAYOUT_PERSONPROFILEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu, LAYOUT_POPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_lead_fragment, LAYOUT_PRODUCTSLEADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_list_item_new, LAYOUT_PRODUCTSLISTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_list_item_short, LAYOUT_PRODUCTSLISTITEMSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_list_item_simple, LAYOUT_PRODUCTSLISTITEMSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_matchmaking_item, LAYOUT_PROFILEMATCHMAKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routeleg_list_item, LAYOUT_ROUTELEGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_dialog_layout, LAYOUT_SCANDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_hour_row, LAYOUT_SCHEDULEHOURROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_layout, LAYOUT_SCHEDULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_meeting_item_list, LAYOUT_SCHEDULEMEETINGITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_meeting_item_list_small, LAYOUT_SCHEDULEMEETINGITEMLISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_minute_item, LAYOUT_SCHEDULEMINUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_session_item_list, LAYOUT_SCHEDULESESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_session_item_list_small, LAYOUT_SCHEDULESESSIONITEMLISTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_track_header, LAYOUT_SCHEDULETRACKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_view, LAYOUT_SCHEDULEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_event_item, LAYOUT_SELECTEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_event_title_item, LAYOUT_SELECTEVENTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_secondary_event_item, LAYOUT_SELECTSECONDARYEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_basket_dialog_layout, LAYOUT_SESSIONBASKETDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_dialog_layout, LAYOUT_SESSIONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_item_list, LAYOUT_SESSIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_item_list_short, LAYOUT_SESSIONITEMLISTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_ondemand_item, LAYOUT_SESSIONONDEMANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_rate_dialog_layout, LAYOUT_SESSIONRATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_item, LAYOUT_SOCIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_twitter_item, LAYOUT_SOCIALTWITTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_video_fragment, LAYOUT_SPLASHVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.star_container, LAYOUT_STARCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_cards_item, LAYOUT_TAGCARDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_cards_item_v2, LAYOUT_TAGCARDSITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_chip_item, LAYOUT_TAGCHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_exhibitor_item, LAYOUT_TAGEXHIBITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_subject_item, LAYOUT_TAGSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_icons, LAYOUT_THREEICONS);
    // Last of the 191 entries. A resource id that was never put here makes get return 0, so both
    // getDataBinder overloads return null for it without reading any view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_exo_fragment, LAYOUT_VIDEOEXOFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50, and has a case for each of them. The literal is
   * the receiver of equals, so a tag that is not a String, or one that differs in any character,
   * matches nothing and reaches the throw. The exception message names the layout and quotes the
   * tag received. The tag is not null here, because getDataBinder rejects a null tag before
   * calling any helper.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There is no default branch: an id outside 1 to 50 skips every case and falls through to the
    // final return null.
    switch(internalId) {
      // One of the two layouts in this block with two tags. The layout-land literal gives
      // ActionButtonsBindingLandImpl and the plain literal gives ActionButtonsBindingImpl. The two
      // literals are different strings, so at most one test can pass, and the order of the checks
      // does not change the result.
      case  LAYOUT_ACTIONBUTTONS: {
        if ("layout-land/action_buttons_0".equals(tag)) {
          return new ActionButtonsBindingLandImpl(component, view);
        }
        if ("layout/action_buttons_0".equals(tag)) {
          return new ActionButtonsBindingImpl(component, view);
        }
        // Reached when the view's tag names neither variant. For example, if layoutId says
        // action_buttons but the root view carries "layout/activity_main_0", both equals tests
        // fail and the message reads "The tag for action_buttons is invalid. Received:
        // layout/activity_main_0".
        throw new IllegalArgumentException("The tag for action_buttons is invalid. Received: " + tag);
      }
      // A single-variant case, the common pattern: one literal, one binding class, and an
      // IllegalArgumentException for any other tag. Every case in the four helpers without a
      // layout-land class follows the same three steps.
      case  LAYOUT_ACTIVITYBRANDPROFILE: {
        if ("layout/activity_brand_profile_0".equals(tag)) {
          return new ActivityBrandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSCHAT: {
        if ("layout/activity_contacts_chat_0".equals(tag)) {
          return new ActivityContactsChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERPROFILEWEB: {
        if ("layout/activity_edit_user_profile_web_0".equals(tag)) {
          return new ActivityEditUserProfileWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_profile_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXHIBITORPROFILE: {
        if ("layout/activity_exhibitor_profile_0".equals(tag)) {
          return new ActivityExhibitorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibitor_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTERNALLINKFROMNOTIFY: {
        if ("layout/activity_external_link_from_notify_0".equals(tag)) {
          return new ActivityExternalLinkFromNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_link_from_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERPRESENT: {
        if ("layout/activity_filter_present_0".equals(tag)) {
          return new ActivityFilterPresentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_present is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOORPLAN: {
        if ("layout/activity_floor_plan_0".equals(tag)) {
          return new ActivityFloorPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOORPLANFILTER: {
        if ("layout/activity_floor_plan_filter_0".equals(tag)) {
          return new ActivityFloorPlanFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_plan_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTMESSAGES: {
        if ("layout/activity_list_messages_0".equals(tag)) {
          return new ActivityListMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHINGLIST: {
        if ("layout/activity_matching_list_0".equals(tag)) {
          return new ActivityMatchingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGPROFILE: {
        if ("layout/activity_meeting_profile_0".equals(tag)) {
          return new ActivityMeetingProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGREQUEST: {
        if ("layout/activity_meeting_request_0".equals(tag)) {
          return new ActivityMeetingRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTEEDIT: {
        if ("layout/activity_note_edit_0".equals(tag)) {
          return new ActivityNoteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONPROFILE: {
        if ("layout/activity_person_profile_0".equals(tag)) {
          return new ActivityPersonProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONPROFILEV2: {
        if ("layout/activity_person_profile_v2_0".equals(tag)) {
          return new ActivityPersonProfileV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_profile_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTPR: {
        if ("layout/activity_product_pr_0".equals(tag)) {
          return new ActivityProductPrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_pr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEMENUFRAGMENT: {
        if ("layout/activity_service_menu_fragment_0".equals(tag)) {
          return new ActivityServiceMenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSESSIONONDEMANDPROFILE: {
        if ("layout/activity_session_ondemand_profile_0".equals(tag)) {
          return new ActivitySessionOndemandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_ondemand_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSESSIONPROFILE: {
        if ("layout/activity_session_profile_0".equals(tag)) {
          return new ActivitySessionProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEAKER: {
        if ("layout/activity_speaker_0".equals(tag)) {
          return new ActivitySpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEEMPTYLISTITEM: {
        if ("layout/badge_empty_list_item_0".equals(tag)) {
          return new BadgeEmptyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_empty_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEITEMNAME: {
        if ("layout/badge_item_name_0".equals(tag)) {
          return new BadgeItemNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_name is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEITEMPHOTO: {
        if ("layout/badge_item_photo_0".equals(tag)) {
          return new BadgeItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGELISTITEM: {
        if ("layout/badge_list_item_0".equals(tag)) {
          return new BadgeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_list_item is invalid. Received: " + tag);
      }
      // Two variants, but the plain tag is checked first, the reverse of action_buttons; since the
      // literals differ, the order makes no difference. Trace: R.layout.barcode_capture gives
      // internal id 29, and (29 - 1) / 50 = 0 sends it here. A tag of
      // "layout-land/barcode_capture_0" fails the first test and returns
      // BarcodeCaptureBindingLandImpl from the second.
      case  LAYOUT_BARCODECAPTURE: {
        if ("layout/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingImpl(component, view);
        }
        if ("layout-land/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITDOCUMENTITEM: {
        if ("layout/benefit_document_item_0".equals(tag)) {
          return new BenefitDocumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_document_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITITEM: {
        if ("layout/benefit_item_0".equals(tag)) {
          return new BenefitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_item is invalid. Received: " + tag);
      }
      // Case labels in a Java switch may come in any order. Here they follow the numeric ids,
      // which is why id 32 sits between the benefit_item and benefits_second_fragment cases.
      case  LAYOUT_BENEFITTHIRDITEM: {
        if ("layout/benefit_third_item_0".equals(tag)) {
          return new BenefitThirdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefit_third_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITSSECONDFRAGMENT: {
        if ("layout/benefits_second_fragment_0".equals(tag)) {
          return new BenefitsSecondFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_second_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BENEFITSTHIRDFRAGMENT: {
        if ("layout/benefits_third_fragment_0".equals(tag)) {
          return new BenefitsThirdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for benefits_third_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDLISTITEM: {
        if ("layout/brand_list_item_0".equals(tag)) {
          return new BrandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATCONTACTITEM: {
        if ("layout/chat_contact_item_0".equals(tag)) {
          return new ChatContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATLISTITEMDATA: {
        if ("layout/chat_list_item_data_0".equals(tag)) {
          return new ChatListItemDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_item_data is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONBIGBUTTON: {
        if ("layout/connection_big_button_0".equals(tag)) {
          return new ConnectionBigButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_big_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTDETAILSLISTITEM: {
        if ("layout/contact_details_list_item_0".equals(tag)) {
          return new ContactDetailsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTLAYOUT: {
        if ("layout/contact_layout_0".equals(tag)) {
          return new ContactLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSDETAILSCATEGORIES: {
        if ("layout/contacts_details_categories_0".equals(tag)) {
          return new ContactsDetailsCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_details_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSDETAILSITEMRATE: {
        if ("layout/contacts_details_item_rate_0".equals(tag)) {
          return new ContactsDetailsItemRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_details_item_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTITEMLIST: {
        if ("layout/content_item_list_0".equals(tag)) {
          return new ContentItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEGROUPCHATCONTACTLISTITEM: {
        if ("layout/create_group_chat_contact_list_item_0".equals(tag)) {
          return new CreateGroupChatContactListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_group_chat_contact_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMINFOITEM: {
        if ("layout/custom_info_item_0".equals(tag)) {
          return new CustomInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILMENU: {
        if ("layout/detail_menu_0".equals(tag)) {
          return new DetailMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEBMMESSAGELAYOUT: {
        if ("layout/dialog_change_bm_message_layout_0".equals(tag)) {
          return new DialogChangeBmMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_bm_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPASSWORDLAYOUT: {
        if ("layout/dialog_change_password_layout_0".equals(tag)) {
          return new DialogChangePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPHOTOLAYOUT: {
        if ("layout/dialog_change_photo_layout_0".equals(tag)) {
          return new DialogChangePhotoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_photo_layout is invalid. Received: " + tag);
      }
      // Last case of this helper, for id 50. Id 51 and above belong to
      // internalGetViewDataBinding1, and getDataBinder never sends them here.
      case  LAYOUT_DIALOGCREATEGROUPCHAT: {
        if ("layout/dialog_create_group_chat_0".equals(tag)) {
          return new DialogCreateGroupChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_group_chat is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. getDataBinder passes only ids 1 to 50 to
    // this helper, and each of those has a case that either returns or throws, so on that path
    // this line is not reached.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, with the same tag-matching rules as
   * internalGetViewDataBinding0. Every id in the block has a case. Three of these layouts also
   * accept a layout-land tag: fragment_about_app, fragment_exhibitor_header and
   * fragment_launch_login.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGDELETECHAT: {
        if ("layout/dialog_delete_chat_0".equals(tag)) {
          return new DialogDeleteChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADCONFIRM: {
        if ("layout/dialog_download_confirm_0".equals(tag)) {
          return new DialogDownloadConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERRORLAYOUT: {
        if ("layout/dialog_error_layout_0".equals(tag)) {
          return new DialogErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEAVECHAT: {
        if ("layout/dialog_leave_chat_0".equals(tag)) {
          return new DialogLeaveChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPARTICIPANTSACTION: {
        if ("layout/dialog_participants_action_0".equals(tag)) {
          return new DialogParticipantsActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_participants_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCATEGORY: {
        if ("layout/dialog_select_category_0".equals(tag)) {
          return new DialogSelectCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_category is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERBADGEROLESELECTOR: {
        if ("layout/dialog_user_badge_role_selector_0".equals(tag)) {
          return new DialogUserBadgeRoleSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_badge_role_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTLISTITEM: {
        if ("layout/document_list_item_0".equals(tag)) {
          return new DocumentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERHEADERITEM: {
        if ("layout/drawer_header_item_0".equals(tag)) {
          return new DrawerHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERITEM: {
        if ("layout/drawer_item_0".equals(tag)) {
          return new DrawerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITSCANLAYOUT: {
        if ("layout/edit_scan_layout_0".equals(tag)) {
          return new EditScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_scan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSCANNEDBADGES: {
        if ("layout/empty_scanned_badges_0".equals(tag)) {
          return new EmptyScannedBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_scanned_badges is invalid. Received: " + tag);
      }
      // Two-variant case with the plain tag tested first. Id 63 reached this helper because (63 -
      // 1) / 50 = 1. A tag of "layout-land/fragment_about_app_0" yields
      // FragmentAboutAppBindingLandImpl. Both classes are returned through the declared type
      // ViewDataBinding, so the caller receives either one through the same type.
      case  LAYOUT_FRAGMENTABOUTAPP: {
        if ("layout/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingImpl(component, view);
        }
        if ("layout-land/fragment_about_app_0".equals(tag)) {
          return new FragmentAboutAppBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANNER: {
        if ("layout/fragment_banner_0".equals(tag)) {
          return new FragmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTSLIST: {
        if ("layout/fragment_documents_list_0".equals(tag)) {
          return new FragmentDocumentsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADDATA: {
        if ("layout/fragment_download_data_0".equals(tag)) {
          return new FragmentDownloadDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_data is invalid. Received: " + tag);
      }
      // Id 68 is handled before id 69 (fragment_events_day_item), matching the resource-name order
      // that puts the underscore before 's'. Both tag literals must match the resource names
      // character for character.
      case  LAYOUT_FRAGMENTEVENTSELECTION: {
        if ("layout/fragment_event_selection_0".equals(tag)) {
          return new FragmentEventSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTSDAYITEM: {
        if ("layout/fragment_events_day_item_0".equals(tag)) {
          return new FragmentEventsDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events_day_item is invalid. Received: " + tag);
      }
      // Second two-variant case in this helper, id 70, which gives (70 - 1) / 50 = 1. The plain
      // tag yields FragmentExhibitorHeaderBindingImpl and the layout-land tag yields
      // FragmentExhibitorHeaderBindingLandImpl. Any third tag, even one naming a different layout,
      // throws.
      case  LAYOUT_FRAGMENTEXHIBITORHEADER: {
        if ("layout/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingImpl(component, view);
        }
        if ("layout-land/fragment_exhibitor_header_0".equals(tag)) {
          return new FragmentExhibitorHeaderBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibitor_header is invalid. Received: " + tag);
      }
      // Id 71 comes before fragment_filterable (72), following the underscored names; the tag
      // literal includes the underscore between filter and presenter.
      case  LAYOUT_FRAGMENTFILTERPRESENTER: {
        if ("layout/fragment_filter_presenter_0".equals(tag)) {
          return new FragmentFilterPresenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_presenter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERABLE: {
        if ("layout/fragment_filterable_0".equals(tag)) {
          return new FragmentFilterableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filterable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLACEDETAILS: {
        if ("layout/fragment_floor_place_details_0".equals(tag)) {
          return new FragmentFloorPlaceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_place_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLANEXHIBITORSEARCH: {
        if ("layout/fragment_floor_plan_exhibitor_search_0".equals(tag)) {
          return new FragmentFloorPlanExhibitorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_exhibitor_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLANSTANDARD: {
        if ("layout/fragment_floor_plan_standard_0".equals(tag)) {
          return new FragmentFloorPlanStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOORPLANVISIOGLOBE: {
        if ("layout/fragment_floor_plan_visioglobe_0".equals(tag)) {
          return new FragmentFloorPlanVisioglobeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_floor_plan_visioglobe is invalid. Received: " + tag);
      }
      // The literal must match the resource name character for character, here
      // fragment_florplan_select_stand. Renaming the layout means changing this literal, the
      // exception text, the R.layout reference in both lookup tables and the InnerLayoutIdLookup
      // key together. Otherwise getLayoutId and this case stop agreeing.
      case  LAYOUT_FRAGMENTFLORPLANSELECTSTAND: {
        if ("layout/fragment_florplan_select_stand_0".equals(tag)) {
          return new FragmentFlorplanSelectStandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_florplan_select_stand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOPAGE: {
        if ("layout/fragment_info_page_0".equals(tag)) {
          return new FragmentInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAUNCHAUTH: {
        if ("layout/fragment_launch_auth_0".equals(tag)) {
          return new FragmentLaunchAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_auth is invalid. Received: " + tag);
      }
      // Land tag tested first here. Trace: R.layout.fragment_launch_login gives id 80, and 79 / 50
      // = 1 routes it to this helper. "layout/fragment_launch_login_0" fails the first equals and
      // returns FragmentLaunchLoginBindingImpl from the second.
      case  LAYOUT_FRAGMENTLAUNCHLOGIN: {
        if ("layout-land/fragment_launch_login_0".equals(tag)) {
          return new FragmentLaunchLoginBindingLandImpl(component, view);
        }
        if ("layout/fragment_launch_login_0".equals(tag)) {
          return new FragmentLaunchLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINEXTERNAL: {
        if ("layout/fragment_login_external_0".equals(tag)) {
          return new FragmentLoginExternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_external is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSINDOOR: {
        if ("layout/fragment_maps_indoor_0".equals(tag)) {
          return new FragmentMapsIndoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_indoor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSNAVIGATION: {
        if ("layout/fragment_maps_navigation_0".equals(tag)) {
          return new FragmentMapsNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGREQUESTINFO: {
        if ("layout/fragment_meeting_request_info_0".equals(tag)) {
          return new FragmentMeetingRequestInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_request_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGREQUESTSCHEDULE: {
        if ("layout/fragment_meeting_request_schedule_0".equals(tag)) {
          return new FragmentMeetingRequestScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_request_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUBOTTOM: {
        if ("layout/fragment_menu_bottom_0".equals(tag)) {
          return new FragmentMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESLIST: {
        if ("layout/fragment_messages_list_0".equals(tag)) {
          return new FragmentMessagesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROFILE: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDLIST: {
        if ("layout/fragment_ondemand_list_0".equals(tag)) {
          return new FragmentOndemandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONCATEGORIES: {
        if ("layout/fragment_person_categories_0".equals(tag)) {
          return new FragmentPersonCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECOMPANY: {
        if ("layout/fragment_profile_company_0".equals(tag)) {
          return new FragmentProfileCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEXHIBITORSHORT: {
        if ("layout/fragment_profile_exhibitor_short_0".equals(tag)) {
          return new FragmentProfileExhibitorShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_exhibitor_short is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDATIONS: {
        if ("layout/fragment_recommendations_0".equals(tag)) {
          return new FragmentRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTELEG: {
        if ("layout/fragment_route_leg_0".equals(tag)) {
          return new FragmentRouteLegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_leg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULELIST: {
        if ("layout/fragment_schedule_list_0".equals(tag)) {
          return new FragmentScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONSLIST: {
        if ("layout/fragment_sessions_list_0".equals(tag)) {
          return new FragmentSessionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sessions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDING: {
        if ("layout/fragment_sliding_0".equals(tag)) {
          return new FragmentSlidingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sliding is invalid. Received: " + tag);
      }
      // Last case of the second block, id 100. Id 101 and above are routed to
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTSOCIAL: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new FragmentSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which only passes ids 51 to 100 here, each of which has a
    // case that returns or throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, with a case for every id in that range. This
   * block holds the most layout-land variants, eight of them: fragment_tinder_swipe,
   * fragment_user_badge, lead_capture_edit_layout, meeting_request_time_card_item,
   * pdf_preview_dialog_layout and the three person_info items for socials, text and web.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Land tag first. Id 101 is the first of this block: (101 - 1) / 50 = 2. A tag of
      // "layout/fragment_tinder_swipe_0" yields FragmentTinderSwipeBindingImpl, and
      // "layout-land/fragment_tinder_swipe_0" yields the Land class.
      case  LAYOUT_FRAGMENTTINDERSWIPE: {
        if ("layout-land/fragment_tinder_swipe_0".equals(tag)) {
          return new FragmentTinderSwipeBindingLandImpl(component, view);
        }
        if ("layout/fragment_tinder_swipe_0".equals(tag)) {
          return new FragmentTinderSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tinder_swipe is invalid. Received: " + tag);
      }
      // Plain tag first for id 102. Each variant's tag has its own key in InnerLayoutIdLookup,
      // both mapped to R.layout.fragment_user_badge, so getLayoutId returns the same resource id
      // for either tag.
      case  LAYOUT_FRAGMENTUSERBADGE: {
        if ("layout/fragment_user_badge_0".equals(tag)) {
          return new FragmentUserBadgeBindingImpl(component, view);
        }
        if ("layout-land/fragment_user_badge_0".equals(tag)) {
          return new FragmentUserBadgeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOEMBED: {
        if ("layout/fragment_video_embed_0".equals(tag)) {
          return new FragmentVideoEmbedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_embed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBSWIPE: {
        if ("layout/fragment_web_swipe_0".equals(tag)) {
          return new FragmentWebSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_swipe is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATMESSAGEITEM: {
        if ("layout/group_chat_message_item_0".equals(tag)) {
          return new GroupChatMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATMESSAGEOWNITEM: {
        if ("layout/group_chat_message_own_item_0".equals(tag)) {
          return new GroupChatMessageOwnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_message_own_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATPARTICIPANTITEM: {
        if ("layout/group_chat_participant_item_0".equals(tag)) {
          return new GroupChatParticipantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_participant_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATPARTICIPANTSFRAGMENT: {
        if ("layout/group_chat_participants_fragment_0".equals(tag)) {
          return new GroupChatParticipantsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_participants_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATPARTICIPANTSHEADERITEM: {
        if ("layout/group_chat_participants_header_item_0".equals(tag)) {
          return new GroupChatParticipantsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_participants_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPCHATSYSTEMMESSAGEITEM: {
        if ("layout/group_chat_system_message_item_0".equals(tag)) {
          return new GroupChatSystemMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_chat_system_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXHIBITORTITLE: {
        if ("layout/item_exhibitor_title_0".equals(tag)) {
          return new ItemExhibitorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exhibitor_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHALLPLAN: {
        if ("layout/item_hall_plan_0".equals(tag)) {
          return new ItemHallPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hall_plan is invalid. Received: " + tag);
      }
      // Id 113, two variants with the plain tag tested first. A tag with the right name but the
      // wrong directory prefix, such as "layout-port/lead_capture_edit_layout_0", matches neither
      // literal and throws.
      case  LAYOUT_LEADCAPTUREEDITLAYOUT: {
        if ("layout/lead_capture_edit_layout_0".equals(tag)) {
          return new LeadCaptureEditLayoutBindingImpl(component, view);
        }
        if ("layout-land/lead_capture_edit_layout_0".equals(tag)) {
          return new LeadCaptureEditLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lead_capture_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADCAPTUREPREVIEWLAYOUT: {
        if ("layout/lead_capture_preview_layout_0".equals(tag)) {
          return new LeadCapturePreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lead_capture_preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHECKABLE: {
        if ("layout/list_item_checkable_0".equals(tag)) {
          return new ListItemCheckableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkable is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXHIBITOR: {
        if ("layout/list_item_exhibitor_0".equals(tag)) {
          return new ListItemExhibitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exhibitor is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXHIBITORSEARCH: {
        if ("layout/list_item_exhibitor_search_0".equals(tag)) {
          return new ListItemExhibitorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exhibitor_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXPANDABLE: {
        if ("layout/list_item_expandable_0".equals(tag)) {
          return new ListItemExpandableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_expandable is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSECTIONGROUPHEADER: {
        if ("layout/list_item_section_group_header_0".equals(tag)) {
          return new ListItemSectionGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_group_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSECTIONHEADER: {
        if ("layout/list_item_section_header_0".equals(tag)) {
          return new ListItemSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONTAGITEM: {
        if ("layout/location_tag_item_0".equals(tag)) {
          return new LocationTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGLISTITEM: {
        if ("layout/matching_list_item_0".equals(tag)) {
          return new MatchingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGPROPOSEDITEM: {
        if ("layout/matching_proposed_item_0".equals(tag)) {
          return new MatchingProposedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_proposed_item is invalid. Received: " + tag);
      }
      // The literal keeps the resource name exactly as spelled, meetin_member_checkable_listitem.
      // Id 125 reaches this helper because 124 / 50 = 2. Its case comes before the meeting_ cases
      // because it is numbered before them.
      case  LAYOUT_MEETINMEMBERCHECKABLELISTITEM: {
        if ("layout/meetin_member_checkable_listitem_0".equals(tag)) {
          return new MeetinMemberCheckableListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meetin_member_checkable_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGCONTENTLISTITEM: {
        if ("layout/meeting_content_listitem_0".equals(tag)) {
          return new MeetingContentListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_content_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGLISTDIALOGLAYOUT: {
        if ("layout/meeting_list_dialog_layout_0".equals(tag)) {
          return new MeetingListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGPRODUCTLISTITEM: {
        if ("layout/meeting_product_listitem_0".equals(tag)) {
          return new MeetingProductListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_product_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGDIALOGLAYOUT: {
        if ("layout/meeting_rating_dialog_layout_0".equals(tag)) {
          return new MeetingRatingDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_rating_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGRATINGSITEMLIST: {
        if ("layout/meeting_ratings_item_list_0".equals(tag)) {
          return new MeetingRatingsItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_ratings_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGREQUESTDAYCARDITEM: {
        if ("layout/meeting_request_day_card_item_0".equals(tag)) {
          return new MeetingRequestDayCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_day_card_item is invalid. Received: " + tag);
      }
      // Land tag first for id 132: (132 - 1) / 50 = 2.
      // "layout-land/meeting_request_time_card_item_0" yields
      // MeetingRequestTimeCardItemBindingLandImpl. Any other tag, including the right name under a
      // different prefix, throws IllegalArgumentException.
      case  LAYOUT_MEETINGREQUESTTIMECARDITEM: {
        if ("layout-land/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingLandImpl(component, view);
        }
        if ("layout/meeting_request_time_card_item_0".equals(tag)) {
          return new MeetingRequestTimeCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGREQUESTTIMECOLUMNITEM: {
        if ("layout/meeting_request_time_column_item_0".equals(tag)) {
          return new MeetingRequestTimeColumnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_column_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGREQUESTTIMECONTAINER: {
        if ("layout/meeting_request_time_container_0".equals(tag)) {
          return new MeetingRequestTimeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_container is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGREQUESTTIMEROWITEM: {
        if ("layout/meeting_request_time_row_item_0".equals(tag)) {
          return new MeetingRequestTimeRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_request_time_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUBARITEM: {
        if ("layout/menu_bar_item_0".equals(tag)) {
          return new MenuBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_bar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENULISTDIVIDER: {
        if ("layout/menu_list_divider_0".equals(tag)) {
          return new MenuListDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_list_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGESLISTITEM: {
        if ("layout/messages_list_item_0".equals(tag)) {
          return new MessagesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messages_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTHEADER: {
        if ("layout/notification_list_header_0".equals(tag)) {
          return new NotificationListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTITEM: {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new NotificationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFFULLIMAGEITEM: {
        if ("layout/pdf_full_image_item_0".equals(tag)) {
          return new PdfFullImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_full_image_item is invalid. Received: " + tag);
      }
      // Id 142, plain tag first. Each of the two accepted tags constructs a different class from
      // the same component and view arguments.
      case  LAYOUT_PDFPREVIEWDIALOGLAYOUT: {
        if ("layout/pdf_preview_dialog_layout_0".equals(tag)) {
          return new PdfPreviewDialogLayoutBindingImpl(component, view);
        }
        if ("layout-land/pdf_preview_dialog_layout_0".equals(tag)) {
          return new PdfPreviewDialogLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_preview_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFPREVIEWLISTITEM: {
        if ("layout/pdf_preview_list_item_0".equals(tag)) {
          return new PdfPreviewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_preview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONCHILDLISTITEM: {
        if ("layout/person_child_list_item_0".equals(tag)) {
          return new PersonChildListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_child_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONINFOCATEGORIESLISTITEM: {
        if ("layout/person_info_categories_list_item_0".equals(tag)) {
          return new PersonInfoCategoriesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_categories_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONINFOMATCHMAKINGITEM: {
        if ("layout/person_info_matchmaking_item_0".equals(tag)) {
          return new PersonInfoMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_matchmaking_item is invalid. Received: " + tag);
      }
      // Id 147, land tag first. This is the first of three adjacent person_info cases that each
      // accept two tags. The checks are written in different orders across the three, which makes
      // no difference because no tag can equal both literals.
      case  LAYOUT_PERSONINFOSOCIALSITEM: {
        if ("layout-land/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingLandImpl(component, view);
        }
        if ("layout/person_info_socials_item_0".equals(tag)) {
          return new PersonInfoSocialsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_socials_item is invalid. Received: " + tag);
      }
      // Id 148, plain tag first. Trace: (148 - 1) / 50 = 2, and
      // "layout-land/person_info_text_item_0" fails the first test and returns
      // PersonInfoTextItemBindingLandImpl.
      case  LAYOUT_PERSONINFOTEXTITEM: {
        if ("layout/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingImpl(component, view);
        }
        if ("layout-land/person_info_text_item_0".equals(tag)) {
          return new PersonInfoTextItemBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_text_item is invalid. Received: " + tag);
      }
      // Id 149, land tag first again, the same order as person_info_socials_item above.
      case  LAYOUT_PERSONINFOWEBITEM: {
        if ("layout-land/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingLandImpl(component, view);
        }
        if ("layout/person_info_web_item_0".equals(tag)) {
          return new PersonInfoWebItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_info_web_item is invalid. Received: " + tag);
      }
      // Last case of the third block, id 150, which gives (150 - 1) / 50 = 2. Id 151 moves to
      // internalGetViewDataBinding3.
      case  LAYOUT_PERSONITEMFLEXBOXLAYOUT: {
        if ("layout/person_item_flexbox_layout_0".equals(tag)) {
          return new PersonItemFlexboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_item_flexbox_layout is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, since ids 101 to 150 all have a case here that returns or
    // throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 to 191, a partial block of 41 ids, with a case for
   * each. Three of its layouts accept a layout-land tag: person_profile_header, session_item_list
   * and three_icons.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the fourth block: (151 - 1) / 50 = 3.
      case  LAYOUT_PERSONLISTITEM: {
        if ("layout/person_list_item_0".equals(tag)) {
          return new PersonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONLISTITEMSHORT: {
        if ("layout/person_list_item_short_0".equals(tag)) {
          return new PersonListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_list_item_short is invalid. Received: " + tag);
      }
      // Id 153, land tag first. "layout/person_profile_header_0" yields
      // PersonProfileHeaderBindingImpl and the layout-land tag yields
      // PersonProfileHeaderBindingLandImpl; any other tag throws.
      case  LAYOUT_PERSONPROFILEHEADER: {
        if ("layout-land/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingLandImpl(component, view);
        }
        if ("layout/person_profile_header_0".equals(tag)) {
          return new PersonProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONPROFILEINFOLAYOUT: {
        if ("layout/person_profile_info_layout_0".equals(tag)) {
          return new PersonProfileInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for person_profile_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMENU: {
        if ("layout/popup_menu_0".equals(tag)) {
          return new PopupMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSLEADFRAGMENT: {
        if ("layout/products_lead_fragment_0".equals(tag)) {
          return new ProductsLeadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_lead_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSLISTITEMNEW: {
        if ("layout/products_list_item_new_0".equals(tag)) {
          return new ProductsListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSLISTITEMSHORT: {
        if ("layout/products_list_item_short_0".equals(tag)) {
          return new ProductsListItemShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_short is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSLISTITEMSIMPLE: {
        if ("layout/products_list_item_simple_0".equals(tag)) {
          return new ProductsListItemSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products_list_item_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEMATCHMAKINGITEM: {
        if ("layout/profile_matchmaking_item_0".equals(tag)) {
          return new ProfileMatchmakingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_matchmaking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROUTELEGLISTITEM: {
        if ("layout/routeleg_list_item_0".equals(tag)) {
          return new RoutelegListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for routeleg_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANDIALOGLAYOUT: {
        if ("layout/scan_dialog_layout_0".equals(tag)) {
          return new ScanDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEHOURROW: {
        if ("layout/schedule_hour_row_0".equals(tag)) {
          return new ScheduleHourRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_hour_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULELAYOUT: {
        if ("layout/schedule_layout_0".equals(tag)) {
          return new ScheduleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEMEETINGITEMLIST: {
        if ("layout/schedule_meeting_item_list_0".equals(tag)) {
          return new ScheduleMeetingItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEMEETINGITEMLISTSMALL: {
        if ("layout/schedule_meeting_item_list_small_0".equals(tag)) {
          return new ScheduleMeetingItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_meeting_item_list_small is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEMINUTEITEM: {
        if ("layout/schedule_minute_item_0".equals(tag)) {
          return new ScheduleMinuteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_minute_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESESSIONITEMLIST: {
        if ("layout/schedule_session_item_list_0".equals(tag)) {
          return new ScheduleSessionItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESESSIONITEMLISTSMALL: {
        if ("layout/schedule_session_item_list_small_0".equals(tag)) {
          return new ScheduleSessionItemListSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_session_item_list_small is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULETRACKHEADER: {
        if ("layout/schedule_track_header_0".equals(tag)) {
          return new ScheduleTrackHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_track_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEVIEW: {
        if ("layout/schedule_view_0".equals(tag)) {
          return new ScheduleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTEVENTITEM: {
        if ("layout/select_event_item_0".equals(tag)) {
          return new SelectEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTEVENTTITLEITEM: {
        if ("layout/select_event_title_item_0".equals(tag)) {
          return new SelectEventTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_event_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSECONDARYEVENTITEM: {
        if ("layout/select_secondary_event_item_0".equals(tag)) {
          return new SelectSecondaryEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_secondary_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONBASKETDIALOGLAYOUT: {
        if ("layout/session_basket_dialog_layout_0".equals(tag)) {
          return new SessionBasketDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_basket_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONDIALOGLAYOUT: {
        if ("layout/session_dialog_layout_0".equals(tag)) {
          return new SessionDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_dialog_layout is invalid. Received: " + tag);
      }
      // Id 177, plain tag first. Trace: (177 - 1) / 50 = 3 routes it here, and
      // "layout-land/session_item_list_0" yields SessionItemListBindingLandImpl from the second
      // test.
      case  LAYOUT_SESSIONITEMLIST: {
        if ("layout/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingImpl(component, view);
        }
        if ("layout-land/session_item_list_0".equals(tag)) {
          return new SessionItemListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONITEMLISTSHORT: {
        if ("layout/session_item_list_short_0".equals(tag)) {
          return new SessionItemListShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_item_list_short is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONONDEMANDITEM: {
        if ("layout/session_ondemand_item_0".equals(tag)) {
          return new SessionOndemandItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_ondemand_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONRATEDIALOGLAYOUT: {
        if ("layout/session_rate_dialog_layout_0".equals(tag)) {
          return new SessionRateDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_rate_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALITEM: {
        if ("layout/social_item_0".equals(tag)) {
          return new SocialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALTWITTERITEM: {
        if ("layout/social_twitter_item_0".equals(tag)) {
          return new SocialTwitterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_twitter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHVIDEOFRAGMENT: {
        if ("layout/splash_video_fragment_0".equals(tag)) {
          return new SplashVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_video_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STARCONTAINER: {
        if ("layout/star_container_0".equals(tag)) {
          return new StarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for star_container is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGCARDSITEM: {
        if ("layout/tag_cards_item_0".equals(tag)) {
          return new TagCardsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_cards_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGCARDSITEMV2: {
        if ("layout/tag_cards_item_v2_0".equals(tag)) {
          return new TagCardsItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_cards_item_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGCHIPITEM: {
        if ("layout/tag_chip_item_0".equals(tag)) {
          return new TagChipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_chip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGEXHIBITORITEM: {
        if ("layout/tag_exhibitor_item_0".equals(tag)) {
          return new TagExhibitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_exhibitor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGSUBJECTITEM: {
        if ("layout/tag_subject_item_0".equals(tag)) {
          return new TagSubjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_subject_item is invalid. Received: " + tag);
      }
      // Id 190, land tag first. getLayoutId("layout/three_icons_0") returns R.layout.three_icons,
      // and passing that to getDataBinder with the same view reaches this case through 189 / 50 =
      // 3.
      case  LAYOUT_THREEICONS: {
        if ("layout-land/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingLandImpl(component, view);
        }
        if ("layout/three_icons_0".equals(tag)) {
          return new ThreeIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_icons is invalid. Received: " + tag);
      }
      // Last case and highest id, 191. An internal id above 191 would need both a new case and,
      // from 201 on, a fifth block in getDataBinder.
      case  LAYOUT_VIDEOEXOFRAGMENT: {
        if ("layout/video_exo_fragment_0".equals(tag)) {
          return new VideoExoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_exo_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which sends only ids 151 to 191 here, each with a case
    // that returns or throws.
    return null;
  }

  /**
   * None of this class's other methods call collectDependencies or read the mappers it returns.
   * The lookups here answer only for this module's own layouts and variable names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with fresh mapper instances is built on every call; nothing is shared between
    // calls. The two entries are added in a fixed order: the library's base adapters first, then
    // com.teldelor.libraries.utils.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with fully qualified names because both classes share the simple name
    // DataBinderMapperImpl with this class, and Java cannot import a type whose simple name
    // clashes with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldelor.libraries.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point for single-root layouts: it maps the resource id, checks the tag, and hands
   * off to the helper for the id's block. A known layout whose tag matches no variant throws
   * IllegalArgumentException from inside the helper. A tag that is absent throws RuntimeException
   * here instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table, and 0 is never used
    // as an internal id.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one this mapper builds, and the method returns null
    // without reading the view's tag.
    if(internalId > 0) {
      // The tag is read only for known layouts. The helpers compare it against fixed literals, so
      // it must be set on the root view before this call.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is rejected here, before any helper runs. That
        // is why the helpers can call equals on their literals without their own null check.
        throw new RuntimeException("view must have a tag");
      }
      // each helper method handles a block of 50 internal ids
      switch((internalId - 1) / 50) {
        // Ids 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, since integer division truncates 49
        // / 50 to 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100; for example, LAYOUT_FRAGMENTLAUNCHLOGIN = 80 gives 79 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 150; for example, LAYOUT_PERSONINFOTEXTITEM = 148 gives 147 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Ids 151 to 191, the partial last block; LAYOUT_VIDEOEXOFRAGMENT = 191 gives 190 / 50 =
        // 3. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP falls into one of these four cases,
        // so the switch has no default.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached only when the layout is unknown (internal id 0). For a known layout the helper
    // always returns a binding or throws, because every id from 1 to 191 has a case.
    return null;
  }

  /**
   * Works the opposite way to getDataBinder's first step, from the tag string on an inflated root
   * view to the R.layout id. Both variant tags of a layout map to the same id. For example,
   * "layout-land/three_icons_0" and "layout/three_icons_0" both give R.layout.three_icons, which
   * getDataBinder turns into internal id 190.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so it neither reads the map nor
    // triggers the holder's static initializer.
    if (tag == null) {
      return 0;
    }
    // A HashMap lookup by String equality. Any tag not among the 207 keys, including one that
    // differs only in letter case or in its suffix, yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. A missing key returns 0, the same "unknown" value
    // as the null check above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for an array of root views. It never builds a binding: every path that does not throw
   * returns null. Its only check is that, for a layout this mapper knows, the first view carries a
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is read
    // only when the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup from resource id to internal id as in the single-view overload. A result of 0
    // means an unknown layout and skips the tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only element 0 is inspected; tags on later views in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. The first call
   * triggers that holder's static initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so an id outside 0 to 18, such as
    // 19 or -1, gives null rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class for the table from id to name. Its static block runs the first time sKeys is
   * read, which only convertBrIdToString does, so the table is not built while no binding-variable
   * name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 19 matches the 19 puts below, ids 0 through 18 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Ids run from 0 to 18 with the names in ascending string order. '_' (code 95) sorts before
      // every lower-case letter, which places "_all" first in that order, at id 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "chatName");
      sKeys.put(2, "chatTitle");
      sKeys.put(3, "description");
      sKeys.put(4, "handler");
      sKeys.put(5, "message");
      sKeys.put(6, "messageText");
      sKeys.put(7, "model");
      sKeys.put(8, "note");
      sKeys.put(9, "onChatTitle");
      sKeys.put(10, "onEditorActionSend");
      sKeys.put(11, "onEditorGoLogin");
      sKeys.put(12, "onPerson");
      sKeys.put(13, "passwordFirst");
      sKeys.put(14, "passwordSecond");
      sKeys.put(15, "subject");
      sKeys.put(16, "userLogin");
      sKeys.put(17, "userPassword");
      // Last entry, id 18, so convertBrIdToString(18) returns "viewModel".
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * Holder class for the map from tag to resource id. It is initialized on the first read of
   * sKeys, which only getLayoutId does, and only after a non-null tag has passed its null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 207 entries: one per layout (191), plus one more for each of the 16 layouts that also
     * have a layout-land tag. Those 16 are exactly the cases in the helpers that test two
     * literals.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(207);

    static {
      // Both tags of action_buttons map to the same R.layout.action_buttons, and the helper switch
      // tells the variants apart by comparing the tag again. Each key must equal, character for
      // character, the literal its helper case tests. Otherwise a tag could resolve here and then
      // be rejected there with IllegalArgumentException.
      sKeys.put("layout-land/action_buttons_0", R.layout.action_buttons);
      sKeys.put("layout/action_buttons_0", R.layout.action_buttons);
      sKeys.put("layout/activity_brand_profile_0", R.layout.activity_brand_profile);
      sKeys.put("layout/activity_contacts_chat_0", R.layout.activity_contacts_chat);
      sKeys.put("layout/activity_edit_user_profile_web_0", R.layout.activity_edit_user_profile_web);
      sKeys.put("layout/activity_exhibitor_profile_0", R.layout.activity_exhibitor_profile);
      sKeys.put("layout/activity_external_link_from_notify_0", R.layout.activity_external_link_from_notify);
      sKeys.put("layout/activity_filter_present_0", R.layout.activity_filter_present);
      sKeys.put("layout/activity_floor_plan_0", R.layout.activity_floor_plan);
      sKeys.put("layout/activity_floor_plan_filter_0", R.layout.activity_floor_plan_filter);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_list_messages_0", R.layout.activity_list_messages);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_matching_list_0", R.layout.activity_matching_list);
      sKeys.put("layout/activity_meeting_profile_0", R.layout.activity_meeting_profile);
      sKeys.put("layout/activity_meeting_request_0", R.layout.activity_meeting_request);
      sKeys.put("layout/activity_note_edit_0", R.layout.activity_note_edit);
      sKeys.put("layout/activity_person_profile_0", R.layout.activity_person_profile);
      sKeys.put("layout/activity_person_profile_v2_0", R.layout.activity_person_profile_v2);
      sKeys.put("layout/activity_product_pr_0", R.layout.activity_product_pr);
      sKeys.put("layout/activity_service_menu_fragment_0", R.layout.activity_service_menu_fragment);
      sKeys.put("layout/activity_session_ondemand_profile_0", R.layout.activity_session_ondemand_profile);
      sKeys.put("layout/activity_session_profile_0", R.layout.activity_session_profile);
      sKeys.put("layout/activity_speaker_0", R.layout.activity_speaker);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/badge_empty_list_item_0", R.layout.badge_empty_list_item);
      sKeys.put("layout/badge_item_name_0", R.layout.badge_item_name);
      sKeys.put("layout/badge_item_photo_0", R.layout.badge_item_photo);
      sKeys.put("layout/badge_list_item_0", R.layout.badge_list_item);
      sKeys.put("layout/barcode_capture_0", R.layout.barcode_capture);
      // Second key for barcode_capture. The layout-land key follows the plain one here, the same
      // order in which its helper case tests them, though a HashMap does not depend on insertion
      // order.
      sKeys.put("layout-land/barcode_capture_0", R.layout.barcode_capture);
      sKeys.put("layout/benefit_document_item_0", R.layout.benefit_document_item);
      sKeys.put("layout/benefit_item_0", R.layout.benefit_item);
      sKeys.put("layout/benefit_third_item_0", R.layout.benefit_third_item);
      sKeys.put("layout/benefits_second_fragment_0", R.layout.benefits_second_fragment);
      sKeys.put("layout/benefits_third_fragment_0", R.layout.benefits_third_fragment);
      sKeys.put("layout/brand_list_item_0", R.layout.brand_list_item);
      sKeys.put("layout/chat_contact_item_0", R.layout.chat_contact_item);
      sKeys.put("layout/chat_list_item_data_0", R.layout.chat_list_item_data);
      sKeys.put("layout/connection_big_button_0", R.layout.connection_big_button);
      sKeys.put("layout/contact_details_list_item_0", R.layout.contact_details_list_item);
      sKeys.put("layout/contact_layout_0", R.layout.contact_layout);
      sKeys.put("layout/contacts_details_categories_0", R.layout.contacts_details_categories);
      sKeys.put("layout/contacts_details_item_rate_0", R.layout.contacts_details_item_rate);
      sKeys.put("layout/content_item_list_0", R.layout.content_item_list);
      sKeys.put("layout/create_group_chat_contact_list_item_0", R.layout.create_group_chat_contact_list_item);
      sKeys.put("layout/custom_info_item_0", R.layout.custom_info_item);
      sKeys.put("layout/detail_menu_0", R.layout.detail_menu);
      sKeys.put("layout/dialog_change_bm_message_layout_0", R.layout.dialog_change_bm_message_layout);
      sKeys.put("layout/dialog_change_password_layout_0", R.layout.dialog_change_password_layout);
      sKeys.put("layout/dialog_change_photo_layout_0", R.layout.dialog_change_photo_layout);
      sKeys.put("layout/dialog_create_group_chat_0", R.layout.dialog_create_group_chat);
      sKeys.put("layout/dialog_delete_chat_0", R.layout.dialog_delete_chat);
      sKeys.put("layout/dialog_download_confirm_0", R.layout.dialog_download_confirm);
      sKeys.put("layout/dialog_error_layout_0", R.layout.dialog_error_layout);
      sKeys.put("layout/dialog_leave_chat_0", R.layout.dialog_leave_chat);
      sKeys.put("layout/dialog_participants_action_0", R.layout.dialog_participants_action);
      sKeys.put("layout/dialog_select_category_0", R.layout.dialog_select_category);
      sKeys.put("layout/dialog_user_badge_role_selector_0", R.layout.dialog_user_badge_role_selector);
      sKeys.put("layout/document_list_item_0", R.layout.document_list_item);
      sKeys.put("layout/drawer_header_item_0", R.layout.drawer_header_item);
      sKeys.put("layout/drawer_item_0", R.layout.drawer_item);
      sKeys.put("layout/edit_scan_layout_0", R.layout.edit_scan_layout);
      sKeys.put("layout/empty_scanned_badges_0", R.layout.empty_scanned_badges);
      sKeys.put("layout/fragment_about_app_0", R.layout.fragment_about_app);
      // Second key for fragment_about_app. Without it, getLayoutId would return 0 for the
      // layout-land tag even though internalGetViewDataBinding1 accepts that tag.
      sKeys.put("layout-land/fragment_about_app_0", R.layout.fragment_about_app);
      sKeys.put("layout/fragment_banner_0", R.layout.fragment_banner);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_documents_list_0", R.layout.fragment_documents_list);
      sKeys.put("layout/fragment_download_data_0", R.layout.fragment_download_data);
      sKeys.put("layout/fragment_event_selection_0", R.layout.fragment_event_selection);
      sKeys.put("layout/fragment_events_day_item_0", R.layout.fragment_events_day_item);
      sKeys.put("layout/fragment_exhibitor_header_0", R.layout.fragment_exhibitor_header);
      // Layout-land key for fragment_exhibitor_header, mapped to the same resource id as the plain
      // key above. Internal id 70 is reached from either tag.
      sKeys.put("layout-land/fragment_exhibitor_header_0", R.layout.fragment_exhibitor_header);
      sKeys.put("layout/fragment_filter_presenter_0", R.layout.fragment_filter_presenter);
      sKeys.put("layout/fragment_filterable_0", R.layout.fragment_filterable);
      sKeys.put("layout/fragment_floor_place_details_0", R.layout.fragment_floor_place_details);
      sKeys.put("layout/fragment_floor_plan_exhibitor_search_0", R.layout.fragment_floor_plan_exhibitor_search);
      sKeys.put("layout/fragment_floor_plan_standard_0", R.layout.fragment_floor_plan_standard);
      sKeys.put("layout/fragment_floor_plan_visioglobe_0", R.layout.fragment_floor_plan_visioglobe);
      sKeys.put("layout/fragment_florplan_select_stand_0", R.layout.fragment_florplan_select_stand);
      sKeys.put("layout/fragment_info_page_0", R.layout.fragment_info_page);
      sKeys.put("layout/fragment_launch_auth_0", R.layout.fragment_launch_auth);
      // Layout-land key listed before the plain one, matching the test order in the
      // fragment_launch_login case; both keys resolve to R.layout.fragment_launch_login.
      sKeys.put("layout-land/fragment_launch_login_0", R.layout.fragment_launch_login);
      sKeys.put("layout/fragment_launch_login_0", R.layout.fragment_launch_login);
      sKeys.put("layout/fragment_login_external_0", R.layout.fragment_login_external);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_maps_indoor_0", R.layout.fragment_maps_indoor);
      sKeys.put("layout/fragment_maps_navigation_0", R.layout.fragment_maps_navigation);
      sKeys.put("layout/fragment_meeting_request_info_0", R.layout.fragment_meeting_request_info);
      sKeys.put("layout/fragment_meeting_request_schedule_0", R.layout.fragment_meeting_request_schedule);
      sKeys.put("layout/fragment_menu_bottom_0", R.layout.fragment_menu_bottom);
      sKeys.put("layout/fragment_messages_list_0", R.layout.fragment_messages_list);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_ondemand_list_0", R.layout.fragment_ondemand_list);
      sKeys.put("layout/fragment_person_categories_0", R.layout.fragment_person_categories);
      sKeys.put("layout/fragment_profile_company_0", R.layout.fragment_profile_company);
      sKeys.put("layout/fragment_profile_exhibitor_short_0", R.layout.fragment_profile_exhibitor_short);
      sKeys.put("layout/fragment_recommendations_0", R.layout.fragment_recommendations);
      sKeys.put("layout/fragment_route_leg_0", R.layout.fragment_route_leg);
      sKeys.put("layout/fragment_schedule_list_0", R.layout.fragment_schedule_list);
      sKeys.put("layout/fragment_sessions_list_0", R.layout.fragment_sessions_list);
      sKeys.put("layout/fragment_sliding_0", R.layout.fragment_sliding);
      sKeys.put("layout/fragment_social_0", R.layout.fragment_social);
      // First of the two fragment_tinder_swipe keys. Both resolve to the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 101, the first id of the third block.
      sKeys.put("layout-land/fragment_tinder_swipe_0", R.layout.fragment_tinder_swipe);
      sKeys.put("layout/fragment_tinder_swipe_0", R.layout.fragment_tinder_swipe);
      sKeys.put("layout/fragment_user_badge_0", R.layout.fragment_user_badge);
      // Layout-land key for fragment_user_badge. Removing either of its two keys would make
      // getLayoutId return 0 for that variant while the helper still built it.
      sKeys.put("layout-land/fragment_user_badge_0", R.layout.fragment_user_badge);
      sKeys.put("layout/fragment_video_embed_0", R.layout.fragment_video_embed);
      sKeys.put("layout/fragment_web_swipe_0", R.layout.fragment_web_swipe);
      sKeys.put("layout/group_chat_message_item_0", R.layout.group_chat_message_item);
      sKeys.put("layout/group_chat_message_own_item_0", R.layout.group_chat_message_own_item);
      sKeys.put("layout/group_chat_participant_item_0", R.layout.group_chat_participant_item);
      sKeys.put("layout/group_chat_participants_fragment_0", R.layout.group_chat_participants_fragment);
      sKeys.put("layout/group_chat_participants_header_item_0", R.layout.group_chat_participants_header_item);
      sKeys.put("layout/group_chat_system_message_item_0", R.layout.group_chat_system_message_item);
      sKeys.put("layout/item_exhibitor_title_0", R.layout.item_exhibitor_title);
      sKeys.put("layout/item_hall_plan_0", R.layout.item_hall_plan);
      sKeys.put("layout/lead_capture_edit_layout_0", R.layout.lead_capture_edit_layout);
      // Layout-land key for lead_capture_edit_layout, internal id 113 once resolved. The prefix
      // differs from the plain key only in the "-land" part, so the keys never collide.
      sKeys.put("layout-land/lead_capture_edit_layout_0", R.layout.lead_capture_edit_layout);
      sKeys.put("layout/lead_capture_preview_layout_0", R.layout.lead_capture_preview_layout);
      sKeys.put("layout/list_item_checkable_0", R.layout.list_item_checkable);
      sKeys.put("layout/list_item_exhibitor_0", R.layout.list_item_exhibitor);
      sKeys.put("layout/list_item_exhibitor_search_0", R.layout.list_item_exhibitor_search);
      sKeys.put("layout/list_item_expandable_0", R.layout.list_item_expandable);
      sKeys.put("layout/list_item_section_group_header_0", R.layout.list_item_section_group_header);
      sKeys.put("layout/list_item_section_header_0", R.layout.list_item_section_header);
      sKeys.put("layout/location_tag_item_0", R.layout.location_tag_item);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/matching_list_item_0", R.layout.matching_list_item);
      sKeys.put("layout/matching_proposed_item_0", R.layout.matching_proposed_item);
      // Key spelled exactly as the resource, meetin_member_checkable_listitem, matching the
      // literal in its helper case.
      sKeys.put("layout/meetin_member_checkable_listitem_0", R.layout.meetin_member_checkable_listitem);
      sKeys.put("layout/meeting_content_listitem_0", R.layout.meeting_content_listitem);
      sKeys.put("layout/meeting_list_dialog_layout_0", R.layout.meeting_list_dialog_layout);
      sKeys.put("layout/meeting_product_listitem_0", R.layout.meeting_product_listitem);
      sKeys.put("layout/meeting_rating_dialog_layout_0", R.layout.meeting_rating_dialog_layout);
      sKeys.put("layout/meeting_ratings_item_list_0", R.layout.meeting_ratings_item_list);
      sKeys.put("layout/meeting_request_day_card_item_0", R.layout.meeting_request_day_card_item);
      // Layout-land key first for meeting_request_time_card_item, the same order as its helper
      // case. Both keys resolve to one resource id, internal id 132.
      sKeys.put("layout-land/meeting_request_time_card_item_0", R.layout.meeting_request_time_card_item);
      sKeys.put("layout/meeting_request_time_card_item_0", R.layout.meeting_request_time_card_item);
      sKeys.put("layout/meeting_request_time_column_item_0", R.layout.meeting_request_time_column_item);
      sKeys.put("layout/meeting_request_time_container_0", R.layout.meeting_request_time_container);
      sKeys.put("layout/meeting_request_time_row_item_0", R.layout.meeting_request_time_row_item);
      sKeys.put("layout/menu_bar_item_0", R.layout.menu_bar_item);
      sKeys.put("layout/menu_list_divider_0", R.layout.menu_list_divider);
      sKeys.put("layout/messages_list_item_0", R.layout.messages_list_item);
      sKeys.put("layout/notification_list_header_0", R.layout.notification_list_header);
      sKeys.put("layout/notification_list_item_0", R.layout.notification_list_item);
      sKeys.put("layout/pdf_full_image_item_0", R.layout.pdf_full_image_item);
      sKeys.put("layout/pdf_preview_dialog_layout_0", R.layout.pdf_preview_dialog_layout);
      // Layout-land key for pdf_preview_dialog_layout. getLayoutId gives the same result for it as
      // for the plain key just above.
      sKeys.put("layout-land/pdf_preview_dialog_layout_0", R.layout.pdf_preview_dialog_layout);
      sKeys.put("layout/pdf_preview_list_item_0", R.layout.pdf_preview_list_item);
      sKeys.put("layout/person_child_list_item_0", R.layout.person_child_list_item);
      sKeys.put("layout/person_info_categories_list_item_0", R.layout.person_info_categories_list_item);
      sKeys.put("layout/person_info_matchmaking_item_0", R.layout.person_info_matchmaking_item);
      // Start of the three person_info pairs (socials, text, web). Together they account for 6 of
      // the 207 keys and for internal ids 147 to 149 in the third helper.
      sKeys.put("layout-land/person_info_socials_item_0", R.layout.person_info_socials_item);
      sKeys.put("layout/person_info_socials_item_0", R.layout.person_info_socials_item);
      sKeys.put("layout/person_info_text_item_0", R.layout.person_info_text_item);
      sKeys.put("layout-land/person_info_text_item_0", R.layout.person_info_text_item);
      sKeys.put("layout-land/person_info_web_item_0", R.layout.person_info_web_item);
      sKeys.put("layout/person_info_web_item_0", R.layout.person_info_web_item);
      sKeys.put("layout/person_item_flexbox_layout_0", R.layout.person_item_flexbox_layout);
      sKeys.put("layout/person_list_item_0", R.layout.person_list_item);
      sKeys.put("layout/person_list_item_short_0", R.layout.person_list_item_short);
      // Layout-land key for person_profile_header, resolving to the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 153 and routes to internalGetViewDataBinding3.
      sKeys.put("layout-land/person_profile_header_0", R.layout.person_profile_header);
      sKeys.put("layout/person_profile_header_0", R.layout.person_profile_header);
      sKeys.put("layout/person_profile_info_layout_0", R.layout.person_profile_info_layout);
      sKeys.put("layout/popup_menu_0", R.layout.popup_menu);
      sKeys.put("layout/products_lead_fragment_0", R.layout.products_lead_fragment);
      sKeys.put("layout/products_list_item_new_0", R.layout.products_list_item_new);
      sKeys.put("layout/products_list_item_short_0", R.layout.products_list_item_short);
      sKeys.put("layout/products_list_item_simple_0", R.layout.products_list_item_simple);
      sKeys.put("layout/profile_matchmaking_item_0", R.layout.profile_matchmaking_item);
      sKeys.put("layout/routeleg_list_item_0", R.layout.routeleg_list_item);
      sKeys.put("layout/scan_dialog_layout_0", R.layout.scan_dialog_layout);
      sKeys.put("layout/schedule_hour_row_0", R.layout.schedule_hour_row);
      sKeys.put("layout/schedule_layout_0", R.layout.schedule_layout);
      sKeys.put("layout/schedule_meeting_item_list_0", R.layout.schedule_meeting_item_list);
      sKeys.put("layout/schedule_meeting_item_list_small_0", R.layout.schedule_meeting_item_list_small);
      sKeys.put("layout/schedule_minute_item_0", R.layout.schedule_minute_item);
      sKeys.put("layout/schedule_session_item_list_0", R.layout.schedule_session_item_list);
      sKeys.put("layout/schedule_session_item_list_small_0", R.layout.schedule_session_item_list_small);
      sKeys.put("layout/schedule_track_header_0", R.layout.schedule_track_header);
      sKeys.put("layout/schedule_view_0", R.layout.schedule_view);
      sKeys.put("layout/select_event_item_0", R.layout.select_event_item);
      sKeys.put("layout/select_event_title_item_0", R.layout.select_event_title_item);
      sKeys.put("layout/select_secondary_event_item_0", R.layout.select_secondary_event_item);
      sKeys.put("layout/session_basket_dialog_layout_0", R.layout.session_basket_dialog_layout);
      sKeys.put("layout/session_dialog_layout_0", R.layout.session_dialog_layout);
      sKeys.put("layout/session_item_list_0", R.layout.session_item_list);
      // Layout-land key for session_item_list, placed after the plain key as in its helper case.
      // Both keys resolve to internal id 177.
      sKeys.put("layout-land/session_item_list_0", R.layout.session_item_list);
      sKeys.put("layout/session_item_list_short_0", R.layout.session_item_list_short);
      sKeys.put("layout/session_ondemand_item_0", R.layout.session_ondemand_item);
      sKeys.put("layout/session_rate_dialog_layout_0", R.layout.session_rate_dialog_layout);
      sKeys.put("layout/social_item_0", R.layout.social_item);
      sKeys.put("layout/social_twitter_item_0", R.layout.social_twitter_item);
      sKeys.put("layout/splash_video_fragment_0", R.layout.splash_video_fragment);
      sKeys.put("layout/star_container_0", R.layout.star_container);
      sKeys.put("layout/tag_cards_item_0", R.layout.tag_cards_item);
      sKeys.put("layout/tag_cards_item_v2_0", R.layout.tag_cards_item_v2);
      sKeys.put("layout/tag_chip_item_0", R.layout.tag_chip_item);
      sKeys.put("layout/tag_exhibitor_item_0", R.layout.tag_exhibitor_item);
      sKeys.put("layout/tag_subject_item_0", R.layout.tag_subject_item);
      // Last layout-land key of the sixteen, for three_icons. After it only video_exo_fragment
      // remains, a single-tag layout.
      sKeys.put("layout-land/three_icons_0", R.layout.three_icons);
      sKeys.put("layout/three_icons_0", R.layout.three_icons);
      // Final entry, bringing the map to 207 keys. A tag missing from this map makes getLayoutId
      // return 0 even if a helper case would accept it, so the map and the helpers must be edited
      // together.
      sKeys.put("layout/video_exo_fragment_0", R.layout.video_exo_fragment);
    }
  }
}
