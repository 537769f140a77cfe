package com.ss.android.socialbase.downloader.stats;

import android.os.Message;

import com.ss.android.socialbase.downloader.network.HttpHeader;

import java.io.IOException;
import java.util.List;

public abstract interface Requester
{
  /**
   * Fetches the url with the given headers. Any failure surfaces as IOException, not as a null
   * response.
   */
  public abstract HttpResponse fetch(String url, List<HttpHeader> headers)
    throws IOException;

  public static abstract interface MessageListener
  {
    public abstract void onMessage(Message message);
  }
}
