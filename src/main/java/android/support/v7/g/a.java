/*
 * Holds integer constants for list widgets in two nested groups: the first names fast-scroll and
 * item-touch-helper values, and the second pairs an eleven-entry int array with index constants
 * that point into it. Nothing here computes anything; callers look a value up by its name.
 */
package android.support.v7.g;

public final class a
{
    public static final class a_2
    {
        public static final int fastscroll_default_thickness = 2131361949;
        public static final int fastscroll_margin = 2131361950;
        public static final int fastscroll_minimum_range = 2131361951;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361959;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361960;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361961;
    }

    public static final class b
    {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int[] RecyclerView;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;

        static
        {
            // The eleven entries line up with the index constants above, which cover 0 through 10
            // with no gaps; RecyclerView_spanCount = 3 selects the fourth entry.
            RecyclerView = new int[] { 16842948, 16842993, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361, 2130772362, 2130772363 };
        }
    }
}
