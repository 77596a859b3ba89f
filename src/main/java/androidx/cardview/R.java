package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130837579;
        public static final int cardCornerRadius = 2130837580;
        public static final int cardElevation = 2130837581;
        public static final int cardMaxElevation = 2130837582;
        public static final int cardPreventCornerOverlap = 2130837583;
        public static final int cardUseCompatPadding = 2130837584;
        public static final int cardViewStyle;
        public static final int contentPadding = 2130837625;
        public static final int contentPaddingBottom = 2130837626;
        public static final int contentPaddingLeft = 2130837627;
        public static final int contentPaddingRight = 2130837628;
        public static final int contentPaddingTop = 2130837629;

        static {
            cardViewStyle = 2130837585;
        }

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background;
        public static final int cardview_light_background;
        public static final int cardview_shadow_end_color;
        public static final int cardview_shadow_start_color;

        static {
            cardview_light_background = 2130968638;
            cardview_dark_background = 2130968637;
            cardview_shadow_start_color = 2130968640;
            cardview_shadow_end_color = 2130968639;
        }

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow;
        public static final int cardview_default_elevation = 2131034205;
        public static final int cardview_default_radius = 2131034206;

        static {
            cardview_compat_inset_shadow = 2131034204;
        }

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131623949;
        public static final int CardView;
        public static final int CardView_Dark = 2131624103;
        public static final int CardView_Light = 2131624104;

        static {
            CardView = 2131624102;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight;
        public static final int CardView_android_minWidth;
        public static final int CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius;
        public static final int CardView_cardElevation;
        public static final int CardView_cardMaxElevation;
        public static final int CardView_cardPreventCornerOverlap;
        public static final int CardView_cardUseCompatPadding;
        public static final int CardView_contentPadding;
        public static final int CardView_contentPaddingBottom;
        public static final int CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingRight;
        public static final int CardView_contentPaddingTop;

        static {
            int[] iArr = new int[13];
            iArr[0] = 16843071;
            iArr[1] = 16843072;
            iArr[2] = 2130837579;
            iArr[3] = 2130837580;
            iArr[4] = 2130837581;
            iArr[5] = 2130837582;
            iArr[6] = 2130837583;
            iArr[7] = 2130837584;
            iArr[8] = 2130837625;
            iArr[9] = 2130837626;
            iArr[10] = 2130837627;
            iArr[11] = 2130837628;
            iArr[12] = 2130837629;
            CardView = iArr;
            CardView_android_minWidth = 0;
            CardView_android_minHeight = 1;
            CardView_cardBackgroundColor = 2;
            CardView_cardCornerRadius = 3;
            CardView_cardElevation = 4;
            CardView_cardMaxElevation = 5;
            CardView_cardPreventCornerOverlap = 6;
            CardView_cardUseCompatPadding = 7;
            CardView_contentPadding = 8;
            CardView_contentPaddingBottom = 9;
            CardView_contentPaddingLeft = 10;
            CardView_contentPaddingRight = 11;
            CardView_contentPaddingTop = 12;
        }

        private styleable() {
        }
    }
}
