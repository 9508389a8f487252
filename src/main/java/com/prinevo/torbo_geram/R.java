package com.prinevo.torbo_geram;

public final class R {
    public static final class attr {
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int selectorEnabled=0x7f01000c;
        public static final int selectorDrawable=0x7f01000d;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int mode=0x7f010000;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_app=0x7f020001;
        public static final int adapter_recipes=0x7f020002;
        public static final int adapter_recipes2=0x7f020003;
        public static final int adapter_recipes3=0x7f020004;
        public static final int add_telegram=0x7f020005;
        public static final int custom_banner=0x7f020006;
        public static final int custom_toast=0x7f020007;
        public static final int customshapetransparent=0x7f020008;
        public static final int end3=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int icon512=0x7f02000b;
        public static final int menu_all=0x7f02000c;
        public static final int menu_comment=0x7f02000d;
        public static final int menu_slider=0x7f02000e;
        public static final int menu_vote=0x7f02000f;
        public static final int open_telegram5=0x7f020010;
        public static final int start3=0x7f020011;
        public static final int start5=0x7f020012;
    }
    public static final class id {
        public static final int ImageView02=0x7f040022;
        public static final int ImageView03=0x7f040025;
        public static final int ImageView07=0x7f04001d;
        public static final int LinearLayout1=0x7f040005;
        public static final int TextView01=0x7f04001f;
        public static final int TextView02=0x7f040021;
        public static final int TextView03=0x7f040024;
        public static final int TextView07=0x7f04001c;
        public static final int action_settings=0x7f040027;
        public static final int fullscreen=0x7f040003;
        public static final int imgIcon=0x7f04000f;
        public static final int imgOpenTelegram=0x7f040018;
        public static final int imgSlider=0x7f04000a;
        public static final int imgSliding=0x7f04001a;
        public static final int imgStart=0x7f040014;
        public static final int imgState=0x7f040007;
        public static final int layout_about_app=0x7f04001e;
        public static final int layout_about_us=0x7f040023;
        public static final int layout_home=0x7f04001b;
        public static final int layout_vote=0x7f040020;
        public static final int left=0x7f040000;
        public static final int like_popup_iv=0x7f040011;
        public static final int like_popup_layout=0x7f040010;
        public static final int like_popup_tv=0x7f040012;
        public static final int lstChannels=0x7f040013;
        public static final int margin=0x7f040002;
        public static final int prgCustom=0x7f040015;
        public static final int right=0x7f040001;
        public static final int rootLayout=0x7f04000d;
        public static final int scrollView1=0x7f040006;
        public static final int selected_view=0x7f040004;
        public static final int slidingTabLayout=0x7f04000b;
        public static final int slidingmenumain=0x7f040026;
        public static final int txtDescription=0x7f040008;
        public static final int txtNumber=0x7f040016;
        public static final int txtSize=0x7f040017;
        public static final int txtTitle=0x7f04000e;
        public static final int txtTorbogeram=0x7f040009;
        public static final int txtUpdate=0x7f040019;
        public static final int viewPager=0x7f04000c;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_app=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int adapter_channel=0x7f030003;
        public static final int adapter_robot=0x7f030004;
        public static final int custom_toast=0x7f030005;
        public static final int fragment_channel=0x7f030006;
        public static final int fragment_increase=0x7f030007;
        public static final int fragment_trick=0x7f030008;
        public static final int sliding_menu=0x7f030009;
        public static final int slidingmenumain=0x7f03000a;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class styleable {
        public static final int[] SlidingMenu={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_mode=0;
    }
}
