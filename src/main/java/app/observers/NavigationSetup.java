package app.observers;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import l.o.a.FragmentManager;
import l.o.a.k_2;
import l.r.a0;
import l.u.b;
import l.u.e;
import l.u.g;

import p.o.c.Intrinsics;
import p.o.c.n_2;
import p.o.c.o_2;

public final class NavigationSetup implements FragmentManager.c {
    public final BottomNavigationView bottomNavigation;
    public final n_2 navState;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final o_2 startItem;
    public final a0 navHostHolder;

    // Reselects the start item when the first fragment left the back stack, then opens the graph start if nothing is shown.
    @Override
    public final void a() {
        // When navState.e is unset, the whole back stack is scanned. A match anywhere counts, so
        // the loop does not stop early.
        if (!this.navState.e) {
            FragmentManager manager = this.fragmentManager;
            String tag = this.firstFragmentTag;
            Intrinsics.b(tag, "firstFragmentTag");
            boolean onBackStack = false;
            for (int index = 0; index < manager.d(); index++) {
                FragmentManager.a entry = ((k_2) manager).l_4.get(index);
                Intrinsics.b(entry, "getBackStackEntryAt(index)");
                if (Intrinsics.a(entry.a(), tag)) {
                    onBackStack = true;
                }
            }
            if (!onBackStack) {
                // The first fragment is no longer on the back stack, so the bottom bar goes back
                // to the start item.
                this.bottomNavigation.setSelectedItemId(this.startItem.e);
            }
        }
        // With no controller yet there is nothing to navigate, and the method ends quietly.
        e controller = (e) this.navHostHolder.d();
        if (controller != null) {
            Intrinsics.b(controller, "controller");
            l.u.k_2 navOptions = null;
            // Non-null only when the back deque is empty or its last entry has no node.
            Integer noCurrentDestination = (controller.h.isEmpty() ? null : controller.h.getLast().a) == null ? 1 : null;
            if (noCurrentDestination != null) {
                g graph = controller.c();
                Intrinsics.b(graph, "controller.graph");
                int graphId = graph.g_3;
                int destinationId = graphId;
                g current = controller.h.isEmpty() ? controller.d : controller.h.getLast().a;
                if (current == null) {
                    throw new IllegalStateException("no current navigation node");
                }
                // The graph id is tried as an action from the current node first. A found action
                // supplies the real destination, a copy of its arguments and its options.
                b action = current.d(graphId);
                Bundle bundle = null;
                if (action != null) {
                    l.u.k_2 actionOptions = action.b;
                    destinationId = action.a;
                    Bundle actionArgs = action.c;
                    if (actionArgs != null) {
                        bundle = new Bundle();
                        bundle.putAll(actionArgs);
                    }
                    navOptions = actionOptions;
                }
                // Id 0 is accepted only as a pure pop. It pops to popUpTo and returns whether or
                // not the pop succeeded.
                if (destinationId == 0 && navOptions != null) {
                    int popUpTo = navOptions.b;
                    if (popUpTo != -1) {
                        if (controller.f(popUpTo, navOptions.c)) {
                            controller.a();
                            return;
                        }
                        return;
                    }
                }
                if (destinationId == 0) {
                    throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                }
                // An unknown destination throws, naming the destination and, when an action was
                // used, the id it was referenced from.
                g destination = controller.b(destinationId);
                if (destination == null) {
                    String displayName = g.e(controller.a_5, destinationId);
                    StringBuilder sb = new StringBuilder();
                    sb.append("navigation destination ");
                    sb.append(displayName);
                    String actionPart;
                    if (action != null) {
                        StringBuilder referenced = new StringBuilder(" referenced from action ");
                        referenced.append(g.e(controller.a_5, graphId));
                        actionPart = referenced.toString();
                    } else {
                        actionPart = "";
                    }
                    sb.append(actionPart);
                    sb.append(" is unknown to this NavController");
                    throw new IllegalArgumentException(sb.toString());
                } else {
                    controller.e(destination, bundle, navOptions, null);
                }
            }
        }
    }

    public NavigationSetup(BottomNavigationView bottomNavigationView, n_2 navState, FragmentManager fragmentManager, String firstFragmentTag, o_2 startItem, a0 navHostHolder) {
        this.bottomNavigation = bottomNavigationView;
        this.navState = navState;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.startItem = startItem;
        this.navHostHolder = navHostHolder;
    }
}
