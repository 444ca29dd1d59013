package com.oblaria.baselibrary.utils.network_utils.download_progress;

/**
 * Progress callback for reading a response: currentOffset of totalLength bytes, done on the last
 * call.
 */
public interface ProgressResponseListener {
    /**
     * @param currentOffset 当前文件已经读取的字节长度
     * @param totalLength 文件字节总的长度
     * @param done 是否完成
     */
    void onResponseProgress(long currentOffset, long totalLength, boolean done);
}
