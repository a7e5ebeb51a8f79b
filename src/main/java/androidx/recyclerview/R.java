package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int fastScrollVerticalThumbDrawable = 2130969335;

    public static final int fastScrollVerticalTrackDrawable = 2130969336;

    public static final int fastScrollHorizontalThumbDrawable = 2130969333;

    public static final int fastScrollHorizontalTrackDrawable = 2130969334;

    public static final int fastScrollEnabled = 2130969332;

    public static final int layoutManager = 2130969592;

    public static final int reverseLayout = 2130970111;

    public static final int stackFromEnd = 2130970415;

    public static final int spanCount = 2130970327;

    public static final int recyclerViewStyle = 2130970101;
  }

  public static final class dimen {
    private dimen() {}

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131167797;

    public static final int item_touch_helper_swipe_escape_velocity = 2131167799;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131167798;

    public static final int fastscroll_default_thickness = 2131167753;

    public static final int fastscroll_margin = 2131167754;

    public static final int fastscroll_minimum_range = 2131167755;
  }

  public static final class id {
    private id() {}

    public static final int item_touch_helper_previous_elevation = 2131363371;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] RecyclerView =
        new int[] {
          16842948, 16842987, 16842993, 2130969332, 2130969333, 2130969334, 2130969335,
          2130969336, 2130969592, 2130970111, 2130970327, 2130970415
        };

    public static final int RecyclerView_android_clipToPadding = 1;

    public static final int RecyclerView_android_descendantFocusability = 2;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 3;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static final int RecyclerView_layoutManager = 8;

    public static final int RecyclerView_reverseLayout = 9;

    public static final int RecyclerView_spanCount = 10;

    public static final int RecyclerView_stackFromEnd = 11;
  }
}
