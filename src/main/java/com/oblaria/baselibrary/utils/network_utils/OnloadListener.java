package com.oblaria.baselibrary.utils.network_utils;

/**
 * A single no-argument loading() notification, with the same signature as OnOverListener.loading.
 */
public interface OnloadListener {
	void loading();
}
