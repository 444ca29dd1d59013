/*
 * Callback with a raw-text message hook plus typed success and failure hooks.
 */
package dalneria.gingkgoschool.network_utils;

public interface HttpBack<T>
{
    void onMessage(String resp);

    void onResponse(T resp);

    void onFailure(Exception e);
}
