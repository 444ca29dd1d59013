/*
 * Two-way async callback: onResponse receives the result and onFailure the exception; HttpUtil
 * reports all its outcomes through it.
 */
package com.oblaria.baselibrary.utils.network_utils;

public interface HttpCallback<T> {
	void onResponse(T t);

	void onFailure(Exception e);
}
