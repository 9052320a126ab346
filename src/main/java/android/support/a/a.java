/*
 * Holds compile-time integer constants in nested holder classes and runs no logic. One class lists
 * named view ids. The other pairs two attribute-id arrays with index constants that locate each
 * attribute inside those arrays. Other code reads these values to look up views or to read styled
 * attributes.
 */
package android.support.a;

public final class a {
    /**
     * Each field is a static final int set from a constant, so it is inlined into callers at
     * compile time. Changing a value here does not update classes that were already compiled.
     */
    public static final class a_2 {
        public static final int action_container = 2131230767;
        public static final int action_divider = 2131230769;
        public static final int action_image = 2131230770;
        public static final int action_text = 2131230776;
        public static final int actions = 2131230777;
        public static final int async = 2131230785;
        public static final int blocking = 2131230794;
        public static final int chronometer = 2131230815;
        public static final int forever = 2131230889;
        public static final int icon = 2131230895;
        public static final int icon_group = 2131230896;
        public static final int info = 2131230907;
        public static final int italic = 2131230910;
        public static final int line1 = 2131230917;
        public static final int line3 = 2131230918;
        public static final int normal = 2131230962;
        public static final int notification_background = 2131230963;
        public static final int notification_main_column = 2131230964;
        public static final int notification_main_column_container = 2131230965;
        public static final int right_icon = 2131230993;
        public static final int right_side = 2131230994;
        public static final int tag_transition_group = 2131231055;
        public static final int text = 2131231056;
        public static final int text2 = 2131231057;
        public static final int time = 2131231065;
        public static final int title = 2131231066;
    }

    public static final class b {
        /**
         * These index constants are positions in the arrays below, not attribute ids. For example,
         * FontFamilyFont_android_fontStyle is 2 and selects the third entry of FontFamilyFont,
         * while fontWeight is 1, so the values follow array order, not declaration order.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * There are six ids, in the order that FontFamily indices 0 to 5 expect. Reordering this
         * array without changing those indices would make every lookup read the wrong attribute.
         */
        public static final int[] FontFamily = new int[]{2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250};
        /**
         * Entry i is read through the FontFamilyFont index constant whose value is i, so this
         * order and those constants must change together.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130903243, 2130903251, 2130903252};
    }
}
