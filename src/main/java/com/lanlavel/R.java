package com.lanlavel;

public final class R {

    public static final class attr {
        public static final int behindOffset=0x7f010000;
        public static final int behindScrollScale=0x7f010001;
        public static final int behindWidth=0x7f010002;
        public static final int content=0x7f010003;
        public static final int coordinatorLayoutStyle=0x7f010004;
        public static final int drawableHeight=0x7f010005;
        public static final int drawableWidth=0x7f010006;
        public static final int fadeDegree=0x7f010007;
        public static final int fadeEnabled=0x7f010008;
        public static final int font=0x7f010009;
        public static final int fontProviderAuthority=0x7f01000a;
        public static final int fontProviderCerts=0x7f01000b;
        public static final int fontProviderFetchStrategy=0x7f01000c;
        public static final int fontProviderFetchTimeout=0x7f01000d;
        public static final int fontProviderPackage=0x7f01000e;
        public static final int fontProviderQuery=0x7f01000f;
        public static final int fontStyle=0x7f010010;
        public static final int fontWeight=0x7f010011;
        public static final int keylines=0x7f010012;
        public static final int layout_anchor=0x7f010013;
        public static final int layout_anchorGravity=0x7f010014;
        public static final int layout_behavior=0x7f010015;
        public static final int layout_dodgeInsetEdges=0x7f010016;
        public static final int layout_insetEdge=0x7f010017;
        public static final int layout_keyline=0x7f010018;
        public static final int mode=0x7f010019;
        public static final int selectorDrawable=0x7f01001a;
        public static final int selectorEnabled=0x7f01001b;
        public static final int shadowDrawable=0x7f01001c;
        public static final int shadowWidth=0x7f01001d;
        public static final int statusBarBackground=0x7f01001e;
        public static final int touchModeAbove=0x7f01001f;
        public static final int touchModeBehind=0x7f010020;
        public static final int viewAbove=0x7f010021;
        public static final int viewBehind=0x7f010022;
    }
    public static final class bool {

        public static final int abc_action_bar_embed_tabs=0x7f020000;
    }
    public static final class color {

        public static final int black_grey=0x7f030000;
        public static final int black_title=0x7f030001;
        public static final int blue_btn=0x7f030002;
        public static final int blue_hint=0x7f030003;
        public static final int blue_select_btn=0x7f030004;
        public static final int bottombar_textcolor=0x7f030005;
        public static final int brown_bottom=0x7f030006;
        public static final int darkgray=0x7f030007;
        public static final int green=0x7f030008;
        public static final int grey_bottom=0x7f030009;
        public static final int grey_bottom_uncheck=0x7f03000a;
        public static final int grey_btn=0x7f03000b;
        public static final int grey_divider=0x7f03000c;
        public static final int grey_home=0x7f03000d;
        public static final int grey_home_divder=0x7f03000e;
        public static final int grey_menu=0x7f03000f;
        public static final int grey_text=0x7f030010;
        public static final int light_blue=0x7f030011;
        public static final int light_grey=0x7f030012;
        public static final int light_yellow=0x7f030013;
        public static final int light_yellow2=0x7f030014;
        public static final int notification_action_color_filter=0x7f030015;
        public static final int notification_icon_bg_color=0x7f030016;
        public static final int notification_material_background_media_default_color=0x7f030017;
        public static final int notify_text=0x7f030018;
        public static final int orange_bar=0x7f030019;
        public static final int orange_login=0x7f03001a;
        public static final int orange_text=0x7f03001b;
        public static final int primary_text_default_material_dark=0x7f03001c;
        public static final int red=0x7f03001d;
        public static final int red_select=0x7f03001e;
        public static final int red_select_btn=0x7f03001f;
        public static final int ripple_material_light=0x7f030020;
        public static final int search_bar=0x7f030021;
        public static final int secondary_text_default_material_dark=0x7f030022;
        public static final int secondary_text_default_material_light=0x7f030023;
        public static final int title_bar=0x7f030024;
        public static final int translucent=0x7f030025;
        public static final int transparent=0x7f030026;
        public static final int white=0x7f030027;
        public static final int white_login=0x7f030028;
    }
    public static final class dimen {

        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int compat_button_inset_horizontal_material=0x7f040002;
        public static final int compat_button_inset_vertical_material=0x7f040003;
        public static final int compat_button_padding_horizontal_material=0x7f040004;
        public static final int compat_button_padding_vertical_material=0x7f040005;
        public static final int compat_control_corner_material=0x7f040006;
        public static final int jz_start_button_w_h_fullscreen=0x7f040007;
        public static final int jz_start_button_w_h_normal=0x7f040008;
        public static final int menu_width=0x7f040009;
        public static final int notification_action_icon_size=0x7f04000a;
        public static final int notification_action_text_size=0x7f04000b;
        public static final int notification_big_circle_margin=0x7f04000c;
        public static final int notification_content_margin_start=0x7f04000d;
        public static final int notification_large_icon_height=0x7f04000e;
        public static final int notification_large_icon_width=0x7f04000f;
        public static final int notification_main_column_padding_top=0x7f040010;
        public static final int notification_media_narrow_margin=0x7f040011;
        public static final int notification_right_icon_size=0x7f040012;
        public static final int notification_right_side_padding_top=0x7f040013;
        public static final int notification_small_icon_background_padding=0x7f040014;
        public static final int notification_small_icon_size_as_large=0x7f040015;
        public static final int notification_subtext_size=0x7f040016;
        public static final int notification_top_pad=0x7f040017;
        public static final int notification_top_pad_large_text=0x7f040018;
        public static final int pwd_width=0x7f040019;
        public static final int title_width=0x7f04001a;
    }
    public static final class drawable {

