/*
 * Queues file downloads onto a three-thread pool and tracks them in static lists shared through
 * one instance. initialize() must run before getInstance(), which otherwise throws; it builds the
 * pool, the URL-to-runnable map and the lists. addTest() keys each task by its URL, so pause(),
 * cansel() and the completion callback all find it by URL. On loadOver the entity moves from
 * mEntities (in progress) to mDownload (finished) and its map entry is dropped; loading() ticks
 * are forwarded to whatever OnloadListener was set.
 */
package dalneria.gingkgoschool.network_utils.download_progress;

import android.util.Log;

import com.google.gson.Gson;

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
import dalneria.gingkgoschool.utils.FileUtil;
import dalneria.gingkgoschool.utils.NetworkUtil;

public class DownLoadMeneger
{
	
	private static final String TAG = "LoadHelper";
	
	static Gson mGson = new Gson();
	public static List<LoadEntity> mEntities;
	public static List<LoadEntity> mDownload;
	public static List<LoadEntity> mDownloadList;
	/**
	 * volatile so the double-checked test in initialize() sees a fully published instance; the
	 * static fields are assigned before it, so a non-null sInstance means they are ready.
	 */
	private static volatile DownLoadMeneger sInstance = null;
	private static ExecutorService mService;
	/**
	 * Keyed by entity URL, which is also its id; an entry exists only while its task is queued or
	 * running, since loadOver removes it.
	 */
	private static Map<String, MyRunnable> myRunnableMap;
	
	public static void initialize()
	{
		Log.d(TAG, "UpLoadMeneger initializing...");
		if (sInstance == null)
		{
			synchronized (DownLoadMeneger.class)
			{
				if (sInstance == null)
				{
					// At most three downloads run at once; further runnables wait in the pool's
					// queue.
					mService = Executors.newFixedThreadPool(3);
					myRunnableMap = new HashMap<>();
					mEntities = new ArrayList<>();
					mDownload = new ArrayList<>();
					mDownloadList = new ArrayList<>();
					getDownloadList();
					sInstance = new DownLoadMeneger();
				}
			}
		}
		Log.d(TAG, "UpLoadMeneger initialized.");
	}
	private static void getDownloadList()
	{
	}
	public static DownLoadMeneger getInstance()
	{
		if (sInstance == null)
		{
			throw new IllegalStateException("UpLoadMeneger was not initialized.");
		}
		return sInstance;
	}
	public synchronized void addTest(final LoadEntity entity)
	{
		// Runs before the Wi-Fi check, so the entity gets its file name even when it ends up not
		// queued.
		entity.setFileName(FileUtil.getFileName(entity.getUrl()));
		// With the Wi-Fi-only setting on and no Wi-Fi, only a toast is shown and nothing is
		// queued; otherwise both branches queue the same way.
		if (AppConstants.getInctance().isWifiLoad)
		{
			if (NetworkUtil.isWifiConnected())
			{
				// A URL that already has a live runnable is skipped, so adding the same URL twice
				// while it downloads starts only one task.
				if (!mDownloadList.contains(entity) && !myRunnableMap.containsKey(entity.getUrl()))
				{
					// The id becomes the URL so later pause, cansel and loadOver calls can find
					// this runnable in myRunnableMap.
					entity.setId(entity.getUrl());
					MyRunnable myRunnable = new MyRunnable(entity, mOverListener, 11);
					mEntities.add(entity);
					myRunnableMap.put(entity.getUrl(), myRunnable);
					mService.execute(myRunnable);
				}
			}
			else
			{
				AppUtils.showToast("\u5f53\u524d\u7f51\u7edc\u4e3a\u79fb\u52a8\u7f51\uff0c\u8bf7\u5207\u6362\u81f3wifi\u73af\u5883\u4e0b\u8f7d..");
			}
		}
		else
		{
			if (!mDownloadList.contains(entity) && !myRunnableMap.containsKey(entity.getUrl()))
			{
				entity.setId(entity.getUrl());
				MyRunnable myRunnable = new MyRunnable(entity, mOverListener, 11);
				mEntities.add(entity);
				myRunnableMap.put(entity.getUrl(), myRunnable);
				mService.execute(myRunnable);
			}
		}
	}
	/**
	 * Unknown or already finished ids are ignored because their runnable is no longer in the map.
	 */
	public synchronized void pause(String id, boolean isBreak)
	{
		MyRunnable myRunnable = myRunnableMap.get(id);
		if (myRunnable != null)
			myRunnable.setPause(isBreak);
	}
	public synchronized void cansel(String id)
	{
		MyRunnable myRunnable = myRunnableMap.get(id);
		if (myRunnable != null)
			myRunnable.setCancleTaskUnit(true);
	}
	/**
	 * Returns the live list itself, so callers see the additions and removals made under the
	 * instance lock.
	 */
	public List<LoadEntity> getmEntities()
	{
		return mEntities;
	}
	OnloadListener mListener;
	public void setOnloadListener(OnloadListener loadListener)
	{
		mListener = loadListener;
	}
	public List<LoadEntity> getDownload()
	{
		return mDownload;
	}
	/**
	 * Shared by every MyRunnable this manager creates; loadOver locks the instance so it cannot
	 * interleave with addTest, pause or cansel on the map and lists.
	 */
	OnOverListener mOverListener = new OnOverListener()
	{
		@Override
		public void loadOver(String id)
		{
			synchronized (DownLoadMeneger.this)
			{
				MyRunnable myRunnable = myRunnableMap.get(id);
				// A second completion for the same id, or one for an id never added, changes
				// nothing.
				if (myRunnable == null)
					return;
				mEntities.remove(myRunnable.getEntity());
				myRunnableMap.remove(id);
				mDownload.add(myRunnable.getEntity());
			}
		}
		@Override
		public void loading()
		{
			if (mListener != null)
			{
				Log.e(TAG, "loading: \u8fdb\u6765\u4e86======");
				mListener.loading();
			}
		}
	};
}
