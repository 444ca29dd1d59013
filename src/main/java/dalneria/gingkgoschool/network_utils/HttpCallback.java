/*
 * Callback pair that HttpUtil uses to deliver either a parsed result or an exception.
 */
package dalneria.gingkgoschool.network_utils;

public interface HttpCallback<T> {

    void onResponse(T resultData);

    void onFailure(Exception e);
}
