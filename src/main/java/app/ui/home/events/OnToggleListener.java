/*
 * Single-method callback that receives the boolean checked state on each toggle.
 */
package app.ui.home.events;

public interface OnToggleListener {
    void onToggle(boolean checked);
}
