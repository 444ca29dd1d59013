/*
 * Texts shown while data is refreshing and once refreshing is done.
 */
package com.oblaria.baselibrary.common;

public interface TextConstant {
    //刷新和加载更多
    String REFRESH_DATA ="正在更新数据..";
    //刷新和加载更多
    String REFRESH_DATA_OVER ="数据更新完毕!";
}
