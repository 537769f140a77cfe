package com.ss.android.socialbase.downloader.model;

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
import com.ss.android.socialbase.downloader.model.DownloadInfo;

interface IDownloadTask {
  DownloadInfo getDownloadInfo();
  int getListenerCount(int type);
  IDownloadListener getListener(int type, int index);
  IDownloadListener getSingleListener(int type);
  ISegmentCountCalculator getSegmentCountCalculator();
  ISegmentLengthCalculator getSegmentLengthCalculator();
  IEventReporter getEventReporter();
  IDownloadInterceptor getDownloadInterceptor();
  IConditionChecker getConditionChecker();
  IDownloadErrorListener getErrorListener();
  IStringListRequester getStringListRequester();
  IContinueChecker getContinueChecker();
  IJsonConfigHandler getJsonConfigHandler();
  IUriProvider getUriProvider();
}