        public static final int add_from=0x7f050000;
        public static final int add_new=0x7f050001;
        public static final int all_customer=0x7f050002;
        public static final int all_customer_mgr=0x7f050003;
        public static final int area=0x7f050004;
        public static final int blue_btn=0x7f050005;
        public static final int blue_circle_coner=0x7f050006;
        public static final int bottom_bg=0x7f050007;
        public static final int bottom_doc=0x7f050008;
        public static final int bottom_entry=0x7f050009;
        public static final int bottom_order=0x7f05000a;
        public static final int bottom_run=0x7f05000b;
        public static final int bottom_text=0x7f05000c;
        public static final int bottombar_btn_myacount_focus=0x7f05000d;
        public static final int bottombar_business_focus=0x7f05000e;
        public static final int bottombar_business_normal=0x7f05000f;
        public static final int bottombar_data=0x7f050010;
        public static final int bottombar_discovery=0x7f050011;
        public static final int bottombar_home_page=0x7f050012;
        public static final int bottombar_notification=0x7f050013;
        public static final int bottombar_point_welfare_focus=0x7f050014;
        public static final int bottombar_point_welfare_normal=0x7f050015;
        public static final int bottombar_profile_focus=0x7f050016;
        public static final int bottombar_profile_normal=0x7f050017;
        public static final int btn_enabled_state=0x7f050018;
        public static final int btn_unable_bg=0x7f050019;
        public static final int business=0x7f05001a;
        public static final int cb_selected=0x7f05001b;
        public static final int cb_selected1=0x7f05001c;
        public static final int cb_unselect=0x7f05001d;
        public static final int cb_unselect1=0x7f05001e;
        public static final int ck_box_bg=0x7f05001f;
        public static final int ck_box_bg_yellow=0x7f050020;
        public static final int current_account=0x7f050021;
        public static final int custome_see=0x7f050022;
        public static final int cycle=0x7f050023;
        public static final int data=0x7f050024;
        public static final int data_hover=0x7f050025;
        public static final int dingdanwancheng=0x7f050026;
        public static final int discovery=0x7f050027;
        public static final int discovery_hover=0x7f050028;
        public static final int downs=0x7f050029;
        public static final int drop_bg=0x7f05002a;
        public static final int edit=0x7f05002b;
        public static final int enter=0x7f05002c;
        public static final int entry=0x7f05002d;
        public static final int exit=0x7f05002e;
        public static final int export=0x7f05002f;
        public static final int failureanalysis=0x7f050030;
        public static final int follow=0x7f050031;
        public static final int follow_file=0x7f050032;
        public static final int frame=0x7f050033;
        public static final int fuwu=0x7f050034;
        public static final int go=0x7f050035;
        public static final int go_home=0x7f050036;
        public static final int goback=0x7f050037;
        public static final int grey_btn_bg=0x7f050038;
        public static final int grey_btn_unable_bg=0x7f050039;
        public static final int grey_circle_coner=0x7f05003a;
        public static final int group=0x7f05003b;
        public static final int group_hover=0x7f05003c;
        public static final int guide_btn_go=0x7f05003d;
        public static final int guide_btn_skip=0x7f05003e;
        public static final int guide_dot_black=0x7f05003f;
        public static final int guide_dot_gray=0x7f050040;
        public static final int guide_dot_red=0x7f050041;
        public static final int guide_round=0x7f050042;
        public static final int hms_cancel=0x7f050043;
        public static final int home=0x7f050044;
        public static final int home_bottom1=0x7f050045;
        public static final int home_bottom2=0x7f050046;
        public static final int home_hover=0x7f050047;
        public static final int home_left=0x7f050048;
        public static final int home_right=0x7f050049;
        public static final int ic_approval_mgr=0x7f05004a;
        public static final int ic_approval_user=0x7f05004b;
        public static final int ic_fail_mgr=0x7f05004c;
        public static final int ic_fail_user=0x7f05004d;
        public static final int ic_home_custom=0x7f05004e;
        public static final int ic_home_department=0x7f05004f;
        public static final int ic_home_firm=0x7f050050;
        public static final int ic_home_group=0x7f050051;
        public static final int ic_launcher=0x7f050052;
        public static final int ic_pause=0x7f050053;
        public static final int ic_play=0x7f050054;
        public static final int ic_wx_recommend=0x7f050055;
        public static final int ico_edit=0x7f050056;
        public static final int ico_init=0x7f050057;
        public static final int ico_logo=0x7f050058;
        public static final int ico_save=0x7f050059;
        public static final int icon_about=0x7f05005a;
        public static final int icon_acctount=0x7f05005b;
        public static final int icon_achievements=0x7f05005c;
        public static final int icon_analyse=0x7f05005d;
        public static final int icon_basal=0x7f05005e;
        public static final int icon_base=0x7f05005f;
        public static final int icon_birthday=0x7f050060;
        public static final int icon_clear=0x7f050061;
        public static final int icon_comment=0x7f050062;
        public static final int icon_customer_flow=0x7f050063;
        public static final int icon_diligence=0x7f050064;
        public static final int icon_down=0x7f050065;
        public static final int icon_equipment=0x7f050066;
        public static final int icon_help=0x7f050067;
        public static final int icon_intent=0x7f050068;
        public static final int icon_intention=0x7f050069;
        public static final int icon_lock_order=0x7f05006a;
        public static final int icon_marketing_manager=0x7f05006b;
        public static final int icon_msg=0x7f05006c;
        public static final int icon_no_file=0x7f05006d;
        public static final int icon_note=0x7f05006e;
        public static final int icon_notice=0x7f05006f;
        public static final int icon_notpending=0x7f050070;
        public static final int icon_person=0x7f050071;
        public static final int icon_push=0x7f050072;
        public static final int icon_rank=0x7f050073;
        public static final int icon_remind=0x7f050074;
        public static final int icon_remind_count=0x7f050075;
        public static final int icon_retain=0x7f050076;
        public static final int icon_returncar=0x7f050077;
        public static final int icon_set=0x7f050078;
        public static final int icon_setting=0x7f050079;
        public static final int icon_shop=0x7f05007a;
        public static final int icon_source=0x7f05007b;
        public static final int icon_stock_find=0x7f05007c;
        public static final int icon_unfinish=0x7f05007d;
        public static final int icon_unsubscribe=0x7f05007e;
        public static final int icon_waitlock_order=0x7f05007f;
        public static final int invitebussanalysis=0x7f050080;
        public static final int invitecustanalysis=0x7f050081;
        public static final int jipanliudang=0x7f050082;
        public static final int jz_add_volume=0x7f050083;
        public static final int jz_back_normal=0x7f050084;
        public static final int jz_back_pressed=0x7f050085;
        public static final int jz_back_tiny_normal=0x7f050086;
        public static final int jz_back_tiny_pressed=0x7f050087;
        public static final int jz_backward_icon=0x7f050088;
        public static final int jz_battery_level_10=0x7f050089;
        public static final int jz_battery_level_100=0x7f05008a;
        public static final int jz_battery_level_30=0x7f05008b;
        public static final int jz_battery_level_50=0x7f05008c;
        public static final int jz_battery_level_70=0x7f05008d;
        public static final int jz_battery_level_90=0x7f05008e;
        public static final int jz_bottom_bg=0x7f05008f;
        public static final int jz_bottom_progress=0x7f050090;
        public static final int jz_bottom_seek_progress=0x7f050091;
        public static final int jz_bottom_seek_thumb=0x7f050092;
        public static final int jz_brightness_video=0x7f050093;
        public static final int jz_clarity_popwindow_bg=0x7f050094;
        public static final int jz_click_back_selector=0x7f050095;
        public static final int jz_click_back_tiny_selector=0x7f050096;
        public static final int jz_click_pause_selector=0x7f050097;
        public static final int jz_click_play_selector=0x7f050098;
        public static final int jz_click_replay_selector=0x7f050099;
        public static final int jz_click_share_selector=0x7f05009a;
        public static final int jz_close_volume=0x7f05009b;
        public static final int jz_dialog_progress=0x7f05009c;
        public static final int jz_dialog_progress_bg=0x7f05009d;
        public static final int jz_enlarge=0x7f05009e;
        public static final int jz_forward_icon=0x7f05009f;
        public static final int jz_loading=0x7f0500a0;
        public static final int jz_loading_bg=0x7f0500a1;
        public static final int jz_pause_normal=0x7f0500a2;
        public static final int jz_pause_pressed=0x7f0500a3;
        public static final int jz_play_normal=0x7f0500a4;
        public static final int jz_play_pressed=0x7f0500a5;
        public static final int jz_restart_normal=0x7f0500a6;
        public static final int jz_restart_pressed=0x7f0500a7;
        public static final int jz_seek_thumb_normal=0x7f0500a8;
        public static final int jz_seek_thumb_pressed=0x7f0500a9;
        public static final int jz_share_normal=0x7f0500aa;
        public static final int jz_share_pressed=0x7f0500ab;
        public static final int jz_shrink=0x7f0500ac;
        public static final int jz_title_bg=0x7f0500ad;
        public static final int jz_volume_icon=0x7f0500ae;
        public static final int jz_volume_progress_bg=0x7f0500af;
        public static final int kehuwancheng=0x7f0500b0;
        public static final int lead_orderfinish=0x7f0500b1;
        public static final int lead_runfinish=0x7f0500b2;
        public static final int lead_yingyefinish=0x7f0500b3;
        public static final int login_btn=0x7f0500b4;
        public static final int login_field_bg=0x7f0500b5;
        public static final int login_type=0x7f0500b6;
        public static final int mz_push_notification_small_icon=0x7f0500b7;
        public static final int notification_action_background=0x7f0500b8;
        public static final int notification_bg=0x7f0500b9;
        public static final int notification_bg_low=0x7f0500ba;
        public static final int notification_bg_low_normal=0x7f0500bb;
        public static final int notification_bg_low_pressed=0x7f0500bc;
        public static final int notification_bg_normal=0x7f0500bd;
        public static final int notification_bg_normal_pressed=0x7f0500be;
        public static final int notification_icon_background=0x7f0500bf;
        public static final int notification_template_icon_bg=0x7f0500c0;
        public static final int notification_template_icon_low_bg=0x7f0500c1;
        public static final int notification_tile_bg=0x7f0500c2;
        public static final int notify_panel_notification_icon_bg=0x7f0500c3;
        public static final int ok=0x7f0500c4;
        public static final int oper1=0x7f0500c5;
        public static final int oper2=0x7f0500c6;
        public static final int oper3=0x7f0500c7;
        public static final int order=0x7f0500c8;
        public static final int orderstatusanalysis=0x7f0500c9;
        public static final int person_bottombar_btn_myacount_normal=0x7f0500ca;
        public static final int plus=0x7f0500cb;
        public static final int plus_disabled=0x7f0500cc;
        public static final int pwd_btn=0x7f0500cd;
        public static final int pwd_btn_click=0x7f0500ce;
        public static final int pwd_btn_not_click=0x7f0500cf;
        public static final int red_circle_bg=0x7f0500d0;
        public static final int red_circle_coner=0x7f0500d1;
        public static final int red_cycle=0x7f0500d2;
        public static final int remind=0x7f0500d3;
        public static final int remind_detail=0x7f0500d4;
        public static final int remind_hover=0x7f0500d5;
        public static final int reserve=0x7f0500d6;
        public static final int retry_bg=0x7f0500d7;
        public static final int sale=0x7f0500d8;
        public static final int save=0x7f0500d9;
        public static final int search_bar_bg=0x7f0500da;
        public static final int search_icon=0x7f0500db;
        public static final int select=0x7f0500dc;
        public static final int setting_goal=0x7f0500dd;
        public static final int shezhi=0x7f0500de;
        public static final int spinner=0x7f0500df;
        public static final int stat_sys_third_app_notify=0x7f0500e0;
        public static final int sub=0x7f0500e1;
        public static final int sub_disabled=0x7f0500e2;
        public static final int switch_delete_bg=0x7f0500e3;
        public static final int lanlavel_icon=0x7f0500e4;
        public static final int wait_handle=0x7f0500e5;
        public static final int wait_improve=0x7f0500e6;
        public static final int wait_improvement=0x7f0500e7;
        public static final int wajin=0x7f0500e8;
        public static final int yingyewancheng=0x7f0500e9;
        public static final int zhanbai=0x7f0500ea;
    }
    public static final class id {

