/*
 * Runs file downloads through a process-wide singleton backed by a pool of three threads.
 * initialize() must run before getInstance(), which otherwise throws IllegalStateException.
 * addTest() takes the file name from the URL and applies the Wi-Fi-only setting. It then registers
 * a MyRunnable under the URL and queues it. pause() and cansel() reach a task through that same
 * URL key. The task's completion callback moves the entity from the active list to the finished
 * list and drops its task.
 */
package com.oblaria.baselibrary.utils.network_utils.download_progress;

import android.util.Log;

import com.oblaria.baselibrary.common.AppConstants;
import com.oblaria.baselibrary.utils.AppUtils;
import com.oblaria.baselibrary.utils.FileUtil;
import com.oblaria.baselibrary.utils.NetworkUtil;
import com.oblaria.baselibrary.utils.network_utils.LoadEntity;
import com.oblaria.baselibrary.utils.network_utils.MyRunnable;
import com.oblaria.baselibrary.utils.network_utils.OnOverListener;
import com.oblaria.baselibrary.utils.network_utils.OnloadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 方法描述：文件下载类
 */
public class DownLoadMeneger {
  private static final String TAG = "LoadHelper";
  private static DownLoadMeneger sInstance;
  OnloadListener mListener;
  private static ExecutorService mService;
  static Gson mGson = new Gson();
  /**
   * Maps each entity id, which here is always its URL, to its live task; an entry lives from
   * addTest until loadOver.
   */
  private static Map<String, MyRunnable> myRunnableMap;
  public static List<LoadEntity> mDownloadList;  // 已有的下载记录
  public static List<LoadEntity> mEntities;      // 正在下载的信息
  public static List<LoadEntity> mDownload;      // 下载完成集合
  /**
   * Double-checked creation means later calls only log; all static collections and the pool are
   * created together with the instance.
   */
  public static void initialize() {
    Log.d(TAG, "UpLoadMeneger initializing...");
    if (sInstance == null) {
      synchronized (DownLoadMeneger.class) {
        if (sInstance == null) {
          sInstance = new DownLoadMeneger();
          // At most three downloads run at once; further tasks wait in the executor queue.
          mService = Executors.newFixedThreadPool(3);
          myRunnableMap = new HashMap<>();
          mEntities = new ArrayList<>();
          mDownloadList = new ArrayList<>();
          mDownload = new ArrayList<>();
          getDownloadList();
        }
      }
    }
    Log.d(TAG, "UpLoadMeneger initialized.");
  }

  private static void getDownloadList() {
  }

  public static DownLoadMeneger getInstance() {
    if (sInstance == null) {
      throw new IllegalStateException("UpLoadMeneger was not initialized.");
    }
    return sInstance;
  }

  // 开启下载任务
  public synchronized void addTest(LoadEntity entity) {
    entity.setFileName(FileUtil.getFileName(entity.getUrl()));
    if (AppConstants.getInctance().isWifiLoad) {
      if (!NetworkUtil.isWifiConnected()) {
        AppUtils.showToast("当前网络为移动网，请切换至wifi环境下载..");
        return;
      }
    }
    // A URL that already has a live task, or an entity already in mDownloadList, is ignored. For
    // example, calling addTest twice with the same URL before it finishes queues only one
    // download.
    if (!mDownloadList.contains(entity) && !myRunnableMap.containsKey(entity.getUrl())) {
      // The id is set to the URL so pause, cansel and loadOver can look the task up by URL.
      entity.setId(entity.getUrl());
      MyRunnable myRunnable = new MyRunnable(entity, mOverListener, 11);
      mEntities.add(entity);

      myRunnableMap.put(entity.getUrl(), myRunnable);
      mService.execute(myRunnable);
    }

  }

  /**
   * An id with no live task, such as one already finished, is silently ignored.
   */
  public synchronized void pause(String id, boolean isPause) {
    MyRunnable myRunnable = myRunnableMap.get(id);
    if (myRunnable != null) {
      myRunnable.setPause(isPause);
    }
  }

  public synchronized void cansel(String url) {
    MyRunnable myRunnable = myRunnableMap.get(url);
    myRunnable.setCancleTaskUnit(true);
  }

  /**
   * Hands out the live list itself, so callers see additions and removals as they happen.
   */
  public List<LoadEntity> getmEntities() {
    return mEntities;
  }

  OnOverListener mOverListener = new OnOverListener() {
    @Override
    public void loadOver(String id) {
      // 集合中移除下载完成任务,存入下载完成集合中
      MyRunnable myRunnable = myRunnableMap.get(id);
      // A completion for an id already removed, or never added, changes nothing.
      if (myRunnable == null) {
        return;
      }
      mEntities.remove(myRunnable.getEntity());
      myRunnableMap.remove(id);
      // The same entity object moves from mEntities into mDownload, so getDownload() lists
      // finished items in completion order.
      mDownload.add(myRunnable.getEntity());
    }

    @Override
    public void loading() {
      if (mListener!=null){
        Log.e(TAG, "loading: 进来了======");
        mListener.loading();
      }
    }
  };

  public void setOnloadListener(OnloadListener listener){
    mListener = listener;
  }

  public List<LoadEntity> getDownload() {
    return mDownload;
  }
}
