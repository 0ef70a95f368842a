/*
 * Defines a single callback; implementers receive an untyped Object and must cast it themselves.
 */
package app.data.handler;

/**
 * Receives each value that a ChangeObserver sees.
 */
public interface ChangeHandler {
    void handleChange(Object value);
}
