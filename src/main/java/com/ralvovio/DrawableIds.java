/*
 * Holds a flat table of named int ids as public static fields, read by name from other code.
 * Values rise strictly from the first field to the last, so no two names share a number, and that
 * rising order matches the alphabetical order of the names. The fields are not final, so any code
 * can reassign one and every later reader then sees the new number.
 */
package com.ralvovio;

/**
 * Being abstract only blocks direct instantiation; nothing here needs an instance, because every
 * member is static.
 */
public abstract class DrawableIds {
    /**
     * The first five ids run consecutively from 2131231027 to 2131231031, one per name in this
     * loading group.
     */
    public static int draw_loading_image = 2131231027;
    /**
     * Because these fields are not final they are not constant expressions, so they cannot serve
     * as switch case labels and each read fetches the current value.
     */
    public static int draw_loading_image_circle = 2131231028;
    public static int draw_loading_image_round = 2131231029;
    public static int draw_loading_image_round_bottom = 2131231030;
    public static int draw_loading_image_round_small = 2131231031;
    public static int draw_navigation = 2131231032;
    public static int draw_navigation_dark = 2131231033;
    public static int draw_progress_traffic = 2131231034;
    public static int draw_progress_update = 2131231035;
    public static int draw_progress_web = 2131231036;
    /**
     * The step from 2131231036 to 2131231039 leaves 2131231037 and 2131231038 unassigned here, so
     * an id cannot be computed as an offset from the first field.
     */
    public static int draw_selector_daynight = 2131231039;
    public static int draw_selector_eye = 2131231040;
    public static int draw_selector_line = 2131231041;
    public static int draw_selector_shape_rect_arc_primary_primary_alpha = 2131231042;
    public static int draw_selector_shape_rect_arc_primary_primary_alpha_stroke = 2131231043;
    public static int draw_selector_shape_rect_orange = 2131231044;
    public static int draw_selector_shape_rect_primary = 2131231045;
    public static int draw_selector_shape_rect_red = 2131231046;
    public static int draw_selector_shape_rect_round_primary = 2131231047;
    public static int draw_selector_shape_rect_round_transparent_grey_light = 2131231048;
    public static int draw_shape_background_light_default = 2131231049;
    /**
     * 2131231050 and 2131231051 are skipped between the previous field and this one.
     */
    public static int draw_shape_rect_arc_alipay = 2131231052;
    public static int draw_shape_rect_arc_gray_light_border = 2131231053;
    public static int draw_shape_rect_arc_gray_light_border_press = 2131231054;
    public static int draw_shape_rect_arc_grey_dark = 2131231055;
    public static int draw_shape_rect_arc_grey_light = 2131231056;
    public static int draw_shape_rect_arc_orange = 2131231057;
    public static int draw_shape_rect_arc_primary = 2131231058;
    public static int draw_shape_rect_arc_primary_alpha = 2131231059;
    public static int draw_shape_rect_arc_primary_border = 2131231060;
    public static int draw_shape_rect_arc_primary_border_press = 2131231061;
    public static int draw_shape_rect_arc_primary_dark = 2131231062;
    public static int draw_shape_rect_arc_primary_disable = 2131231063;
    public static int draw_shape_rect_arc_primary_left = 2131231064;
    public static int draw_shape_rect_arc_red = 2131231065;
    public static int draw_shape_rect_arc_red2 = 2131231066;
    public static int draw_shape_rect_arc_stroke_primary_light = 2131231067;
    public static int draw_shape_rect_arc_wechat = 2131231068;
    public static int draw_shape_rect_arc_white = 2131231069;
    public static int draw_shape_rect_arc_white_alpha_5 = 2131231070;
    public static int draw_shape_rect_arc_white_border = 2131231071;
    public static int draw_shape_rect_arc_white_border_disable = 2131231072;
    public static int draw_shape_rect_round_disable = 2131231073;
    public static int draw_shape_rect_round_primary = 2131231074;
    public static int draw_shape_rect_round_primary_press = 2131231075;
    /**
     * 2131231076 is skipped before this field, and 2131231078 and 2131231079 are skipped before
     * the next one.
     */
    public static int draw_vector_arrow_right_grey = 2131231077;
    public static int draw_vector_check = 2131231080;
    public static int draw_vector_close = 2131231081;
    public static int draw_vector_coins = 2131231082;
    public static int draw_vector_crisp = 2131231083;
    public static int draw_vector_email = 2131231084;
    public static int draw_vector_exit = 2131231085;
    public static int draw_vector_eye = 2131231086;
    public static int draw_vector_eye_hide = 2131231087;
    public static int draw_vector_gift = 2131231088;
    public static int draw_vector_google_store = 2131231089;
    public static int draw_vector_hysteria = 2131231090;
    public static int draw_vector_line_ss = 2131231091;
    public static int draw_vector_line_ssr = 2131231092;
    public static int draw_vector_line_tj = 2131231093;
    public static int draw_vector_line_v2 = 2131231094;
    public static int draw_vector_location = 2131231095;
    public static int draw_vector_main = 2131231096;
    public static int draw_vector_menu = 2131231097;
    public static int draw_vector_mine = 2131231098;
    public static int draw_vector_moon = 2131231099;
    public static int draw_vector_moon_full = 2131231100;
    public static int draw_vector_more = 2131231101;
    public static int draw_vector_more_selector = 2131231102;
    /**
     * Values 2131231103 and 2131231104 belong to no field, so this value is two past the usual
     * step of one.
     */
    public static int draw_vector_platform_alipay = 2131231105;
    public static int draw_vector_platform_wechat = 2131231106;
    public static int draw_vector_power = 2131231107;
    public static int draw_vector_promo_check = 2131231108;
    public static int draw_vector_proxy_share = 2131231109;
    public static int draw_vector_refresh = 2131231110;
    public static int draw_vector_search = 2131231111;
    public static int draw_vector_send = 2131231112;
    public static int draw_vector_setting = 2131231113;
    public static int draw_vector_share = 2131231114;
    public static int draw_vector_shopping = 2131231115;
    public static int draw_vector_speed = 2131231116;
    public static int draw_vector_switch = 2131231117;
    public static int draw_vector_telegram = 2131231118;
    public static int draw_vector_vip = 2131231119;
    public static int draw_window_launcher = 2131231120;
    /**
     * The gap before this field is the largest in the table: from 2131231120 to 2131231205, 84
     * numbers in between belong to no field.
     */
    public static int ic_baseline_check_circle_24 = 2131231205;
    public static int ic_baseline_error_24 = 2131231206;
    public static int ic_baseline_info_24 = 2131231207;
    public static int ic_baseline_notifications_24 = 2131231208;
    /**
     * Jumps from 2131231208 to 2131231217, leaving eight values unassigned.
     */
    public static int ic_close_grey_800_24dp = 2131231217;
    /**
     * 2131231219 is skipped after this field, just before the unbroken run that starts on the next
     * line.
     */
    public static int ic_connect_base = 2131231218;
    /**
     * From here through ic_frag_is the 116 ids are consecutive, 2131231220 to 2131231335; the two
     * names with a doubled underscore come first because the underscore character sorts before
     * lowercase letters.
     */
    public static int ic_flag__auto = 2131231220;
    public static int ic_flag__fallback = 2131231221;
    public static int ic_flag_ad = 2131231222;
    public static int ic_flag_ae = 2131231223;
    public static int ic_flag_af = 2131231224;
    public static int ic_flag_al = 2131231225;
    public static int ic_flag_am = 2131231226;
    public static int ic_flag_ar = 2131231227;
    public static int ic_flag_at = 2131231228;
    /**
     * Inside the unbroken run a value equals 2131231220 plus its position counted from zero, for
     * example ic_flag_ad at position 2 is 2131231222 and this field at position 9 is 2131231229.
     */
    public static int ic_flag_au = 2131231229;
    public static int ic_flag_az = 2131231230;
    public static int ic_flag_bd = 2131231231;
    public static int ic_flag_be = 2131231232;
    public static int ic_flag_bg = 2131231233;
    public static int ic_flag_bh = 2131231234;
    public static int ic_flag_bih = 2131231235;
    public static int ic_flag_br = 2131231236;
    public static int ic_flag_by = 2131231237;
    public static int ic_flag_ca = 2131231238;
    public static int ic_flag_ch = 2131231239;
    public static int ic_flag_cl = 2131231240;
    public static int ic_flag_cn = 2131231241;
    public static int ic_flag_co = 2131231242;
    public static int ic_flag_cr = 2131231243;
    public static int ic_flag_cur = 2131231244;
    public static int ic_flag_cy = 2131231245;
    public static int ic_flag_cz = 2131231246;
    public static int ic_flag_de = 2131231247;
    public static int ic_flag_dk = 2131231248;
    public static int ic_flag_do = 2131231249;
    public static int ic_flag_ec = 2131231250;
    public static int ic_flag_ee = 2131231251;
    public static int ic_flag_eg = 2131231252;
    public static int ic_flag_es = 2131231253;
    public static int ic_flag_fi = 2131231254;
    public static int ic_flag_fr = 2131231255;
    public static int ic_flag_gb = 2131231256;
    public static int ic_flag_ge = 2131231257;
    public static int ic_flag_gr = 2131231258;
    public static int ic_flag_hk = 2131231259;
    public static int ic_flag_hr = 2131231260;
    public static int ic_flag_hu = 2131231261;
    public static int ic_flag_id = 2131231262;
    public static int ic_flag_ie = 2131231263;
    public static int ic_flag_il = 2131231264;
    public static int ic_flag_in = 2131231265;
    public static int ic_flag_iq = 2131231266;
    public static int ic_flag_ir = 2131231267;
    public static int ic_flag_is = 2131231268;
    public static int ic_flag_it = 2131231269;
    public static int ic_flag_jm = 2131231270;
    public static int ic_flag_jo = 2131231271;
    public static int ic_flag_jp = 2131231272;
    public static int ic_flag_ke = 2131231273;
    public static int ic_flag_kg = 2131231274;
    public static int ic_flag_kh = 2131231275;
    public static int ic_flag_kp = 2131231276;
    public static int ic_flag_kr = 2131231277;
    public static int ic_flag_kz = 2131231278;
    public static int ic_flag_la = 2131231279;
    public static int ic_flag_lb = 2131231280;
    public static int ic_flag_lt = 2131231281;
    public static int ic_flag_lu = 2131231282;
    public static int ic_flag_lv = 2131231283;
    public static int ic_flag_ly = 2131231284;
    public static int ic_flag_ma = 2131231285;
    public static int ic_flag_man = 2131231286;
    public static int ic_flag_mc = 2131231287;
    public static int ic_flag_md = 2131231288;
    public static int ic_flag_me = 2131231289;
    public static int ic_flag_mk = 2131231290;
    public static int ic_flag_mm = 2131231291;
    public static int ic_flag_mn = 2131231292;
    public static int ic_flag_mo = 2131231293;
    public static int ic_flag_mt = 2131231294;
    public static int ic_flag_mu = 2131231295;
    public static int ic_flag_mv = 2131231296;
    public static int ic_flag_mx = 2131231297;
    public static int ic_flag_my = 2131231298;
    public static int ic_flag_ne = 2131231299;
    public static int ic_flag_ng = 2131231300;
    public static int ic_flag_nl = 2131231301;
    public static int ic_flag_no = 2131231302;
    public static int ic_flag_np = 2131231303;
    public static int ic_flag_nz = 2131231304;
    public static int ic_flag_om = 2131231305;
    public static int ic_flag_pa = 2131231306;
    public static int ic_flag_pe = 2131231307;
    public static int ic_flag_ph = 2131231308;
    public static int ic_flag_pk = 2131231309;
    public static int ic_flag_pl = 2131231310;
    public static int ic_flag_pr = 2131231311;
    public static int ic_flag_pt = 2131231312;
    public static int ic_flag_py = 2131231313;
    public static int ic_flag_re = 2131231314;
    public static int ic_flag_ro = 2131231315;
    public static int ic_flag_ru = 2131231316;
    public static int ic_flag_sa = 2131231317;
    public static int ic_flag_sb = 2131231318;
    public static int ic_flag_se = 2131231319;
    public static int ic_flag_sg = 2131231320;
    public static int ic_flag_sk = 2131231321;
    public static int ic_flag_so = 2131231322;
    public static int ic_flag_srb = 2131231323;
    public static int ic_flag_th = 2131231324;
    public static int ic_flag_tn = 2131231325;
    public static int ic_flag_tr = 2131231326;
    public static int ic_flag_tw = 2131231327;
    public static int ic_flag_ua = 2131231328;
    public static int ic_flag_us = 2131231329;
    public static int ic_flag_uy = 2131231330;
    public static int ic_flag_uz = 2131231331;
    public static int ic_flag_ve = 2131231332;
    public static int ic_flag_vn = 2131231333;
    public static int ic_flag_za = 2131231334;
    /**
     * Ends the consecutive run at 2131231335; it sorts after the ic_flag names because the letter
     * r comes after l.
     */
    public static int ic_frag_is = 2131231335;
    /**
     * Jumps from 2131231335 to 2131231338, leaving two values unassigned.
     */
    public static int ic_launcher_background = 2131231338;
    public static int ic_launcher_foreground = 2131231339;
    public static int ic_level = 2131231340;
    public static int ic_logo_connect_disable = 2131231341;
    public static int ic_logo_connect_enable = 2131231342;
    public static int ic_logo_launcher = 2131231343;
    public static int ic_logo_new = 2131231344;
    public static int ic_logo_notification = 2131231345;
    public static int ic_logo_server = 2131231346;
    /**
     * Follows 2131231346 with 2131231351, skipping four values.
     */
    public static int ic_map = 2131231351;
    /**
     * Skips five values, from 2131231351 to 2131231357.
     */
    public static int ic_settings_white_24dp = 2131231357;
    public static int ic_share_black_24dp = 2131231358;
    public static int ic_share_white_24dp = 2131231359;
    public static int ic_usdt = 2131231360;
    /**
     * Jumps from 2131231360 to 2131231435, so 74 values in between belong to no field.
     */
    public static int side_nav_bar = 2131231435;
    /**
     * Last and largest id; 2131231436 through 2131231439 are unassigned just before it.
     */
    public static int transparent = 2131231440;
}
