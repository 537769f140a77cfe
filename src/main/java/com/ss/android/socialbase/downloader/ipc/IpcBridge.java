/*
 * Static factories that pick the wrapper class for each conversion: toAidl methods wrap a local
 * callback in a binder stub so another process can call it, and fromAidl methods wrap a received
 * AIDL object so local code can call it through an interface that declares no RemoteException.
 * Wrappers are created fresh on each call and hold only their delegate, so converting one object
 * twice gives two distinct wrappers. The only shared state is the main-looper Handler that
 * DownloadListenerBinder posts to.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.callback.CompletionCallback;
import com.ss.android.socialbase.downloader.callback.ConditionChecker;
import com.ss.android.socialbase.downloader.callback.ContinueChecker;
import com.ss.android.socialbase.downloader.callback.DownloadErrorListener;
import com.ss.android.socialbase.downloader.callback.DownloadInterceptor;
import com.ss.android.socialbase.downloader.callback.DownloadListener;
import com.ss.android.socialbase.downloader.callback.EventReporter;
import com.ss.android.socialbase.downloader.callback.ICompletionCallback;
import com.ss.android.socialbase.downloader.callback.IConditionChecker;
import com.ss.android.socialbase.downloader.callback.IContinueChecker;
import com.ss.android.socialbase.downloader.callback.IDownloadErrorListener;
import com.ss.android.socialbase.downloader.callback.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.callback.IDownloadListener;
import com.ss.android.socialbase.downloader.callback.IEventReporter;
import com.ss.android.socialbase.downloader.callback.IJsonConfigHandler;
import com.ss.android.socialbase.downloader.callback.ISegmentCountCalculator;
import com.ss.android.socialbase.downloader.callback.ISegmentLengthCalculator;
import com.ss.android.socialbase.downloader.callback.IStatusChangeListener;
import com.ss.android.socialbase.downloader.callback.IStringListCallback;
import com.ss.android.socialbase.downloader.callback.IStringListRequester;
import com.ss.android.socialbase.downloader.callback.IUriProvider;
import com.ss.android.socialbase.downloader.callback.JsonConfigHandler;
import com.ss.android.socialbase.downloader.callback.StatusChangeListener;
import com.ss.android.socialbase.downloader.callback.StringListCallback;
import com.ss.android.socialbase.downloader.callback.StringListRequester;
import com.ss.android.socialbase.downloader.callback.UriProvider;
import com.ss.android.socialbase.downloader.downloader.SegmentCountCalculator;
import com.ss.android.socialbase.downloader.downloader.SegmentLengthCalculator;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.IDownloadTask;

/**
 * Converts callbacks between their local and AIDL forms; null stays null. Each *Binder beside it
 * exposes a local object over binder, and each Remote* wraps an AIDL object as a local one.
 */
public final class IpcBridge
{
  /**
   * Built once from the main Looper, so every async listener stub posts into one queue and posted
   * events run in posting order on the main thread. Naming the main Looper explicitly means the
   * loading thread needs no Looper of its own.
   */
  private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  /**
   * Package-private, so only the stubs in this package post to it.
   */
  static Handler getMainHandler()
  {
    return MAIN_HANDLER;
  }

  /**
   * DownloadTaskBinder converts each component only when a getter is called; nothing is converted
   * here up front.
   */
  public static IDownloadTask toAidlDownloadTask(DownloadTask downloadTask)
  {
    return downloadTask == null ? null : new DownloadTaskBinder(downloadTask);
  }

  /**
   * async becomes the stub's delivery mode: true posts each event to the main thread, false calls
   * the listener on the receiving thread. DownloadTaskBinder passes true for MAIN (0) and false
   * for SUB (1).
   */
  public static IDownloadListener toAidlListener(DownloadListener downloadListener, boolean async)
  {
    return downloadListener == null ? null : new DownloadListenerBinder(downloadListener, async);
  }

  /**
   * Pairs with fromAidlStringListCallback, which wraps the opposite direction.
   */
  public static IStringListCallback toAidlStringListCallback(StringListCallback stringListCallback)
  {
    return stringListCallback == null ? null : new StringListCallbackBinder(stringListCallback);
  }

  /**
   * Converted both ways, so an id and status pair can flow in either direction between processes.
   */
  public static IStatusChangeListener toAidlStatusChangeListener(StatusChangeListener statusChangeListener)
  {
    return statusChangeListener == null ? null : new StatusChangeListenerBinder(statusChangeListener);
  }

  public static StatusChangeListener fromAidlStatusChangeListener(IStatusChangeListener statusChangeListener)
  {
    return statusChangeListener == null ? null : new RemoteStatusChangeListener(statusChangeListener);
  }

