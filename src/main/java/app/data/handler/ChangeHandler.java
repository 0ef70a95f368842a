package app.data.handler;

/**
 * Receives each value an observed LiveData emits.
 */
public interface ChangeHandler {
    void handleChange(Object value);
}
