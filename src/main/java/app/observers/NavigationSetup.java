/*
 * Back stack listener that keeps a bottom navigation bar and a navigation controller in step with
 * fragment changes. It reads shared state through Kotlin Ref holders and a MutableLiveData, so
 * values the creator changes later are seen at each callback rather than fixed at construction.
 */
package app.observers;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NavigationSetup implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView bottomNavigation;
    /**
     * When its element is true, the back stack scan and the reselection below are skipped.
     */
    public final Ref.BooleanRef navState;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    /**
     * Menu item id selected when the first fragment's tag is no longer on the back stack.
     */
    public final Ref.IntRef startItem;
    public final MutableLiveData navHostHolder;

    // Reselects the start item when the first fragment left the back stack, then opens the graph start if nothing is shown.
    @Override
    public final void onBackStackChanged() {
        // When navState.element is unset, the whole back stack is scanned. A match anywhere counts, so
        // the loop does not stop early.
        if (!this.navState.element) {
            FragmentManager manager = this.fragmentManager;
            String tag = this.firstFragmentTag;
            // A null tag fails this check before the scan starts.
            Intrinsics.checkExpressionValueIsNotNull(tag, "firstFragmentTag");
            boolean onBackStack = false;
            for (int index = 0; index < manager.getBackStackEntryCount(); index++) {
                FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(index);
                Intrinsics.checkExpressionValueIsNotNull(entry, "getBackStackEntryAt(index)");
                // Entry names are the names given when transactions were added to the back stack,
                // and areEqual tolerates a null name. With entries named "other" and the first
                // tag, the flag ends true and nothing is reselected; with an empty stack,
                // startItem is selected.
                if (Intrinsics.areEqual(entry.getName(), tag)) {
                    onBackStack = true;
                }
            }
            if (!onBackStack) {
                this.bottomNavigation.setSelectedItemId(this.startItem.element);
            }
        }
        // Null until a controller has been posted, in which case only the reselection above runs.
        NavController controller = (NavController) this.navHostHolder.getValue();
        if (controller != null) {
            Intrinsics.checkExpressionValueIsNotNull(controller, "controller");
            // Non-null only when the controller has no current destination.
            Integer noCurrentDestination = controller.getCurrentDestination() == null ? 1 : null;
            if (noCurrentDestination != null) {
                // Navigating to the graph's own id opens its start destination.
                controller.navigate(controller.getGraph().getId());
            }
        }
    }

    public NavigationSetup(BottomNavigationView bottomNavigationView, Ref.BooleanRef navState, FragmentManager fragmentManager, String firstFragmentTag, Ref.IntRef startItem, MutableLiveData navHostHolder) {
        this.bottomNavigation = bottomNavigationView;
        this.navState = navState;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.startItem = startItem;
        this.navHostHolder = navHostHolder;
    }
}