  /**
   * Both directions exist because ContinueCheckerBinder receives a remote ICompletionCallback and
   * must give its checker a local CompletionCallback.
   */
  public static ICompletionCallback toAidlCompletionCallback(CompletionCallback completionCallback)
  {
    return completionCallback == null ? null : new CompletionCallbackBinder(completionCallback);
  }

  public static CompletionCallback fromAidlCompletionCallback(ICompletionCallback completionCallback)
  {
    return completionCallback == null ? null : new RemoteCompletionCallback(completionCallback);
  }

  public static UriProvider fromAidlUriProvider(IUriProvider uriProvider)
  {
    return uriProvider == null ? null : new RemoteUriProvider(uriProvider);
  }

  /**
   * Takes no async flag; only the toAidl direction chooses between posting and calling directly.
   */
  public static DownloadListener fromAidlListener(IDownloadListener downloadListener)
  {
    return downloadListener == null ? null : new RemoteDownloadListener(downloadListener);
  }

  public static IEventReporter toAidlEventReporter(EventReporter eventReporter)
  {
    return eventReporter == null ? null : new EventReporterBinder(eventReporter);
  }

  public static IDownloadInterceptor toAidlDownloadInterceptor(DownloadInterceptor downloadInterceptor)
  {
    return downloadInterceptor == null ? null : new DownloadInterceptorBinder(downloadInterceptor);
  }

  /**
   * Used by DownloadTaskBinder.getSegmentLengthCalculator to expose the task's calculator.
   */
  public static ISegmentLengthCalculator toAidlSegmentLengthCalculator(SegmentLengthCalculator segmentLengthCalculator)
  {
    return segmentLengthCalculator == null ? null : new SegmentLengthCalculatorBinder(segmentLengthCalculator);
  }

  public static IStringListRequester toAidlStringListRequester(StringListRequester stringListRequester)
  {
    return stringListRequester == null ? null : new StringListRequesterBinder(stringListRequester);
  }

  public static IUriProvider toAidlUriProvider(UriProvider uriProvider)
  {
    return uriProvider == null ? null : new UriProviderBinder(uriProvider);
  }

  public static StringListCallback fromAidlStringListCallback(IStringListCallback stringListCallback)
  {
    return stringListCallback == null ? null : new RemoteStringListCallback(stringListCallback);
  }

  /**
   * The resulting stub converts each incoming completion callback back to a local one.
   */
  public static IContinueChecker toAidlContinueChecker(ContinueChecker continueChecker)
  {
    return continueChecker == null ? null : new ContinueCheckerBinder(continueChecker);
  }

  public static IDownloadErrorListener toAidlErrorListener(DownloadErrorListener downloadErrorListener)
  {
    return downloadErrorListener == null ? null : new DownloadErrorListenerBinder(downloadErrorListener);
  }

  /**
   * The resulting stub parses JSON text on arrival and skips empty or malformed input.
   */
  public static IJsonConfigHandler toAidlJsonConfigHandler(JsonConfigHandler jsonConfigHandler)
  {
    return jsonConfigHandler == null ? null : new JsonConfigHandlerBinder(jsonConfigHandler);
  }

  public static ISegmentCountCalculator toAidlSegmentCountCalculator(SegmentCountCalculator segmentCountCalculator)
  {
    return segmentCountCalculator == null ? null : new SegmentCountCalculatorBinder(segmentCountCalculator);
  }

  /**
   * Remote calls to the resulting stub get the delegate's boolean as is.
   */
  public static IConditionChecker toAidlConditionChecker(ConditionChecker conditionChecker)
  {
    return conditionChecker == null ? null : new ConditionCheckerBinder(conditionChecker);
  }

  public static EventReporter fromAidlEventReporter(IEventReporter eventReporter)
  {
    return eventReporter == null ? null : new RemoteEventReporter(eventReporter);
  }

  /**
   * The resulting interceptor returns false whenever the binder call fails.
   */
  public static DownloadInterceptor fromAidlDownloadInterceptor(IDownloadInterceptor downloadInterceptor)
  {
    return downloadInterceptor == null ? null : new RemoteDownloadInterceptor(downloadInterceptor);
  }

  /**
   * Wraps the AIDL form so local code calls it as a plain SegmentCountCalculator.
   */
  public static SegmentCountCalculator fromAidlSegmentCountCalculator(ISegmentCountCalculator segmentCountCalculator)
  {
    return segmentCountCalculator == null ? null : new RemoteSegmentCountCalculator(segmentCountCalculator);
  }
}