        public static final int action0=0x7f060000;
        public static final int action_container=0x7f060001;
        public static final int action_divider=0x7f060002;
        public static final int action_image=0x7f060003;
        public static final int action_settings=0x7f060004;
        public static final int action_text=0x7f060005;
        public static final int actions=0x7f060006;
        public static final int all=0x7f060007;
        public static final int async=0x7f060008;
        public static final int back=0x7f060009;
        public static final int back_tiny=0x7f06000a;
        public static final int battery_level=0x7f06000b;
        public static final int battery_time_layout=0x7f06000c;
        public static final int blocking=0x7f06000d;
        public static final int bottom=0x7f06000e;
        public static final int bottom_progress=0x7f06000f;
        public static final int bottom_seek_progress=0x7f060010;
        public static final int bottombar=0x7f060011;
        public static final int bottombar_group=0x7f060012;
        public static final int brightness_progressbar=0x7f060013;
        public static final int btnTry=0x7f060014;
        public static final int btn_add=0x7f060015;
        public static final int btn_bind=0x7f060016;
        public static final int btn_close=0x7f060017;
        public static final int btn_control=0x7f060018;
        public static final int btn_delete=0x7f060019;
        public static final int btn_exit=0x7f06001a;
        public static final int btn_finish=0x7f06001b;
        public static final int btn_get_pwd=0x7f06001c;
        public static final int btn_last=0x7f06001d;
        public static final int btn_login_mobile=0x7f06001e;
        public static final int btn_login_normal=0x7f06001f;
        public static final int btn_next=0x7f060020;
        public static final int btn_sendCode=0x7f060021;
        public static final int btn_sumbit=0x7f060022;
        public static final int btn_unbind=0x7f060023;
        public static final int cancel_action=0x7f060024;
        public static final int cb_push=0x7f060025;
        public static final int center=0x7f060026;
        public static final int center_horizontal=0x7f060027;
        public static final int center_vertical=0x7f060028;
        public static final int chronometer=0x7f060029;
        public static final int ck_forget=0x7f06002a;
        public static final int ck_forget_mobile=0x7f06002b;
        public static final int clarity=0x7f06002c;
        public static final int clip_horizontal=0x7f06002d;
        public static final int clip_vertical=0x7f06002e;
        public static final int container=0x7f06002f;
        public static final int content=0x7f060030;
        public static final int create_content=0x7f060031;
        public static final int current=0x7f060032;
        public static final int divider=0x7f060033;
        public static final int down_pb=0x7f060034;
        public static final int download_info_progress=0x7f060035;
        public static final int duration_image_tip=0x7f060036;
        public static final int duration_progressbar=0x7f060037;
        public static final int ed_account=0x7f060038;
        public static final int ed_d_pwd=0x7f060039;
        public static final int ed_mobile=0x7f06003a;
        public static final int ed_phone=0x7f06003b;
        public static final int ed_pwd=0x7f06003c;
        public static final int end=0x7f06003d;
        public static final int end_padder=0x7f06003e;
        public static final int etSearch=0x7f06003f;
        public static final int et_code=0x7f060040;
        public static final int et_confirm=0x7f060041;
        public static final int et_content=0x7f060042;
        public static final int et_mobile=0x7f060043;
        public static final int et_new=0x7f060044;
        public static final int et_newpwd=0x7f060045;
        public static final int et_original=0x7f060046;
        public static final int et_pwd=0x7f060047;
        public static final int et_search=0x7f060048;
        public static final int et_username=0x7f060049;
        public static final int fill=0x7f06004a;
        public static final int fill_horizontal=0x7f06004b;
        public static final int fill_vertical=0x7f06004c;
        public static final int fl_fragment=0x7f06004d;
        public static final int forever=0x7f06004e;
        public static final int fullscreen=0x7f06004f;
        public static final int getui_big_bigtext_defaultView=0x7f060050;
        public static final int getui_big_bigview_defaultView=0x7f060051;
        public static final int getui_big_defaultView=0x7f060052;
        public static final int getui_big_default_Content=0x7f060053;
        public static final int getui_big_imageView_headsup=0x7f060054;
        public static final int getui_big_imageView_headsup2=0x7f060055;
        public static final int getui_big_notification=0x7f060056;
        public static final int getui_big_notification_content=0x7f060057;
        public static final int getui_big_notification_date=0x7f060058;
        public static final int getui_big_notification_icon=0x7f060059;
        public static final int getui_big_notification_icon2=0x7f06005a;
        public static final int getui_big_notification_title=0x7f06005b;
        public static final int getui_big_notification_title_center=0x7f06005c;
        public static final int getui_big_text_headsup=0x7f06005d;
        public static final int getui_bigview_banner=0x7f06005e;
        public static final int getui_bigview_expanded=0x7f06005f;
        public static final int getui_headsup_banner=0x7f060060;
        public static final int getui_icon_headsup=0x7f060061;
        public static final int getui_message_headsup=0x7f060062;
        public static final int getui_notification_L=0x7f060063;
        public static final int getui_notification_L_context=0x7f060064;
        public static final int getui_notification_L_icon=0x7f060065;
        public static final int getui_notification_L_line1=0x7f060066;
        public static final int getui_notification_L_line2=0x7f060067;
        public static final int getui_notification_L_line3=0x7f060068;
        public static final int getui_notification_L_right_icon=0x7f060069;
        public static final int getui_notification_L_time=0x7f06006a;
        public static final int getui_notification__style2_title=0x7f06006b;
        public static final int getui_notification_bg=0x7f06006c;
        public static final int getui_notification_date=0x7f06006d;
        public static final int getui_notification_download_L=0x7f06006e;
        public static final int getui_notification_download_content=0x7f06006f;
        public static final int getui_notification_download_content_L=0x7f060070;
        public static final int getui_notification_download_info_L=0x7f060071;
        public static final int getui_notification_download_progressBar_L=0x7f060072;
        public static final int getui_notification_download_progressbar=0x7f060073;
        public static final int getui_notification_download_title_L=0x7f060074;
        public static final int getui_notification_headsup=0x7f060075;
        public static final int getui_notification_icon=0x7f060076;
        public static final int getui_notification_icon2=0x7f060077;
        public static final int getui_notification_l_layout=0x7f060078;
        public static final int getui_notification_style1=0x7f060079;
        public static final int getui_notification_style1_content=0x7f06007a;
        public static final int getui_notification_style1_title=0x7f06007b;
        public static final int getui_notification_style2=0x7f06007c;
        public static final int getui_notification_style3=0x7f06007d;
        public static final int getui_notification_style3_content=0x7f06007e;
        public static final int getui_notification_style4=0x7f06007f;
        public static final int getui_notification_title_L=0x7f060080;
        public static final int getui_root_view=0x7f060081;
        public static final int getui_time_headsup=0x7f060082;
        public static final int getui_title_headsup=0x7f060083;
        public static final int hms_message_text=0x7f060084;
        public static final int hms_progress_bar=0x7f060085;
        public static final int hms_progress_text=0x7f060086;
        public static final int icon=0x7f060087;
        public static final int icon_group=0x7f060088;
        public static final int imageView1=0x7f060089;
        public static final int img_go=0x7f06008a;
        public static final int img_skip=0x7f06008b;
        public static final int include1=0x7f06008c;
        public static final int include2=0x7f06008d;
        public static final int info=0x7f06008e;
        public static final int italic=0x7f06008f;
        public static final int iv=0x7f060090;
        public static final int ivSearch=0x7f060091;
        public static final int iv_approve=0x7f060092;
        public static final int iv_brand_spinner=0x7f060093;
        public static final int iv_car_spinner=0x7f060094;
        public static final int iv_cycle=0x7f060095;
        public static final int iv_edit=0x7f060096;
        public static final int iv_entering=0x7f060097;
        public static final int iv_fail=0x7f060098;
        public static final int iv_file=0x7f060099;
        public static final int iv_go=0x7f06009a;
        public static final int iv_go_back=0x7f06009b;
        public static final int iv_icon=0x7f06009c;
        public static final int iv_improve=0x7f06009d;
        public static final int iv_init=0x7f06009e;
        public static final int iv_item=0x7f06009f;
        public static final int iv_left=0x7f0600a0;
        public static final int iv_noapproval=0x7f0600a1;
        public static final int iv_nobusiness=0x7f0600a2;
        public static final int iv_order=0x7f0600a3;
        public static final int iv_pending=0x7f0600a4;
        public static final int iv_puls=0x7f0600a5;
        public static final int iv_right=0x7f0600a6;
        public static final int iv_save=0x7f0600a7;
        public static final int iv_save_edit=0x7f0600a8;
        public static final int iv_search=0x7f0600a9;
        public static final int iv_select=0x7f0600aa;
        public static final int iv_spinner=0x7f0600ab;
        public static final int iv_sub=0x7f0600ac;
        public static final int layout_bottom=0x7f0600ad;
        public static final int layout_top=0x7f0600ae;
        public static final int left=0x7f0600af;
        public static final int line1=0x7f0600b0;
        public static final int line2=0x7f0600b1;
        public static final int line3=0x7f0600b2;
        public static final int line4=0x7f0600b3;
        public static final int linearLayout1=0x7f0600b4;
        public static final int listView1=0x7f0600b5;
        public static final int llHint=0x7f0600b6;
        public static final int ll_add=0x7f0600b7;
        public static final int ll_advice=0x7f0600b8;
        public static final int ll_agreement=0x7f0600b9;
        public static final int ll_approve=0x7f0600ba;
        public static final int ll_bBusiness=0x7f0600bb;
        public static final int ll_bEntry=0x7f0600bc;
        public static final int ll_bOrder=0x7f0600bd;
        public static final int ll_bReserves=0x7f0600be;
        public static final int ll_brand=0x7f0600bf;
        public static final int ll_car=0x7f0600c0;
        public static final int ll_carType=0x7f0600c1;
        public static final int ll_check_code=0x7f0600c2;
        public static final int ll_clear=0x7f0600c3;
        public static final int ll_color=0x7f0600c4;
        public static final int ll_daiwanshan=0x7f0600c5;
        public static final int ll_date=0x7f0600c6;
        public static final int ll_department=0x7f0600c7;
        public static final int ll_detail_title=0x7f0600c8;
        public static final int ll_dingdan=0x7f0600c9;
        public static final int ll_dots=0x7f0600ca;
        public static final int ll_exit=0x7f0600cb;
        public static final int ll_fail=0x7f0600cc;
        public static final int ll_firm=0x7f0600cd;
        public static final int ll_group=0x7f0600ce;
        public static final int ll_info=0x7f0600cf;
        public static final int ll_intention=0x7f0600d0;
        public static final int ll_intro=0x7f0600d1;
        public static final int ll_jindian=0x7f0600d2;
        public static final int ll_kehufinish=0x7f0600d3;
        public static final int ll_list=0x7f0600d4;
        public static final int ll_liudang=0x7f0600d5;
        public static final int ll_orderfinish=0x7f0600d6;
        public static final int ll_privacy=0x7f0600d7;
        public static final int ll_qiangpaigenjin=0x7f0600d8;
        public static final int ll_runfinish=0x7f0600d9;
        public static final int ll_sale=0x7f0600da;
        public static final int ll_save=0x7f0600db;
        public static final int ll_select_bar=0x7f0600dc;
        public static final int ll_service=0x7f0600dd;
        public static final int ll_set=0x7f0600de;
        public static final int ll_setting=0x7f0600df;
        public static final int ll_settinggoal=0x7f0600e0;
        public static final int ll_source=0x7f0600e1;
        public static final int ll_suoyoukehu=0x7f0600e2;
        public static final int ll_table_title=0x7f0600e3;
        public static final int ll_underline=0x7f0600e4;
        public static final int ll_waithandle=0x7f0600e5;
        public static final int ll_yidingweijiao=0x7f0600e6;
        public static final int ll_zhanbai=0x7f0600e7;
        public static final int loading=0x7f0600e8;
        public static final int lv_complete=0x7f0600e9;
        public static final int lv_incomplete=0x7f0600ea;
        public static final int lv_item=0x7f0600eb;
        public static final int lv_movein_table=0x7f0600ec;
        public static final int lv_moveout_table=0x7f0600ed;
        public static final int lv_notice=0x7f0600ee;
        public static final int lv_sms_list=0x7f0600ef;
        public static final int lv_table_birthday=0x7f0600f0;
        public static final int lv_user_account=0x7f0600f1;
        public static final int mWebView=0x7f0600f2;
        public static final int margin=0x7f0600f3;
        public static final int media_actions=0x7f0600f4;
        public static final int n_progress=0x7f0600f5;
        public static final int n_text=0x7f0600f6;
        public static final int n_title=0x7f0600f7;
        public static final int none=0x7f0600f8;
        public static final int normal=0x7f0600f9;
        public static final int notification_background=0x7f0600fa;
        public static final int notification_main_column=0x7f0600fb;
        public static final int notification_main_column_container=0x7f0600fc;
        public static final int progressBar1=0x7f0600fd;
        public static final int push_big_bigtext_defaultView=0x7f0600fe;
        public static final int push_big_bigview_defaultView=0x7f0600ff;
        public static final int push_big_defaultView=0x7f060100;
        public static final int push_big_notification=0x7f060101;
        public static final int push_big_notification_content=0x7f060102;
        public static final int push_big_notification_date=0x7f060103;
        public static final int push_big_notification_icon=0x7f060104;
        public static final int push_big_notification_icon2=0x7f060105;
        public static final int push_big_notification_title=0x7f060106;
        public static final int push_big_pic_default_Content=0x7f060107;
        public static final int push_big_text_notification_area=0x7f060108;
        public static final int push_pure_bigview_banner=0x7f060109;
        public static final int push_pure_bigview_expanded=0x7f06010a;
        public static final int rb_boy=0x7f06010b;
        public static final int rb_car=0x7f06010c;
        public static final int rb_data=0x7f06010d;
        public static final int rb_deliver=0x7f06010e;
        public static final int rb_discover=0x7f06010f;
        public static final int rb_fail=0x7f060110;
        public static final int rb_girl=0x7f060111;
        public static final int rb_home=0x7f060112;
        public static final int rb_mobile=0x7f060113;
        public static final int rb_normal=0x7f060114;
        public static final int rb_notify=0x7f060115;
        public static final int rb_order=0x7f060116;
        public static final int rb_return=0x7f060117;
        public static final int rb_run=0x7f060118;
        public static final int rb_supplement=0x7f060119;
        public static final int rb_timeout=0x7f06011a;
        public static final int rb_unsubscribe=0x7f06011b;
        public static final int replay_text=0x7f06011c;
        public static final int retry_btn=0x7f06011d;
        public static final int retry_layout=0x7f06011e;
        public static final int rg_department=0x7f06011f;
        public static final int rg_login=0x7f060120;
        public static final int rg_sex=0x7f060121;
        public static final int right=0x7f060122;
        public static final int right_icon=0x7f060123;
        public static final int right_side=0x7f060124;
        public static final int rl_content=0x7f060125;
        public static final int rl_order=0x7f060126;
        public static final int scrollView1=0x7f060127;
        public static final int seekBar=0x7f060128;
        public static final int selected_view=0x7f060129;
        public static final int sl_layout=0x7f06012a;
        public static final int slidingmenumain=0x7f06012b;
        public static final int sp_citiy=0x7f06012c;
        public static final int sp_province=0x7f06012d;
        public static final int spin_brand=0x7f06012e;
        public static final int spin_car=0x7f06012f;
        public static final int spin_level=0x7f060130;
        public static final int split_line=0x7f060131;
        public static final int start=0x7f060132;
        public static final int start_layout=0x7f060133;
        public static final int status_bar_latest_event_content=0x7f060134;
        public static final int surface_container=0x7f060135;
        public static final int table_bar=0x7f060136;
        public static final int tag_transition_group=0x7f060137;
        public static final int text=0x7f060138;
        public static final int text2=0x7f060139;
        public static final int textView1=0x7f06013a;
        public static final int textView2=0x7f06013b;
        public static final int textView3=0x7f06013c;
        public static final int thumb=0x7f06013d;
        public static final int time=0x7f06013e;
        public static final int title=0x7f06013f;
        public static final int top=0x7f060140;
        public static final int total=0x7f060141;
        public static final int touch=0x7f060142;
        public static final int tv=0x7f060143;
        public static final int tvBusiness=0x7f060144;
        public static final int tvEntry=0x7f060145;
        public static final int tvOrders=0x7f060146;
        public static final int tvReserves=0x7f060147;
        public static final int tvSelect=0x7f060148;
        public static final int tv_address=0x7f060149;
        public static final int tv_agreement=0x7f06014a;
        public static final int tv_bind=0x7f06014b;
        public static final int tv_brand=0x7f06014c;
        public static final int tv_brightness=0x7f06014d;
        public static final int tv_business=0x7f06014e;
        public static final int tv_cancel=0x7f06014f;
        public static final int tv_car=0x7f060150;
        public static final int tv_carType=0x7f060151;
        public static final int tv_changePwd=0x7f060152;
        public static final int tv_color=0x7f060153;
        public static final int tv_company=0x7f060154;
        public static final int tv_complete_task=0x7f060155;
        public static final int tv_confirm=0x7f060156;
        public static final int tv_content=0x7f060157;
        public static final int tv_count=0x7f060158;
        public static final int tv_current=0x7f060159;
        public static final int tv_date=0x7f06015a;
        public static final int tv_duration=0x7f06015b;
        public static final int tv_entering=0x7f06015c;
        public static final int tv_file=0x7f06015d;
        public static final int tv_forget=0x7f06015e;
        public static final int tv_group=0x7f06015f;
        public static final int tv_hint=0x7f060160;
        public static final int tv_hint2=0x7f060161;
        public static final int tv_in=0x7f060162;
        public static final int tv_incomplete_task=0x7f060163;
        public static final int tv_item=0x7f060164;
        public static final int tv_item_1=0x7f060165;
        public static final int tv_item_2=0x7f060166;
        public static final int tv_item_3=0x7f060167;
        public static final int tv_item_4=0x7f060168;
        public static final int tv_item_5=0x7f060169;
        public static final int tv_item_6=0x7f06016a;
        public static final int tv_item_7=0x7f06016b;
        public static final int tv_label3=0x7f06016c;
        public static final int tv_level=0x7f06016d;
        public static final int tv_list=0x7f06016e;
        public static final int tv_maxTime=0x7f06016f;
        public static final int tv_mobile=0x7f060170;
        public static final int tv_name=0x7f060171;
        public static final int tv_order=0x7f060172;
        public static final int tv_out=0x7f060173;
        public static final int tv_page=0x7f060174;
        public static final int tv_privacy=0x7f060175;
        public static final int tv_qiang=0x7f060176;
        public static final int tv_remind=0x7f060177;
        public static final int tv_sale=0x7f060178;
        public static final int tv_sel=0x7f060179;
        public static final int tv_select=0x7f06017a;
        public static final int tv_select_1=0x7f06017b;
        public static final int tv_select_2=0x7f06017c;
        public static final int tv_select_3=0x7f06017d;
        public static final int tv_service=0x7f06017e;
        public static final int tv_set=0x7f06017f;
        public static final int tv_sms_company=0x7f060180;
        public static final int tv_sms_sender=0x7f060181;
        public static final int tv_sms_tel=0x7f060182;
        public static final int tv_sms_text=0x7f060183;
        public static final int tv_sms_title=0x7f060184;
        public static final int tv_state=0x7f060185;
        public static final int tv_switch=0x7f060186;
        public static final int tv_table_bar_1=0x7f060187;
        public static final int tv_table_bar_2=0x7f060188;
        public static final int tv_table_bar_3=0x7f060189;
        public static final int tv_table_bar_4=0x7f06018a;
        public static final int tv_table_bar_5=0x7f06018b;
        public static final int tv_table_title=0x7f06018c;
        public static final int tv_text=0x7f06018d;
        public static final int tv_time=0x7f06018e;
        public static final int tv_title=0x7f06018f;
        public static final int tv_unbind=0x7f060190;
        public static final int tv_user=0x7f060191;
        public static final int tv_user_no=0x7f060192;
        public static final int tv_username=0x7f060193;
        public static final int tv_version=0x7f060194;
        public static final int tv_volume=0x7f060195;
        public static final int underline_1=0x7f060196;
        public static final int underline_2=0x7f060197;
        public static final int underline_3=0x7f060198;
        public static final int v_line=0x7f060199;
        public static final int video_current_time=0x7f06019a;
        public static final int video_item=0x7f06019b;
        public static final int video_quality_wrapper_area=0x7f06019c;
        public static final int view_com_dot=0x7f06019d;
        public static final int view_department_dot=0x7f06019e;
        public static final int view_group_dot=0x7f06019f;
        public static final int volume_image_tip=0x7f0601a0;
        public static final int volume_progressbar=0x7f0601a1;
        public static final int wv_browser=0x7f0601a2;
    }
    public static final class integer {

