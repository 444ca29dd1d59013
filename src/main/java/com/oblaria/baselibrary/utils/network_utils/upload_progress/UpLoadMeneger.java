/*
 * Runs file uploads through a process-wide singleton with a three-thread pool, and initialize()
 * must precede getInstance(). addTest() applies the Wi-Fi-only setting and keys each entity by its
 * file id. It records the entity in both the active list and the all-time list, then queues a
 * MyRunnable. pause() and cansel() find tasks by that id. The completion callback drops the entity
 * from the active list and the task map but leaves mUploadList untouched.
 */
package com.oblaria.baselibrary.utils.network_utils.upload_progress;

import android.util.Log;

import com.oblaria.baselibrary.common.AppConstants;
import com.oblaria.baselibrary.utils.AppUtils;
import com.oblaria.baselibrary.utils.NetworkUtil;
import com.oblaria.baselibrary.utils.network_utils.LoadEntity;
import com.oblaria.baselibrary.utils.network_utils.MyRunnable;
import com.oblaria.baselibrary.utils.network_utils.OnOverListener;
import com.oblaria.baselibrary.utils.network_utils.OnloadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 方法描述：文件上传类
 */
public class UpLoadMeneger {
  private static final String TAG = "LoadHelper";
  private static UpLoadMeneger sInstance;
  OnloadListener mListener;
  private static ExecutorService mService;
  /**
   * Maps file id to its running task; entries are removed when loadOver reports that id.
   */
  private static Map<String, MyRunnable> myRunnableMap;
  private static List<LoadEntity> mEntities;// 正在上传集合
  public static List<LoadEntity> mUploadList;// 总记录集合

  /**
   * Creates the instance, pool and collections once; repeated calls only log.
   */
  public static void initialize() {
    Log.d(TAG, "UpLoadMeneger initializing...");
    if (sInstance == null) {
      synchronized (UpLoadMeneger.class) {
        if (sInstance == null) {
          sInstance = new UpLoadMeneger();
          mService = Executors.newFixedThreadPool(3);
          myRunnableMap = new HashMap<>();
          mEntities = new ArrayList<>();
          mUploadList = new ArrayList<>();
        }
      }
    }
    Log.d(TAG, "UpLoadMeneger initialized.");
  }

  public static UpLoadMeneger getInstance() {
    if (sInstance == null) {
      throw new IllegalStateException("UpLoadMeneger was not initialized.");
    }
    return sInstance;
  }

  // 开启上传任务
  public synchronized void addTest(LoadEntity entity) {
    if (AppConstants.getInctance().isWifiLoad) {
      if (!NetworkUtil.isWifiConnected()) {
        AppUtils.showToast("当前网络为移动网，请切换至wifi环境上传..");
        return;
      }
    }
    // mUploadList is never cleared in this class, so once an entity has been added it is skipped
    // on every later call, even after its upload finished.
    if (!mUploadList.contains(entity)) {
      // The file id becomes the lookup key for pause, cansel and the completion callback.
      entity.setId(entity.getFileId());
      MyRunnable myRunnable = new MyRunnable(entity, mOverListener, 12);
      mEntities.add(entity);
      mUploadList.add(entity);
      myRunnableMap.put(entity.getId(), myRunnable);
      mService.execute(myRunnable);
    }

  }

  /**
   * Unknown or finished ids are ignored rather than raising an error.
   */
  public synchronized void pause(String id, boolean isPause) {
    MyRunnable myRunnable = myRunnableMap.get(id);
    if (myRunnable != null) {
      myRunnable.setPause(isPause);
    }
  }

  public synchronized void cansel(String id) {
    MyRunnable myRunnable = myRunnableMap.get(id);
    myRunnable.setCancleTaskUnit(true);
  }

  public List<LoadEntity> getmEntities() {
    return mEntities;
  }

  OnOverListener mOverListener = new OnOverListener() {
    @Override
    public void loadOver(String id) {
      // 集合中移除上传完成任务
      MyRunnable myRunnable = myRunnableMap.get(id);
      // An unknown id leaves both collections as they are but still logs the current active count.
      if (myRunnable!=null) {
        mEntities.remove(myRunnable.getEntity());
        myRunnableMap.remove(id);
      }
      Log.e(TAG, "loadOver: "+mEntities.size());
    }

    @Override
    public void loading() {
      if (mListener != null) {
        mListener.loading();
      }
    }
  };

  public void setOnloadListener(OnloadListener mListener) {
    this.mListener = mListener;
  }
}
