package com.solnevik.pictureselector;

public final class R {

    public static final class color {
        public static int color_1a324058 = 2131099743;
        public static int color_324058 = 2131099744;
        public static int color_40324058 = 2131099745;
        public static int color_4dffffff = 2131099746;
        public static int color_80324058 = 2131099748;
        public static int color_black = 2131099753;
        public static int color_f0ffffff = 2131099760;
        public static int color_f8f8f8 = 2131099761;
        public static int color_f9f9f9 = 2131099762;
        public static int color_fcda6a = 2131099763;
        public static int color_transparent = 2131099765;
        public static int color_white = 2131099766;
        public static int selector_crop_ratio_text_color = 2131100602;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_arrow_down = 2131231009;
        public static int ic_close = 2131231026;
        public static int ic_crop_close = 2131231037;
        public static int ic_crop_ok = 2131231038;
        public static int ic_image_selected = 2131231099;
        public static int ic_preview_image_selected = 2131231135;
        public static int ic_preview_image_unselected = 2131231136;
        public static int layer_list_album_folder_selected = 2131231190;
        public static int selector_album_folder_item = 2131231336;
        public static int selector_crop_ratio = 2131231338;
        public static int selector_image_select_button_bg = 2131231339;
        public static int selector_preview_image_select_button_bg = 2131231341;
        public static int shape_ensure_button_selected_background = 2131231342;
        public static int shape_ensure_button_unselected_background = 2131231343;
        public static int shape_preview_gallery_background = 2131231344;
        public static int shape_preview_gallery_frame = 2131231345;

        private drawable() {
        }
    }

    public static final class id {
        public static int first_image = 2131362123;
        public static int ivEditor = 2131362230;
        public static int ivImage = 2131362247;
        public static int ivPlay = 2131362251;
        public static int iv_close = 2131362263;
        public static int iv_ok = 2131362306;
        public static int rb_1_1 = 2131362635;
        public static int rb_3_4 = 2131362636;
        public static int rb_9_16 = 2131362637;
        public static int rb_f = 2131362638;
        public static int rb_o = 2131362639;
        public static int rg_ratio = 2131362653;
        public static int tv_folder_name = 2131362956;
        public static int tv_select_tag = 2131363006;
        public static int viewBorder = 2131363072;

        private id() {
        }
    }

    public static final class string {
        public static int all = 2131952059;
        public static int ensure = 2131952150;
        public static int free = 2131952175;
        public static int nine_sixteen = 2131952350;
        public static int one_one = 2131952357;
        public static int original = 2131952362;
        public static int preview = 2131952390;
        public static int preview_num = 2131952391;
        public static int send_num = 2131952490;
        public static int three_four = 2131952528;

        private string() {
        }
    }

    public static final class layout {
        public static int activity_custom_ucrop = 2131558429;
        public static int album_folder_item = 2131558456;
        public static int preview_gallery_item = 2131558603;

        private layout() {
        }
    }

    private R() {
    }
}
