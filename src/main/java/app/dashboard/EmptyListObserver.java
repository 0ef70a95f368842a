/*
 * Observer that ignores every ApiResult: non-Success values are dropped, and a Success only has
 * its data cast to List.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import app.network.auth.ApiResult;

import java.util.List;

public final class EmptyListObserver<T> implements Observer {

    /**
     * One shared instance with no fields serves every subscription.
     */
    public static final EmptyListObserver INSTANCE = new EmptyListObserver<>();

    // Reads the loaded list without doing anything with it.
    @Override
    public final void onChanged(Object obj) {
        ApiResult result = (ApiResult) obj;
        if (result instanceof ApiResult.Success) {
            List list = (List) ((ApiResult.Success) result).data;
        }
    }
}
