/*
 * Observes connection state and refreshes the photo punch service's notification with the current
 * connected flag.
 */
package app.workers;

import com.velrivex.samaya.data.model.ConnectionModel;
import com.velrivex.samaya.utils.worker.SavePhotoPunchService;

import androidx.lifecycle.Observer;

public final class ConnectionObserver implements Observer<ConnectionModel> {
    public final SavePhotoPunchService service;

    @Override
    public void onChanged(ConnectionModel value) {
        // Every emission updates the service's notification.
        if (value.isConnected()) {
            // The service is passed as its own first argument; only the boolean differs between
            // the two branches.
            this.service.updateNotification(this.service, true);
        } else {
            this.service.updateNotification(this.service, false);
        }
    }

    public ConnectionObserver(SavePhotoPunchService savePhotoPunchService) {
        this.service = savePhotoPunchService;
    }
}
