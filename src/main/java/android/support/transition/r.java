package android.support.transition;

public final class r {
    public static final class a {
        public static final int action_container = 2131230767;
        public static final int action_divider = 2131230769;
        public static final int action_image = 2131230770;
        public static final int action_text = 2131230776;
        public static final int actions = 2131230777;
        public static final int async = 2131230785;
        public static final int blocking = 2131230794;
        public static final int chronometer = 2131230815;
        public static final int forever = 2131230889;
        public static final int ghost_view = 2131230890;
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
        public static final int parent_matrix = 2131230977;
        public static final int right_icon = 2131230993;
        public static final int right_side = 2131230994;
        public static final int save_image_matrix = 2131231007;
        public static final int save_non_transition_alpha = 2131231008;
        public static final int save_scale_type = 2131231009;
        public static final int tag_transition_group = 2131231055;
        public static final int text = 2131231056;
        public static final int text2 = 2131231057;
        public static final int time = 2131231065;
        public static final int title = 2131231066;
        public static final int transition_current_scene = 2131231075;
        public static final int transition_layout_save = 2131231076;
        public static final int transition_position = 2131231077;
        public static final int transition_scene_layoutid_cache = 2131231078;
        public static final int transition_transform = 2131231079;
    }
}
