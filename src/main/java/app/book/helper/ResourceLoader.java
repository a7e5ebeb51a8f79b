/*
 * Downloads each book page's image, audio and video files on one background thread. addPage
 * records a page as a LoadTask in a copy-on-write list and, when no loop is running, submits
 * runLoop to a single-thread executor it creates on first use. runLoop keeps picking a pending
 * task, downloads its URLs through downloadResource and sets the task's state from
 * isAllResourcesCached. When every task is done it calls the ResourceCallback. addPage and the
 * loop's completion check both lock on the loader.
 */
package app.book.helper;

import android.content.Context;
import android.text.TextUtils;

import com.brirafen.tools.utils.FileUtil;
import com.brirafen.tools.utils.Logger;
import com.brirafen.tools.utils.Md5Util;

import diyi.book.bean.PagesDTO;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jalrorix.booksdk.sdk.BookCacheManager;

import okhttp3.OkHttpClient;

import app.support.NetworkUtil2;

/**
 * 资源加载器
 * 1.添加加载任务
 * 2.开启循环加载
 * 3.完成之后的回调
 */
public final class ResourceLoader {
  public final Context context;
  public OkHttpClient httpClient;
  public ResourceCallback callback;
  /**
   * runLoop sets this when it starts and clears it under the loader's lock once all tasks are
   * done; addPage submits a new loop only while it is false.
   */
  public boolean loading;
  public int progress;

  public static final class LoadTask {
    public PagesDTO dto;
    public String bookId;
    public int progress;
    public int state; //0 -准备, 1-进行中或暂停, 2-完成
    /**
     * Time of the last addPage call for this page. pickNextTask skips tasks where it is still 0,
     * so only pages passed to addPage are ever loaded.
     */
    public long addedTime;
    public long lastTryTime;
    public boolean enqueued;
    /** Set once the reader has rebound the page after its resources were all cached. */
    public boolean refreshed;

    public LoadTask(PagesDTO dto) {
      this.dto = dto;
      this.state = 1;
    }
  }

  public List<LoadTask> tasks;
  public ExecutorService executor;
  public final Runnable loaderTask = this::runLoop;

  public ResourceLoader(Context context, OkHttpClient httpClient) {
    this.context = context;
    this.httpClient = httpClient;
    this.tasks = new CopyOnWriteArrayList<>();
  }


  /**
   * Matches by PagesDTO.equals, so a page added twice reuses its task and keeps its state; a null
   * page gives null.
   */
  public LoadTask getOrCreateTask(PagesDTO dto, String bookid) {
    if (dto == null) {
      return null;
    }
    for (LoadTask task : tasks) {
      if (dto.equals(task.dto)) {
        return task;
      }
    }
    LoadTask task = new LoadTask(dto);
    task.bookId = bookid;
    tasks.add(task);
    return task;
  }

  /**
   * Each pass tries the task from pickNextTask at most once every 2000 ms. A pass leaves the task
   * in state 2 if all its files are then cached and in state 0 otherwise, so pages that failed or
   * were cut short are tried again later.
   */
  public void runLoop() {
    Logger.d("ClickReadResourceLoader", "run resource loader...");
    loading = true;
    while (true) {
      //是否全部完成
      boolean finish = false;
      synchronized (this) {
      // With an empty task list, finish stays false, so onAllReady fires only once at least one
      // task exists and every task is done.
      if (!tasks.isEmpty()) {
        finish = true;
        for (LoadTask task : tasks) {
          if (task.state != 2) {
            finish = false;
            break;
          }
        }
      }
        if (finish) {
          loading = false;
        }
      }
      if (finish) {
        Logger.d("ClickReadResourceLoader", "All Resource Ready");
        if (callback != null) {
          callback.onAllReady(progress);
        }
        break;
      }
      LoadTask task = pickNextTask();
      if (task == null || System.currentTimeMillis() - task.lastTryTime <= 2000L) {
        continue;
      }
      task.lastTryTime = System.currentTimeMillis();
      task.state = 1;
      if (isAllResourcesCached(task.bookId, task.dto)) {
        task.progress = 100;
        task.state = 2;
        continue;
      }
      //cache  images , tracks 音频加载失败也会跳过
      if (task.dto != null && NetworkUtil2.isNetworkAvailable(context)) {
        task.progress = 0;
        // The count is the image plus each non-empty track and video URL. Each successful download
        // adds 100 / size in integer division: for an image and two tracks, size is 3, and three
        // successes give 99.
        int size = 1;
        //更新总的资源数量,有音频的可以加载
        if (task.dto.track_info != null) {
          for (PagesDTO.TrackInfoBean st : task.dto.track_info) {
            if (!TextUtils.isEmpty(st.track_url)) {
              size += 1;
            }
          }
        }
        //video
        if (task.dto.video_info != null) {
          for (PagesDTO.VideoInfoBean st : task.dto.video_info) {
            if (!TextUtils.isEmpty(st.video_url)) {
              size += 1;
            }
          }
        }
        Logger.d("ClickReadResourceLoader", task.dto.imageUrl + " 总资源数：" + size);
        //资源加载
        boolean downloaded = downloadResource(task.dto.imageUrl, task.bookId);
        task.progress += downloaded ? (100 / size) : 0;

        //资源加载
        if (task.dto.track_info != null) {
          for (PagesDTO.TrackInfoBean st : task.dto.track_info) {
            // pickNextTask returns the last eligible task in list order, so a newly added page
            // takes over. The current task then stops downloading and ends in state 0 for a later
            // pass.
            if (pickNextTask() == task && !TextUtils.isEmpty(st.track_url)) {
              downloaded = downloadResource(st.track_url, task.bookId);
              task.progress += downloaded ? (100 / size) : 0;
            }
          }
        }
        //资源加载
        if (task.dto.video_info != null) {
          for (PagesDTO.VideoInfoBean st : task.dto.video_info) {
            if (pickNextTask() == task && !TextUtils.isEmpty(st.video_url)) {
              downloaded = downloadResource(st.video_url, task.bookId);
              task.progress += downloaded ? (100 / size) : 0;
            }
          }
        }
      }
      task.state = isAllResourcesCached(task.bookId, task.dto) ? 2 : 0;
    }
    Logger.d("ClickReadResourceLoader", "finish resource loader...");
  }


