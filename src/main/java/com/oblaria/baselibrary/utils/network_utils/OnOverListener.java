package com.oblaria.baselibrary.utils.network_utils;

/**
 * Transfer listener: loading() on each change, loadOver(key) with the entity id on finish.
 */
public interface OnOverListener {
	void loadOver(String key);
 	void loading();
}
