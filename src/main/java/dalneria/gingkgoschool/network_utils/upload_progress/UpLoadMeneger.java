/*
 * Queues uploads onto a three-thread pool like the download manager, but keys each task by the
 * entity's file id. initialize() must be called before getInstance(), which throws otherwise.
 * addTest() records the entity in mEntities and mUploadList, maps its id to a MyRunnable and
 * submits it; pause() and cansel() look the runnable up by that id. The shared completion callback
 * drops the entity from mEntities and the map, and loading() forwards progress ticks to the
 * registered OnloadListener.
 */
package dalneria.gingkgoschool.network_utils.upload_progress;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.network_utils.LoadEntity;
import dalneria.gingkgoschool.network_utils.MyRunnable;
import dalneria.gingkgoschool.network_utils.OnOverListener;
import dalneria.gingkgoschool.network_utils.OnloadListener;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.NetworkUtil;

public class UpLoadMeneger
{
	private static final String TAG = "LoadHelper";
	public static List<LoadEntity> mEntities;
	/**
	 * Gets every entity passed to the pool; nothing in this class removes from it, so an entity
	 * equal to one queued before is not queued again.
	 */
	public static List<LoadEntity> mUploadList;
	private static UpLoadMeneger sInstance = null;
	private static ExecutorService mService;
	private static Map<String, MyRunnable> myRunnableMap;
	public static void initialize()
	{
		Log.d(TAG, "UpLoadMeneger initializing...");
		if (sInstance == null)
		{
			synchronized (UpLoadMeneger.class)
			{
				if (sInstance == null)
				{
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
	public static UpLoadMeneger getInstance()
	{
		if (sInstance == null)
		{
			throw new IllegalStateException("UpLoadMeneger was not initialized.");
		}
		return sInstance;
	}
	public synchronized void addTest(LoadEntity entity)
	{
		// With the Wi-Fi-only setting on and no Wi-Fi, a toast is shown and nothing is queued.
		if (AppConstants.getInctance().isWifiLoad)
		{
			if (NetworkUtil.isWifiConnected())
			{
				// Duplicates are detected by LoadEntity equality against mUploadList, not by the
				// runnable map.
				if (!mUploadList.contains(entity))
				{
					// The file id becomes the task id used as the map key by pause, cansel and
					// loadOver.
					entity.setId(entity.getFileId());
					MyRunnable myRunnable = new MyRunnable(entity, mOverListener, 12);
					mEntities.add(entity);
					mUploadList.add(entity);
					myRunnableMap.put(entity.getId(), myRunnable);
					mService.execute(myRunnable);
				}
			}
			else
			{
				AppUtils.showToast("\u5f53\u524d\u7f51\u7edc\u4e3a\u79fb\u52a8\u7f51\uff0c\u8bf7\u5207\u6362\u81f3wifi\u73af\u5883\u4e0a\u4f20..");
			}
		}
		else
		{
			if (!mUploadList.contains(entity))
			{
				entity.setId(entity.getFileId());
				MyRunnable myRunnable = new MyRunnable(entity, mOverListener, 12);
				mEntities.add(entity);
				mUploadList.add(entity);
				myRunnableMap.put(entity.getId(), myRunnable);
				mService.execute(myRunnable);
			}
		}
	}
	public synchronized void pause(String id, boolean iscancel)
	{
		MyRunnable myRunnable = myRunnableMap.get(id);
		if (myRunnable != null)
			myRunnable.setPause(iscancel);
	}
	public synchronized void cansel(String id)
	{
		MyRunnable myRunnable = myRunnableMap.get(id);
		if (myRunnable != null)
			myRunnable.setCancleTaskUnit(true);
	}
	public List<LoadEntity> getmEntities()
	{
		return mEntities;
	}
	OnloadListener mListener;
	public void setOnloadListener(OnloadListener mListener)
	{
		this.mListener = mListener;
	}
	/**
	 * loadOver locks the instance so removal cannot interleave with addTest, pause or cansel; an
	 * unknown id only logs the remaining count.
	 */
	OnOverListener mOverListener = new OnOverListener()
	{
		@Override
		public void loadOver(String id)
		{
			synchronized (UpLoadMeneger.this)
			{
				MyRunnable myRunnable = myRunnableMap.get(id);
				if (myRunnable != null)
				{
					mEntities.remove(myRunnable.getEntity());
					myRunnableMap.remove(id);
				}
				Log.e(TAG, "loadOver: " + mEntities.size());
			}
		}
		@Override
		public void loading()
		{
			if (mListener != null)
			{
				mListener.loading();
			}
		}
	};
}