        public static final int cancel_button_image_alpha=0x7f070000;
        public static final int status_bar_notification_info_maxnum=0x7f070001;
    }
    public static final class layout {

        public static final int activity_about=0x7f080000;
        public static final int activity_advice=0x7f080001;
        public static final int activity_bind=0x7f080002;
        public static final int activity_bind_with_init=0x7f080003;
        public static final int activity_bind_without_init=0x7f080004;
        public static final int activity_birthday_remind=0x7f080005;
        public static final int activity_call=0x7f080006;
        public static final int activity_change_pwd=0x7f080007;
        public static final int activity_device_info=0x7f080008;
        public static final int activity_device_list=0x7f080009;
        public static final int activity_forget=0x7f08000a;
        public static final int activity_group=0x7f08000b;
        public static final int activity_help=0x7f08000c;
        public static final int activity_incomplete=0x7f08000d;
        public static final int activity_info=0x7f08000e;
        public static final int activity_init=0x7f08000f;
        public static final int activity_init_pwd=0x7f080010;
        public static final int activity_init_pwd_frombind=0x7f080011;
        public static final int activity_intro=0x7f080012;
        public static final int activity_login=0x7f080013;
        public static final int activity_main=0x7f080014;
        public static final int activity_move_log=0x7f080015;
        public static final int activity_notice=0x7f080016;
        public static final int activity_personality_setting=0x7f080017;
        public static final int activity_province=0x7f080018;
        public static final int activity_remind_detail=0x7f080019;
        public static final int activity_select=0x7f08001a;
        public static final int activity_setting=0x7f08001b;
        public static final int activity_sms_detail=0x7f08001c;
        public static final int activity_sms_temp_edit=0x7f08001d;
        public static final int activity_sms_template=0x7f08001e;
        public static final int activity_switch_acc=0x7f08001f;
        public static final int activity_test=0x7f080020;
        public static final int activity_unbind=0x7f080021;
        public static final int activity_web_browser=0x7f080022;
        public static final int activity_work=0x7f080023;
        public static final int activity_wxentry=0x7f080024;
        public static final int approve_item=0x7f080025;
        public static final int approve_pool=0x7f080026;
        public static final int atemp=0x7f080027;
        public static final int company_pool=0x7f080028;
        public static final int confirm_clear_dialog=0x7f080029;
        public static final int confirm_login_dialog=0x7f08002a;
        public static final int create_drop_item=0x7f08002b;
        public static final int custom_dialog_get_user=0x7f08002c;
        public static final int custom_web=0x7f08002d;
        public static final int delete_dialog=0x7f08002e;
        public static final int department_item=0x7f08002f;
        public static final int department_pool=0x7f080030;
        public static final int device_list_item=0x7f080031;
        public static final int dialog_select_user=0x7f080032;
        public static final int dialog_xieyi_yinsi=0x7f080033;
        public static final int drop_listview=0x7f080034;
        public static final int fours_list_item=0x7f080035;
        public static final int frag_mgr_home=0x7f080036;
        public static final int frag_user_home=0x7f080037;
        public static final int fragment4s_list=0x7f080038;
        public static final int fragment_armory=0x7f080039;
        public static final int fragment_base_data=0x7f08003a;
        public static final int fragment_check_code=0x7f08003b;
        public static final int fragment_create=0x7f08003c;
        public static final int fragment_create_car=0x7f08003d;
        public static final int fragment_create_data=0x7f08003e;
        public static final int fragment_data=0x7f08003f;
        public static final int fragment_f3=0x7f080040;
        public static final int fragment_remind=0x7f080041;
        public static final int fragment_reset_pwd=0x7f080042;
        public static final int getui_notification=0x7f080043;
        public static final int group_pool=0x7f080044;
        public static final int group_spinner=0x7f080045;
        public static final int group_spinner2=0x7f080046;
        public static final int guide_page_activity=0x7f080047;
        public static final int hms_download_progress=0x7f080048;
        public static final int home_title=0x7f080049;
        public static final int home_title2=0x7f08004a;
        public static final int incomplete_list_item=0x7f08004b;
        public static final int item_list_notice=0x7f08004c;
        public static final int item_login_text=0x7f08004d;
        public static final int item_sms_template=0x7f08004e;
        public static final int item_table_five_column=0x7f08004f;
        public static final int item_table_seven_column=0x7f080050;
        public static final int item_table_three_column=0x7f080051;
        public static final int item_text_1=0x7f080052;
        public static final int item_text_2=0x7f080053;
        public static final int item_text_3=0x7f080054;
        public static final int jz_dialog_brightness=0x7f080055;
        public static final int jz_dialog_progress=0x7f080056;
        public static final int jz_dialog_volume=0x7f080057;
        public static final int jz_layout_clarity=0x7f080058;
        public static final int jz_layout_clarity_item=0x7f080059;
        public static final int jz_layout_std=0x7f08005a;
        public static final int layout_loadapk=0x7f08005b;
        public static final int login_mobile=0x7f08005c;
        public static final int login_normal=0x7f08005d;
        public static final int main_list_item=0x7f08005e;
        public static final int menu=0x7f08005f;
        public static final int notification_action=0x7f080060;
        public static final int notification_action_tombstone=0x7f080061;
        public static final int notification_media_action=0x7f080062;
        public static final int notification_media_cancel_action=0x7f080063;
        public static final int notification_template_big_media=0x7f080064;
        public static final int notification_template_big_media_custom=0x7f080065;
        public static final int notification_template_big_media_narrow=0x7f080066;
        public static final int notification_template_big_media_narrow_custom=0x7f080067;
        public static final int notification_template_custom_big=0x7f080068;
        public static final int notification_template_icon_group=0x7f080069;
        public static final int notification_template_lines_media=0x7f08006a;
        public static final int notification_template_media=0x7f08006b;
        public static final int notification_template_media_custom=0x7f08006c;
        public static final int notification_template_part_chronometer=0x7f08006d;
        public static final int notification_template_part_time=0x7f08006e;
        public static final int notification_type1=0x7f08006f;
        public static final int notification_version=0x7f080070;
        public static final int popu_phone_view=0x7f080071;
        public static final int popu_play_voice=0x7f080072;
        public static final int progress=0x7f080073;
        public static final int public_home_bottombar=0x7f080074;
        public static final int push_expandable_big_image_notification=0x7f080075;
        public static final int push_expandable_big_text_notification=0x7f080076;
        public static final int push_pure_pic_notification=0x7f080077;
        public static final int relogin_dialog=0x7f080078;
        public static final int remind_detail_list_item=0x7f080079;
        public static final int search_bar=0x7f08007a;
        public static final int setting_list_item=0x7f08007b;
        public static final int setting_my_acount=0x7f08007c;
        public static final int slidingmenumain=0x7f08007d;
        public static final int switch_list_item=0x7f08007e;
        public static final int table_title_bar4=0x7f08007f;
        public static final int table_title_bar5=0x7f080080;
        public static final int title_bar_eidt=0x7f080081;
        public static final int title_bar_select=0x7f080082;
        public static final int title_bar_select2=0x7f080083;
        public static final int title_bar_select3=0x7f080084;
        public static final int title_change_pwd=0x7f080085;
        public static final int title_go_back=0x7f080086;
        public static final int title_only_text=0x7f080087;
    }
    public static final class menu {

