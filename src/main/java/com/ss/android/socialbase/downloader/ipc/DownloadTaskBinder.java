/*
 * Serves a local DownloadTask to another process. Each call maps its int listener type back
 * through IpcUtils.toListenerType, asks the delegate, and converts the result with the matching
 * IpcBridge factory, which returns null for null, so a component the task lacks arrives as null
 * remotely. Every getter call builds a new wrapper, so two calls never return the same binder
 * object; remote code comparing listeners can use getListenerHashCode, which reports the wrapped
 * listener's hash.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.IConditionChecker;
import com.ss.android.socialbase.downloader.callback.IContinueChecker;
import com.ss.android.socialbase.downloader.callback.IDownloadErrorListener;
import com.ss.android.socialbase.downloader.callback.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.callback.IDownloadListener;
import com.ss.android.socialbase.downloader.callback.IEventReporter;
import com.ss.android.socialbase.downloader.callback.IJsonConfigHandler;
import com.ss.android.socialbase.downloader.callback.ISegmentCountCalculator;
import com.ss.android.socialbase.downloader.callback.ISegmentLengthCalculator;
import com.ss.android.socialbase.downloader.callback.IStringListRequester;
import com.ss.android.socialbase.downloader.callback.IUriProvider;
import com.ss.android.socialbase.downloader.constant.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.IDownloadTask;

/**
 * Exposes a local DownloadTask over binder. Each getter converts the delegate's result into its
 * AIDL form before returning it.
 */
final class DownloadTaskBinder extends IDownloadTask.Stub
{
  /**
   * The only state; set once and never replaced.
   */
  final DownloadTask delegate;

  DownloadTaskBinder(DownloadTask delegate)
  {
    this.delegate = delegate;
  }

  /**
   * An int outside 0..values().length-1 makes toListenerType throw ArrayIndexOutOfBoundsException;
   * with the two constants MAIN and SUB, type 2 fails that way.
   */
  public final int getListenerCount(int type)
    throws RemoteException
  {
    // The listener type crosses the process boundary as an int and is mapped back to a
    // ListenerType here.
    return this.delegate.getListenerCount(IpcUtils.toListenerType(type));
  }

  /**
   * The boolean becomes the stub's async flag: type 0 (MAIN) gives a stub that posts events to the
   * main thread, type 1 (SUB) one that calls the listener on the receiving thread. index goes to
   * the delegate unchecked.
   */
  public final IDownloadListener getListener(int type, int index) throws RemoteException
  {
    // The flag handed to the conversion is false only when type equals the SUB ordinal, and true
    // for every other type.
    return IpcBridge.toAidlListener(this.delegate.getListener(IpcUtils.toListenerType(type), index), type != ListenerType.SUB.ordinal());
  }

  public final DownloadInfo getDownloadInfo()
    throws RemoteException
  {
    // DownloadInfo is the only result returned without conversion.
    return this.delegate.getDownloadInfo();
  }

  public final ISegmentCountCalculator getSegmentCountCalculator()
    throws RemoteException
  {
    // A calculator from the delegate is wrapped so remote callers can invoke it through binder.
    return IpcBridge.toAidlSegmentCountCalculator(this.delegate.getSegmentCountCalculator());
  }

  /**
   * A null listener from the delegate comes back as null, not as a stub.
   */
  public final IDownloadListener getSingleListener(int type)
    throws RemoteException
  {
    // Same rule as getListener: only the SUB type passes false.
    return IpcBridge.toAidlListener(this.delegate.getSingleListener(IpcUtils.toListenerType(type)), type != ListenerType.SUB.ordinal());
  }

  /**
   * This and the getters below wrap the delegate's component in a fresh stub on each call, or
   * return null when the delegate has none.
   */
  public final IEventReporter getEventReporter()
    throws RemoteException
  {
    return IpcBridge.toAidlEventReporter(this.delegate.getEventReporter());
  }

  public final IDownloadInterceptor getDownloadInterceptor()
    throws RemoteException
  {
    return IpcBridge.toAidlDownloadInterceptor(this.delegate.getDownloadInterceptor());
  }

  /**
   * The remote caller gets a checker whose check runs here while it waits.
   */
  public final IConditionChecker getConditionChecker()
    throws RemoteException
  {
    return IpcBridge.toAidlConditionChecker(this.delegate.getConditionChecker());
  }

  public final IDownloadErrorListener getErrorListener()
    throws RemoteException
  {
    return IpcBridge.toAidlErrorListener(this.delegate.getErrorListener());
  }

  public final IStringListRequester getStringListRequester()
    throws RemoteException
  {
    // The requester is wrapped so remote callers can hand it their own callbacks.
    return IpcBridge.toAidlStringListRequester(this.delegate.getStringListRequester());
  }

  public final ISegmentLengthCalculator getSegmentLengthCalculator()
    throws RemoteException
  {
    return IpcBridge.toAidlSegmentLengthCalculator(this.delegate.getSegmentLengthCalculator());
  }

  /**
   * Callbacks the remote side passes to the returned checker are converted here, so a wait can be
   * released across processes.
   */
  public final IContinueChecker getContinueChecker()
    throws RemoteException
  {
    return IpcBridge.toAidlContinueChecker(this.delegate.getContinueChecker());
  }

  /**
   * The returned stub parses incoming JSON text here and ignores empty or malformed strings.
   */
  public final IJsonConfigHandler getJsonConfigHandler()
    throws RemoteException
  {
    return IpcBridge.toAidlJsonConfigHandler(this.delegate.getJsonConfigHandler());
  }

  /**
   * Name and type from the remote caller reach the local provider unchanged.
   */
  public final IUriProvider getUriProvider()
    throws RemoteException
  {
    return IpcBridge.toAidlUriProvider(this.delegate.getUriProvider());
  }
}
