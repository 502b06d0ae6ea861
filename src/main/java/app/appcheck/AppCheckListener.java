/*
 * Marker interface with no methods; the nested class is its empty implementation.
 */
package app.appcheck;

public interface AppCheckListener {
    class NoOpAppCheckListener implements AppCheckListener {}
}
