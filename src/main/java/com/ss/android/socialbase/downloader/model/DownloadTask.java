/*
 * Holds what the downloader needs for one download: its DownloadInfo, a list of DownloadListener
 * for each ListenerType, and a set of optional callbacks for segment sizing, event reporting,
 * interception, checks, errors, string lists, JSON config and Uris. The constructor fills the
 * listener map with an empty list for every ListenerType, and the listener methods rely on never
 * finding a missing entry. Callbacks start as null and only their setters replace them. Nothing
 * here checks that any of them is set.
 */
package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.callback.ConditionChecker;
import com.ss.android.socialbase.downloader.callback.ContinueChecker;
import com.ss.android.socialbase.downloader.callback.DownloadErrorListener;
import com.ss.android.socialbase.downloader.callback.DownloadInterceptor;
import com.ss.android.socialbase.downloader.callback.DownloadListener;
import com.ss.android.socialbase.downloader.callback.EventReporter;
import com.ss.android.socialbase.downloader.callback.JsonConfigHandler;
import com.ss.android.socialbase.downloader.callback.StringListRequester;
import com.ss.android.socialbase.downloader.callback.UriProvider;
import com.ss.android.socialbase.downloader.constant.ListenerType;
import com.ss.android.socialbase.downloader.downloader.SegmentCountCalculator;
import com.ss.android.socialbase.downloader.downloader.SegmentLengthCalculator;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** A download: its info, its listeners per ListenerType in the order added, and its callbacks. */
public final class DownloadTask
{
  /**
   * Fixed at construction. Only the reference is kept, so the task and whoever created it share
   * the same DownloadInfo object.
   */
  private final DownloadInfo downloadInfo;
  /**
   * An EnumMap keyed by ListenerType. Each list keeps insertion order, so if A and then B are
   * added as MAIN listeners, index 0 is A and index 1 is B.
   */
  private final Map<ListenerType, List<DownloadListener>> listeners = new EnumMap<>(ListenerType.class);
  /**
   * This field and the ones below are optional and stay null until set, and their getters hand
   * null back as is.
   */
  private SegmentCountCalculator segmentCountCalculator;
  private SegmentLengthCalculator segmentLengthCalculator;
  private EventReporter eventReporter;
  private DownloadInterceptor downloadInterceptor;
  private ConditionChecker conditionChecker;
  private DownloadErrorListener errorListener;
  private StringListRequester stringListRequester;
  private ContinueChecker continueChecker;
  private JsonConfigHandler jsonConfigHandler;
  private UriProvider uriProvider;

  public DownloadTask(DownloadInfo downloadInfo)
  {
    this.downloadInfo = downloadInfo;
    // Every type gets its list up front, so get(type) below never returns null for a non-null
    // type.
    for (ListenerType type : ListenerType.values()) {
      this.listeners.put(type, new ArrayList<DownloadListener>());
    }
  }

  public DownloadInfo getDownloadInfo()
  {
    return this.downloadInfo;
  }

  public void addListener(ListenerType type, DownloadListener listener)
  {
    // Duplicates are kept: a listener added twice is counted twice and returned twice.
    this.listeners.get(type).add(listener);
  }

  /**
   * Gives zero for a type with no listeners, because the constructor made an empty list for it.
   */
  public int getListenerCount(ListenerType type)
  {
    return this.listeners.get(type).size();
  }

  /**
   * index must run from 0 to getListenerCount(type) minus one; any other value makes ArrayList
   * throw IndexOutOfBoundsException.
   */
  public DownloadListener getListener(ListenerType type, int index)
  {
    return this.listeners.get(type).get(index);
  }

  public DownloadListener getSingleListener(ListenerType type)
  {
    // Returns the first listener added for the type, or null when there is none; later listeners
    // are ignored here.
    List<DownloadListener> list = this.listeners.get(type);
    return list.isEmpty() ? null : list.get(0);
  }

  public SegmentCountCalculator getSegmentCountCalculator()
  {
    return this.segmentCountCalculator;
  }

  public void setSegmentCountCalculator(SegmentCountCalculator segmentCountCalculator)
  {
    this.segmentCountCalculator = segmentCountCalculator;
  }

  public SegmentLengthCalculator getSegmentLengthCalculator()
  {
    return this.segmentLengthCalculator;
  }

  public void setSegmentLengthCalculator(SegmentLengthCalculator segmentLengthCalculator)
  {
    this.segmentLengthCalculator = segmentLengthCalculator;
  }

  public EventReporter getEventReporter()
  {
    return this.eventReporter;
  }

  public void setEventReporter(EventReporter eventReporter)
  {
    this.eventReporter = eventReporter;
  }

  public DownloadInterceptor getDownloadInterceptor()
  {
    return this.downloadInterceptor;
  }

  public void setDownloadInterceptor(DownloadInterceptor downloadInterceptor)
  {
    this.downloadInterceptor = downloadInterceptor;
  }

  public ConditionChecker getConditionChecker()
  {
    return this.conditionChecker;
  }

  public void setConditionChecker(ConditionChecker conditionChecker)
  {
    this.conditionChecker = conditionChecker;
  }

  public DownloadErrorListener getErrorListener()
  {
    return this.errorListener;
  }

  public void setErrorListener(DownloadErrorListener errorListener)
  {
    this.errorListener = errorListener;
  }

  public StringListRequester getStringListRequester()
  {
    return this.stringListRequester;
  }

  public void setStringListRequester(StringListRequester stringListRequester)
  {
    this.stringListRequester = stringListRequester;
  }

  public ContinueChecker getContinueChecker()
  {
    return this.continueChecker;
  }

  public void setContinueChecker(ContinueChecker continueChecker)
  {
    this.continueChecker = continueChecker;
  }

  public JsonConfigHandler getJsonConfigHandler()
  {
    return this.jsonConfigHandler;
  }

  public void setJsonConfigHandler(JsonConfigHandler jsonConfigHandler)
  {
    this.jsonConfigHandler = jsonConfigHandler;
  }

  public UriProvider getUriProvider()
  {
    return this.uriProvider;
  }

  public void setUriProvider(UriProvider uriProvider)
  {
    this.uriProvider = uriProvider;
  }
}
