/*
 * Three-way callback for a result object, a text message, or an exception.
 */
package com.oblaria.baselibrary.utils.network_utils;

public interface HttpBack<T> {
	void onResponse(T t);
	void onMessage(String content);
	void onFailure(Exception e);
}
