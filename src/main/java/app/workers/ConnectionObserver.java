package app.workers;

import com.velrivex.samaya.data.model.ConnectionModel;
import com.velrivex.samaya.utils.worker.SavePhotoPunchService;

import androidx.lifecycle.Observer;

public final class ConnectionObserver<T> implements Observer {
    public final SavePhotoPunchService service;

    @Override
    public void onChanged(Object value) {
        // Values must be ConnectionModel. Every emission restarts the service, so a repeated
        // identical state restarts it again.
        if (((ConnectionModel) value).isCOnnected()) {
            SavePhotoPunchService.Companion.restartWithNetwork(this.service);
        } else {
            SavePhotoPunchService.Companion.restartWithoutNetwork(this.service);
        }
    }

    public ConnectionObserver(SavePhotoPunchService savePhotoPunchService) {
        this.service = savePhotoPunchService;
    }
}
