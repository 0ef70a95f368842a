package app.ui.home.events;

import app.network.auth.ApiResult;

import com.velrivex.samaya.ui.home.HomeFragment;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * A success with a list checks the punch against those geofences. An error or a failure checks it
 * against none.
 * Other results are ignored.
 */
public final class ListOrErrorObserver implements Observer {
    public final HomeFragment fragment;

    public ListOrErrorObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        ApiResult result = (ApiResult) o;
        if (result instanceof ApiResult.Success) {
            List data = (List) ((ApiResult.Success) result).data;
            // A success carrying a null list does nothing.
            if (data != null) {
                this.fragment.geofenceDetails(data);
            }
        } else if (result instanceof ApiResult.Error || result instanceof ApiResult.Failure) {
            this.fragment.geofenceDetails();
        }
    }
}
