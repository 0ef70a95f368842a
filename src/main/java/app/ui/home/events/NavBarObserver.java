package app.ui.home.events;

import com.velrivex.samaya.ui.home.HomeActivity;

import java.util.HashSet;

import l.r.b0;

/**
 * On each emitted value, attaches a new app bar binding for the home activity to the emitted
 * navController.
 */
public final class NavBarObserver<T> implements b0 {
    public final HomeActivity activity;

    public NavBarObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onChanged(Object o) {
        l.u.e navController = (l.u.e) o;
        HomeActivity homeActivity = this.activity;
        p.o.c.i.b(navController, "navController");
        l.u.g graph = navController.c();
        p.o.c.i.b(graph, "navController.graph");
        l.u.s.d upListener = l.u.s.d.f;
        HashSet topLevelIds = new HashSet<>();
        // descend through nested graphs to their start destination
        l.u.h nestedGraph;
        for (; graph instanceof l.u.h; graph = nestedGraph.q(nestedGraph.o)) {
            nestedGraph = (l.u.h) graph;
        }
        // Exactly one top-level id is registered: the innermost start destination reached by the
        // loop above.
        topLevelIds.add(graph.g_3);
        l.u.s.e fallbackListener = new l.u.s.e(upListener);
        l.u.s.c appBarConfiguration = new l.u.s.c(topLevelIds, null, fallbackListener, null);
        p.o.c.i.b(appBarConfiguration, "AppBarConfiguration.Buil…eUpListener)\n    .build()");
        if (homeActivity == null) {
            p.o.c.i.f("receiver$0");
            throw null;
        }
        l.u.s.a bar = new l.u.s.b(homeActivity, appBarConfiguration);
        // When h holds entries, the new bar is first brought up to date with the last one; with h
        // empty it is only registered.
        if (!navController.h.isEmpty()) {
            l.u.d current = navController.h.peekLast();
            bar.a(navController, current.a, current.b);
        }
        navController.k.add(bar);
    }
}
