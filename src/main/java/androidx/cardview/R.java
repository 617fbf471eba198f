package androidx.cardview;

public final class R {
    private R(){}

    /**
     * 属性
     */
    public static final class attr{
        private attr(){}

        public static int cardBackgroundColor = 0x7f0400be;
        public static int cardCornerRadius = 0x7f0400bf;
        public static int cardElevation = 0x7f0400c0;
        public static int cardMaxElevation = 0x7f0400c2;
        public static int cardPreventCornerOverlap = 0x7f0400c3;
        public static int cardUseCompatPadding = 0x7f0400c4;
        public static int cardViewStyle = 0x7f0400c5;
        public static int contentPadding = 0x7f040170;
        public static int contentPaddingBottom = 0x7f040171;
        public static int contentPaddingLeft = 0x7f040173;
        public static int contentPaddingRight = 0x7f040174;
        public static int contentPaddingTop = 0x7f040176;
    }

    /**
     * 颜色
     */
    public static final class color{
        private color(){}

        public static int cardview_dark_background = 0x7f060030;
        public static int cardview_light_background = 0x7f060031;
        public static int cardview_shadow_end_color = 0x7f060032;
        public static int cardview_shadow_start_color = 0x7f060033;
    }

    /**
     * 尺寸
     */
    public static final class dimen{
        private dimen(){}

        public static int cardview_compat_inset_shadow = 0x7f070052;
        public static int cardview_default_elevation = 0x7f070053;
        public static int cardview_default_radius = 0x7f070054;
    }

    /**
     * 风格格式
     */
    public static final class style{
        private style(){}

        public static int Base_CardView = 0x7f140010;
        public static int CardView = 0x7f14012b;
        public static int CardView_Dark = 0x7f14012c;
        public static int CardView_Light = 0x7f14012d;
    }

    public static final class styleable{
        private styleable(){}

        public static int[] CardView = {
                16843071, 16843072,
                attr.cardBackgroundColor,
                attr.cardCornerRadius,
                attr.cardElevation,
                attr.cardMaxElevation,
                attr.cardPreventCornerOverlap,
                attr.cardUseCompatPadding,
                attr.contentPadding,
                attr.contentPaddingBottom,
                attr.contentPaddingLeft,
                attr.contentPaddingRight,
                attr.contentPaddingTop
        };

        public static int CardView_android_minWidth = 0;
        public static int CardView_android_minHeight = 1;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;
    }
}