        public static final int birthday_remind=0x7f090000;
        public static final int group=0x7f090001;
        public static final int help=0x7f090002;
        public static final int incomplete=0x7f090003;
        public static final int init=0x7f090004;
        public static final int main=0x7f090005;
        public static final int move_log=0x7f090006;
        public static final int notice=0x7f090007;
        public static final int province=0x7f090008;
        public static final int remind_detail=0x7f090009;
        public static final int select=0x7f09000a;
        public static final int setting=0x7f09000b;
        public static final int sms_detail=0x7f09000c;
        public static final int sms_temp_edit=0x7f09000d;
        public static final int sms_template=0x7f09000e;
        public static final int test=0x7f09000f;
        public static final int work=0x7f090010;
    }
    public static final class raw {

        public static final int keep=0x7f0a0000;
    }
    public static final class string {

        public static final int about_app=0x7f0b0000;
        public static final int about_us=0x7f0b0001;
        public static final int account=0x7f0b0002;
        public static final int action_settings=0x7f0b0003;
        public static final int add_account=0x7f0b0004;
        public static final int add_acct=0x7f0b0005;
        public static final int adviser=0x7f0b0006;
        public static final int agreement=0x7f0b0007;
        public static final int agreementPrivacyTip=0x7f0b0008;
        public static final int agreementPrivacyTipContent=0x7f0b0009;
        public static final int all_customer=0x7f0b000a;
        public static final int app_name=0x7f0b000b;
        public static final int app_review=0x7f0b000c;
        public static final int app_test=0x7f0b000d;
        public static final int approve_order=0x7f0b000e;
        public static final int attention=0x7f0b000f;
        public static final int auto_login=0x7f0b0010;
        public static final int back_hint=0x7f0b0011;
        public static final int background_download=0x7f0b0012;
        public static final int base_data=0x7f0b0013;
        public static final int benrizhanji=0x7f0b0014;
        public static final int bind_imme=0x7f0b0015;
        public static final int bind_ok=0x7f0b0016;
        public static final int bind_without_user=0x7f0b0017;
        public static final int birthday_hint=0x7f0b0018;
        public static final int birthday_remind=0x7f0b0019;
        public static final int business=0x7f0b001a;
        public static final int business1=0x7f0b001b;
        public static final int change_in=0x7f0b001c;
        public static final int change_ok=0x7f0b001d;
        public static final int change_out=0x7f0b001e;
        public static final int change_password=0x7f0b001f;
        public static final int check_code=0x7f0b0020;
        public static final int check_code_sent=0x7f0b0021;
        public static final int check_mobile=0x7f0b0022;
        public static final int checkcode_hint=0x7f0b0023;
        public static final int clear=0x7f0b0024;
        public static final int click_check_code=0x7f0b0025;
        public static final int click_to_restart=0x7f0b0026;
        public static final int comments_list=0x7f0b0027;
        public static final int company_intro=0x7f0b0028;
        public static final int confirm_bind_page=0x7f0b0029;
        public static final int confirm_reset_pwd_page=0x7f0b002a;
        public static final int consultant_index=0x7f0b002b;
        public static final int custom_finish_rate=0x7f0b002c;
        public static final int custome_see=0x7f0b002d;
        public static final int customer=0x7f0b002e;
        public static final int customer_flow=0x7f0b002f;
        public static final int customer_source=0x7f0b0030;
        public static final int data=0x7f0b0031;
        public static final int departments=0x7f0b0032;
        public static final int discovery=0x7f0b0033;
        public static final int download_new=0x7f0b0034;
        public static final int dymic_pwd=0x7f0b0035;
        public static final int dymic_pwd_hint=0x7f0b0036;
        public static final int dymic_pwd_sent=0x7f0b0037;
        public static final int efficiency=0x7f0b0038;
        public static final int entry=0x7f0b0039;
        public static final int entry1=0x7f0b003a;
        public static final int entry2=0x7f0b003b;
        public static final int entry_list=0x7f0b003c;
        public static final int error_user=0x7f0b003d;
        public static final int exit=0x7f0b003e;
        public static final int fail=0x7f0b003f;
        public static final int fail_get_data=0x7f0b0040;
        public static final int failureanalysis=0x7f0b0041;
        public static final int finish=0x7f0b0042;
        public static final int firm_name=0x7f0b0043;
        public static final int firms=0x7f0b0044;
        public static final int follow_file=0x7f0b0045;
        public static final int forget_password=0x7f0b0046;
        public static final int get_check_code=0x7f0b0047;
        public static final int groups=0x7f0b0048;
        public static final int has_bind_mobile=0x7f0b0049;
        public static final int has_new_version=0x7f0b004a;
        public static final int hello_world=0x7f0b004b;
        public static final int help_center=0x7f0b004c;
        public static final int hero_list=0x7f0b004d;
        public static final int hms_abort=0x7f0b004e;
        public static final int hms_abort_message=0x7f0b004f;
        public static final int hms_bindfaildlg_message=0x7f0b0050;
        public static final int hms_bindfaildlg_title=0x7f0b0051;
        public static final int hms_cancel=0x7f0b0052;
        public static final int hms_check_failure=0x7f0b0053;
        public static final int hms_check_no_update=0x7f0b0054;
        public static final int hms_checking=0x7f0b0055;
        public static final int hms_confirm=0x7f0b0056;
        public static final int hms_download_failure=0x7f0b0057;
        public static final int hms_download_no_space=0x7f0b0058;
        public static final int hms_download_retry=0x7f0b0059;
        public static final int hms_downloading=0x7f0b005a;
        public static final int hms_downloading_new=0x7f0b005b;
        public static final int hms_install=0x7f0b005c;
        public static final int hms_install_message=0x7f0b005d;
        public static final int hms_retry=0x7f0b005e;
        public static final int hms_update=0x7f0b005f;
        public static final int hms_update_message=0x7f0b0060;
        public static final int hms_update_message_new=0x7f0b0061;
        public static final int hms_update_title=0x7f0b0062;
        public static final int homepage=0x7f0b0063;
        public static final int incomplete=0x7f0b0064;
        public static final int intention=0x7f0b0065;
        public static final int intention_analysis=0x7f0b0066;
        public static final int intro=0x7f0b0067;
        public static final int invitebussanalysis=0x7f0b0068;
        public static final int invitecustanalysis=0x7f0b0069;
        public static final int jipan_presever=0x7f0b006a;
        public static final int later=0x7f0b006b;
        public static final int level=0x7f0b006c;
        public static final int loading=0x7f0b006d;
        public static final int lock_order=0x7f0b006e;
        public static final int login=0x7f0b006f;
        public static final int login_title=0x7f0b0070;
        public static final int m2_suffix=0x7f0b0071;
        public static final int marketing_manager=0x7f0b0072;
        public static final int mobile_bind=0x7f0b0073;
        public static final int mobile_hint=0x7f0b0074;
        public static final int mobile_login=0x7f0b0075;
        public static final int mobile_num=0x7f0b0076;
        public static final int mobile_unbind=0x7f0b0077;
        public static final int msg_model=0x7f0b0078;
        public static final int msg_push=0x7f0b0079;
        public static final int msg_sent_fail=0x7f0b007a;
        public static final int msg_sent_ok=0x7f0b007b;
        public static final int mubiaowanchenglv=0x7f0b007c;
        public static final int my_account=0x7f0b007d;
        public static final int my_device=0x7f0b007e;
        public static final int myaccount=0x7f0b007f;
        public static final int name=0x7f0b0080;
        public static final int network_bad=0x7f0b0081;
        public static final int network_fail=0x7f0b0082;
        public static final int new_pwd_rule=0x7f0b0083;
        public static final int no_file=0x7f0b0084;
        public static final int no_url=0x7f0b0085;
        public static final int normal_login=0x7f0b0086;
        public static final int not_submit=0x7f0b0087;
        public static final int notice=0x7f0b0088;
        public static final int operation_ok=0x7f0b0089;
        public static final int order_finish_rate=0x7f0b008a;
        public static final int orders=0x7f0b008b;
        public static final int orders1=0x7f0b008c;
        public static final int orderstatusanalysis=0x7f0b008d;
        public static final int overdue=0x7f0b008e;
        public static final int password=0x7f0b008f;
        public static final int password__hint=0x7f0b0090;
        public static final int personality_set=0x7f0b0091;
        public static final int plan_date=0x7f0b0092;
        public static final int please_select=0x7f0b0093;
        public static final int privacy=0x7f0b0094;
        public static final int progress_show=0x7f0b0095;
        public static final int pwd_not_same=0x7f0b0096;
        public static final int pwd_rule=0x7f0b0097;
        public static final int pwd_rule_hint=0x7f0b0098;
        public static final int qingfen_list=0x7f0b0099;
        public static final int re_send=0x7f0b009a;
        public static final int remind=0x7f0b009b;
        public static final int remind_detail=0x7f0b009c;
        public static final int replay=0x7f0b009d;
        public static final int reserves=0x7f0b009e;
        public static final int reserves1=0x7f0b009f;
        public static final int reset_pwd=0x7f0b00a0;
        public static final int reset_pwd_ok=0x7f0b00a1;
        public static final int retry=0x7f0b00a2;
        public static final int return_car=0x7f0b00a3;
        public static final int run_finish_rate=0x7f0b00a4;
        public static final int search_bar_hint=0x7f0b00a5;
        public static final int second_get=0x7f0b00a6;
        public static final int select_accout=0x7f0b00a7;
        public static final int send_dymic_pwd=0x7f0b00a8;
        public static final int sent_fail=0x7f0b00a9;
        public static final int sent_ok=0x7f0b00aa;
        public static final int setting=0x7f0b00ab;
        public static final int setting_goal=0x7f0b00ac;
        public static final int short_message_list=0x7f0b00ad;
        public static final int status_bar_notification_info_overflow=0x7f0b00ae;
        public static final int stock_find=0x7f0b00af;
        public static final int stock_manager=0x7f0b00b0;
        public static final int submit=0x7f0b00b1;
        public static final int switch_acc=0x7f0b00b2;
        public static final int templateTable=0x7f0b00b3;
        public static final int thanks_advice=0x7f0b00b4;
        public static final int timeout=0x7f0b00b5;
        public static final int tips_not_wifi=0x7f0b00b6;
        public static final int tips_not_wifi_cancel=0x7f0b00b7;
        public static final int tips_not_wifi_confirm=0x7f0b00b8;
        public static final int title_activity_call=0x7f0b00b9;
        public static final int title_activity_select=0x7f0b00ba;
        public static final int today=0x7f0b00bb;
        public static final int type_11_len_mobile=0x7f0b00bc;
        public static final int type_check_code=0x7f0b00bd;
        public static final int type_confirm_pwd=0x7f0b00be;
        public static final int type_dymic_pwd=0x7f0b00bf;
        public static final int type_mobile=0x7f0b00c0;
        public static final int type_name_level=0x7f0b00c1;
        public static final int type_new_pwd=0x7f0b00c2;
        public static final int type_old_pwd=0x7f0b00c3;
        public static final int type_password=0x7f0b00c4;
        public static final int type_username=0x7f0b00c5;
        public static final int unbind=0x7f0b00c6;
        public static final int unbind_ok=0x7f0b00c7;
        public static final int unopen=0x7f0b00c8;
        public static final int unsubscribe=0x7f0b00c9;
        public static final int update=0x7f0b00ca;
        public static final int update_percent=0x7f0b00cb;
        public static final int username=0x7f0b00cc;
        public static final int username_hint=0x7f0b00cd;
        public static final int username_pwd_error=0x7f0b00ce;
        public static final int version_info=0x7f0b00cf;
        public static final int video_loading_failed=0x7f0b00d0;
        public static final int voice_down_fail=0x7f0b00d1;
        public static final int wait_approval=0x7f0b00d2;
        public static final int wait_approval_user=0x7f0b00d3;
        public static final int wait_handle=0x7f0b00d4;
        public static final int wait_improvement=0x7f0b00d5;
        public static final int wait_lock_order=0x7f0b00d6;
        public static final int wait_open=0x7f0b00d7;
        public static final int web_loading=0x7f0b00d8;
        public static final int work_group=0x7f0b00d9;
        public static final int wx_recommend=0x7f0b00da;
        public static final int you_has_download=0x7f0b00db;
    }
    public static final class style {

