/*
 * Gives fixed int values to 659 names, one distinct number per name, rising by one from 2131361792
 * to 2131362450. The class has no state, no methods and no required call order; other code reads
 * the fields directly as ViewIds.name. Each field is a static final int with a literal
 * initializer, so it is a compile-time constant that javac copies into every class that refers to
 * it, tying callers to the numbers they were built against. A field's place in the table decides
 * its value, not any digit inside its name, and names are case-sensitive.
 */
package app.databinding;

/**
 * Declared final, so no subclass can extend it. No constructor is written, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static.
 * Reads go through the class name, for example ViewIds.ALT, which yields 2131361792.
 */
public final class ViewIds {

    /**
     * Base of the run. A field's value is this number plus its zero-based position in the table.
     * BOTTOM_END, one place down, is 2131361793, and zoom, 658 places down, is 2131361792 + 658 =
     * 2131362450. Inserting, removing or reordering fields by hand breaks that relation unless
     * every later value is shifted to match.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    /**
     * Java names are case-sensitive, so Dashboard (2131361796) and dashboardFragment (2131361974)
     * are unrelated fields 178 apart. A reference that gets the first letter's case wrong either
     * fails to compile or silently picks the other number.
     */
    public static final int Dashboard = 2131361796;
    /**
     * Comes after Dashboard even though it would sort before it by letter, so the table is not
     * strictly alphabetical and no lookup may assume sorted names. Its value, 2131361797, still
     * continues the step-of-one run from Dashboard's 2131361796.
     */
    public static final int CysaDex = 2131361797;
    public static final int FUNCTION = 2131361798;
    /**
     * Home (2131361799) and home (2131362084) differ only in the case of the first letter and are
     * separate constants 285 apart. Code that compares an int against one of them will not match
     * the other.
     */
    public static final int Home = 2131361799;
    public static final int META = 2131361800;
    public static final int NO_DEBUG = 2131361801;
    /**
     * Reportees is 2131361802. It shares no value with reporteesDashboardFragment (2131362238) or
     * action_reporteesDashboardFragment_to_homeFragment (2131361862), so the three cannot stand in
     * for one another in comparisons.
     */
    public static final int Reportees = 2131361802;
    public static final int SHIFT = 2131361803;
    public static final int SHOW_ALL = 2131361804;
    public static final int SHOW_PATH = 2131361805;
    public static final int SHOW_PROGRESS = 2131361806;
    public static final int SYM = 2131361807;
    public static final int TOP_END = 2131361808;
    public static final int TOP_START = 2131361809;
    /**
     * First name that starts with a lowercase letter. All 18 names above it start with a capital
     * letter, and capitals come before lowercase in character order, which is why they occupy the
     * lowest values from 2131361792 to 2131361809.
     */
    public static final int accelerate = 2131361810;
    public static final int accessibility_action_clickable_span = 2131361811;
    /**
     * The 32 accessibility_custom_action fields carry suffixes 0 to 31, but their values follow
     * the text order of the names, not numeric order: 0, 1, then 10 to 19, then 2, 20 to 29, 3,
     * 30, 31 and finally 4 to 9. The value for suffix n therefore cannot be computed as
     * accessibility_custom_action_0 plus n.
     */
    public static final int accessibility_custom_action_0 = 2131361812;
    public static final int accessibility_custom_action_1 = 2131361813;
    public static final int accessibility_custom_action_10 = 2131361814;
    public static final int accessibility_custom_action_11 = 2131361815;
    public static final int accessibility_custom_action_12 = 2131361816;
    public static final int accessibility_custom_action_13 = 2131361817;
    public static final int accessibility_custom_action_14 = 2131361818;
    public static final int accessibility_custom_action_15 = 2131361819;
    public static final int accessibility_custom_action_16 = 2131361820;
    public static final int accessibility_custom_action_17 = 2131361821;
    public static final int accessibility_custom_action_18 = 2131361822;
    public static final int accessibility_custom_action_19 = 2131361823;
    /**
     * Worked example: accessibility_custom_action_0 is 2131361812, so adding 2 would give
     * 2131361814, which is accessibility_custom_action_10. The actual value of
     * accessibility_custom_action_2 is 2131361824, twelve above the suffix-0 field.
     */
    public static final int accessibility_custom_action_2 = 2131361824;
    public static final int accessibility_custom_action_20 = 2131361825;
    public static final int accessibility_custom_action_21 = 2131361826;
    public static final int accessibility_custom_action_22 = 2131361827;
    public static final int accessibility_custom_action_23 = 2131361828;
    public static final int accessibility_custom_action_24 = 2131361829;
    public static final int accessibility_custom_action_25 = 2131361830;
    public static final int accessibility_custom_action_26 = 2131361831;
    public static final int accessibility_custom_action_27 = 2131361832;
    public static final int accessibility_custom_action_28 = 2131361833;
    public static final int accessibility_custom_action_29 = 2131361834;
    public static final int accessibility_custom_action_3 = 2131361835;
    public static final int accessibility_custom_action_30 = 2131361836;
    public static final int accessibility_custom_action_31 = 2131361837;
    /**
     * From suffix 4 to 9 the values do rise by one with the suffix, 2131361838 up to 2131361843.
     * This holds only inside this last stretch of the group, and nothing keeps it true if a field
     * is added among them.
     */
    public static final int accessibility_custom_action_4 = 2131361838;
    public static final int accessibility_custom_action_5 = 2131361839;
    public static final int accessibility_custom_action_6 = 2131361840;
    public static final int accessibility_custom_action_7 = 2131361841;
    public static final int accessibility_custom_action_8 = 2131361842;
    public static final int accessibility_custom_action_9 = 2131361843;
    /**
     * The names beginning action_ run from action_bar (2131361844) to action_text (2131361865).
     * The plain name actions follows at 2131361866, because the underscore sorts before the letter
     * s.
     */
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    /**
     * The three action_..._to_homeFragment fields are spread through the table at 2131361853,
     * 2131361855 and 2131361862, with unrelated fields between them. They cannot be walked as one
     * contiguous block, and each has to be named on its own.
     */
    public static final int action_dashboardFragment_to_homeFragment = 2131361853;
    public static final int action_divider = 2131361854;
    /**
     * Sits between action_divider and action_image although its letters would sort it earlier, yet
     * it keeps the step of one: action_divider is 2131361854, this field is 2131361855 and
     * action_image is 2131361856. Its value comes from its position alone.
     */
    public static final int action_cysaDexFragment_to_homeFragment = 2131361855;
    public static final int action_image = 2131361856;
    public static final int action_menu_divider = 2131361857;
    public static final int action_menu_presenter = 2131361858;
    public static final int action_mode_bar = 2131361859;
    public static final int action_mode_bar_stub = 2131361860;
    public static final int action_mode_close_button = 2131361861;
    public static final int action_reporteesDashboardFragment_to_homeFragment = 2131361862;
    public static final int action_search = 2131361863;
    public static final int action_settings = 2131361864;
    public static final int action_text = 2131361865;
    public static final int actions = 2131361866;
    public static final int activity_chooser_view_content = 2131361867;
    public static final int add = 2131361868;
    public static final int adjust_height = 2131361869;
    public static final int adjust_width = 2131361870;
    public static final int alertTitle = 2131361871;
    public static final int aligned = 2131361872;
    public static final int all = 2131361873;
    public static final int always = 2131361874;
    public static final int animateToEnd = 2131361875;
    public static final int animateToStart = 2131361876;
    public static final int appBarLayout = 2131361877;
    public static final int app_bar = 2131361878;
    public static final int asConfigured = 2131361879;
    public static final int ask_hr = 2131361880;
    public static final int ask_hr_message = 2131361881;
    public static final int ask_hr_message_description = 2131361882;
    public static final int ask_hr_msg_response = 2131361883;
    public static final int ask_hr_type = 2131361884;
    public static final int ask_hr_type_desc = 2131361885;
    public static final int async = 2131361886;
    public static final int auto = 2131361887;
    public static final int autoComplete = 2131361888;
    public static final int autoCompleteToEnd = 2131361889;
    public static final int autoCompleteToStart = 2131361890;
    public static final int back = 2131361891;
    public static final int barrier = 2131361892;
    public static final int baseline = 2131361893;
    public static final int beginning = 2131361894;
    public static final int bidirectional = 2131361895;
    public static final int blocking = 2131361896;
    public static final int bottom = 2131361897;
    public static final int bottom_navigation_view = 2131361898;
    public static final int bounce = 2131361899;
    public static final int browser_actions_header_text = 2131361900;
    public static final int browser_actions_menu_item_icon = 2131361901;
    public static final int browser_actions_menu_item_text = 2131361902;
    public static final int browser_actions_menu_items = 2131361903;
    public static final int browser_actions_menu_view = 2131361904;
    /**
     * btSave (2131361905) comes before bt_cancel (2131361906) because a capital S sorts ahead of
     * the underscore, and the btn names follow the bt_ names because n sorts after it. The group
     * spans 2131361905 to 2131361916, while similarly named fields such as cancel_button
     * (2131361920) and confirm_button (2131361953) sit elsewhere.
     */
    public static final int btSave = 2131361905;
    public static final int bt_cancel = 2131361906;
    public static final int bt_change_password = 2131361907;
    public static final int bt_done = 2131361908;
    public static final int bt_notification_exit = 2131361909;
    public static final int bt_pickfile = 2131361910;
    public static final int bt_punch_in = 2131361911;
    public static final int bt_punch_out = 2131361912;
    public static final int bt_submit = 2131361913;
    public static final int btnDomainValidate = 2131361914;
    public static final int btnForgotPassSubmit = 2131361915;
    public static final int btnLogin = 2131361916;
    public static final int buttonPanel = 2131361917;
    public static final int calendarView = 2131361918;
    public static final int cameraPreview = 2131361919;
    public static final int cancel_button = 2131361920;
    public static final int capture = 2131361921;
    /**
     * cardView is 2131361922 and cardView1 to cardView8 follow as 2131361923 to 2131361930. Here
     * cardView plus k does equal cardViewk for k from 1 to 8, but only because no other name sorts
     * between them.
     */
    public static final int cardView = 2131361922;
    public static final int cardView1 = 2131361923;
    public static final int cardView2 = 2131361924;
    public static final int cardView3 = 2131361925;
    public static final int cardView4 = 2131361926;
    public static final int cardView5 = 2131361927;
    public static final int cardView6 = 2131361928;
    public static final int cardView7 = 2131361929;
    public static final int cardView8 = 2131361930;
    public static final int cb_anonymous = 2131361931;
    public static final int center = 2131361932;
    public static final int center_horizontal = 2131361933;
    public static final int center_vertical = 2131361934;
    public static final int chain = 2131361935;
    public static final int chains = 2131361936;
    public static final int checkbox = 2131361937;
    public static final int checked = 2131361938;
    public static final int chip = 2131361939;
    /**
     * chip is 2131361939 and chip1 to chip3 are 2131361940 to 2131361942, one higher per suffix,
     * with chip_attach_file next at 2131361943. As with cardView, the match between suffix and
     * offset comes from sort order, not from any rule in the code.
     */
    public static final int chip1 = 2131361940;
    public static final int chip2 = 2131361941;
    public static final int chip3 = 2131361942;
    public static final int chip_attach_file = 2131361943;
    public static final int chip_group = 2131361944;
    public static final int chronometer = 2131361945;
    public static final int circular = 2131361946;
    public static final int clear_text = 2131361947;
    public static final int clip_horizontal = 2131361948;
    public static final int clip_vertical = 2131361949;
    public static final int cloudy = 2131361950;
    public static final int collapseActionView = 2131361951;
    public static final int com_or_training = 2131361952;
    public static final int confirm_button = 2131361953;
    /**
     * In contrast to the chip and cardView groups, constraintLayout3 is 2131361955, only one above
     * constraintLayout at 2131361954, not three. constraintLayout4 and constraintLayout5 follow at
     * 2131361956 and 2131361957, so the suffix digit gives no offset.
     */
    public static final int constraintLayout = 2131361954;
    public static final int constraintLayout3 = 2131361955;
    public static final int constraintLayout4 = 2131361956;
    public static final int constraintLayout5 = 2131361957;
    public static final int container = 2131361958;
    public static final int content = 2131361959;
    public static final int contentPanel = 2131361960;
    public static final int coordinator = 2131361961;
    public static final int cos = 2131361962;
    public static final int ct_recyclerView = 2131361963;
    public static final int custom = 2131361964;
    public static final int customPanel = 2131361965;
    public static final int cut = 2131361966;
    public static final int cv_attach_file = 2131361967;
    public static final int cv_attachment = 2131361968;
    public static final int cv_comtrain = 2131361969;
    public static final int cv_request = 2131361970;
    public static final int cv_response = 2131361971;
    public static final int cv_switched_employee = 2131361972;
    public static final int dark = 2131361973;
    public static final int dashboardFragment = 2131361974;
    public static final int dataBinding = 2131361975;
    public static final int date_picker_actions = 2131361976;
    public static final int daylight = 2131361977;
    public static final int daysContainer = 2131361978;
    public static final int decelerate = 2131361979;
    public static final int decelerateAndComplete = 2131361980;
    public static final int decor_content_parent = 2131361981;
    public static final int default_activity_button = 2131361982;
    public static final int deltaRelative = 2131361983;
    public static final int design_bottom_sheet = 2131361984;
    public static final int design_menu_item_action_area = 2131361985;
    public static final int design_menu_item_action_area_stub = 2131361986;
    public static final int design_menu_item_text = 2131361987;
    public static final int design_navigation_view = 2131361988;
    public static final int deviceDefault = 2131361989;
    public static final int dialog_button = 2131361990;
    public static final int dimensions = 2131361991;
    public static final int direct = 2131361992;
    public static final int disableHome = 2131361993;
    public static final int disablePostScroll = 2131361994;
    public static final int dragDown = 2131361995;
    public static final int dragEnd = 2131361996;
    public static final int dragLeft = 2131361997;
    public static final int dragRight = 2131361998;
    public static final int dragStart = 2131361999;
    public static final int dragUp = 2131362000;
    public static final int draw3x3 = 2131362001;
    public static final int draw4x4 = 2131362002;
    public static final int drawPhi = 2131362003;
    public static final int dropdown_menu = 2131362004;
    public static final int early_logout = 2131362005;
    public static final int easeIn = 2131362006;
    public static final int easeInOut = 2131362007;
    public static final int easeOut = 2131362008;
    public static final int edit_query = 2131362009;
    /**
     * Placed between edit_query (2131362009) and end (2131362011), not among the other names
     * starting with c. Its value 2131362010 is 213 above CysaDex (2131361797), so the two names
     * are distinct constants despite their shared letters.
     */
    public static final int cysaDexFragment = 2131362010;
    public static final int end = 2131362011;
    public static final int enterAlways = 2131362012;
    public static final int enterAlwaysCollapsed = 2131362013;
    /**
     * The six names that start with et and then a capital run from etConfirmPassword (2131362014)
     * to etNewPassword (2131362019). et_message comes right after at 2131362020, because every
     * capital letter sorts before the underscore.
     */
    public static final int etConfirmPassword = 2131362014;
    public static final int etDomainName = 2131362015;
    public static final int etForgotPassEmail = 2131362016;
    public static final int etLoginUserName = 2131362017;
    public static final int etLoginUserPass = 2131362018;
    public static final int etNewPassword = 2131362019;
    public static final int et_message = 2131362020;
    public static final int exitUntilCollapsed = 2131362021;
    public static final int expand_activities_button = 2131362022;
    public static final int expanded_menu = 2131362023;
    public static final int expense_management = 2131362024;
    public static final int exposureCorrection = 2131362025;
    public static final int fabtest = 2131362026;
    public static final int face_detection_camera_container = 2131362027;
    public static final int face_detection_camera_image_view = 2131362028;
    public static final int face_detection_camera_toggle_button = 2131362029;
    public static final int face_detection_image_view = 2131362030;
    public static final int fade = 2131362031;
    public static final int fetch_location_tv = 2131362032;
    public static final int fill = 2131362033;
    public static final int fill_horizontal = 2131362034;
    public static final int fill_vertical = 2131362035;
    public static final int filled = 2131362036;
    public static final int filter = 2131362037;
    public static final int fitToContents = 2131362038;
    public static final int fixed = 2131362039;
    public static final int flip = 2131362040;
    public static final int floating = 2131362041;
    public static final int fluorescent = 2131362042;
    public static final int focus = 2131362043;
    public static final int focusMarkerContainer = 2131362044;
    public static final int focusWithMarker = 2131362045;
    public static final int forever = 2131362046;
    public static final int front = 2131362047;
    public static final int ghost_view = 2131362048;
    public static final int ghost_view_holder = 2131362049;
    public static final int glSurface = 2131362050;
    public static final int gl_surface_view = 2131362051;
    public static final int glide_custom_view_target_tag = 2131362052;
    public static final int gone = 2131362053;
    public static final int graph = 2131362054;
    public static final int graph_wrap = 2131362055;
    public static final int group_divider = 2131362056;
    public static final int groups = 2131362057;
    /**
     * guideline is 2131362058. guideline10 to guideline18 follow as 2131362059 to 2131362067, then
     * guideline2 is 2131362068 and guideline20 to guideline24 take 2131362069 to 2131362073. The
     * values again track the text order of the names.
     */
    public static final int guideline = 2131362058;
    public static final int guideline10 = 2131362059;
    public static final int guideline11 = 2131362060;
    public static final int guideline12 = 2131362061;
    public static final int guideline13 = 2131362062;
    public static final int guideline14 = 2131362063;
    public static final int guideline15 = 2131362064;
    public static final int guideline16 = 2131362065;
    public static final int guideline17 = 2131362066;
    public static final int guideline18 = 2131362067;
    /**
     * Worked example: guideline2 is 2131362068, ten above guideline at 2131362058, while
     * guideline3 is 2131362074, sixteen above. Neither offset equals its suffix, so code must
     * reference each guideline field by its name.
     */
    public static final int guideline2 = 2131362068;
    public static final int guideline20 = 2131362069;
    public static final int guideline21 = 2131362070;
    public static final int guideline22 = 2131362071;
    public static final int guideline23 = 2131362072;
    public static final int guideline24 = 2131362073;
    public static final int guideline3 = 2131362074;
    public static final int guideline4 = 2131362075;
    public static final int guideline5 = 2131362076;
    public static final int guideline6 = 2131362077;
    public static final int guideline7 = 2131362078;
    public static final int guideline8 = 2131362079;
    /**
     * guideline9, at 2131362080, closes the guideline group. hideable follows at 2131362083, with
     * h263 and h264 between, because digits sort before letters.
     */
    public static final int guideline9 = 2131362080;
    public static final int h263 = 2131362081;
    public static final int h264 = 2131362082;
    public static final int hideable = 2131362083;
    public static final int home = 2131362084;
    public static final int homeAsUp = 2131362085;
    /**
     * homeFragment (2131362086) is two above home (2131362084), with homeAsUp between them.
     * Changing this or any other value does not update classes already compiled against the old
     * number, because the constant was copied into them; those classes must be rebuilt as well.
     */
    public static final int homeFragment = 2131362086;
    public static final int honorRequest = 2131362087;
    public static final int hybrid = 2131362088;
    public static final int ic_ask_hr = 2131362089;
    public static final int ic_com_or_training = 2131362090;
    public static final int ic_expense_management = 2131362091;
    public static final int ic_eye = 2131362092;
    public static final int ic_survey = 2131362093;
    public static final int ic_switch_reportee = 2131362094;
    public static final int icon = 2131362095;
    public static final int icon_group = 2131362096;
    public static final int icon_only = 2131362097;
    public static final int ifRoom = 2131362098;
    public static final int ignore = 2131362099;
    public static final int ignoreRequest = 2131362100;
    public static final int image = 2131362101;
    public static final int imageView = 2131362102;
    public static final int incandescent = 2131362103;
    public static final int incoming = 2131362104;
    public static final int info = 2131362105;
    public static final int inside_image = 2131362106;
    public static final int invisible = 2131362107;
    public static final int italic = 2131362108;
    public static final int item_touch_helper_previous_elevation = 2131362109;
    /**
     * The iv_ fields run without a gap from iv_absent (2131362110) to iv_success_inside
     * (2131362122), thirteen values. A range test such as id >= iv_absent && id <=
     * iv_success_inside would quietly take in or drop names if fields were added or removed inside
     * that span.
     */
    public static final int iv_absent = 2131362110;
    public static final int iv_attach_file = 2131362111;
    public static final int iv_attach_file_success = 2131362112;
    public static final int iv_attachment = 2131362113;
    public static final int iv_domain_logo = 2131362114;
    public static final int iv_employee_photo = 2131362115;
    public static final int iv_holiday = 2131362116;
    public static final int iv_ms = 2131362117;
    public static final int iv_present = 2131362118;
    public static final int iv_reportees_image = 2131362119;
    public static final int iv_response_attachment = 2131362120;
    public static final int iv_success = 2131362121;
    public static final int iv_success_inside = 2131362122;
    public static final int jumpToEnd = 2131362123;
    public static final int jumpToStart = 2131362124;
    public static final int labeled = 2131362125;
    public static final int largeLabel = 2131362126;
    public static final int late_by = 2131362127;
    public static final int layout = 2131362128;
    public static final int lc_hours_worked = 2131362129;
    public static final int left = 2131362130;
    public static final int leftButton = 2131362131;
    public static final int light = 2131362132;
    public static final int line1 = 2131362133;
    public static final int line3 = 2131362134;
    public static final int linear = 2131362135;
    public static final int listMode = 2131362136;
    public static final int list_item = 2131362137;
    public static final int map = 2131362138;
    public static final int masked = 2131362139;
    public static final int menu_go_to_web_app = 2131362140;
    public static final int menu_user_profile = 2131362141;
    public static final int message = 2131362142;
    public static final int middle = 2131362143;
    public static final int mini = 2131362144;
    public static final int monthText = 2131362145;
    public static final int month_grid = 2131362146;
    public static final int month_navigation_bar = 2131362147;
    public static final int month_navigation_fragment_toggle = 2131362148;
    public static final int month_navigation_next = 2131362149;
    public static final int month_navigation_previous = 2131362150;
    public static final int month_title = 2131362151;
    public static final int motion_base = 2131362152;
    public static final int msg_recyclerview = 2131362153;
    /**
     * The 21 mtrl_ names occupy 2131362154 to 2131362174 in one run, from
     * mtrl_calendar_day_selector_frame to mtrl_picker_title_text. multiply follows at 2131362175.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362154;
    public static final int mtrl_calendar_days_of_week = 2131362155;
    public static final int mtrl_calendar_frame = 2131362156;
    public static final int mtrl_calendar_main_pane = 2131362157;
    public static final int mtrl_calendar_months = 2131362158;
    public static final int mtrl_calendar_selection_frame = 2131362159;
    public static final int mtrl_calendar_text_input_frame = 2131362160;
    public static final int mtrl_calendar_year_selector_frame = 2131362161;
    public static final int mtrl_card_checked_layer_id = 2131362162;
    public static final int mtrl_child_content_container = 2131362163;
    public static final int mtrl_internal_children_alpha_tag = 2131362164;
    public static final int mtrl_motion_snapshot_view = 2131362165;
    public static final int mtrl_picker_fullscreen = 2131362166;
    public static final int mtrl_picker_header = 2131362167;
    public static final int mtrl_picker_header_selection_text = 2131362168;
    public static final int mtrl_picker_header_title_and_selection = 2131362169;
    public static final int mtrl_picker_header_toggle = 2131362170;
    public static final int mtrl_picker_text_input_date = 2131362171;
    public static final int mtrl_picker_text_input_range_end = 2131362172;
    public static final int mtrl_picker_text_input_range_start = 2131362173;
    public static final int mtrl_picker_title_text = 2131362174;
    public static final int multiply = 2131362175;
    /**
     * The nav_ names span nav_camera (2131362176) to nav_user_image (2131362186), eleven values.
     * navigation_header_container comes next at 2131362187, because the underscore sorts before
     * the letter i.
     */
    public static final int nav_camera = 2131362176;
    public static final int nav_controller_view_tag = 2131362177;
    public static final int nav_gallery = 2131362178;
    public static final int nav_header_user_designation = 2131362179;
    public static final int nav_header_user_name = 2131362180;
    public static final int nav_host_container = 2131362181;
    public static final int nav_manage = 2131362182;
    public static final int nav_send = 2131362183;
    public static final int nav_share = 2131362184;
    public static final int nav_slideshow = 2131362185;
    public static final int nav_user_image = 2131362186;
    public static final int navigation_header_container = 2131362187;
    public static final int never = 2131362188;
    public static final int noScroll = 2131362189;
    public static final int none = 2131362190;
    public static final int normal = 2131362191;
    public static final int notification_background = 2131362192;
    public static final int notification_main_column = 2131362193;
    public static final int notification_main_column_container = 2131362194;
    public static final int off = 2131362195;
    public static final int on = 2131362196;
    public static final int onAttachStateChangeListener = 2131362197;
    public static final int onDateChanged = 2131362198;
    public static final int outgoing = 2131362199;
    public static final int outline = 2131362200;
    public static final int packed = 2131362201;
    public static final int parallax = 2131362202;
    public static final int parent = 2131362203;
    public static final int parentPanel = 2131362204;
    public static final int parentRelative = 2131362205;
    public static final int parent_matrix = 2131362206;
    public static final int password_toggle = 2131362207;
    public static final int path = 2131362208;
    public static final int pathRelative = 2131362209;
    /**
     * The seven pb_ names take 2131362210 to 2131362216, from pb_attach_file to pb_turning.
     * peekHeight follows at 2131362217.
     */
    public static final int pb_attach_file = 2131362210;
    public static final int pb_attachment = 2131362211;
    public static final int pb_hours_worked = 2131362212;
    public static final int pb_hr_attachment = 2131362213;
    public static final int pb_loading = 2131362214;
    public static final int pb_notification_status = 2131362215;
    public static final int pb_turning = 2131362216;
    public static final int peekHeight = 2131362217;
    public static final int percent = 2131362218;
    public static final int picture = 2131362219;
    public static final int pin = 2131362220;
    public static final int position = 2131362221;
    public static final int postLayout = 2131362222;
    public static final int profile_detail_name = 2131362223;
    public static final int profile_detail_value = 2131362224;
    public static final int profile_details_list_view = 2131362225;
    public static final int profile_employment_id = 2131362226;
    public static final int profile_icon = 2131362227;
    public static final int profile_icon_action_bar = 2131362228;
    public static final int profile_name = 2131362229;
    public static final int progressBar = 2131362230;
    public static final int progress_circular = 2131362231;
    public static final int progress_circular_inside = 2131362232;
    public static final int progress_horizontal = 2131362233;
    public static final int progressbar = 2131362234;
    public static final int radio = 2131362235;
    public static final int ratio = 2131362236;
    public static final int rectangles = 2131362237;
    /**
     * reporteesDashboardFragment is 2131362238. Because every value is distinct and a compile-time
     * constant, any set of these fields can serve as case labels in one switch; if an edit gave
     * two fields the same number, a switch naming both would fail to compile with a duplicate case
     * label.
     */
    public static final int reporteesDashboardFragment = 2131362238;
    public static final int reverseSawtooth = 2131362239;
    public static final int right = 2131362240;
    public static final int rightButton = 2131362241;
    public static final int right_icon = 2131362242;
    public static final int right_side = 2131362243;
    public static final int robotoCalendarDateTitleContainer = 2131362244;
    public static final int root_container = 2131362245;
    public static final int root_layout = 2131362246;
    public static final int rounded = 2131362247;
    public static final int row_index_key = 2131362248;
    public static final int rv_daily_punches = 2131362249;
    public static final int rv_reportees_list = 2131362250;
    public static final int satellite = 2131362251;
    public static final int save_non_transition_alpha = 2131362252;
    public static final int save_overlay_view = 2131362253;
    public static final int sawtooth = 2131362254;
    public static final int sb_message = 2131362255;
    public static final int scale = 2131362256;
    public static final int screen = 2131362257;
    public static final int scroll = 2131362258;
    public static final int scrollIndicatorDown = 2131362259;
    public static final int scrollIndicatorUp = 2131362260;
    public static final int scrollView = 2131362261;
    public static final int scrollView2 = 2131362262;
    public static final int scrollable = 2131362263;
    public static final int search_badge = 2131362264;
    public static final int search_bar = 2131362265;
    public static final int search_button = 2131362266;
    public static final int search_close_btn = 2131362267;
    public static final int search_ct = 2131362268;
    public static final int search_edit_frame = 2131362269;
    public static final int search_go_btn = 2131362270;
    public static final int search_mag_icon = 2131362271;
    public static final int search_plate = 2131362272;
    public static final int search_src_text = 2131362273;
    public static final int search_voice_btn = 2131362274;
    public static final int select_dialog_listview = 2131362275;
    public static final int selected = 2131362276;
    public static final int shortcut = 2131362277;
    public static final int showCustom = 2131362278;
    public static final int showHome = 2131362279;
    public static final int showTitle = 2131362280;
    public static final int sin = 2131362281;
    public static final int skipCollapsed = 2131362282;
    public static final int slide = 2131362283;
    public static final int smallLabel = 2131362284;
    public static final int snackbar_action = 2131362285;
    public static final int snackbar_text = 2131362286;
    public static final int snap = 2131362287;
    public static final int snapMargins = 2131362288;
    public static final int spacer = 2131362289;
    public static final int spinner = 2131362290;
    public static final int spinner_hr = 2131362291;
    public static final int spline = 2131362292;
    public static final int split_action_bar = 2131362293;
    public static final int spread = 2131362294;
    public static final int spread_inside = 2131362295;
    public static final int square = 2131362296;
    public static final int sr_refresh_list = 2131362297;
    public static final int src_atop = 2131362298;
    public static final int src_in = 2131362299;
    public static final int src_over = 2131362300;
    public static final int srl_refresh = 2131362301;
    public static final int standard = 2131362302;
    public static final int start = 2131362303;
    public static final int startHorizontal = 2131362304;
    public static final int startVertical = 2131362305;
    public static final int staticLayout = 2131362306;
    public static final int staticPostLayout = 2131362307;
    public static final int stop = 2131362308;
    public static final int stretch = 2131362309;
    public static final int submenuarrow = 2131362310;
    public static final int submit_area = 2131362311;
    public static final int surface = 2131362312;
    public static final int surface_view = 2131362313;
    public static final int surface_view_root = 2131362314;
    public static final int survey = 2131362315;
    public static final int swipe_refresh_sync = 2131362316;
    public static final int switch_reportee = 2131362317;
    public static final int tabMode = 2131362318;
    public static final int tabs = 2131362319;
    /**
     * The eight tag_ names run from tag_accessibility_actions (2131362320) to
     * tag_unhandled_key_listeners (2131362327). terrain follows at 2131362328.
     */
    public static final int tag_accessibility_actions = 2131362320;
    public static final int tag_accessibility_clickable_spans = 2131362321;
    public static final int tag_accessibility_heading = 2131362322;
    public static final int tag_accessibility_pane_title = 2131362323;
    public static final int tag_screen_reader_focusable = 2131362324;
    public static final int tag_transition_group = 2131362325;
    public static final int tag_unhandled_key_event_manager = 2131362326;
    public static final int tag_unhandled_key_listeners = 2131362327;
    public static final int terrain = 2131362328;
    public static final int test_checkbox_android_button_tint = 2131362329;
    public static final int test_checkbox_app_button_tint = 2131362330;
    public static final int test_radiobutton_android_button_tint = 2131362331;
    public static final int test_radiobutton_app_button_tint = 2131362332;
    public static final int text = 2131362333;
    public static final int text2 = 2131362334;
    public static final int textEnd = 2131362335;
    public static final int textSpacerNoButtons = 2131362336;
    public static final int textSpacerNoTitle = 2131362337;
    public static final int textStart = 2131362338;
    public static final int textView = 2131362339;
    public static final int textView2 = 2131362340;
    public static final int textWatcher = 2131362341;
    public static final int text_input_end_icon = 2131362342;
    public static final int text_input_start_icon = 2131362343;
    public static final int textinput_counter = 2131362344;
    public static final int textinput_error = 2131362345;
    public static final int textinput_helper_text = 2131362346;
    public static final int textinput_placeholder = 2131362347;
    public static final int textinput_prefix_text = 2131362348;
    public static final int textinput_suffix_text = 2131362349;
    public static final int texture = 2131362350;
    public static final int texture_view = 2131362351;
    /**
     * The six til names, tilConfirmPassword to tilNewPassword, hold 2131362352 to 2131362357.
     * Their suffixes follow the same order as the et names, so each one sits 338 above its et
     * counterpart; for example, 2131362014 + 338 = 2131362352.
     */
    public static final int tilConfirmPassword = 2131362352;
    public static final int tilDomainName = 2131362353;
    public static final int tilForgotPassEmail = 2131362354;
    public static final int tilLoginUserName = 2131362355;
    public static final int tilLoginUserPass = 2131362356;
    public static final int tilNewPassword = 2131362357;
    public static final int time = 2131362358;
    public static final int title = 2131362359;
    public static final int titleDividerNoCustom = 2131362360;
    public static final int title_template = 2131362361;
    public static final int toggle = 2131362362;
    public static final int toolbar = 2131362363;
    public static final int top = 2131362364;
    public static final int topPanel = 2131362365;
    public static final int torch = 2131362366;
    public static final int touch_outside = 2131362367;
    public static final int transitionToEnd = 2131362368;
    public static final int transitionToStart = 2131362369;
    public static final int transition_current_scene = 2131362370;
    public static final int transition_layout_save = 2131362371;
    public static final int transition_position = 2131362372;
    public static final int transition_scene_layoutid_cache = 2131362373;
    public static final int transition_transform = 2131362374;
    public static final int triangle = 2131362375;
    /**
     * tvLoginForgotPass to tvRulesDescription take 2131362376 to 2131362379, just before the tv_
     * names, since their capital third letter sorts ahead of the underscore.
     */
    public static final int tvLoginForgotPass = 2131362376;
    public static final int tvLoginOrgName = 2131362377;
    public static final int tvRules = 2131362378;
    public static final int tvRulesDescription = 2131362379;
    /**
     * The tv_ names form one block of 53 values, from tv_absent (2131362380) to tv_x_axis_vlue
     * (2131362432), that is 2131362432 − 2131362380 + 1. unchecked follows at 2131362433.
     */
    public static final int tv_absent = 2131362380;
    public static final int tv_am = 2131362381;
    public static final int tv_ask_hr = 2131362382;
    public static final int tv_attach_file = 2131362383;
    public static final int tv_attachment = 2131362384;
    public static final int tv_colon = 2131362385;
    public static final int tv_com_or_training = 2131362386;
    public static final int tv_content = 2131362387;
    public static final int tv_daily_punch_date = 2131362388;
    public static final int tv_daily_punch_detail = 2131362389;
    public static final int tv_date = 2131362390;
    public static final int tv_description = 2131362391;
    public static final int tv_device_direction = 2131362392;
    public static final int tv_emp_name = 2131362393;
    public static final int tv_employee_name = 2131362394;
    public static final int tv_face_registration = 2131362395;
    public static final int tv_holiday = 2131362396;
    public static final int tv_hour = 2131362397;
    public static final int tv_hours_worked = 2131362398;
    public static final int tv_hours_worked_value = 2131362399;
    public static final int tv_hr1 = 2131362400;
    public static final int tv_hr2 = 2131362401;
    public static final int tv_hr_message = 2131362402;
    public static final int tv_hr_response = 2131362403;
    public static final int tv_hr_type = 2131362404;
    public static final int tv_in = 2131362405;
    public static final int tv_in_timings = 2131362406;
    public static final int tv_location = 2131362407;
    public static final int tv_menu_name = 2131362408;
    public static final int tv_message = 2131362409;
    public static final int tv_minute = 2131362410;
    public static final int tv_ms = 2131362411;
    public static final int tv_notification_internet_error = 2131362412;
    public static final int tv_notification_title = 2131362413;
    public static final int tv_out = 2131362414;
    public static final int tv_out_timings = 2131362415;
    public static final int tv_present = 2131362416;
    public static final int tv_refer_link = 2131362417;
    public static final int tv_reportee_name = 2131362418;
    public static final int tv_reportees_employee_id = 2131362419;
    public static final int tv_reportees_image = 2131362420;
    public static final int tv_reportees_name = 2131362421;
    public static final int tv_response_attachment = 2131362422;
    public static final int tv_response_message_description = 2131362423;
    public static final int tv_status = 2131362424;
    public static final int tv_survey = 2131362425;
    public static final int tv_survey2 = 2131362426;
    public static final int tv_switch_to = 2131362427;
    public static final int tv_time = 2131362428;
    public static final int tv_title = 2131362429;
    public static final int tv_user_hint = 2131362430;
    public static final int tv_welcome = 2131362431;
    public static final int tv_x_axis_vlue = 2131362432;
    public static final int unchecked = 2131362433;
    public static final int uniform = 2131362434;
    public static final int unlabeled = 2131362435;
    public static final int up = 2131362436;
    public static final int useLogo = 2131362437;
    public static final int video = 2131362438;
    public static final int view = 2131362439;
    public static final int view_container = 2131362440;
    public static final int view_offset_helper = 2131362441;
    public static final int view_pager = 2131362442;
    public static final int visible = 2131362443;
    public static final int wide = 2131362444;
    public static final int withText = 2131362445;
    public static final int withinBounds = 2131362446;
    public static final int wrap = 2131362447;
    public static final int wrap_content = 2131362448;
    public static final int zero_corner_chip = 2131362449;
    /**
     * Highest value in the table, 2131362450. That leaves 2147483647 − 2131362450 = 16121197 below
     * Integer.MAX_VALUE, so extending the run by one per new name stays within int range far
     * beyond the 659 fields defined here.
     */
    public static final int zoom = 2131362450;
}
