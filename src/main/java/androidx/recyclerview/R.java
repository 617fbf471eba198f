package androidx.recyclerview;

public final class R {
    private R(){}

    public static final class attr{
        private attr(){}

        public static int fastScrollEnabled = 0x7f040239;
        public static int fastScrollHorizontalThumbDrawable = 0x7f04023a;
        public static int fastScrollHorizontalTrackDrawable = 0x7f04023b;
        public static int fastScrollVerticalThumbDrawable = 0x7f04023c;
        public static int fastScrollVerticalTrackDrawable = 0x7f04023d;
        public static int layoutManager = 0x7f040315;
        public static int recyclerViewStyle = 0x7f040544;
        public static int reverseLayout = 0x7f04054a;
        public static int spanCount = 0x7f04059d;
        public static int stackFromEnd = 0x7f0405e4;
    }

    public static final class dimen{
        private dimen(){}

        public static int fastscroll_default_thickness = 0x7f0700ba;
        public static int fastscroll_margin = 0x7f0700bb;
        public static int fastscroll_minimum_range = 0x7f0700bc;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700c4;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0700c5;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0700c6;
    }

    public static final class id{
        private id(){}

        public static int item_touch_helper_previous_elevation = 0x7f0a01b3;
    }

    public static final class styleable{
        private styleable(){}

        public static int[] RecyclerView = {
                16842948, 16842987, 16842993, attr.fastScrollEnabled,
                attr.fastScrollHorizontalThumbDrawable,
                attr.fastScrollHorizontalTrackDrawable,
                attr.fastScrollVerticalThumbDrawable,
                attr.fastScrollVerticalTrackDrawable, attr.layoutManager,
                attr.reverseLayout, attr.spanCount,
                attr.stackFromEnd
        };

        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
    }
}
