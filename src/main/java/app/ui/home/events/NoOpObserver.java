/*
 * Casts each emitted value to ApiResult and, for a success, reads its data as a List, doing
 * nothing further; other values throw ClassCastException.
 */
package app.ui.home.events;

import app.network.auth.ApiResult;

import java.util.List;

import androidx.lifecycle.Observer;

public final class NoOpObserver implements Observer {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    @Override
    public void onChanged(Object o) {
        ApiResult result = (ApiResult) o;
        if (result instanceof ApiResult.Success) {
            List data = (List) ((ApiResult.Success) result).data;
        }
    }
}
