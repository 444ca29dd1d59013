/*
 * Single hook for progress notification, with no arguments.
 */
package dalneria.gingkgoschool.network_utils;

public interface OnloadListener {

    void loading();

}
