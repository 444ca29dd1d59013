/*
 * Response code strings: the success code and a locally defined failure marker.
 */
package com.oblaria.baselibrary.api.callback;

/**
 * <p>文件描述：返回码配置类<p>
 */
public interface ResponseCodeConfig {
    String SUCCESS              ="M100";                 //表示请求成功
    String FAILURE              = "failure";             //自定义失败
}