        public static final int AppBaseTheme=0x7f0c0000;
        public static final int AppTheme=0x7f0c0001;
        public static final int TextAppearance_Compat_Notification=0x7f0c0002;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0c0003;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0c0004;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0c0005;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0c0006;
        public static final int TextAppearance_Compat_Notification_Media=0x7f0c0007;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0c0008;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0c0009;
        public static final int TextAppearance_Compat_Notification_Title=0x7f0c000a;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0c000b;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0c000c;
        public static final int Widget_Compat_NotificationActionText=0x7f0c000d;
        public static final int Widget_Support_CoordinatorLayout=0x7f0c000e;
        public static final int bottombar=0x7f0c000f;
        public static final int dialog=0x7f0c0010;
        public static final int jz_popup_toast_anim=0x7f0c0011;
        public static final int jz_style_dialog_progress=0x7f0c0012;
        public static final int mydialog=0x7f0c0013;
        public static final int translucent=0x7f0c0014;
    }
    public static final class styleable {

        public static final int[] CoordinatorLayout={
            0x7f010012, 0x7f01001e
        };
        public static final int[] CoordinatorLayout_Layout={
            0x010100b3, 0x7f010013, 0x7f010014, 0x7f010015,
            0x7f010016, 0x7f010017, 0x7f010018
        };
        /**
         * <p>This symbol is the offset of the {@link android.R.attr#layout_gravity}
         * attribute's value within the {@link #CoordinatorLayout_Layout} array.
         * @attr name android:layout_gravity
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity=0;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#layout_anchor}
         * attribute's value within the {@link #CoordinatorLayout_Layout} array.
         * @attr name com.lanlavel:layout_anchor
         */
        public static final int CoordinatorLayout_Layout_layout_anchor=1;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#layout_anchorGravity}
         * attribute's value within the {@link #CoordinatorLayout_Layout} array.
         * @attr name com.lanlavel:layout_anchorGravity
         */
        public static final int CoordinatorLayout_Layout_layout_anchorGravity=2;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#layout_behavior}
         * attribute's value within the {@link #CoordinatorLayout_Layout} array.
         * @attr name com.lanlavel:layout_behavior
         */
        public static final int CoordinatorLayout_Layout_layout_behavior=3;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#layout_dodgeInsetEdges}
         * attribute's value within the {@link #CoordinatorLayout_Layout} array.
         * @attr name com.lanlavel:layout_dodgeInsetEdges
         */
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=4;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#layout_insetEdge}
         * attribute's value within the {@link #CoordinatorLayout_Layout} array.
         * @attr name com.lanlavel:layout_insetEdge
         */
        public static final int CoordinatorLayout_Layout_layout_insetEdge=5;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#layout_keyline}
         * attribute's value within the {@link #CoordinatorLayout_Layout} array.
         * @attr name com.lanlavel:layout_keyline
         */
        public static final int CoordinatorLayout_Layout_layout_keyline=6;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#keylines}
         * attribute's value within the {@link #CoordinatorLayout} array.
         * @attr name com.lanlavel:keylines
         */
        public static final int CoordinatorLayout_keylines=0;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#statusBarBackground}
         * attribute's value within the {@link #CoordinatorLayout} array.
         * @attr name com.lanlavel:statusBarBackground
         */
        public static final int CoordinatorLayout_statusBarBackground=1;
        public static final int[] DrawableRadioButton={
            0x7f010005, 0x7f010006
        };
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#drawableHeight}
         * attribute's value within the {@link #DrawableRadioButton} array.
         * @attr name com.lanlavel:drawableHeight
         */
        public static final int DrawableRadioButton_drawableHeight=0;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#drawableWidth}
         * attribute's value within the {@link #DrawableRadioButton} array.
         * @attr name com.lanlavel:drawableWidth
         */
        public static final int DrawableRadioButton_drawableWidth=1;
        /**
         * Attributes that can be used with a FontFamily tag.
         */
        public static final int[] FontFamily={
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f
        };
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontProviderAuthority}
         * attribute's value within the {@link #FontFamily} array.
         * @attr name com.lanlavel:fontProviderAuthority
         */
        public static final int FontFamily_fontProviderAuthority=0;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontProviderCerts}
         * attribute's value within the {@link #FontFamily} array.
         * @attr name com.lanlavel:fontProviderCerts
         */
        public static final int FontFamily_fontProviderCerts=1;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontProviderFetchStrategy}
         * attribute's value within the {@link #FontFamily} array.
         * @attr name com.lanlavel:fontProviderFetchStrategy
         */
        public static final int FontFamily_fontProviderFetchStrategy=2;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontProviderFetchTimeout}
         * attribute's value within the {@link #FontFamily} array.
         * @attr name com.lanlavel:fontProviderFetchTimeout
         */
        public static final int FontFamily_fontProviderFetchTimeout=3;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontProviderPackage}
         * attribute's value within the {@link #FontFamily} array.
         * @attr name com.lanlavel:fontProviderPackage
         */
        public static final int FontFamily_fontProviderPackage=4;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontProviderQuery}
         * attribute's value within the {@link #FontFamily} array.
         * @attr name com.lanlavel:fontProviderQuery
         */
        public static final int FontFamily_fontProviderQuery=5;
        /**
         * Attributes that can be used with a FontFamilyFont tag.
         */
        public static final int[] FontFamilyFont={
            0x01010532, 0x01010533, 0x0101053f, 0x7f010009,
            0x7f010010, 0x7f010011
        };
        /**
         * <p>This symbol is the offset of the {@link android.R.attr#font}
         * attribute's value within the {@link #FontFamilyFont} array.
         * @attr name android:font
         */
        public static final int FontFamilyFont_android_font=0;
        /**
         * <p>This symbol is the offset of the {@link android.R.attr#fontWeight}
         * attribute's value within the {@link #FontFamilyFont} array.
         * @attr name android:fontWeight
         */
        public static final int FontFamilyFont_android_fontWeight=1;
        /**
         * <p>This symbol is the offset of the {@link android.R.attr#fontStyle}
         * attribute's value within the {@link #FontFamilyFont} array.
         * @attr name android:fontStyle
         */
        public static final int FontFamilyFont_android_fontStyle=2;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#font}
         * attribute's value within the {@link #FontFamilyFont} array.
         * @attr name com.lanlavel:font
         */
        public static final int FontFamilyFont_font=3;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontStyle}
         * attribute's value within the {@link #FontFamilyFont} array.
         * @attr name com.lanlavel:fontStyle
         */
        public static final int FontFamilyFont_fontStyle=4;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fontWeight}
         * attribute's value within the {@link #FontFamilyFont} array.
         * @attr name com.lanlavel:fontWeight
         */
        public static final int FontFamilyFont_fontWeight=5;
        /**
         * Attributes that can be used with a HintImage tag.
         */
        public static final int[] HintImage={
            0x7f010003
        };
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#content}
         * attribute's value within the {@link #HintImage} array.
         * @attr name com.lanlavel:content
         */
        public static final int HintImage_content=0;
        /**
         * Attributes that can be used with a SlidingMenu tag.
         */
        public static final int[] SlidingMenu={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010007,
            0x7f010008, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001f, 0x7f010020,
            0x7f010021, 0x7f010022
        };
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#behindOffset}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:behindOffset
         */
        public static final int SlidingMenu_behindOffset=0;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#behindScrollScale}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:behindScrollScale
         */
        public static final int SlidingMenu_behindScrollScale=1;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#behindWidth}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:behindWidth
         */
        public static final int SlidingMenu_behindWidth=2;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fadeDegree}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:fadeDegree
         */
        public static final int SlidingMenu_fadeDegree=3;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#fadeEnabled}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:fadeEnabled
         */
        public static final int SlidingMenu_fadeEnabled=4;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#mode}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:mode
         */
        public static final int SlidingMenu_mode=5;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#selectorDrawable}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:selectorDrawable
         */
        public static final int SlidingMenu_selectorDrawable=6;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#selectorEnabled}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:selectorEnabled
         */
        public static final int SlidingMenu_selectorEnabled=7;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#shadowDrawable}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:shadowDrawable
         */
        public static final int SlidingMenu_shadowDrawable=8;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#shadowWidth}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:shadowWidth
         */
        public static final int SlidingMenu_shadowWidth=9;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#touchModeAbove}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:touchModeAbove
         */
        public static final int SlidingMenu_touchModeAbove=10;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#touchModeBehind}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:touchModeBehind
         */
        public static final int SlidingMenu_touchModeBehind=11;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#viewAbove}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:viewAbove
         */
        public static final int SlidingMenu_viewAbove=12;
        /**
         * <p>This symbol is the offset of the {@link com.lanlavel.R.attr#viewBehind}
         * attribute's value within the {@link #SlidingMenu} array.
         * @attr name com.lanlavel:viewBehind
         */
        public static final int SlidingMenu_viewBehind=13;
    }
    public static final class xml {

        public static final int file_paths=0x7f0e0000;
        public static final int jz_network_security_config=0x7f0e0001;
    }
}
