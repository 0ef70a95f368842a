/*
 * Wires the activity's action bar to each NavController the observed LiveData emits. For every
 * controller it builds an AppBarConfiguration from the controller's current graph, with a fallback
 * navigate-up listener that returns false. It then passes both to NavigationUI so the bar's title
 * and up button follow the current destination.
 */
package app.ui.home.events;

import com.velrivex.samaya.ui.home.HomeActivity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

public final class NavBarObserver implements Observer {
    public final HomeActivity activity;

    public NavBarObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onChanged(Object o) {
        NavController navController = (NavController) o;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(navController, "navController");
        // The controller must already have a graph when this fires; a null graph fails the next
        // check.
        NavGraph graph = navController.getGraph();
        Intrinsics.checkExpressionValueIsNotNull(graph, "navController.graph");
        // The builder registers one top-level id: the innermost start destination of the graph.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(graph)
                .setFallbackOnNavigateUpListener(() -> false)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(appBarConfiguration, "AppBarConfiguration.Buil…eUpListener)\n    .build()");
        // The activity is checked only after the configuration is built, so a null activity is
        // caught just before setup.
        if (homeActivity == null) {
            Intrinsics.checkParameterIsNotNull(homeActivity, "receiver$0");
            throw null;
        }
        NavigationUI.setupActionBarWithNavController(homeActivity, navController, appBarConfiguration);
    }
}
