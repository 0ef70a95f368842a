/*
 * Lifecycle observer that passes each emitted value as a plain Object to
 * ChangeHandler.handleChange.
 */
package app.observers;

import app.data.handler.ChangeHandler;

import androidx.lifecycle.Observer;

public final class ChangeObserver<T> implements Observer {
    public final ChangeHandler handler;

    @Override
    public final void onChanged(Object obj) {
        this.handler.handleChange(obj);
    }

    public ChangeObserver(ChangeHandler handler) {
        this.handler = handler;
    }
}
