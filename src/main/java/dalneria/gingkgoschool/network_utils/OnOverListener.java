/*
 * Receives progress ticks, and the id of a finished entity, from MyRunnable.
 */
package dalneria.gingkgoschool.network_utils;

public interface OnOverListener {

    void loading();

    void loadOver(String entityId);
}
