/*
 * Maps symbolic names to fixed int identifiers, grouped by kind into static nested classes, with
 * Styleable bundling attribute ids into arrays. Every scalar is a public static final int
 * initialised from a literal, which Java treats as a constant variable, so reading classes embed
 * the number itself and see a changed value only once they are rebuilt. Each group other than
 * Styleable keeps its values in a band of its own, such as 0x7f01xxxx for Attr and 0x7f02xxxx for
 * Drawable, so ids from two such groups never coincide. Styleable points back into Attr: its array
 * elements are Attr values and its index constants give their positions.
 */
package com.vellazo.assess;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, just the nested holder
 * classes. Qualification matters because several simple names recur across groups with different
 * values; search_box, for example, is 0x7f030055 in Layout and 0x7f050078 in Id2, so a static
 * import of both groups at once would make that name ambiguous wherever it is used.
 */
public final class ResourceIds {

    /**
     * Animation entries, 28 constants running from 0x7f040000 to 0x7f04001b in the order listed,
     * each one higher than the line before. Only the literals decide the values, so moving a line
     * changes nothing numerically, and any new entry needs a literal not yet used in the 0x7f04
     * band.
     */
    public static final class Anim {
        /**
         * Enter and exit variants that belong together sit at separate ids: appear_bottom_right_in
         * is 0x7f040000 while disappear_bottom_right_out is 0x7f040006, and no arithmetic links
         * the two, so each must be named explicitly.
         */
        public static final int appear_bottom_right_in=0x7f040000;
        public static final int appear_top_left_in=0x7f040001;
        public static final int custom_item_anim=0x7f040002;
        /**
         * Three dialog transitions occupy consecutive ids 0x7f040003, 0x7f040004 and 0x7f040005;
         * dialog_enter and dialog_enter_load are separate entries, so picking one over the other
         * selects a different resource even though the names share a stem.
         */
        public static final int dialog_enter=0x7f040003;
        public static final int dialog_enter_load=0x7f040004;
        public static final int dialog_exit=0x7f040005;
        public static final int disappear_bottom_right_out=0x7f040006;
        /**
         * fade_in_center and fade_out_center (0x7f040007, 0x7f040008) are distinct from the
         * svfade_ pair at 0x7f04000e and 0x7f04000f further down; the extra prefix yields separate
         * ids, so swapping one name for the other changes which entry is meant.
         */
        public static final int fade_in_center=0x7f040007;
        public static final int fade_out_center=0x7f040008;
        public static final int frame3=0x7f040009;
        public static final int icon_call_btn=0x7f04000a;
        public static final int layout_animation=0x7f04000b;
        /**
         * slide_in_bottom and slide_out_bottom sit at 0x7f04000c and 0x7f04000d; of the slide
         * entries, only the sv-prefixed set below has top variants.
         */
        public static final int slide_in_bottom=0x7f04000c;
        public static final int slide_out_bottom=0x7f04000d;
        /**
         * The sv-prefixed block runs without a gap from 0x7f04000e (svfade_in_center) to
         * 0x7f040013 (svslide_out_top). The listing is by name, so the bottom pair is split:
         * svslide_in_bottom is 0x7f040010 and svslide_out_bottom 0x7f040012, with svslide_in_top
         * at 0x7f040011 between them.
         */
        public static final int svfade_in_center=0x7f04000e;
        public static final int svfade_out_center=0x7f04000f;
        public static final int svslide_in_bottom=0x7f040010;
        public static final int svslide_in_top=0x7f040011;
        public static final int svslide_out_bottom=0x7f040012;
        public static final int svslide_out_top=0x7f040013;
        /**
         * Six entries sharing one long name prefix fill 0x7f040014 through 0x7f040019 in listing
         * order, after the sv-prefixed block and before the two unzoom entries.
         */
        public static final int umeng_socialize_fade_in=0x7f040014;
        public static final int umeng_socialize_fade_out=0x7f040015;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040016;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040017;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040018;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040019;
        /**
         * The last two entries, unzoom_in at 0x7f04001a and unzoom_out at 0x7f04001b, close the
         * band; 0x1b is 27, so counting from 0x7f040000 the group holds 28 values, and the next
         * unused literal in sequence is 0x7f04001c.
         */
        public static final int unzoom_in=0x7f04001a;
        public static final int unzoom_out=0x7f04001b;
    }
    /**
     * Attribute ids, 52 constants spanning 0x7f010000 through 0x7f010033 with no gaps and no
     * repeats, listed by name rather than value: mode holds 0x7f010000 yet appears mid-list. Each
     * of the 52 values appears in exactly one Styleable array below, so changing a literal here
     * without changing the matching array element breaks the pairing the Styleable index constants
     * rely on.
     */
    public static final class Attr {
        /**
         * animationDuration (0x7f010026) is the first element of Styleable.Panel, which is why
         * Styleable.Panel_animationDuration is 0; the Panel attributes form the unbroken run
         * 0x7f010026 through 0x7f01002d.
         */
        public static final int animationDuration=0x7f010026;
        public static final int auto_play=0x7f010030;
        /**
         * behindOffset, behindWidth and behindScrollScale are 0x7f010003, 0x7f010004 and
         * 0x7f010005, but the name sort puts behindScrollScale before behindWidth;
         * Styleable.SlidingMenu follows value order instead, giving indices 3, 4 and 5 to offset,
         * width and scale.
         */
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        /**
         * The three border_ attributes are 0x7f010031 (thickness), 0x7f010032 (inside color) and
         * 0x7f010033 (outside color); Styleable.roundedimageview lists them in that numeric order,
         * so border_thickness gets index 0 although it is listed last here.
         */
        public static final int border_inside_color=0x7f010032;
        public static final int border_outside_color=0x7f010033;
        public static final int border_thickness=0x7f010031;
        /**
         * closedHandle is 0x7f01002d and openedHandle 0x7f01002c, so the opened one has the lower
         * value; in Styleable.Panel openedHandle takes index 6 and closedHandle index 7.
         */
        public static final int closedHandle=0x7f01002d;
        public static final int content=0x7f010029;
        /**
         * drag_edge (0x7f01002e) and, further down, show_mode (0x7f01002f) make up the whole of
         * Styleable.SwipeLayout, at indices 0 and 1.
         */
        public static final int drag_edge=0x7f01002e;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int handle=0x7f010028;
        public static final int linearFlying=0x7f01002a;
        /**
         * Short generic names such as max, mode, style, text and content say nothing about their
         * owner; only the Styleable arrays show it: max (0x7f010011) belongs to
         * SVCircleProgressBar, maxLine (0x7f010015) to MoreTextStyle, mode (0x7f010000) to
         * SlidingMenu.
         */
        public static final int max=0x7f010011;
        public static final int maxLine=0x7f010015;
        public static final int mode=0x7f010000;
        public static final int openedHandle=0x7f01002c;
        public static final int position=0x7f010027;
        /**
         * The psts-prefixed attributes run 0x7f010017 to 0x7f010021 and the zms-prefixed ones
         * 0x7f010022 to 0x7f010025; together these 15 values form Styleable.PagerSlidingTabStrip,
         * which starts with pstsIndicatorColor at index 0 because 0x7f010017 is the lowest of
         * them.
         */
        public static final int pstsDividerColor=0x7f010019;
        public static final int pstsDividerPadding=0x7f01001c;
        public static final int pstsIndicatorColor=0x7f010017;
        public static final int pstsIndicatorHeight=0x7f01001a;
        public static final int pstsScrollOffset=0x7f01001e;
        public static final int pstsShouldExpand=0x7f010020;
        public static final int pstsTabBackground=0x7f01001f;
        public static final int pstsTabPaddingLeftRight=0x7f01001d;
        public static final int pstsTextAllCaps=0x7f010021;
        public static final int pstsUnderlineColor=0x7f010018;
        public static final int pstsUnderlineHeight=0x7f01001b;
        /**
         * roundColor, roundProgressColor and roundWidth (0x7f01000e to 0x7f010010), together with
         * max and style, make up Styleable.SVCircleProgressBar; they differ from the Color2
         * entries roundColor_svprogresshuddefault and roundProgressColor_svprogresshuddefault,
         * which sit in the 0x7f06 band.
         */
        public static final int roundColor=0x7f01000e;
        public static final int roundProgressColor=0x7f01000f;
        public static final int roundWidth=0x7f010010;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        /**
         * shadowDrawable (0x7f010008) and shadowWidth (0x7f010009), like the fade and selector
         * attributes around them, fall in the 0x7f010000 to 0x7f01000d run that
         * Styleable.SlidingMenu covers element for element.
         */
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int show_mode=0x7f01002f;
        /**
         * style (0x7f010012) is an attribute of SVCircleProgressBar, not an entry of the Style
         * class; Style constants live in the 0x7f0a band, so Attr.style never equals any of them.
         */
        public static final int style=0x7f010012;
        /**
         * text, textColor and textSize are 0x7f010016, 0x7f010014 and 0x7f010013; with maxLine
         * (0x7f010015) they fill Styleable.MoreTextStyle, whose index constants follow numeric
         * order: textSize 0, textColor 1, maxLine 2, text 3.
         */
        public static final int text=0x7f010016;
        public static final int textColor=0x7f010014;
        public static final int textSize=0x7f010013;
        /**
         * touchModeAbove and touchModeBehind are consecutive at 0x7f010006 and 0x7f010007,
         * matching SlidingMenu indices 6 and 7, since that array begins at 0x7f010000 and each of
         * its indices equals the value minus 0x7f010000.
         */
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        /**
         * viewAbove (0x7f010001) and viewBehind (0x7f010002) follow mode (0x7f010000), the lowest
         * Attr value; all three are SlidingMenu attributes, at indices 1, 2 and 0.
         */
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
        /**
         * weight is 0x7f01002b, the sixth Panel attribute counting from 0x7f010026, so
         * Styleable.Panel_weight is 0x2b minus 0x26, which is 5.
         */
        public static final int weight=0x7f01002b;
        /**
         * The zms attributes appear in reverse numeric order in this listing: zmsTabTextSize is
         * the lowest at 0x7f010022 and zmsSelectedTabTextColor the highest at 0x7f010025, giving
         * them PagerSlidingTabStrip indices 11 and 14.
         */
        public static final int zmsSelectedTabTextColor=0x7f010025;
        public static final int zmsSelectedTabTextSize=0x7f010024;
        public static final int zmsTabTextColor=0x7f010023;
        public static final int zmsTabTextSize=0x7f010022;
    }
    /**
     * Color ids, 55 constants filling 0x7f060000 through 0x7f060036 without gaps and listed by
     * name, not value: activity_default_bg holds 0x7f060000 but the very next line holds
     * 0x7f060026. References must use the class name Color2 as declared.
     */
    public static final class Color2 {
        public static final int activity_default_bg=0x7f060000;
        /**
         * The bgColor_alert and bgColor_alertview entries are scattered across the band
         * (0x7f060025, 0x7f06001a, 0x7f06001b, 0x7f06001c), so no numeric range selects the whole
         * alert family; each must be referenced by name.
         */
        public static final int bgColor_actionsheet_cancel_nor=0x7f060026;
        public static final int bgColor_alert_button_press=0x7f060025;
        public static final int bgColor_alertview_alert=0x7f06001a;
        public static final int bgColor_alertview_alert_center=0x7f06001b;
        public static final int bgColor_alertview_alert_start=0x7f06001c;
        public static final int bgColor_divier=0x7f060021;
        /**
         * bgColor_overlay (0x7f060014), bgColor_overlay_black (0x7f060015) and
         * bgColor_svprogressdefaultview (0x7f060016) form one consecutive run, directly before
         * textColor_svprogresshuddefault_msg at 0x7f060017.
         */
        public static final int bgColor_overlay=0x7f060014;
        public static final int bgColor_overlay_black=0x7f060015;
        public static final int bgColor_svprogressdefaultview=0x7f060016;
        /**
         * black (0x7f06000d) and black_txt (0x7f06000a) are distinct entries, as are blue_txt and
         * the other _txt names; the suffix gives a separate id rather than a variant of the base
         * name.
         */
        public static final int black=0x7f06000d;
        public static final int black_txt=0x7f06000a;
        public static final int blue_txt=0x7f06000b;
        /**
         * common_list_item_pressed_color (0x7f060027) and item_pressed (0x7f060007) are separate
         * ids despite the similar names; list_item_normal at 0x7f060008 sits next to item_pressed,
         * not next to the common_ entry.
         */
        public static final int common_list_item_pressed_color=0x7f060027;
        public static final int gray_bg_color=0x7f06000f;
        public static final int gray_divider=0x7f060029;
        public static final int gray_text_color=0x7f060010;
        public static final int green=0x7f060013;
        public static final int item_pressed=0x7f060007;
        /**
         * line_gray_color, main_gray_color, gray_bg_color, gray_divider and gray_text_color are
         * five separate ids (0x7f060001, 0x7f060002, 0x7f06000f, 0x7f060029, 0x7f060010); a shared
         * word in the name does not put them in one numeric range.
         */
        public static final int line_gray_color=0x7f060001;
        public static final int list_item_normal=0x7f060008;
        public static final int main_gray_color=0x7f060002;
        public static final int province_line_border=0x7f06000e;
        public static final int red=0x7f060011;
        /**
         * roundColor_svprogresshuddefault (0x7f060018) and roundProgressColor_svprogresshuddefault
         * (0x7f060019) are color entries, not the Attr ids roundColor and roundProgressColor
         * (0x7f01000e, 0x7f01000f) of the same stem.
         */
        public static final int roundColor_svprogresshuddefault=0x7f060018;
        public static final int roundProgressColor_svprogresshuddefault=0x7f060019;
        public static final int show_money_map_blue=0x7f060028;
        /**
         * tab_black_bg (0x7f060003) and tab_red_bg (0x7f060004) are consecutive, followed by
         * title_bar_bg, transparent, item_pressed and list_item_normal at 0x7f060005 through
         * 0x7f060008.
         */
        public static final int tab_black_bg=0x7f060003;
        public static final int tab_red_bg=0x7f060004;
        /**
         * The textColor_ entries of the actionsheet and alert families interleave numerically:
         * alert_title 0x7f06001d, actionsheet_title 0x7f06001e, alert_msg 0x7f06001f,
         * actionsheet_msg 0x7f060020, then the three alert button colors at 0x7f060022 to
         * 0x7f060024.
         */
        public static final int textColor_actionsheet_msg=0x7f060020;
        public static final int textColor_actionsheet_title=0x7f06001e;
        public static final int textColor_alert_button_cancel=0x7f060022;
        public static final int textColor_alert_button_destructive=0x7f060023;
        public static final int textColor_alert_button_others=0x7f060024;
        public static final int textColor_alert_msg=0x7f06001f;
        public static final int textColor_alert_title=0x7f06001d;
        public static final int textColor_svprogresshuddefault_msg=0x7f060017;
        /**
         * text_red (0x7f060012) and red (0x7f060011) are consecutive but separate ids.
         */
        public static final int text_red=0x7f060012;
        public static final int title_bar_bg=0x7f060005;
        public static final int transparent=0x7f060006;
        /**
         * Thirteen entries with one long shared prefix occupy 0x7f06002a through 0x7f060036, the
         * top of the band; listed by name they run out of numeric order, the first of them holding
         * 0x7f06002b and the second 0x7f06002a.
         */
        public static final int umeng_socialize_color_group=0x7f06002b;
        public static final int umeng_socialize_comments_bg=0x7f06002a;
        public static final int umeng_socialize_divider=0x7f06002e;
        public static final int umeng_socialize_edit_bg=0x7f060035;
        public static final int umeng_socialize_grid_divider_line=0x7f060036;
        public static final int umeng_socialize_list_item_bgcolor=0x7f06002d;
        public static final int umeng_socialize_list_item_textcolor=0x7f06002c;
        public static final int umeng_socialize_text_friends_list=0x7f060031;
        public static final int umeng_socialize_text_share_content=0x7f060032;
        public static final int umeng_socialize_text_time=0x7f06002f;
        public static final int umeng_socialize_text_title=0x7f060030;
        public static final int umeng_socialize_text_ucenter=0x7f060034;
        public static final int umeng_socialize_ucenter_bg=0x7f060033;
        /**
         * wihte (0x7f06000c) and wihte_txt (0x7f060009) close the listing but not the value range,
         * whose top, 0x7f060036, belongs to the shared-prefix grid divider entry above.
         */
        public static final int wihte=0x7f06000c;
        public static final int wihte_txt=0x7f060009;
    }
    /**
     * Dimension ids, 40 constants covering 0x7f070000 through 0x7f070027 with no gaps, listed by
     * name: activity_horizontal_margin at 0x7f070000 is followed two lines later by alphabet_size
     * at 0x7f070025.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int alphabet_size=0x7f070025;
        /**
         * The text-size names form nine consecutive ids whose value order differs from name order:
         * little 0x7f070019, more_little 0x7f07001a, min 0x7f07001b, default 0x7f07001c, big
         * 0x7f07001d, more_big 0x7f07001e, max 0x7f07001f, bigbig 0x7f070020, bigbigbig
         * 0x7f070021.
         */
        public static final int big_text_size=0x7f07001d;
        public static final int bigbig_text_size=0x7f070020;
        public static final int bigbigbig_text_size=0x7f070021;
        /**
         * default_input_width (0x7f070023) and default_line_width (0x7f070022) are adjacent, with
         * default_line_width the lower value despite being listed second.
         */
        public static final int default_input_width=0x7f070023;
        public static final int default_line_width=0x7f070022;
        public static final int default_text_size=0x7f07001c;
        /**
         * The alert and actionsheet dimensions interleave just as the matching colors do:
         * textSize_alert_title is 0x7f07000b, textSize_actionsheet_title 0x7f07000c,
         * height_alert_title 0x7f07000d and height_actionsheet_title 0x7f07000e.
         */
        public static final int height_actionsheet_title=0x7f07000e;
        public static final int height_alert_button=0x7f070016;
        public static final int height_alert_title=0x7f07000d;
        public static final int home_title_bar_height=0x7f070003;
        public static final int little_text_size=0x7f070019;
        public static final int marginBottom_actionsheet_msg=0x7f070012;
        public static final int marginBottom_alert_msg=0x7f070011;
        public static final int margin_actionsheet_left_right=0x7f070014;
        public static final int margin_alert_left_right=0x7f070013;
        /**
         * The svprogresshuddefault dimensions run unbroken from padding_svprogresshuddefault at
         * 0x7f070004 to margintop_svprogresshuddefault_msg at 0x7f07000a, with the two
         * loading-image sizes at 0x7f070006 and 0x7f070007 inside that run.
         */
        public static final int margintop_svprogresshuddefault_msg=0x7f07000a;
        public static final int max_text_size=0x7f07001f;
        public static final int min_text_size=0x7f07001b;
        public static final int more_big_text_size=0x7f07001e;
        public static final int more_little_text_size=0x7f07001a;
        public static final int padding_svprogresshuddefault=0x7f070004;
        public static final int radius_alertview=0x7f070018;
        public static final int radius_svprogresshuddefault=0x7f070008;
        public static final int size_divier=0x7f070015;
        public static final int size_image_bigloading=0x7f070006;
        public static final int size_image_smallloading=0x7f070007;
        public static final int size_minwidth_svprogresshuddefault=0x7f070005;
        public static final int spacing_medium=0x7f070024;
        public static final int textSize_actionsheet_msg=0x7f070010;
        public static final int textSize_actionsheet_title=0x7f07000c;
        public static final int textSize_alert_button=0x7f070017;
        public static final int textSize_alert_msg=0x7f07000f;
        public static final int textSize_alert_title=0x7f07000b;
        public static final int textSize_svprogresshuddefault_msg=0x7f070009;
        /**
         * title_bar_height (0x7f070002) and home_title_bar_height (0x7f070003) are adjacent but
         * separate entries, so choosing the wrong name yields the neighbouring id.
         */
        public static final int title_bar_height=0x7f070002;
        /**
         * The last two entries, 0x7f070026 and 0x7f070027, are the highest dimension ids, so a new
         * dimension needs a literal outside 0x7f070000 to 0x7f070027 to stay unique.
         */
        public static final int umeng_socialize_pad_window_height=0x7f070026;
        public static final int umeng_socialize_pad_window_width=0x7f070027;
    }
    /**
     * Drawable ids, 376 constants from 0x7f020000 to 0x7f020177, listed so that each value is one
     * more than the line before. This makes numbered families such as icon_onload_1 to
     * icon_onload_8 consecutive, but the numbers come only from the literals: renaming an entry
     * changes nothing numerically, and a new one needs a literal unused in the 0x7f02 band.
     */
    public static final class Drawable {
        public static final int activity_body_bg=0x7f020000;
        public static final int apply_success_buttom_bg=0x7f020001;
        public static final int apply_success_dg=0x7f020002;
        public static final int apply_success_fh=0x7f020003;
        public static final int apply_success_fk=0x7f020004;
        public static final int apply_success_kxjt=0x7f020005;
        public static final int apply_success_sq=0x7f020006;
        public static final int apply_success_sxjt=0x7f020007;
        public static final int apply_success_ty=0x7f020008;
        public static final int area_bg=0x7f020009;
        public static final int area_down=0x7f02000a;
        public static final int area_icon=0x7f02000b;
        public static final int area_up=0x7f02000c;
        /**
         * assess_explain_1, assess_explain_2 and assess_explain_curve are consecutive at
         * 0x7f02000d to 0x7f02000f.
         */
        public static final int assess_explain_1=0x7f02000d;
        public static final int assess_explain_2=0x7f02000e;
        public static final int assess_explain_curve=0x7f02000f;
        /**
         * The four assesslog_ images run 0x7f020010 to 0x7f020013, each del or sc stem having a
         * prass and an unprass form; the names must be used exactly as declared, trailing
         * underscore included, since no other spelling is a field of this class.
         */
        public static final int assesslog_del_prass_=0x7f020010;
        public static final int assesslog_del_unprass=0x7f020011;
        public static final int assesslog_sc_prass=0x7f020012;
        public static final int assesslog_sc_unprass=0x7f020013;
        public static final int background_tab=0x7f020014;
        public static final int baimap_my_location=0x7f020015;
        public static final int bg1=0x7f020016;
        public static final int bg2=0x7f020017;
        public static final int bg_actionsheet_cancel=0x7f020018;
        public static final int bg_actionsheet_header=0x7f020019;
        public static final int bg_alert_header=0x7f02001a;
        public static final int bg_alertbutton_bottom=0x7f02001b;
        public static final int bg_alertbutton_left=0x7f02001c;
        public static final int bg_alertbutton_none=0x7f02001d;
        public static final int bg_alertbutton_right=0x7f02001e;
        public static final int bg_alertview_alert=0x7f02001f;
        public static final int bg_lingt=0x7f020020;
        public static final int bg_mymoney_header=0x7f020021;
        public static final int bg_overlay_gradient=0x7f020022;
        public static final int bg_svprogresshuddefault=0x7f020023;
        public static final int bg_user_setting_item=0x7f020024;
        public static final int bg_voice=0x7f020025;
        public static final int bg_wdcf=0x7f020026;
        /**
         * btn_access_right_arrow_normal, _press and _selector are consecutive at 0x7f020027,
         * 0x7f020028 and 0x7f020029; the selector is its own entry, separate from the two images
         * it sits beside.
         */
        public static final int btn_access_right_arrow_normal=0x7f020027;
        public static final int btn_access_right_arrow_press=0x7f020028;
        public static final int btn_access_right_arrow_selector=0x7f020029;
        public static final int btn_add=0x7f02002a;
        public static final int btn_assess_collect_press=0x7f02002b;
        public static final int btn_assess_del_press=0x7f02002c;
        public static final int btn_assess_remove_selector=0x7f02002d;
        public static final int btn_back_selector=0x7f02002e;
        public static final int btn_bg=0x7f02002f;
        public static final int btn_bg_gray=0x7f020030;
        public static final int btn_exchange_cancel=0x7f020031;
        public static final int btn_fhjgico=0x7f020032;
        /**
         * The colored button selectors btn_green_normal_selector (0x7f020033),
         * btn_orange_normal_selector (0x7f02003c) and btn_red_normal_selector (0x7f02003e) are not
         * adjacent, because the name sort places other btn_ entries between them.
         */
        public static final int btn_green_normal_selector=0x7f020033;
        public static final int btn_help_selector=0x7f020034;
        public static final int btn_icon_explain_selector=0x7f020035;
        public static final int btn_kspgico=0x7f020036;
        public static final int btn_listting_press=0x7f020037;
        public static final int btn_ljty=0x7f020038;
        public static final int btn_map_selector=0x7f020039;
        public static final int btn_money_showornot_press=0x7f02003a;
        public static final int btn_online_loan_cal_selector=0x7f02003b;
        public static final int btn_orange_normal_selector=0x7f02003c;
        public static final int btn_package_money_selector=0x7f02003d;
        public static final int btn_red_normal_selector=0x7f02003e;
        public static final int btn_right_press=0x7f02003f;
        public static final int btn_setting_press=0x7f020040;
        public static final int btn_tj=0x7f020041;
        public static final int call=0x7f020042;
        public static final int cancel_phone=0x7f020043;
        public static final int check_money_all=0x7f020044;
        public static final int check_my_data_sex=0x7f020045;
        public static final int check_show_mymoney=0x7f020046;
        public static final int circle=0x7f020047;
        public static final int circle_red=0x7f020048;
        public static final int com_tenpay_android_dialog_bg=0x7f020049;
        public static final int content_red_bg=0x7f02004a;
        /**
         * dhd_1 to dhd_3 are 0x7f02004b to 0x7f02004d, and the five dot entries follow at
         * 0x7f02004e to 0x7f020052, with dot_selected and dot_unselected last.
         */
        public static final int dhd_1=0x7f02004b;
        public static final int dhd_2=0x7f02004c;
        public static final int dhd_3=0x7f02004d;
        public static final int dot=0x7f02004e;
        public static final int dot_1=0x7f02004f;
        public static final int dot_orange=0x7f020050;
        public static final int dot_selected=0x7f020051;
        public static final int dot_unselected=0x7f020052;
        public static final int edit_bk=0x7f020053;
        public static final int entrust_intordcut1=0x7f020054;
        public static final int entrust_intordcut2=0x7f020055;
        public static final int entrust_intordcut3=0x7f020056;
        public static final int finger=0x7f020057;
        public static final int focus_show_line=0x7f020058;
        public static final int hbjj_bg_down=0x7f020059;
        public static final int hbjj_bg_up=0x7f02005a;
        public static final int hbjj_down=0x7f02005b;
        public static final int hbjj_up=0x7f02005c;
        /**
         * home_arrow_normal and home_arrow_press are 0x7f02005d and 0x7f02005e, while home_down
         * and home_up are 0x7f02005f and 0x7f020063; the up/down pair is split because
         * home_fubiao_guide, home_money and home_money_red sort between them.
         */
        public static final int home_arrow_normal=0x7f02005d;
        public static final int home_arrow_press=0x7f02005e;
        public static final int home_down=0x7f02005f;
        public static final int home_fubiao_guide=0x7f020060;
        public static final int home_money=0x7f020061;
        public static final int home_money_red=0x7f020062;
        public static final int home_up=0x7f020063;
        public static final int house_price_tendency=0x7f020064;
        public static final int ic_launcher=0x7f020065;
        public static final int ic_launcher_web=0x7f020066;
        public static final int ic_richpush_actionbar_back=0x7f020067;
        public static final int ic_richpush_actionbar_divider=0x7f020068;
        /**
         * The four ic_svstatus_ images run 0x7f020069 (error), 0x7f02006a (info), 0x7f02006b
         * (loading) and 0x7f02006c (success).
         */
        public static final int ic_svstatus_error=0x7f020069;
        public static final int ic_svstatus_info=0x7f02006a;
        public static final int ic_svstatus_loading=0x7f02006b;
        public static final int ic_svstatus_success=0x7f02006c;
        /**
         * icon_1 to icon_4 are consecutive from 0x7f02006d to 0x7f020070, so adding k to icon_1
         * gives icon_(1+k) for k from 0 to 3; for example 0x7f02006d + 2 = 0x7f02006f, the value
         * of icon_3.
         */
        public static final int icon_1=0x7f02006d;
        public static final int icon_2=0x7f02006e;
        public static final int icon_3=0x7f02006f;
        public static final int icon_4=0x7f020070;
        public static final int icon_address=0x7f020071;
        public static final int icon_allcheck=0x7f020072;
        public static final int icon_apply_loan=0x7f020073;
        public static final int icon_area_count=0x7f020074;
        public static final int icon_arrow_vertical=0x7f020075;
        public static final int icon_assess=0x7f020076;
        public static final int icon_bg_header=0x7f020077;
        public static final int icon_bg_touming=0x7f020078;
        public static final int icon_call=0x7f020079;
        public static final int icon_camera_defaut=0x7f02007a;
        public static final int icon_check_mydatat=0x7f02007b;
        public static final int icon_close=0x7f02007c;
        public static final int icon_close_marke=0x7f02007d;
        public static final int icon_closeedhandle=0x7f02007e;
        public static final int icon_collect=0x7f02007f;
        public static final int icon_collect_after=0x7f020080;
        public static final int icon_dt_marke=0x7f020081;
        public static final int icon_error_arrow=0x7f020082;
        /**
         * In each _normal/_press pair of this group, such as icon_explain (0x7f020083,
         * 0x7f020084), icon_help (0x7f02008a, 0x7f02008b) and icon_left (0x7f02008f, 0x7f020090),
         * the normal image holds the lower id, one below the press image.
         */
        public static final int icon_explain_normal=0x7f020083;
        public static final int icon_explain_press=0x7f020084;
        public static final int icon_fubiao=0x7f020085;
        public static final int icon_gj_marke=0x7f020086;
        public static final int icon_goto_pg_marke=0x7f020087;
        public static final int icon_gy_marke=0x7f020088;
        public static final int icon_header=0x7f020089;
        public static final int icon_help_normal=0x7f02008a;
        public static final int icon_help_press=0x7f02008b;
        public static final int icon_integral=0x7f02008c;
        public static final int icon_item_show_rimbg=0x7f02008d;
        public static final int icon_kde=0x7f02008e;
        public static final int icon_left_normal=0x7f02008f;
        public static final int icon_left_press=0x7f020090;
        /**
         * icon_level_1 to icon_level_6 run 0x7f020091 to 0x7f020096 without gaps, so level n in
         * 1..6 corresponds to icon_level_1 + (n - 1); for n = 4 that is 0x7f020091 + 3 =
         * 0x7f020094, the value of icon_level_4. An n outside 1..6 lands on a neighbour such as
         * icon_list_search at 0x7f020097.
         */
        public static final int icon_level_1=0x7f020091;
        public static final int icon_level_2=0x7f020092;
        public static final int icon_level_3=0x7f020093;
        public static final int icon_level_4=0x7f020094;
        public static final int icon_level_5=0x7f020095;
        public static final int icon_level_6=0x7f020096;
        public static final int icon_list_search=0x7f020097;
        public static final int icon_listing_press=0x7f020098;
        public static final int icon_listing_unpress=0x7f020099;
        public static final int icon_loading_default=0x7f02009a;
        public static final int icon_loading_failed=0x7f02009b;
        public static final int icon_loan=0x7f02009c;
        public static final int icon_loan_appay_count=0x7f02009d;
        public static final int icon_location_position=0x7f02009e;
        public static final int icon_login_header=0x7f02009f;
        public static final int icon_login_pople=0x7f0200a0;
        public static final int icon_longin_suo4=0x7f0200a1;
        public static final int icon_longin_xin6=0x7f0200a2;
        public static final int icon_map_normal=0x7f0200a3;
        public static final int icon_map_press=0x7f0200a4;
        public static final int icon_message_center=0x7f0200a5;
        public static final int icon_moner_unshow=0x7f0200a6;
        public static final int icon_money=0x7f0200a7;
        public static final int icon_money_map_area_show=0x7f0200a8;
        public static final int icon_money_show=0x7f0200a9;
        public static final int icon_my_baidu_location=0x7f0200aa;
        public static final int icon_mydata=0x7f0200ab;
        public static final int icon_mydata_sex_1=0x7f0200ac;
        public static final int icon_mydata_sex_2=0x7f0200ad;
        public static final int icon_mylocation=0x7f0200ae;
        public static final int icon_mymoney=0x7f0200af;
        public static final int icon_myrim=0x7f0200b0;
        public static final int icon_news=0x7f0200b1;
        public static final int icon_news_hous=0x7f0200b2;
        public static final int icon_not_login=0x7f0200b3;
        public static final int icon_notcheck=0x7f0200b4;
        public static final int icon_notshow_my_money=0x7f0200b5;
        /**
         * icon_onload_1 to icon_onload_8 occupy eight consecutive ids, 0x7f0200b6 through
         * 0x7f0200bd; frame i from 1 to 8 is icon_onload_1 + (i - 1), so frame 8 is 0x7f0200b6 + 7
         * = 0x7f0200bd, while i = 9 would reach icon_openedhandle at 0x7f0200be.
         */
        public static final int icon_onload_1=0x7f0200b6;
        public static final int icon_onload_2=0x7f0200b7;
        public static final int icon_onload_3=0x7f0200b8;
        public static final int icon_onload_4=0x7f0200b9;
        public static final int icon_onload_5=0x7f0200ba;
        public static final int icon_onload_6=0x7f0200bb;
        public static final int icon_onload_7=0x7f0200bc;
        public static final int icon_onload_8=0x7f0200bd;
        /**
         * icon_openedhandle (0x7f0200be) and icon_closeedhandle (0x7f02007e) are far apart because
         * they sort under different letters; both are image entries, unrelated in value to the
         * Attr ids openedHandle and closedHandle.
         */
        public static final int icon_openedhandle=0x7f0200be;
        public static final int icon_oval_black=0x7f0200bf;
        public static final int icon_oval_orange=0x7f0200c0;
        public static final int icon_panelhandle_bg=0x7f0200c1;
        public static final int icon_pgyan=0x7f0200c2;
        public static final int icon_pgz=0x7f0200c3;
        public static final int icon_phone=0x7f0200c4;
        public static final int icon_photo_desc=0x7f0200c5;
        public static final int icon_rectangle=0x7f0200c6;
        public static final int icon_red_markebg=0x7f0200c7;
        public static final int icon_search=0x7f0200c8;
        public static final int icon_search_box=0x7f0200c9;
        public static final int icon_select_what_show=0x7f0200ca;
        public static final int icon_share=0x7f0200cb;
        public static final int icon_show_center_adress=0x7f0200cc;
        public static final int icon_show_my_money=0x7f0200cd;
        public static final int icon_sm=0x7f0200ce;
        public static final int icon_smh=0x7f0200cf;
        public static final int icon_sswjg=0x7f0200d0;
        public static final int icon_submit_success=0x7f0200d1;
        public static final int icon_sybg=0x7f0200d2;
        public static final int icon_tel=0x7f0200d3;
        public static final int icon_tj=0x7f0200d4;
        public static final int icon_user_logo=0x7f0200d5;
        public static final int icon_user_setting_press=0x7f0200d6;
        public static final int icon_user_setting_unpress=0x7f0200d7;
        public static final int icon_verification_code=0x7f0200d8;
        public static final int icon_winxin=0x7f0200d9;
        public static final int icon_wz=0x7f0200da;
        public static final int icon_xuexiao_marke=0x7f0200db;
        public static final int icon_yfdk=0x7f0200dc;
        public static final int icon_yy_marke=0x7f0200dd;
        public static final int img_wdcfw=0x7f0200de;
        public static final int incon_right=0x7f0200df;
        public static final int incon_right_press=0x7f0200e0;
        public static final int item_bg_selector=0x7f0200e1;
        public static final int list_show_rim=0x7f0200e2;
        /**
         * The loan_ images start at loan_ddfk 0x7f0200e3 and end at loan_sq 0x7f0200f0; within
         * them loan_icon_1 to loan_icon_5 are consecutive at 0x7f0200ea to 0x7f0200ee.
         */
        public static final int loan_ddfk=0x7f0200e3;
        public static final int loan_explain_buttom_new=0x7f0200e4;
        public static final int loan_explain_case=0x7f0200e5;
        public static final int loan_explain_icon=0x7f0200e6;
        public static final int loan_explain_title_new=0x7f0200e7;
        public static final int loan_fk=0x7f0200e8;
        public static final int loan_hk=0x7f0200e9;
        public static final int loan_icon_1=0x7f0200ea;
        public static final int loan_icon_2=0x7f0200eb;
        public static final int loan_icon_3=0x7f0200ec;
        public static final int loan_icon_4=0x7f0200ed;
        public static final int loan_icon_5=0x7f0200ee;
        public static final int loan_sh=0x7f0200ef;
        public static final int loan_sq=0x7f0200f0;
        public static final int map_draw_bg=0x7f0200f1;
        public static final int map_drawsearch_c=0x7f0200f2;
        public static final int map_drawsearch_n=0x7f0200f3;
        public static final int morning_bg=0x7f0200f4;
        public static final int night_bg=0x7f0200f5;
        public static final int not_http_load=0x7f0200f6;
        public static final int online_loan_cal_normal=0x7f0200f7;
        public static final int online_loan_cal_press=0x7f0200f8;
        public static final int online_loan_person=0x7f0200f9;
        public static final int online_loan_question=0x7f0200fa;
        /**
         * press_asses_remove_all (0x7f0200fb) and unpress_asses_remove_all (0x7f020170) sort under
         * different letters and so lie far apart; neither value is derived from the other.
         */
        public static final int press_asses_remove_all=0x7f0200fb;
        public static final int rent_item_shoucizu=0x7f0200fc;
        public static final int rent_item_suishikan=0x7f0200fd;
        public static final int rent_main_circle_red_9=0x7f0200fe;
        public static final int rent_main_circle_red_bg=0x7f0200ff;
        public static final int richpush_btn_selector=0x7f020100;
        public static final int search_frame=0x7f020101;
        public static final int seekbar=0x7f020102;
        public static final int select_ordraw_map=0x7f020103;
        /**
         * The selector_ and shape_ drawables fill 0x7f020104 to 0x7f020110 as one block, with
         * shape_bottom and shape_bottom_press adjacent at 0x7f020106 and 0x7f020107.
         */
        public static final int selector_common_btn_left=0x7f020104;
        public static final int selector_dialog_btn=0x7f020105;
        public static final int shape_bottom=0x7f020106;
        public static final int shape_bottom_press=0x7f020107;
        public static final int shape_btn=0x7f020108;
        public static final int shape_edit_bg=0x7f020109;
        public static final int shape_first_edit_bg=0x7f02010a;
        public static final int shape_home_seek=0x7f02010b;
        public static final int shape_orange_circle=0x7f02010c;
        public static final int shape_rectangle_assess_explain=0x7f02010d;
        public static final int shape_rectangle_online_loan=0x7f02010e;
        public static final int shape_rectangle_strip=0x7f02010f;
        public static final int shape_seek=0x7f020110;
        public static final int show_mymoney_mapcircle=0x7f020111;
        /**
         * splash (0x7f020112) is an image entry; Layout.activity_splash and Style.splash_theme are
         * separate ids in other bands.
         */
        public static final int splash=0x7f020112;
        public static final int start_play=0x7f020113;
        public static final int tab_buttom_selector=0x7f020114;
        public static final int tab_mapfb=0x7f020115;
        public static final int tab_ss=0x7f020116;
        public static final int text_ic_expand=0x7f020117;
        public static final int title_bar_map_normal=0x7f020118;
        public static final int title_bar_map_press=0x7f020119;
        public static final int toast_border=0x7f02011a;
        public static final int trans_icon_bg=0x7f02011b;
        public static final int umeng_qq_selector=0x7f02011c;
        public static final int umeng_qqzone_selector=0x7f02011d;
        public static final int umeng_sina_selector=0x7f02011e;
        /**
         * Entries with the long shared prefix span 0x7f02011f to 0x7f02016c over 78 lines; the
         * shorter-prefixed selectors sit on either side, at 0x7f02011c to 0x7f02011e and at
         * 0x7f02016d to 0x7f02016f, continuing the same one-step sequence.
         */
        public static final int umeng_socialize_action_back=0x7f02011f;
        public static final int umeng_socialize_action_back_normal=0x7f020120;
        public static final int umeng_socialize_action_back_selected=0x7f020121;
        public static final int umeng_socialize_at_button=0x7f020122;
        public static final int umeng_socialize_at_normal=0x7f020123;
        public static final int umeng_socialize_at_selected=0x7f020124;
        public static final int umeng_socialize_bind_bg=0x7f020125;
        public static final int umeng_socialize_button_blue=0x7f020126;
        public static final int umeng_socialize_button_grey=0x7f020127;
        public static final int umeng_socialize_button_grey_blue=0x7f020128;
        public static final int umeng_socialize_button_login=0x7f020129;
        public static final int umeng_socialize_button_login_normal=0x7f02012a;
        public static final int umeng_socialize_button_login_pressed=0x7f02012b;
        public static final int umeng_socialize_button_red=0x7f02012c;
        public static final int umeng_socialize_button_red_blue=0x7f02012d;
        public static final int umeng_socialize_button_white=0x7f02012e;
        public static final int umeng_socialize_button_white_blue=0x7f02012f;
        public static final int umeng_socialize_default_avatar=0x7f020130;
        public static final int umeng_socialize_douban_off=0x7f020131;
        public static final int umeng_socialize_douban_on=0x7f020132;
        public static final int umeng_socialize_facebook=0x7f020133;
        public static final int umeng_socialize_fetch_image=0x7f020134;
        public static final int umeng_socialize_follow_check=0x7f020135;
        public static final int umeng_socialize_follow_off=0x7f020136;
        public static final int umeng_socialize_follow_on=0x7f020137;
        public static final int umeng_socialize_google=0x7f020138;
        public static final int umeng_socialize_light_bar_bg=0x7f020139;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f02013a;
        public static final int umeng_socialize_location_ic=0x7f02013b;
        public static final int umeng_socialize_location_off=0x7f02013c;
        public static final int umeng_socialize_location_on=0x7f02013d;
        public static final int umeng_socialize_nav_bar_bg=0x7f02013e;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f02013f;
        public static final int umeng_socialize_oauth_check=0x7f020140;
        public static final int umeng_socialize_oauth_check_off=0x7f020141;
        public static final int umeng_socialize_oauth_check_on=0x7f020142;
        public static final int umeng_socialize_qq_off=0x7f020143;
        public static final int umeng_socialize_qq_on=0x7f020144;
        public static final int umeng_socialize_qzone_off=0x7f020145;
        public static final int umeng_socialize_qzone_on=0x7f020146;
        public static final int umeng_socialize_refersh=0x7f020147;
        public static final int umeng_socialize_renren_off=0x7f020148;
        public static final int umeng_socialize_renren_on=0x7f020149;
        public static final int umeng_socialize_search_icon=0x7f02014a;
        public static final int umeng_socialize_shape_solid_black=0x7f02014b;
        public static final int umeng_socialize_shape_solid_grey=0x7f02014c;
        public static final int umeng_socialize_share_music=0x7f02014d;
        public static final int umeng_socialize_share_pic=0x7f02014e;
        public static final int umeng_socialize_share_to_button=0x7f02014f;
        public static final int umeng_socialize_share_transparent_corner=0x7f020150;
        public static final int umeng_socialize_share_video=0x7f020151;
        public static final int umeng_socialize_shareboard_item_background=0x7f020152;
        public static final int umeng_socialize_sidebar_normal=0x7f020153;
        public static final int umeng_socialize_sidebar_selected=0x7f020154;
        public static final int umeng_socialize_sidebar_selector=0x7f020155;
        public static final int umeng_socialize_sina_off=0x7f020156;
        public static final int umeng_socialize_sina_on=0x7f020157;
        public static final int umeng_socialize_title_back_bt=0x7f020158;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020159;
        public static final int umeng_socialize_title_back_bt_selected=0x7f02015a;
        public static final int umeng_socialize_title_right_bt=0x7f02015b;
        public static final int umeng_socialize_title_right_bt_normal=0x7f02015c;
        public static final int umeng_socialize_title_right_bt_selected=0x7f02015d;
        public static final int umeng_socialize_title_tab_button_left=0x7f02015e;
        public static final int umeng_socialize_title_tab_button_right=0x7f02015f;
        public static final int umeng_socialize_title_tab_left_normal=0x7f020160;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f020161;
        public static final int umeng_socialize_title_tab_right_normal=0x7f020162;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020163;
        public static final int umeng_socialize_twitter=0x7f020164;
        public static final int umeng_socialize_tx_off=0x7f020165;
        public static final int umeng_socialize_tx_on=0x7f020166;
        public static final int umeng_socialize_wechat=0x7f020167;
        public static final int umeng_socialize_wechat_gray=0x7f020168;
        public static final int umeng_socialize_window_shadow_pad=0x7f020169;
        public static final int umeng_socialize_wxcircle=0x7f02016a;
        public static final int umeng_socialize_wxcircle_gray=0x7f02016b;
        public static final int umeng_socialize_x_button=0x7f02016c;
        public static final int umeng_tencent_selector=0x7f02016d;
        public static final int umeng_weixin_circle_selector=0x7f02016e;
        public static final int umeng_weixin_selector=0x7f02016f;
        public static final int unpress_asses_remove_all=0x7f020170;
        /**
         * verificode_normal_bg and verificode_press_bg are adjacent at 0x7f020171 and 0x7f020172.
         */
        public static final int verificode_normal_bg=0x7f020171;
        public static final int verificode_press_bg=0x7f020172;
        public static final int weixin=0x7f020173;
        public static final int welcom_dot_selector=0x7f020174;
        public static final int xiaohao_logo=0x7f020175;
        public static final int xlistview_arrow=0x7f020176;
        /**
         * xml_list_divider closes the group at 0x7f020177, the highest Drawable id; 0x177 is 375,
         * one less than the 376 entries because numbering starts at 0x7f020000.
         */
        public static final int xml_list_divider=0x7f020177;
    }
    /**
     * View ids, 536 lines with values from 0x7f050000 (left) up to 0x7f050217 (action_settings).
     * Unlike Drawable or Layout, listing order and value order differ here, so an entry's value
     * cannot be inferred from its neighbours; only the literal beside each name counts. References
     * must use the class name Id2 as declared.
     */
    public static final class Id2 {
        /**
         * FILL (0x7f050006) and STROKE (0x7f050005) are the only names in full capitals; with
         * ImageView01 they head the listing because capitals sort before lower case, not because
         * their values are lowest.
         */
        public static final int FILL=0x7f050006;
        public static final int ImageView01=0x7f05004e;
        public static final int STROKE=0x7f050005;
        /**
         * action_settings is 0x7f050217 here and 0x7f090001 in Strings; the two share a simple
         * name but not a value, so the qualifying class alone decides which one a reference means.
         */
        public static final int action_settings=0x7f050217;
        public static final int actionbarLayoutId=0x7f050170;
        public static final int alertButtonListView=0x7f05017d;
        public static final int area_price_tread=0x7f050108;
        public static final int assess=0x7f0500fc;
        public static final int banner=0x7f05013d;
        public static final int bmapView=0x7f050083;
        public static final int bottom=0x7f050008;
        /**
         * btn_1, btn_2 and btn_3 do not follow their digits: btn_1 is 0x7f050133, btn_3 is
         * 0x7f050134 and btn_2 is 0x7f050135, so adding 1 to btn_1 gives btn_3, not btn_2, and
         * each must be named directly.
         */
        public static final int btn_1=0x7f050133;
        public static final int btn_2=0x7f050135;
        public static final int btn_3=0x7f050134;
        public static final int btn_login=0x7f050097;
        public static final int btn_online_loan_verification=0x7f0500e0;
        public static final int btn_package_loan=0x7f0500c3;
        public static final int btn_removeall=0x7f050076;
        public static final int btn_start_location=0x7f0500a1;
        public static final int btn_sure=0x7f0500ba;
        public static final int btn_verification=0x7f050096;
        public static final int button=0x7f0500f7;
        /**
         * The check-box ids cb_checked (0x7f05016d), cb_select_draw (0x7f050192) and
         * cb_show_my_money (0x7f0501f9) share only a prefix; their values are unrelated.
         */
        public static final int cb_checked=0x7f05016d;
        public static final int cb_select_draw=0x7f050192;
        public static final int cb_show_my_money=0x7f0501f9;
        /**
         * circleProgressBar (0x7f05020c) sits near the top of the band beside ivBigLoading
         * (0x7f05020a), ivSmallLoading (0x7f05020b) and tvMsg (0x7f05020d).
         */
        public static final int circleProgressBar=0x7f05020c;
        public static final int city_celect=0x7f05009b;
        public static final int content_container=0x7f05017c;
        public static final int content_frame=0x7f050128;
        public static final int delete=0x7f0500fd;
        public static final int divider_line1=0x7f05012d;
        /**
         * The edt_access_ fields interleave with label and arrow ids in a repeating pattern from
         * 0x7f05001d: tv_access_bt1 0x1d, edt_access_ldInfo 0x1e, iv_access_arrow1 0x1f, then
         * tv_access_bt4 0x20, edt_access_szcs 0x21, iv_access_arrow4 0x22, and so on up to
         * edt_access_mjInfo at 0x7f05002b (all prefixed 0x7f05).
         */
        public static final int edt_access_cxInfo=0x7f050028;
        public static final int edt_access_hhInfo=0x7f050025;
        public static final int edt_access_lczs=0x7f050023;
        public static final int edt_access_ldInfo=0x7f05001e;
        public static final int edt_access_mjInfo=0x7f05002b;
        public static final int edt_access_szcs=0x7f050021;
        /**
         * The five edt_add_ fields span 0x7f050034 to 0x7f050039, with tv_access_bt8 at 0x7f050038
         * between edt_add_lpmc (0x7f050037) and edt_add_lpdz (0x7f050039).
         */
        public static final int edt_add_lpcs=0x7f050035;
        public static final int edt_add_lpdz=0x7f050039;
        public static final int edt_add_lpmc=0x7f050037;
        public static final int edt_add_lpqy=0x7f050036;
        public static final int edt_add_lpsf=0x7f050034;
        public static final int edt_content=0x7f050132;
        public static final int edt_home_search_box_txt=0x7f050144;
        /**
         * The three edt_online_loan_input_ fields (money 0x7f0500d9, phone 0x7f0500dd,
         * verification_code 0x7f0500df) alternate with iv_access_bt1 to iv_access_bt3 at
         * 0x7f0500da, 0x7f0500dc and 0x7f0500de, with tv_access_arrow1 at 0x7f0500db.
         */
        public static final int edt_online_loan_input_money=0x7f0500d9;
        public static final int edt_online_loan_input_phone=0x7f0500dd;
        public static final int edt_online_loan_input_verification_code=0x7f0500df;
        public static final int edt_search=0x7f0501ab;
        public static final int edt_sy_report_name=0x7f0500ef;
        public static final int edt_sy_report_phone=0x7f0500f0;
        /**
         * etName, et_phone, et_search and et_yzm follow a different naming style from the edt_
         * fields; each is a separate id and must be spelled exactly as declared.
         */
        public static final int etName=0x7f0500f9;
        public static final int et_phone=0x7f050094;
        public static final int et_search=0x7f050153;
        public static final int et_yzm=0x7f050095;
        public static final int flyt_select_content=0x7f05001c;
        public static final int flyt_window_panle=0x7f05001b;
        public static final int fullWebView=0x7f050174;
        public static final int fullscreen=0x7f050003;
        public static final int had_dingwei_city=0x7f05009c;
        public static final int header=0x7f0501cd;
        public static final int home_main_line=0x7f05013c;
        public static final int home_search_box=0x7f050141;
        public static final int ic_assess_search_box=0x7f05011b;
        public static final int ic_mymoney_header=0x7f0500bf;
        public static final int imageView1=0x7f050046;
        public static final int imageView2=0x7f05004c;
        public static final int imgRichpushBtnBack=0x7f050171;
        public static final int imgView=0x7f050172;
        public static final int indicator1=0x7f05013e;
        public static final int indicator2=0x7f05013f;
        public static final int indicator3=0x7f050140;
        public static final int ivBigLoading=0x7f05020a;
        public static final int ivSmallLoading=0x7f05020b;
        /**
         * From 0x7f050109 to 0x7f050113 the rl_ and iv_ ids alternate with three text ids: rl_1
         * 0x109, iv_1 0x10a, rl_2 0x10b, iv_2 0x10c, main_yykf_tv_dai_ban 0x10d, rl_3 0x10e, iv_3
         * 0x10f, main_kfrc_tv_dai_ban 0x110, rl_4 0x111, iv_4 0x112, main_mine_tv_dai_ban 0x113.
         * So iv_2 minus iv_1 is 2 but iv_3 minus iv_2 is 3, and no fixed step reaches them.
         */
        public static final int iv_1=0x7f05010a;
        public static final int iv_2=0x7f05010c;
        public static final int iv_3=0x7f05010f;
        public static final int iv_4=0x7f050112;
        public static final int iv_about=0x7f050209;
        /**
         * The iv_access_arrow numbers skip 2 and 3, as the tv_access_bt numbers jump from bt1 to
         * bt4; the gap is only in the names, since their values sit three apart in the interleaved
         * run from 0x7f05001d.
         */
        public static final int iv_access_arrow1=0x7f05001f;
        public static final int iv_access_arrow4=0x7f050022;
        public static final int iv_access_arrow5=0x7f050026;
        public static final int iv_access_arrow6=0x7f050029;
        public static final int iv_access_bt1=0x7f0500da;
        public static final int iv_access_bt2=0x7f0500dc;
        public static final int iv_access_bt3=0x7f0500de;
        public static final int iv_access_error_arrow=0x7f050030;
        public static final int iv_access_thumbnail_houses=0x7f050018;
        public static final int iv_again_location=0x7f050191;
        public static final int iv_allchecked=0x7f0500c1;
        /**
         * iv_app_logo (0x7f05000e), tv_app_name (0x7f05000d) and title (0x7f05000c) come straight
         * after selected_view, the last of the twelve lowest ids, and are followed by wv_about_us
         * at 0x7f05000f.
         */
        public static final int iv_app_logo=0x7f05000e;
        public static final int iv_assess=0x7f050205;
        /**
         * iv_assess_result_level is 0x7f050070, inside the assess-result run that starts at
         * title_assess_result 0x7f050054 and ends at rlyt_assess_result_yfdk 0x7f050074.
         */
        public static final int iv_assess_result_level=0x7f050070;
        public static final int iv_back=0x7f050151;
        public static final int iv_bmrightpress=0x7f05016a;
        public static final int iv_call=0x7f050122;
        public static final int iv_camera=0x7f0500b5;
        public static final int iv_center_location=0x7f050196;
        public static final int iv_checked=0x7f0501a3;
        public static final int iv_close_bmap=0x7f0501ac;
        public static final int iv_collect=0x7f050104;
        public static final int iv_draw=0x7f050190;
        public static final int iv_fubiao=0x7f050137;
        public static final int iv_header=0x7f0501f2;
        public static final int iv_home_search_box_icon=0x7f050143;
        public static final int iv_homeupOrdown=0x7f05016b;
        public static final int iv_house_details_thumbnail=0x7f050079;
        public static final int iv_icon=0x7f050105;
        public static final int iv_integral=0x7f050203;
        public static final int iv_list=0x7f050155;
        public static final int iv_load_again=0x7f050088;
        public static final int iv_loan=0x7f0501ff;
        public static final int iv_marke=0x7f0500f8;
        public static final int iv_messsage=0x7f050199;
        public static final int iv_my_data=0x7f050201;
        public static final int iv_name=0x7f0500ff;
        public static final int iv_online_loan_person=0x7f050188;
        public static final int iv_online_loan_thumbnail_houses=0x7f0500cb;
        public static final int iv_price_upordowm=0x7f050148;
        public static final int iv_rlyt_mymoney=0x7f050207;
        public static final int iv_search=0x7f0501aa;
        public static final int iv_show_message=0x7f0501f7;
        public static final int iv_show_phone=0x7f0501a7;
        public static final int iv_state=0x7f05018d;
        public static final int iv_tread=0x7f050107;
        public static final int iv_villagename=0x7f050168;
        public static final int lay_down=0x7f050009;
        public static final int lc_housedata=0x7f05014a;
        public static final int lchart_houses_details_trend=0x7f050080;
        /**
         * The twelve lowest ids, 0x7f050000 to 0x7f05000b, go in order to left, right, margin,
         * fullscreen, none, STROKE, FILL, top, bottom, lay_down, pull_out and selected_view, names
         * that the listing scatters across the whole group.
         */
        public static final int left=0x7f050000;
        public static final int linearLayout1=0x7f050106;
        public static final int listView=0x7f0501bf;
        public static final int ll=0x7f050091;
        public static final int ll_menu=0x7f0500fb;
        /**
         * llyt_1 (0x7f050012) and llyt_2 (0x7f050014) are two apart, with tv_access_houses_name at
         * 0x7f050013 between them, inside an unbroken run from sv_access_content_view (0x7f050011)
         * to flyt_select_content (0x7f05001c).
         */
        public static final int llyt_1=0x7f050012;
        public static final int llyt_2=0x7f050014;
        public static final int llyt_assess_lpxxms=0x7f050055;
        public static final int llyt_assess_result_xqmc=0x7f050056;
        public static final int llyt_center_location=0x7f050194;
        public static final int llyt_first_item=0x7f05009e;
        /**
         * llyt_l1, llyt_l2 and llyt_l3 are consecutive at 0x7f05015a to 0x7f05015c, followed
         * directly by llyt_qyjj at 0x7f05015d.
         */
        public static final int llyt_l1=0x7f05015a;
        public static final int llyt_l2=0x7f05015b;
        public static final int llyt_l3=0x7f05015c;
        public static final int llyt_layout2=0x7f0500e6;
        public static final int llyt_list_item=0x7f0500fe;
        public static final int llyt_main_bg=0x7f05013a;
        public static final int llyt_marke_show_message=0x7f050197;
        public static final int llyt_mymoney=0x7f0501f8;
        public static final int llyt_mymoney_buttom=0x7f0500c0;
        public static final int llyt_mymoney_center=0x7f0500bd;
        public static final int llyt_one_line=0x7f050129;
        public static final int llyt_online_loan_description=0x7f050187;
        public static final int llyt_open_city=0x7f0500a2;
        public static final int llyt_qyjj=0x7f05015d;
        public static final int llyt_search_clearall=0x7f050166;
        public static final int llyt_search_item_content=0x7f050163;
        public static final int llyt_search_show=0x7f0500e3;
        public static final int llyt_show=0x7f050092;
        public static final int llyt_show_data=0x7f05016e;
        public static final int llyt_show_message=0x7f0501f6;
        public static final int llyt_show_money=0x7f0501fa;
        public static final int llyt_show_myMoney=0x7f0500ee;
        public static final int llyt_show_rim_village=0x7f0500ea;
        public static final int llyt_showriches=0x7f0501f3;
        public static final int llyt_total_money=0x7f05019e;
        public static final int llyt_two_line=0x7f05012e;
        public static final int llyt_type_manager=0x7f0500af;
        /**
         * loAlertButtons (0x7f050181) and loAlertHeader (0x7f05014d) use camelCase like the
         * tvAlert ids and lie far apart in value despite the shared stem.
         */
        public static final int loAlertButtons=0x7f050181;
        public static final int loAlertHeader=0x7f05014d;
        public static final int loadingIv=0x7f0501a5;
        /**
         * The lv_ list ids are spread from lv_sarch at 0x7f050033 to lv_popu at 0x7f0501a9; each
         * keeps its declared spelling, and a reference under any other spelling is not a field of
         * this class.
         */
        public static final int lv_alert_list_base=0x7f05017a;
        public static final int lv_assess=0x7f050077;
        public static final int lv_city=0x7f0500a5;
        public static final int lv_integer=0x7f050136;
        public static final int lv_loan=0x7f05008f;
        public static final int lv_message=0x7f05009a;
        public static final int lv_money=0x7f0500be;
        public static final int lv_popu=0x7f0501a9;
        public static final int lv_sarch=0x7f050033;
        public static final int lv_show_house_message=0x7f05014c;
        public static final int lv_show_rim_village=0x7f050193;
        public static final int lv_show_search=0x7f0500e9;
        public static final int lv_showrim=0x7f0500e7;
        public static final int main_content=0x7f050099;
        public static final int main_kfrc_tv_dai_ban=0x7f050110;
        public static final int main_mine_tv_dai_ban=0x7f050113;
        public static final int main_yykf_tv_dai_ban=0x7f05010d;
        public static final int margin=0x7f050002;
        public static final int my_contentview=0x7f050098;
        public static final int none=0x7f050004;
        public static final int outmost_container=0x7f05017b;
        /**
         * panelCount (0x7f0500eb) and panelHandle (0x7f0500ec) are view ids, unrelated to
         * Attr.handle and to Styleable.Panel, whose values lie in the 0x7f01 band.
         */
        public static final int panelCount=0x7f0500eb;
        public static final int panelHandle=0x7f0500ec;
        public static final int pb=0x7f0501a6;
        public static final int pb_location=0x7f05009f;
        public static final int pb_open_city=0x7f0500a3;
        public static final int phone=0x7f050093;
        public static final int progress_bar_parent=0x7f0501d8;
        public static final int pull_out=0x7f05000a;
        public static final int qq=0x7f05012c;
        public static final int qzone=0x7f05012f;
        /**
         * rgup_sex (0x7f0500a9) is followed by radioMale (0x7f0500aa) and radioFemale
         * (0x7f0500ab), then rgup_type, type_personal and type_manager at 0x7f0500ac to
         * 0x7f0500ae, six consecutive ids in all.
         */
        public static final int radioFemale=0x7f0500ab;
        public static final int radioMale=0x7f0500aa;
        public static final int relativeLayout1=0x7f050050;
        public static final int resetAssess=0x7f0501a1;
        public static final int rgup_sex=0x7f0500a9;
        public static final int rgup_type=0x7f0500ac;
        public static final int right=0x7f050001;
        public static final int rl_1=0x7f050109;
        public static final int rl_2=0x7f05010b;
        public static final int rl_3=0x7f05010e;
        public static final int rl_4=0x7f050111;
        public static final int rl_title=0x7f050115;
        public static final int rlyt_about=0x7f050208;
        /**
         * The rlyt_access_ ids are not grouped in value: rlyt_access_startaccess is 0x7f05002d,
         * rlyt_access_fragment 0x7f05002f and rlyt_access_houses_details 0x7f0500ca.
         */
        public static final int rlyt_access_fragment=0x7f05002f;
        public static final int rlyt_access_houses_details=0x7f0500ca;
        public static final int rlyt_access_startaccess=0x7f05002d;
        public static final int rlyt_add_lpxx_submit=0x7f05003a;
        public static final int rlyt_add_result_jxtj=0x7f050044;
        public static final int rlyt_add_result_pgqt=0x7f050045;
        public static final int rlyt_all_size=0x7f05018e;
        public static final int rlyt_apply_success_center=0x7f05004a;
        public static final int rlyt_assess=0x7f050204;
        public static final int rlyt_assess_report_submit=0x7f050053;
        /**
         * Three rlyt_assess_result_ ids are listed dhdk, pgbg, yfdk but valued 0x7f050073,
         * 0x7f050072 and 0x7f050074, so pgbg is the lowest of the three.
         */
        public static final int rlyt_assess_result_dhdk=0x7f050073;
        public static final int rlyt_assess_result_pgbg=0x7f050072;
        public static final int rlyt_assess_result_yfdk=0x7f050074;
        public static final int rlyt_assess_title_center=0x7f050119;
        public static final int rlyt_bddh=0x7f050121;
        public static final int rlyt_draw_bg=0x7f05018f;
        public static final int rlyt_home_container=0x7f050139;
        public static final int rlyt_home_main_hbzf=0x7f050161;
        public static final int rlyt_home_parent=0x7f050138;
        public static final int rlyt_houses_details=0x7f050058;
        public static final int rlyt_integral_shop=0x7f050202;
        public static final int rlyt_left=0x7f050116;
        public static final int rlyt_loan=0x7f0501fe;
        /**
         * rlyt_menu1 (0x7f0501a0) and rlyt_menu2 (0x7f0501a2) straddle resetAssess at 0x7f0501a1,
         * and iv_checked follows at 0x7f0501a3.
         */
        public static final int rlyt_menu1=0x7f0501a0;
        public static final int rlyt_menu2=0x7f0501a2;
        public static final int rlyt_my_data=0x7f050200;
        public static final int rlyt_mymoney=0x7f050206;
        public static final int rlyt_mymoney_empty=0x7f0500c4;
        public static final int rlyt_mymoney_startassess=0x7f0500c5;
        public static final int rlyt_online_loan_2=0x7f0500cf;
        public static final int rlyt_online_loan_xqmc=0x7f0500cc;
        public static final int rlyt_package_loan_money=0x7f0500c7;
        public static final int rlyt_photo_desc=0x7f0500bb;
        public static final int rlyt_progress_dialog=0x7f0501a8;
        public static final int rlyt_right=0x7f05011a;
        public static final int rlyt_search_add_lpxx=0x7f0500e5;
        public static final int rlyt_search_box=0x7f050154;
        public static final int rlyt_search_history=0x7f050032;
        public static final int rlyt_search_wjg=0x7f0500e4;
        public static final int rlyt_show_assess_search=0x7f050031;
        public static final int rlyt_show_houses_value=0x7f050086;
        public static final int rlyt_show_rim=0x7f050084;
        public static final int rlyt_show_search=0x7f0500e8;
        public static final int rlyt_sy_report_pgqt=0x7f0500f5;
        public static final int rlyt_sy_report_return_result=0x7f0500f4;
        public static final int rlyt_sy_report_submit=0x7f0500f1;
        public static final int rlyt_title_search=0x7f050152;
        public static final int rtv_assess_result_house_value=0x7f05006d;
        public static final int rtv_assess_result_kde=0x7f05006f;
        /**
         * search_box here (0x7f050078) and Layout.search_box (0x7f030055) share a name but not a
         * value; only the enclosing class tells them apart.
         */
        public static final int search_box=0x7f050078;
        public static final int search_text=0x7f0501be;
        public static final int section=0x7f0501bc;
        public static final int selected_view=0x7f05000b;
        public static final int sina=0x7f050130;
        public static final int slideBar=0x7f0501c0;
        /**
         * slidingmenumain is 0x7f0501ad here and 0x7f030058 in Layout; likewise content_frame is
         * 0x7f050128 here and 0x7f030026 there, and home_search_box 0x7f050141 here and 0x7f03002d
         * there.
         */
        public static final int slidingmenumain=0x7f0501ad;
        public static final int sv_access_content_view=0x7f050011;
        public static final int sv_online_loan_content=0x7f0500c6;
        public static final int sv_outmost_container=0x7f050185;
        public static final int sv_show_data=0x7f0500a6;
        public static final int swipe=0x7f0500fa;
        public static final int tabs=0x7f05008b;
        public static final int tencent=0x7f050131;
        public static final int textView1=0x7f050047;
        public static final int textView2=0x7f05004d;
        public static final int textView3=0x7f05004b;
        public static final int title=0x7f05000c;
        public static final int titleLayout=0x7f050150;
        public static final int title_assess=0x7f050010;
        public static final int title_assess_result=0x7f050054;
        public static final int title_bar=0x7f050051;
        public static final int top=0x7f050007;
        /**
         * The camelCase tvAlert ids (tvAlert 0x7f050157, tvAlertCancel 0x7f05017e, tvAlertMsg
         * 0x7f05014f, tvAlertTitle 0x7f05014e) are distinct from the snake_case tv_alert_ ids,
         * which lie in 0x7f050175 to 0x7f050184.
         */
        public static final int tvAlert=0x7f050157;
        public static final int tvAlertCancel=0x7f05017e;
        public static final int tvAlertMsg=0x7f05014f;
        public static final int tvAlertTitle=0x7f05014e;
        public static final int tvMsg=0x7f05020d;
        public static final int tvRichpushTitle=0x7f050173;
        /**
         * tv_access_arrow1 (0x7f0500db) and tv_access_arrow7 (0x7f05002c) share a stem but sit far
         * apart: the first lies among the online-loan inputs, the second closes the access run
         * that starts at 0x7f05001d.
         */
        public static final int tv_access_arrow1=0x7f0500db;
        public static final int tv_access_arrow7=0x7f05002c;
        public static final int tv_access_bt1=0x7f05001d;
        public static final int tv_access_bt4=0x7f050020;
        public static final int tv_access_bt5=0x7f050024;
        public static final int tv_access_bt6=0x7f050027;
        public static final int tv_access_bt7=0x7f05002a;
        public static final int tv_access_bt8=0x7f050038;
        public static final int tv_access_houses_address=0x7f05001a;
        public static final int tv_access_houses_address_key=0x7f050019;
        public static final int tv_access_houses_average_price=0x7f050016;
        public static final int tv_access_houses_average_price_dw=0x7f050017;
        public static final int tv_access_houses_average_price_key=0x7f050015;
        public static final int tv_access_houses_name=0x7f050013;
        public static final int tv_access_houses_name_key=0x7f0500cd;
        public static final int tv_access_startaccess=0x7f05002e;
        public static final int tv_add_lpxx=0x7f05003c;
        public static final int tv_add_lpxx_submit=0x7f05003b;
        public static final int tv_add_result_lpcs=0x7f050040;
        public static final int tv_add_result_lpdz=0x7f050043;
        public static final int tv_add_result_lpmc=0x7f050042;
        public static final int tv_add_result_lpqy=0x7f050041;
        public static final int tv_add_result_lpsf=0x7f05003f;
        public static final int tv_adress=0x7f0500b8;
        public static final int tv_adress1=0x7f0500b1;
        public static final int tv_alert_call_cancel=0x7f050177;
        public static final int tv_alert_call_message=0x7f050176;
        public static final int tv_alert_call_phone=0x7f050178;
        public static final int tv_alert_call_title=0x7f050175;
        public static final int tv_alert_exit_app_message=0x7f050183;
        public static final int tv_alert_exit_app_sure=0x7f050184;
        public static final int tv_alert_exit_app_title=0x7f050182;
        public static final int tv_alert_list_title=0x7f050179;
        public static final int tv_app_name=0x7f05000d;
        public static final int tv_apply_loan=0x7f0501fc;
        public static final int tv_apply_success_ggy=0x7f05004f;
        public static final int tv_apply_success_jxpg=0x7f050048;
        public static final int tv_apply_success_sqlc=0x7f050049;
        public static final int tv_area=0x7f050100;
        /**
         * Each tv_assess_result_ field that has a _key label sits one above it: cxxx_key
         * 0x7f050064 and cxxx 0x7f050065, hhxx_key 0x7f050062 and hhxx 0x7f050063, lcxx_key
         * 0x7f050060 and lcxx 0x7f050061. Where a _dw id exists it follows the value, as with
         * djxx_key 0x7f050069, djxx 0x7f05006a and djxx_dw 0x7f05006b.
         */
        public static final int tv_assess_result_cxxx=0x7f050065;
        public static final int tv_assess_result_cxxx_key=0x7f050064;
        public static final int tv_assess_result_djxx=0x7f05006a;
        public static final int tv_assess_result_djxx_dw=0x7f05006b;
        public static final int tv_assess_result_djxx_key=0x7f050069;
        public static final int tv_assess_result_dksm=0x7f050071;
        public static final int tv_assess_result_hhxx=0x7f050063;
        public static final int tv_assess_result_hhxx_key=0x7f050062;
        public static final int tv_assess_result_lcxx=0x7f050061;
        public static final int tv_assess_result_lcxx_key=0x7f050060;
        public static final int tv_assess_result_ldmc=0x7f05005f;
        public static final int tv_assess_result_ldmc_key=0x7f05005e;
        public static final int tv_assess_result_mj_dw=0x7f050068;
        public static final int tv_assess_result_mj_key=0x7f050066;
        public static final int tv_assess_result_mjxx=0x7f050067;
        public static final int tv_assess_result_xqdz=0x7f05005d;
        public static final int tv_assess_result_xqdz_key=0x7f05005c;
        public static final int tv_assess_result_xqjj=0x7f05005a;
        public static final int tv_assess_result_xqjj_dw=0x7f05005b;
        public static final int tv_assess_result_xqmc=0x7f050057;
        /**
         * tv_assess_rmb (0x7f05006c) and tv_assess_rmb2 (0x7f05006e) bracket
         * rtv_assess_result_house_value at 0x7f05006d, with rtv_assess_result_kde next at
         * 0x7f05006f.
         */
        public static final int tv_assess_rmb=0x7f05006c;
        public static final int tv_assess_rmb2=0x7f05006e;
        public static final int tv_assesslog=0x7f050075;
        public static final int tv_back=0x7f050117;
        public static final int tv_banner_title=0x7f050158;
        public static final int tv_cityname=0x7f050118;
        public static final int tv_collect=0x7f050126;
        public static final int tv_collect1=0x7f05019d;
        public static final int tv_content=0x7f050159;
        public static final int tv_customer=0x7f05018c;
        public static final int tv_data=0x7f050102;
        public static final int tv_desc=0x7f05019b;
        public static final int tv_dexplain=0x7f050124;
        public static final int tv_dj=0x7f050146;
        public static final int tv_explain=0x7f05011d;
        public static final int tv_grade=0x7f050156;
        public static final int tv_home_main_areaname=0x7f05015e;
        public static final int tv_home_main_dw=0x7f050160;
        public static final int tv_home_main_hbzf=0x7f050162;
        public static final int tv_home_main_kx=0x7f05013b;
        public static final int tv_home_main_qyjj=0x7f05015f;
        public static final int tv_houses_details=0x7f050059;
        /**
         * The tv_houses_details_ key/value pairs are consecutive, key first, for xqmc (0x7f05007a,
         * 0x7f05007b), xqjj (0x7f05007c, 0x7f05007d), xqdz (0x7f05007e, 0x7f05007f) and jzlb
         * (0x7f050081, 0x7f050082); wzjzb breaks the pattern, with key 0x7f050085 and value
         * 0x7f050087 and rlyt_show_houses_value at 0x7f050086 between them.
         */
        public static final int tv_houses_details_jzlb_key=0x7f050081;
        public static final int tv_houses_details_jzlb_value=0x7f050082;
        public static final int tv_houses_details_wzjzb_key=0x7f050085;
        public static final int tv_houses_details_wzjzb_value=0x7f050087;
        public static final int tv_houses_details_xqdz_key=0x7f05007e;
        public static final int tv_houses_details_xqdz_value=0x7f05007f;
        public static final int tv_houses_details_xqjj_key=0x7f05007c;
        public static final int tv_houses_details_xqjj_value=0x7f05007d;
        public static final int tv_houses_details_xqmc_key=0x7f05007a;
        public static final int tv_houses_details_xqmc_value=0x7f05007b;
        public static final int tv_houses_name=0x7f05014b;
        public static final int tv_id_card=0x7f0500b4;
        public static final int tv_integrall=0x7f0501f5;
        public static final int tv_interest=0x7f05018a;
        public static final int tv_job=0x7f0500b0;
        public static final int tv_level=0x7f05008a;
        public static final int tv_list_item1_content=0x7f050186;
        public static final int tv_loanOrgan=0x7f05018b;
        public static final int tv_loan_explain_yfdk=0x7f050090;
        public static final int tv_loancount=0x7f05008e;
        public static final int tv_locationCity=0x7f05009d;
        public static final int tv_manager=0x7f0500b2;
        public static final int tv_map=0x7f050120;
        public static final int tv_messageTitle=0x7f05019a;
        public static final int tv_money=0x7f050189;
        public static final int tv_money_number=0x7f05019c;
        public static final int tv_name=0x7f0500a7;
        public static final int tv_name1=0x7f0500a8;
        public static final int tv_now_integer=0x7f050089;
        public static final int tv_null=0x7f05011f;
        public static final int tv_online_loan_call=0x7f0500e2;
        /**
         * The tv_online_loan_ labels follow the same key-then-value order: ld_key 0x7f0500d0 and
         * ld 0x7f0500d1, mj_key 0x7f0500d2, mj 0x7f0500d3 and mj_dw 0x7f0500d4, lc_key 0x7f0500d5
         * and lc 0x7f0500d6, dy_key 0x7f0500d7 and dy 0x7f0500d8.
         */
        public static final int tv_online_loan_dy=0x7f0500d8;
        public static final int tv_online_loan_dy_key=0x7f0500d7;
        public static final int tv_online_loan_houses_name=0x7f0500ce;
        public static final int tv_online_loan_lc=0x7f0500d6;
        public static final int tv_online_loan_lc_key=0x7f0500d5;
        public static final int tv_online_loan_ld=0x7f0500d1;
        public static final int tv_online_loan_ld_key=0x7f0500d0;
        public static final int tv_online_loan_mj=0x7f0500d3;
        public static final int tv_online_loan_mj_dw=0x7f0500d4;
        public static final int tv_online_loan_mj_key=0x7f0500d2;
        public static final int tv_online_loan_submit=0x7f0500e1;
        public static final int tv_open_city_show_msg=0x7f0500a4;
        public static final int tv_photo_desc_cancle=0x7f0500bc;
        public static final int tv_picture_desc=0x7f0500b7;
        public static final int tv_picture_desc1=0x7f0500b6;
        public static final int tv_price=0x7f050101;
        public static final int tv_price_uporDown=0x7f050149;
        public static final int tv_riches=0x7f0501fb;
        public static final int tv_search=0x7f050125;
        public static final int tv_search_item=0x7f050164;
        public static final int tv_search_item_light=0x7f050167;
        public static final int tv_search_lpdz=0x7f050165;
        public static final int tv_search_wjg_hint1=0x7f05003d;
        public static final int tv_search_wjg_hint2=0x7f05003e;
        public static final int tv_share=0x7f050127;
        public static final int tv_show_center_adress=0x7f050195;
        public static final int tv_show_msg=0x7f0500a0;
        public static final int tv_show_name=0x7f0501f4;
        public static final int tv_sj=0x7f050145;
        public static final int tv_submit=0x7f05011e;
        public static final int tv_success_loan=0x7f0501fd;
        public static final int tv_sy_report_username=0x7f0500f2;
        public static final int tv_sy_report_userphone=0x7f0500f3;
        public static final int tv_title=0x7f05011c;
        public static final int tv_tjrPhone=0x7f0500b9;
        /**
         * tv_tjrPhone (0x7f0500b9) and tv_tjrPhone1 (0x7f0500b3) differ only by a trailing digit,
         * as do tv_adress and tv_adress1 (0x7f0500b8, 0x7f0500b1) and tv_picture_desc and
         * tv_picture_desc1 (0x7f0500b7, 0x7f0500b6); each pair is two separate ids.
         */
        public static final int tv_tjrPhone1=0x7f0500b3;
        public static final int tv_toast=0x7f050114;
        public static final int tv_total_money=0x7f0500c8;
        public static final int tv_total_online_loan=0x7f0500c9;
        public static final int tv_total_value=0x7f05019f;
        public static final int tv_totalassets=0x7f0500c2;
        public static final int tv_totalprice=0x7f050103;
        public static final int tv_txt_search=0x7f050123;
        public static final int tv_upordown=0x7f05016c;
        public static final int tv_village_message=0x7f05016f;
        public static final int tv_village_name=0x7f050198;
        public static final int tv_villagename=0x7f050169;
        public static final int tv_zj=0x7f050147;
        public static final int type_manager=0x7f0500ae;
        public static final int type_personal=0x7f0500ad;
        /**
         * The long-prefix entries of this group fall within 0x7f0501ae to 0x7f0501f1, a range they
         * share with a few others such as header (0x7f0501cd) and webView (0x7f0501d7); listed by
         * name, the first three of them hold 0x7f0501c3, 0x7f0501c5 and 0x7f0501b3.
         */
        public static final int umeng_socialize_alert_body=0x7f0501c3;
        public static final int umeng_socialize_alert_button=0x7f0501c5;
        public static final int umeng_socialize_alert_footer=0x7f0501c4;
        public static final int umeng_socialize_avatar_imv=0x7f0501b3;
        public static final int umeng_socialize_bind_cancel=0x7f0501cc;
        public static final int umeng_socialize_bind_douban=0x7f0501ca;
        public static final int umeng_socialize_bind_no_tip=0x7f0501cb;
        public static final int umeng_socialize_bind_qzone=0x7f0501c6;
        public static final int umeng_socialize_bind_renren=0x7f0501c9;
        public static final int umeng_socialize_bind_sina=0x7f0501c8;
        public static final int umeng_socialize_bind_tel=0x7f0501c7;
        public static final int umeng_socialize_first_area=0x7f0501d0;
        public static final int umeng_socialize_first_area_title=0x7f0501cf;
        public static final int umeng_socialize_follow=0x7f0501d5;
        public static final int umeng_socialize_follow_check=0x7f0501d6;
        public static final int umeng_socialize_follow_layout=0x7f0501dc;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f0501d3;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0501b5;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0501b7;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0501b6;
        public static final int umeng_socialize_line_serach=0x7f0501bd;
        public static final int umeng_socialize_list_fds=0x7f0501b0;
        public static final int umeng_socialize_list_fds_root=0x7f0501b2;
        public static final int umeng_socialize_list_progress=0x7f0501b1;
        public static final int umeng_socialize_list_recently_fds_root=0x7f0501af;
        public static final int umeng_socialize_location_ic=0x7f0501de;
        public static final int umeng_socialize_location_progressbar=0x7f0501df;
        public static final int umeng_socialize_platforms_lv=0x7f0501ba;
        public static final int umeng_socialize_platforms_lv_second=0x7f0501bb;
        public static final int umeng_socialize_post_fetch_image=0x7f0501e6;
        public static final int umeng_socialize_progress=0x7f0501c1;
        public static final int umeng_socialize_second_area=0x7f0501d2;
        public static final int umeng_socialize_second_area_title=0x7f0501d1;
        public static final int umeng_socialize_share_at=0x7f0501e0;
        public static final int umeng_socialize_share_bottom_area=0x7f0501db;
        public static final int umeng_socialize_share_edittext=0x7f0501e4;
        public static final int umeng_socialize_share_info=0x7f0501b9;
        public static final int umeng_socialize_share_location=0x7f0501dd;
        public static final int umeng_socialize_share_previewImg=0x7f0501e1;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0501e3;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0501e2;
        public static final int umeng_socialize_share_root=0x7f0501d9;
        public static final int umeng_socialize_share_titlebar=0x7f0501da;
        public static final int umeng_socialize_share_word_num=0x7f0501e5;
        public static final int umeng_socialize_shareboard_image=0x7f0501e7;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0501e8;
        public static final int umeng_socialize_spinner_img=0x7f0501e9;
        public static final int umeng_socialize_spinner_txt=0x7f0501ea;
        public static final int umeng_socialize_switcher=0x7f0501ae;
        public static final int umeng_socialize_text_view=0x7f0501b4;
        public static final int umeng_socialize_tipinfo=0x7f0501c2;
        public static final int umeng_socialize_title=0x7f0501b8;
        public static final int umeng_socialize_title_bar_leftBt=0x7f0501eb;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0501ec;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0501ed;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0501f0;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0501f1;
        public static final int umeng_socialize_title_middle_left=0x7f0501ee;
        public static final int umeng_socialize_title_middle_right=0x7f0501ef;
        public static final int umeng_socialize_titlebar=0x7f0501d4;
        public static final int umeng_xp_ScrollView=0x7f0501ce;
        /**
         * viewStubHorizontal (0x7f05017f) and viewStubVertical (0x7f050180) are consecutive,
         * between tvAlertCancel at 0x7f05017e and loAlertButtons at 0x7f050181.
         */
        public static final int viewStubHorizontal=0x7f05017f;
        public static final int viewStubVertical=0x7f050180;
        public static final int viewpager=0x7f05008c;
        public static final int vp_qyjj=0x7f050142;
        public static final int vp_welcom_main=0x7f0500f6;
        /**
         * webVi_News, webVi_message_details, webView, fullWebView, wv_about_us and
         * wv_integral_content are six separate ids (0x7f0501a4, 0x7f050052, 0x7f0501d7,
         * 0x7f050174, 0x7f05000f, 0x7f05008d) with no shared numeric range.
         */
        public static final int webVi_News=0x7f0501a4;
        public static final int webVi_message_details=0x7f050052;
        public static final int webView=0x7f0501d7;
        public static final int wechat=0x7f05012a;
        public static final int wechat_circle=0x7f05012b;
        public static final int wv_about_us=0x7f05000f;
        public static final int wv_integral_content=0x7f05008d;
        /**
         * The xlistview_ footer ids fill 0x7f05020e to 0x7f050210 and the header ids 0x7f050211 to
         * 0x7f050216, listed by name rather than value: header content 0x211, text 0x212, hint
         * 0x213, time 0x214, arrow 0x215, progressbar 0x216.
         */
        public static final int xlistview_footer_content=0x7f05020e;
        public static final int xlistview_footer_hint_textview=0x7f050210;
        public static final int xlistview_footer_progressbar=0x7f05020f;
        public static final int xlistview_header_arrow=0x7f050215;
        public static final int xlistview_header_content=0x7f050211;
        public static final int xlistview_header_hint_textview=0x7f050213;
        public static final int xlistview_header_progressbar=0x7f050216;
        public static final int xlistview_header_text=0x7f050212;
        public static final int xlistview_header_time=0x7f050214;
        /**
         * xlv_showMyMoney is listed last but holds 0x7f0500ed; the highest id of the group is
         * action_settings at 0x7f050217, so the position of a line says nothing about which
         * literal is free.
         */
        public static final int xlv_showMyMoney=0x7f0500ed;
    }
    /**
     * Two integer-resource ids alone in the 0x7f08 band: svanimation_default_duration is
     * 0x7f080000 and animation_default_duration 0x7f080001, the reverse of their listed order.
     */
    public static final class Integers {
        public static final int animation_default_duration=0x7f080001;
        public static final int svanimation_default_duration=0x7f080000;
    }
    /**
     * Layout ids, 115 constants from 0x7f030000 to 0x7f030072, each one above the line before, so
     * listing order and value order agree; 0x72 is 114, giving 115 entries counted from zero.
     */
    public static final class Layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_access=0x7f030001;
        public static final int activity_add_lpxx=0x7f030002;
        public static final int activity_add_lpxx_success=0x7f030003;
        public static final int activity_apply_success=0x7f030004;
        public static final int activity_assess_explain=0x7f030005;
        public static final int activity_assess_report=0x7f030006;
        public static final int activity_assess_result=0x7f030007;
        public static final int activity_assesslog=0x7f030008;
        public static final int activity_houses_details_new=0x7f030009;
        public static final int activity_integershop=0x7f03000a;
        public static final int activity_integral_detail=0x7f03000b;
        public static final int activity_integral_state=0x7f03000c;
        public static final int activity_loan=0x7f03000d;
        public static final int activity_loan_explain_new=0x7f03000e;
        public static final int activity_login=0x7f03000f;
        /**
         * activity_main is 0x7f030010; the activity_ entries fill 0x7f030000 to 0x7f03001e without
         * a break, from activity_about_us to activity_welcom_viewpager.
         */
        public static final int activity_main=0x7f030010;
        public static final int activity_message_details=0x7f030011;
        public static final int activity_messagelog=0x7f030012;
        public static final int activity_more_select_city=0x7f030013;
        public static final int activity_mydata=0x7f030014;
        public static final int activity_mymoney=0x7f030015;
        public static final int activity_online_loan=0x7f030016;
        public static final int activity_online_loan_explain=0x7f030017;
        public static final int activity_search=0x7f030018;
        public static final int activity_showmprim=0x7f030019;
        public static final int activity_showmymoney_map=0x7f03001a;
        public static final int activity_splash=0x7f03001b;
        public static final int activity_sy_report=0x7f03001c;
        public static final int activity_sy_report_success=0x7f03001d;
        public static final int activity_welcom_viewpager=0x7f03001e;
        public static final int alert_show_rim_item=0x7f03001f;
        public static final int alertext_form=0x7f030020;
        public static final int assesslog_item=0x7f030021;
        public static final int baidumap_area_show=0x7f030022;
        public static final int bottom_bar=0x7f030023;
        public static final int common_toast=0x7f030024;
        public static final int common_widget_title=0x7f030025;
        /**
         * content_frame (0x7f030026) shares its name with Id2.content_frame (0x7f050128); as with
         * search_box, home_search_box and slidingmenumain, the Layout and Id2 ids of one name are
         * unrelated numbers.
         */
        public static final int content_frame=0x7f030026;
        public static final int custom_board=0x7f030027;
        public static final int custom_dialog_edit=0x7f030028;
        public static final int fragment_has_appraised=0x7f030029;
        public static final int fragment_toappraise=0x7f03002a;
        public static final int fubiao_view=0x7f03002b;
        public static final int home_main=0x7f03002c;
        public static final int home_search_box=0x7f03002d;
        public static final int hourse_data_item=0x7f03002e;
        public static final int house_data_activity=0x7f03002f;
        public static final int include_alertheader=0x7f030030;
        public static final int include_search_box=0x7f030031;
        public static final int include_useheadler=0x7f030032;
        public static final int integral_item=0x7f030033;
        public static final int item_alertbutton=0x7f030034;
        public static final int item_banner=0x7f030035;
        public static final int item_last_case=0x7f030036;
        public static final int item_qyjj=0x7f030037;
        public static final int item_search=0x7f030038;
        public static final int item_showmprim=0x7f030039;
        public static final int item_showrim_location=0x7f03003a;
        public static final int item_village_data=0x7f03003b;
        public static final int jpush_webview_layout=0x7f03003c;
        public static final int layout_alert_call=0x7f03003d;
        public static final int layout_alert_list=0x7f03003e;
        /**
         * The layout_alertview_ entries run 0x7f03003f to 0x7f030043, ending with the horizontal
         * and vertical alert variants at 0x7f030042 and 0x7f030043; they are separate from
         * include_alertheader (0x7f030030) and item_alertbutton (0x7f030034).
         */
        public static final int layout_alertview=0x7f03003f;
        public static final int layout_alertview_actionsheet=0x7f030040;
        public static final int layout_alertview_alert=0x7f030041;
        public static final int layout_alertview_alert_horizontal=0x7f030042;
        public static final int layout_alertview_alert_vertical=0x7f030043;
        public static final int layout_exit_app=0x7f030044;
        public static final int layout_svprogresshud=0x7f030045;
        public static final int list_item1=0x7f030046;
        public static final int loan_description=0x7f030047;
        public static final int loan_item=0x7f030048;
        public static final int map_house_main=0x7f030049;
        public static final int marke_click_item=0x7f03004a;
        public static final int messagelog_item=0x7f03004b;
        public static final int moneymap_show=0x7f03004c;
        public static final int mymoney_header=0x7f03004d;
        public static final int mymoney_item=0x7f03004e;
        public static final int news_main=0x7f03004f;
        public static final int not_httplaod_progress=0x7f030050;
        public static final int pbar_bg=0x7f030051;
        public static final int phoneshow_dialert=0x7f030052;
        public static final int progress_dialog=0x7f030053;
        public static final int search_area_popupview=0x7f030054;
        public static final int search_box=0x7f030055;
        public static final int show_area_text=0x7f030056;
        public static final int show_baimap_rim_item=0x7f030057;
        public static final int slidingmenumain=0x7f030058;
        public static final int sv_progress_demo=0x7f030059;
        public static final int toast=0x7f03005a;
        /**
         * The long-prefix layouts occupy twenty consecutive ids, 0x7f03005b to 0x7f03006e, between
         * toast at 0x7f03005a and user_main_xxxxx at 0x7f03006f.
         */
        public static final int umeng_bak_at_list=0x7f03005b;
        public static final int umeng_bak_at_list_item=0x7f03005c;
        public static final int umeng_bak_platform_item_simple=0x7f03005d;
        public static final int umeng_bak_platform_selector_dialog=0x7f03005e;
        public static final int umeng_socialize_at_item=0x7f03005f;
        public static final int umeng_socialize_at_overlay=0x7f030060;
        public static final int umeng_socialize_at_view=0x7f030061;
        public static final int umeng_socialize_base_alert_dialog=0x7f030062;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030063;
        public static final int umeng_socialize_bind_select_dialog=0x7f030064;
        public static final int umeng_socialize_composer_header=0x7f030065;
        public static final int umeng_socialize_failed_load_page=0x7f030066;
        public static final int umeng_socialize_full_alert_dialog=0x7f030067;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030068;
        public static final int umeng_socialize_full_curtain=0x7f030069;
        public static final int umeng_socialize_oauth_dialog=0x7f03006a;
        public static final int umeng_socialize_post_share=0x7f03006b;
        public static final int umeng_socialize_shareboard_item=0x7f03006c;
        public static final int umeng_socialize_simple_spinner_item=0x7f03006d;
        public static final int umeng_socialize_titile_bar=0x7f03006e;
        public static final int user_main_xxxxx=0x7f03006f;
        public static final int view_svprogressdefault=0x7f030070;
        /**
         * xlistview_footer (0x7f030071) and xlistview_header (0x7f030072) are the last two
         * layouts; the Id2 entries with the same prefix occupy 0x7f05020e to 0x7f050216 and share
         * no value with them.
         */
        public static final int xlistview_footer=0x7f030071;
        public static final int xlistview_header=0x7f030072;
    }
    /**
     * A single entry, main at 0x7f0b0000, the only value in the 0x7f0b band; it is still read
     * through its group as ResourceIds.Xml.main.
     */
    public static final class Xml {
        public static final int main=0x7f0b0000;
    }
    /**
     * String ids, 87 lines with values from 0x7f090000 (app_name) up to 0x7f090056, listed by name
     * so that app_name, the lowest, appears second; no text of any string appears in this class.
     */
    public static final class Strings {
        public static final int action_settings=0x7f090001;
        public static final int app_name=0x7f090000;
        /**
         * The assess_explain_ strings are consecutive from 0x7f090014 to 0x7f090019 but listed in
         * a different order: pgz 0x14, sz 0x15, fcpggnsm 0x16, pgx_1 0x17, pgx_2 0x18, pgx_3 0x19.
         */
        public static final int assess_explain_fcpggnsm=0x7f090016;
        public static final int assess_explain_pgx_1=0x7f090017;
        public static final int assess_explain_pgx_2=0x7f090018;
        public static final int assess_explain_pgx_3=0x7f090019;
        public static final int assess_explain_pgz=0x7f090014;
        public static final int assess_explain_sz=0x7f090015;
        /**
         * content is 0x7f090008 here and 0x7f010029 in Attr; the shared simple name is why each
         * reference needs its group.
         */
        public static final int content=0x7f090008;
        public static final int hello_world=0x7f090002;
        public static final int house_loan_feature=0x7f09000a;
        public static final int json_parse_error=0x7f09001b;
        public static final int loan_apply_tj=0x7f09000b;
        /**
         * The four pull_to_refresh_ labels are valued pull 0x7f09001c, release 0x7f09001d,
         * refreshing 0x7f09001e and tap 0x7f09001f; in the name-sorted listing the release and
         * refreshing lines swap places relative to value.
         */
        public static final int pull_to_refresh_pull_label=0x7f09001c;
        public static final int pull_to_refresh_refreshing_label=0x7f09001e;
        public static final int pull_to_refresh_release_label=0x7f09001d;
        public static final int pull_to_refresh_tap_label=0x7f09001f;
        /**
         * server_error_msg (0x7f09001a) and json_parse_error (0x7f09001b) are adjacent and
         * distinct, so each message is chosen by its own name.
         */
        public static final int server_error_msg=0x7f09001a;
        public static final int start_assess=0x7f090012;
        /**
         * The long-prefix strings span 0x7f090020 to 0x7f090056 and are listed out of numeric
         * order: the first of them holds 0x7f090050 and the next 0x7f090023.
         */
        public static final int umeng_example_home_btn_plus=0x7f090050;
        public static final int umeng_socialize_back=0x7f090023;
        public static final int umeng_socialize_cancel_btn_str=0x7f090053;
        public static final int umeng_socialize_comment=0x7f090021;
        public static final int umeng_socialize_comment_detail=0x7f090022;
        public static final int umeng_socialize_content_hint=0x7f090052;
        public static final int umeng_socialize_friends=0x7f090025;
        public static final int umeng_socialize_img_des=0x7f090055;
        public static final int umeng_socialize_login=0x7f090030;
        public static final int umeng_socialize_login_qq=0x7f09002f;
        public static final int umeng_socialize_msg_hor=0x7f09002b;
        public static final int umeng_socialize_msg_min=0x7f09002a;
        public static final int umeng_socialize_msg_sec=0x7f090029;
        public static final int umeng_socialize_near_At=0x7f090024;
        public static final int umeng_socialize_network_break_alert=0x7f090020;
        public static final int umeng_socialize_send=0x7f090026;
        public static final int umeng_socialize_send_btn_str=0x7f090054;
        public static final int umeng_socialize_share=0x7f090056;
        public static final int umeng_socialize_share_content=0x7f09002e;
        public static final int umeng_socialize_text_add_custom_platform=0x7f09004f;
        public static final int umeng_socialize_text_authorize=0x7f090032;
        public static final int umeng_socialize_text_choose_account=0x7f090031;
        public static final int umeng_socialize_text_comment_hint=0x7f090036;
        public static final int umeng_socialize_text_douban_key=0x7f09004c;
        public static final int umeng_socialize_text_friend_list=0x7f090037;
        public static final int umeng_socialize_text_loading_message=0x7f090046;
        public static final int umeng_socialize_text_login_fail=0x7f090035;
        public static final int umeng_socialize_text_qq_key=0x7f090049;
        public static final int umeng_socialize_text_qq_zone_key=0x7f09004a;
        public static final int umeng_socialize_text_renren_key=0x7f09004b;
        public static final int umeng_socialize_text_sina_key=0x7f090048;
        public static final int umeng_socialize_text_tencent_key=0x7f090047;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f090039;
        public static final int umeng_socialize_text_tencent_no_install=0x7f09003c;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f09003a;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f09003b;
        public static final int umeng_socialize_text_ucenter=0x7f090034;
        public static final int umeng_socialize_text_unauthorize=0x7f090033;
        public static final int umeng_socialize_text_visitor=0x7f090038;
        public static final int umeng_socialize_text_waitting=0x7f09003d;
        public static final int umeng_socialize_text_waitting_message=0x7f090045;
        public static final int umeng_socialize_text_waitting_qq=0x7f090042;
        public static final int umeng_socialize_text_waitting_qzone=0x7f090043;
        public static final int umeng_socialize_text_waitting_redirect=0x7f090044;
        public static final int umeng_socialize_text_waitting_share=0x7f090051;
        public static final int umeng_socialize_text_waitting_weixin=0x7f09003e;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f09003f;
        public static final int umeng_socialize_text_waitting_yixin=0x7f090040;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f090041;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f09004e;
        public static final int umeng_socialize_text_weixin_key=0x7f09004d;
        public static final int umeng_socialize_tip_blacklist=0x7f090027;
        public static final int umeng_socialize_tip_loginfailed=0x7f090028;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f09002c;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f09002d;
        /**
         * The user_ strings occupy 0x7f090003 to 0x7f090007, in value order riches, login, loan,
         * loansuccess, integral, which is not their listed order.
         */
        public static final int user_integral=0x7f090007;
        public static final int user_loan=0x7f090005;
        public static final int user_loansuccess=0x7f090006;
        public static final int user_login=0x7f090004;
        public static final int user_riches=0x7f090003;
        public static final int what_house_loan=0x7f090009;
        /**
         * Six xlistview_ strings fill 0x7f09000c to 0x7f090011: header hints normal, ready and
         * loading at 0x0c to 0x0e, header_last_time at 0x0f and the two footer hints at 0x10 and
         * 0x11.
         */
        public static final int xlistview_footer_hint_normal=0x7f090010;
        public static final int xlistview_footer_hint_ready=0x7f090011;
        public static final int xlistview_header_hint_loading=0x7f09000e;
        public static final int xlistview_header_hint_normal=0x7f09000c;
        public static final int xlistview_header_hint_ready=0x7f09000d;
        public static final int xlistview_header_last_time=0x7f09000f;
        /**
         * yfdk_assess (0x7f090013) follows start_assess (0x7f090012), both just below the
         * assess_explain_ run that begins at 0x7f090014.
         */
        public static final int yfdk_assess=0x7f090013;
    }
    /**
     * Style ids, 28 constants filling 0x7f0a0000 to 0x7f0a001b without gaps; capitalised names
     * sort first, so AlertActivity_AlertStyle (0x7f0a0005) leads the listing while AppBaseTheme
     * holds the lowest value.
     */
    public static final class Style {
        public static final int AlertActivity_AlertStyle=0x7f0a0005;
        /**
         * AppBaseTheme (0x7f0a0000), AppTheme (0x7f0a0001) and splash_theme (0x7f0a0002) hold the
         * three lowest style ids.
         */
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int BMap_checkbox=0x7f0a0008;
        public static final int ClusterIcon_TextAppearance=0x7f0a0004;
        public static final int Theme_UMDefault=0x7f0a0018;
        public static final int Theme_UMDialog=0x7f0a0017;
        /**
         * Four checkbox styles, custom_checkbox (0x7f0a0006), user_show_checkbox (0x7f0a0007),
         * BMap_checkbox (0x7f0a0008) and mydata_checkbox (0x7f0a0009), are consecutive in value
         * though scattered in the listing.
         */
        public static final int custom_checkbox=0x7f0a0006;
        /**
         * dialog (0x7f0a0003), style_dialog (0x7f0a000a), dialogdialog (0x7f0a000b) and
         * dialoganimationstyle (0x7f0a000c) are four separate style ids, unrelated to the Anim
         * dialog_ entries in the 0x7f04 band.
         */
        public static final int dialog=0x7f0a0003;
        public static final int dialoganimationstyle=0x7f0a000c;
        public static final int dialogdialog=0x7f0a000b;
        public static final int mydata_checkbox=0x7f0a0009;
        public static final int mystyle=0x7f0a000d;
        public static final int splash_theme=0x7f0a0002;
        public static final int style_dialog=0x7f0a000a;
        public static final int txt_shadow=0x7f0a000e;
        public static final int umeng_socialize_action_bar_item_im=0x7f0a0010;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0a0011;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0a000f;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0a0015;
        public static final int umeng_socialize_dialog_animations=0x7f0a0014;
        public static final int umeng_socialize_divider=0x7f0a0019;
        public static final int umeng_socialize_edit_padding=0x7f0a001b;
        public static final int umeng_socialize_list_item=0x7f0a001a;
        public static final int umeng_socialize_popup_dialog=0x7f0a0013;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0a0012;
        public static final int umeng_socialize_shareboard_animation=0x7f0a0016;
        public static final int user_show_checkbox=0x7f0a0007;
    }
    /**
     * Groups Attr ids into int arrays, one per named set, each followed by int constants giving
     * the position of every attribute in its array. In each array shown the elements ascend and
     * each index constant equals the position of the matching Attr value, e.g. Panel_handle is 2
     * and Panel[2] is 0x7f010028, Attr.handle. final binds only the array reference, so the index
     * constants stay correct only while element order is unchanged.
     */
    public static final class Styleable {
        /**
         * MoreTextStyle holds textSize, textColor, maxLine and text in that order (0x7f010013 to
         * 0x7f010016); for maxLine, MoreTextStyle[MoreTextStyle_maxLine] is MoreTextStyle[2],
         * which is 0x7f010015, the value of Attr.maxLine.
         */
        public static final int[] MoreTextStyle={0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016};
        /**
         * The four index constants are 0 to 3 with no repeats; listed by attribute name they read
         * 2, 3, 1, 0 rather than position order.
         */
        public static final int MoreTextStyle_maxLine=2;
        public static final int MoreTextStyle_text=3;
        public static final int MoreTextStyle_textColor=1;
        public static final int MoreTextStyle_textSize=0;
        /**
         * PagerSlidingTabStrip has 15 elements, 0x7f010017 through 0x7f010025, so its valid
         * indices are 0 to 14; each index equals the Attr value minus 0x7f010017, e.g.
         * pstsScrollOffset is 0x7f01001e, giving 7.
         */
        public static final int[] PagerSlidingTabStrip={0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025};
        public static final int PagerSlidingTabStrip_pstsDividerColor=2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding=5;
        /**
         * pstsIndicatorColor takes index 0 because its Attr value, 0x7f010017, is the lowest in
         * this set, although it is not first in the listing.
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor=0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight=3;
        public static final int PagerSlidingTabStrip_pstsScrollOffset=7;
        public static final int PagerSlidingTabStrip_pstsShouldExpand=9;
        public static final int PagerSlidingTabStrip_pstsTabBackground=8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight=6;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps=10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor=1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight=4;
        /**
         * The four zms indices, 11 to 14, are the array's last positions; zmsTabTextSize (11)
         * through zmsSelectedTabTextColor (14) follow the Attr values 0x7f010022 to 0x7f010025.
         */
        public static final int PagerSlidingTabStrip_zmsSelectedTabTextColor=14;
        public static final int PagerSlidingTabStrip_zmsSelectedTabTextSize=13;
        public static final int PagerSlidingTabStrip_zmsTabTextColor=12;
        public static final int PagerSlidingTabStrip_zmsTabTextSize=11;
        /**
         * Panel holds the eight Attr values 0x7f010026 to 0x7f01002d in order, so an index is the
         * value minus 0x7f010026: closedHandle, 0x7f01002d, gives 7, the largest valid index.
         */
        public static final int[] Panel={0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d};
        public static final int Panel_animationDuration=0;
        public static final int Panel_closedHandle=7;
        public static final int Panel_content=3;
        public static final int Panel_handle=2;
        public static final int Panel_linearFlying=4;
        public static final int Panel_openedHandle=6;
        public static final int Panel_position=1;
        public static final int Panel_weight=5;
        /**
         * PowerImageView has one element, 0x7f010030 (Attr.auto_play), so its only valid index is
         * PowerImageView_auto_play, 0; any other index is out of bounds for this array.
         */
        public static final int[] PowerImageView={0x7f010030};
        public static final int PowerImageView_auto_play=0;
        /**
         * SVCircleProgressBar spans 0x7f01000e to 0x7f010012, five elements in the order
         * roundColor, roundProgressColor, roundWidth, max, style, which is why max gets index 3
         * although it sorts first by name.
         */
        public static final int[] SVCircleProgressBar={0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012};
        public static final int SVCircleProgressBar_max=3;
        public static final int SVCircleProgressBar_roundColor=0;
        public static final int SVCircleProgressBar_roundProgressColor=1;
        public static final int SVCircleProgressBar_roundWidth=2;
        public static final int SVCircleProgressBar_style=4;
        /**
         * SlidingMenu covers 0x7f010000 to 0x7f01000d, fourteen elements beginning at the lowest
         * Attr value, so each index here equals the low byte of the Attr value: fadeDegree is
         * 0x7f01000b and index 11.
         */
        public static final int[] SlidingMenu={0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d};
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
        /**
         * SwipeLayout holds drag_edge (0x7f01002e) at index 0 and show_mode (0x7f01002f) at 1;
         * these two sit between the Panel run ending at 0x7f01002d and PowerImageView's
         * 0x7f010030.
         */
        public static final int[] SwipeLayout={0x7f01002e, 0x7f01002f};
        public static final int SwipeLayout_drag_edge=0;
        public static final int SwipeLayout_show_mode=1;
        /**
         * roundedimageview, the only array with a lower-case name, holds the three highest Attr
         * values, 0x7f010031 to 0x7f010033; border_thickness comes first at index 0 because its
         * value is lowest, while the inside and outside colors take 1 and 2.
         */
        public static final int[] roundedimageview={0x7f010031, 0x7f010032, 0x7f010033};
        public static final int roundedimageview_border_inside_color=1;
        public static final int roundedimageview_border_outside_color=2;
        public static final int roundedimageview_border_thickness=0;
    }
}