  /**
   * A null page, or one with an empty imageUrl, counts as fully cached. Otherwise the image and
   * every non-empty track and video URL must have an existing detail file.
   */
  public static boolean isAllResourcesCached(String bookId, PagesDTO dto) {
    if (dto == null || TextUtils.isEmpty(dto.imageUrl)) {
      return true;
    }
    boolean imageReady = isResourceCached(bookId, dto.imageUrl);
    boolean trackReady = true;
    if (dto.track_info != null) {
      for (PagesDTO.TrackInfoBean st : dto.track_info) {
        if (TextUtils.isEmpty(st.track_url))
          continue;
        if (!isResourceCached(bookId, st.track_url)) {
          trackReady = false;
          break;
        }
      }
    }
    boolean videoReady = true;
    if (dto.video_info != null) {
      for (PagesDTO.VideoInfoBean st : dto.video_info) {
        if (TextUtils.isEmpty(st.video_url))
          continue;
        if (!isResourceCached(bookId, st.video_url)) {
          videoReady = false;
          break;
        }
      }
    }
    return imageReady && trackReady && videoReady;
  }

  public static boolean isResourceCached(String bookId, String url) {
    File f = null;
    try {
      f = BookCacheManager.getInstance().getDetailFile(bookId, url);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return f != null && f.exists();
  }


  /**
   * Saves into the book's details directory under the MD5 hex of the URL. It returns true without
   * downloading when a non-expired cache file or the detail file already exists, and false only
   * when a needed download fails.
   */
  public boolean downloadResource(String url, String bookId) {
    Logger.d("ClickReadResourceLoader", "download: " + url + "---bookid:" + bookId);
    File cacheFile = BookCacheManager.getInstance().getBookCacheFile(url);
    File detailFile = new File(BookCacheManager.getInstance().getDetailsDir(bookId),
        Md5Util.md5Hex(url));
    Logger.d("ClickReadResourceLoader", "download: " + url + ":::" + detailFile.getAbsolutePath());

    Logger.d("ClickReadResourceLoader", "download: " + (!cacheFile.exists()) + "::" + FileUtil.isFileExpired(cacheFile) + ":::"+ !detailFile.exists());

    if ((!cacheFile.exists() || FileUtil.isFileExpired(cacheFile)) && !detailFile.exists()) {
      Logger.d("download: ", "下载");
      if (!NetworkUtil2.downloadFile(httpClient, url, detailFile)) {
        Logger.e("ClickReadResourceLoader", "资源下载失败: " + url);
        return false;
      }
    }
    return true;
  }

  /**
   * Keeps the last task in the list that is not complete and has a nonzero addedTime; null when
   * there is none.
   */
  public LoadTask pickNextTask() {
    LoadTask task = null;
    for (LoadTask it : tasks) {
      if (it.state != 2 && it.addedTime > 0L) {
        task = it;
      }
    }
    return task;
  }


  public LoadTask findTask(PagesDTO dto) {
    if (dto == null) {
      return null;
    }
    LoadTask task = null;
    for (LoadTask it : tasks) {
      if (dto.equals(it.dto)) {
        task = it;
        break;
      }
    }
    return task;
  }

  /**
   * Refreshes addedTime so the page can be picked. A page already complete returns early;
   * otherwise runLoop is submitted unless a loop is running or the executor is shut down.
   */
  public synchronized void addPage(PagesDTO dto, String bookid) {
    Logger.d("ClickReadResourceLoader", "addPage: " + dto);
    LoadTask task = getOrCreateTask(dto, bookid);
    if (task != null) {
      task.addedTime = System.currentTimeMillis();
      if (task.state == 2) {
        return;
      }
    }
    if (executor == null) {
      executor = Executors.newSingleThreadExecutor();
    }
    if (!loading && !executor.isShutdown()) {
      executor.execute(loaderTask);
    }
  }

  public interface ResourceCallback {
    void onAllReady(int progress);
  }
}
