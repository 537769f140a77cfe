/*
 * Declares how to fetch a URL with a list of headers as an HttpResponse, and a listener that
 * receives Android Message objects.
 */
package com.ss.android.socialbase.downloader.stats;

import android.os.Message;

import com.ss.android.socialbase.downloader.network.HttpHeader;

import java.io.IOException;
import java.util.List;

public interface Requester
{
  public HttpResponse fetch(String url, List<HttpHeader> headers)
    throws IOException;

  public static interface MessageListener
  {
    public void onMessage(Message message);
  }
}
