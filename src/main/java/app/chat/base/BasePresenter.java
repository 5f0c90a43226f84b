/*
 * Holds the one link a presenter keeps to its screen; view is null outside the screen's lifetime.
 */
package app.chat.base;

/**
 * Base of the presenters. view is the screen the presenter reports to; the screen sets it when it
 * creates the presenter and clears it when it is destroyed.
 */
public abstract class BasePresenter<V> {
    public V view;
}
