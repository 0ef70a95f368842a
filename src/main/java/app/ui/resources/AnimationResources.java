/*
 * Holds integer IDs for animator and motion-spec resources as public static final fields of a
 * final class, so callers can pass a named constant wherever an int resource ID is accepted. In
 * declaration order the values rise by one from 2130837504 to 2130837522 without a gap, so each ID
 * is distinct. Four of the fields are blank finals set in the static block instead of at their
 * declarations.
 */
package app.ui.resources;

/**
 * <p>
 * Defines resource ID constants for animator resources.
 * </p>
 */
public final class AnimationResources {

    public static final int design_appbar_state_list_animator
            = 2130837504;

    public static final int design_fab_hide_motion_spec;

    public static final int design_fab_show_motion_spec;

    public static final int linear_indeterminate_line1_head_interpolator
            = 2130837507;

    public static final int linear_indeterminate_line1_tail_interpolator
            = 2130837508;

    public static final int linear_indeterminate_line2_head_interpolator
            = 2130837509;

    public static final int linear_indeterminate_line2_tail_interpolator
            = 2130837510;

    public static final int mtrl_btn_state_list_anim
            = 2130837511;

    public static final int mtrl_btn_unelevated_state_list_anim
            = 2130837512;

    public static final int mtrl_card_state_list_anim
            = 2130837513;

    public static final int mtrl_chip_state_list_anim
            = 2130837514;

    public static final int mtrl_extended_fab_change_size_motion_spec
            = 2130837515;

    public static final int mtrl_extended_fab_hide_motion_spec
            = 2130837516;

    public static final int mtrl_extended_fab_show_motion_spec
            = 2130837517;

    public static final int mtrl_extended_fab_state_list_animator
            = 2130837518;

    public static final int mtrl_fab_hide_motion_spec
            = 2130837519;

    public static final int mtrl_fab_show_motion_spec
            = 2130837520;

    public static final int mtrl_fab_transformation_sheet_collapse_spec;

    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // These four are assigned here and not with a constant initializer, so they are not
        // compile-time constants. Other classes read them at run time, which first initializes
        // this class, and they cannot serve as switch case labels.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837521;
        mtrl_fab_transformation_sheet_expand_spec = 2130837522;
    }
}
