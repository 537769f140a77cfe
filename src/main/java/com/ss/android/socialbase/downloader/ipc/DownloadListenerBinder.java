/*
 * Adapts a local DownloadListener to IDownloadListener so another process can deliver download
 * events to it. Each event method checks the async flag chosen when IpcBridge.toAidlListener built
 * the stub: when set, it wraps the call in a Runnable, posts it to the shared main-looper Handler
 * and returns; when unset, it calls the delegate at once. DownloadTaskBinder chooses the flag from
 * the listener type, passing false only for SUB.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.DownloadListener;
import com.ss.android.socialbase.downloader.callback.IDownloadListener;
import com.ss.android.socialbase.downloader.error.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

// When async is set, each callback is posted to the main handler instead of running on the binder thread.
final class DownloadListenerBinder extends IDownloadListener.Stub
{
  /**
   * Never null when built through IpcBridge, which returns null instead of wrapping a null
   * listener.
   */
  final DownloadListener delegate;
  /**
   * Fixed at construction, so every event of one stub takes the same path.
   */
  final boolean async;

  DownloadListenerBinder(DownloadListener delegate, boolean async)
  {
    this.delegate = delegate;
    this.async = async;
  }

  /**
   * Never posted, even with async set, because a return value must exist before the binder call
   * returns.
   */
  @Override
  public final int getListenerHashCode()
    throws RemoteException
  {
    // Returns the wrapped listener's hash, not the stub's, so different stubs around one listener
    // report the same value.
    return this.delegate.hashCode();
  }

  /**
   * info is final so the posted Runnable can capture it and use it after this method has returned.
   */
  @Override
  public final void onPrepare(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      // The binder call returns before the listener runs. Posts go through one handler, so
      // callbacks run in the order they were posted.
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          // Anything the listener throws here surfaces on the main thread, not back to the remote
          // caller.
          DownloadListenerBinder.this.delegate.onPrepare(info);
        }
      });
      // Returning here keeps the event from also being delivered directly, so it arrives exactly
      // once.
      return;
    }
    // Without async, the listener runs on the calling thread, and anything it throws reaches the
    // remote caller.
    this.delegate.onPrepare(info);
  }

  @Override
  public final void onFailed(final DownloadInfo info, final DownloadException error) throws RemoteException
  {
    // Failure takes the same path as every other event, so with async set it runs after any
    // progress events posted before it.
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          // The error travels with the posted task, and info is the object received from the
          // binder call.
          DownloadListenerBinder.this.delegate.onFailed(info, error);
        }
      });
      return;
    }
    this.delegate.onFailed(info, error);
  }

  /**
   * Same post-or-call pattern as onPrepare, with the same single delivery.
   */
  @Override
  public final void onStart(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onStart(info);
        }
      });
      return;
    }
    this.delegate.onStart(info);
  }

  /**
   * Carries the exception behind the retry; with async set it is queued behind earlier posted
   * events like every other callback.
   */
  @Override
  public final void onRetry(final DownloadInfo info, final DownloadException error) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onRetry(info, error);
        }
      });
      return;
    }
    this.delegate.onRetry(info, error);
  }

  /**
   * With async set, each progress call adds one message to the main looper queue, and the calling
   * thread returns without waiting for the listener to run.
   */
  @Override
  public final void onProgress(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onProgress(info);
        }
      });
      return;
    }
    this.delegate.onProgress(info);
  }

  /**
   * Takes the exception as onRetry does and follows the same async or direct path.
   */
  @Override
  public final void onRetryDelay(final DownloadInfo info, final DownloadException error) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onRetryDelay(info, error);
        }
      });
      return;
    }
    this.delegate.onRetryDelay(info, error);
  }

  /**
   * With async set, a pause posted after progress events runs after them on the main thread.
   */
  @Override
  public final void onPause(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onPause(info);
        }
      });
      return;
    }
    this.delegate.onPause(info);
  }

  /**
   * Success follows the same path, so with async set the listener sees it only after earlier
   * posted events.
   */
  @Override
  public final void onSuccess(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onSuccess(info);
        }
      });
      return;
    }
    this.delegate.onSuccess(info);
  }

  /**
   * Cancel follows the same post-or-call pattern as the other events.
   */
  @Override
  public final void onCancel(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onCancel(info);
        }
      });
      return;
    }
    this.delegate.onCancel(info);
  }

  /**
   * Same pattern; with async set, ordering against onStart depends only on the order the two calls
   * arrive here.
   */
  @Override
  public final void onFirstStart(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onFirstStart(info);
        }
      });
      return;
    }
    this.delegate.onFirstStart(info);
  }

  /**
   * Same pattern as onSuccess; both arguments of nothing else are involved, only info is captured.
   */
  @Override
  public final void onFirstSuccess(final DownloadInfo info) throws RemoteException
  {
    if (this.async) {
      IpcBridge.getMainHandler().post(new Runnable()
      {
        @Override
        public final void run()
        {
          DownloadListenerBinder.this.delegate.onFirstSuccess(info);
        }
      });
      return;
    }
    this.delegate.onFirstSuccess(info);
  }
}
