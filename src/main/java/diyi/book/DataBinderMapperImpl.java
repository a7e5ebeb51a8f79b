/*
 * Maps Android layout resource ids to data-binding classes. A layout id is first turned into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag picks the concrete
 * binding class. This lets one layout with a large-screen variant produce two different bindings.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString names binding
 * variable ids. The base-adapters mapper is returned as a dependency alongside this one.
 */
package diyi.book;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import diyi.book.databinding.ActivityClockInactivityBindingImpl;
import diyi.book.databinding.ActivityListenBookDetailBindingImpl;
import diyi.book.databinding.ActivityPrintPreviewBindingImpl;
import diyi.book.databinding.ActivityTestBDataBindingImpl;
import diyi.book.databinding.ActivityTimerComponentBindingImpl;
import diyi.book.databinding.ClockActivityPunchVideoPreviewLayoutBindingImpl;
import diyi.book.databinding.ComponentCoinRuleBindingImpl;
import diyi.book.databinding.DialogEditPwdBindingImpl;
import diyi.book.databinding.DialogEditPwdBindingLargeImpl;
import diyi.book.databinding.DyBookBottomAdvertisementCampLayoutBindingImpl;
import diyi.book.databinding.FragmentListenBookDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not handled here".
   */
  private static final int LAYOUT_ACTIVITYCLOCKINACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYLISTENBOOKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYPRINTPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYTESTBDATA = 4;

  private static final int LAYOUT_ACTIVITYTIMERCOMPONENT = 5;

  private static final int LAYOUT_CLOCKACTIVITYPUNCHVIDEOPREVIEWLAYOUT = 6;

  private static final int LAYOUT_COMPONENTCOINRULE = 7;

  // Not mapped: no file holds dialog_answer_parsing's binding (its dialog, AnsWerParsingDialogFragment, stays out).
  private static final int LAYOUT_DIALOGANSWERPARSING = 8;

  private static final int LAYOUT_DIALOGEDITPWD = 9;

  private static final int LAYOUT_DYBOOKBOTTOMADVERTISEMENTCAMPLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTLISTENBOOKDETAIL = 11;

  /**
   * Holds ten layouts; any layout id absent here yields 0, and the binder methods then return
   * null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_inactivity, LAYOUT_ACTIVITYCLOCKINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listen_book_detail, LAYOUT_ACTIVITYLISTENBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_preview, LAYOUT_ACTIVITYPRINTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_b_data, LAYOUT_ACTIVITYTESTBDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_component, LAYOUT_ACTIVITYTIMERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_activity_punch_video_preview_layout, LAYOUT_CLOCKACTIVITYPUNCHVIDEOPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_coin_rule, LAYOUT_COMPONENTCOINRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_pwd, LAYOUT_DIALOGEDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dy_book_bottom_advertisement_camp_layout, LAYOUT_DYBOOKBOTTOMADVERTISEMENTCAMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_book_detail, LAYOUT_FRAGMENTLISTENBOOKDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 and fall straight through to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout folder and file, e.g. layout/component_coin_rule_0. Without
      // a tag, no variant can be chosen, so this fails early with RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout with an unexpected tag throws IllegalArgumentException instead of returning
      // null, so a mismatched view is never bound.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYCLOCKINACTIVITY: {
          if ("layout/activity_clock_inactivity_0".equals(tag)) {
            return new ActivityClockInactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_inactivity is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLISTENBOOKDETAIL: {
          if ("layout/activity_listen_book_detail_0".equals(tag)) {
            return new ActivityListenBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listen_book_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPRINTPREVIEW: {
          if ("layout/activity_print_preview_0".equals(tag)) {
            return new ActivityPrintPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_preview is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTESTBDATA: {
          if ("layout/activity_test_b_data_0".equals(tag)) {
            return new ActivityTestBDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_b_data is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTIMERCOMPONENT: {
          if ("layout/activity_timer_component_0".equals(tag)) {
            return new ActivityTimerComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_component is invalid. Received: " + tag);
        }
        case LAYOUT_CLOCKACTIVITYPUNCHVIDEOPREVIEWLAYOUT: {
          if ("layout/clock_activity_punch_video_preview_layout_0".equals(tag)) {
            return new ClockActivityPunchVideoPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clock_activity_punch_video_preview_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMPONENTCOINRULE: {
          if ("layout/component_coin_rule_0".equals(tag)) {
            return new ComponentCoinRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_coin_rule is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGEDITPWD: {
          // The large-screen tag is tested first. Both tags belong to R.layout.dialog_edit_pwd but
          // yield different binding classes, e.g. a view tagged layout-large/dialog_edit_pwd_0
          // gets DialogEditPwdBindingLargeImpl.
          if ("layout-large/dialog_edit_pwd_0".equals(tag)) {
            return new DialogEditPwdBindingLargeImpl(component, view);
          }
          if ("layout/dialog_edit_pwd_0".equals(tag)) {
            return new DialogEditPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_pwd is invalid. Received: " + tag);
        }
        case LAYOUT_DYBOOKBOTTOMADVERTISEMENTCAMPLAYOUT: {
          if ("layout/dy_book_bottom_advertisement_camp_layout_0".equals(tag)) {
            return new DyBookBottomAdvertisementCampLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_book_bottom_advertisement_camp_layout is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLISTENBOOKDETAIL: {
          if ("layout/fragment_listen_book_detail_0".equals(tag)) {
            return new FragmentListenBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listen_book_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: it only checks that the first view carries a tag, and every path here
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and tag check as the single-view method, but nothing is built once the tag is
    // found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, both "layout-large/dialog_edit_pwd_0" and "layout/dialog_edit_pwd_0" return
    // R.layout.dialog_edit_pwd; an unknown tag gives null from the map and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 2, since SparseArray.get yields null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed so the library's own layouts and variable names are resolved alongside the ones in
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names by id: 0 is _all, the id used to signal that every variable changed,
   * then 1 is data and 2 is name.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "name");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Has twelve keys, more than INTERNAL_LAYOUT_ID_LOOKUP's ten, because dialog_edit_pwd has two
     * tags and dialog_answer_parsing appears only in this table.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_clock_inactivity_0", R.layout.activity_clock_inactivity);
      sKeys.put("layout/activity_listen_book_detail_0", R.layout.activity_listen_book_detail);
      sKeys.put("layout/activity_print_preview_0", R.layout.activity_print_preview);
      sKeys.put("layout/activity_test_b_data_0", R.layout.activity_test_b_data);
      sKeys.put("layout/activity_timer_component_0", R.layout.activity_timer_component);
      sKeys.put("layout/clock_activity_punch_video_preview_layout_0", R.layout.clock_activity_punch_video_preview_layout);
      sKeys.put("layout/component_coin_rule_0", R.layout.component_coin_rule);
      sKeys.put("layout/dialog_answer_parsing_0", R.layout.dialog_answer_parsing);
      sKeys.put("layout-large/dialog_edit_pwd_0", R.layout.dialog_edit_pwd);
      sKeys.put("layout/dialog_edit_pwd_0", R.layout.dialog_edit_pwd);
      sKeys.put("layout/dy_book_bottom_advertisement_camp_layout_0", R.layout.dy_book_bottom_advertisement_camp_layout);
      sKeys.put("layout/fragment_listen_book_detail_0", R.layout.fragment_listen_book_detail);
    }
  }
}
