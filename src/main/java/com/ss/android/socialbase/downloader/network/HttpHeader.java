package com.ss.android.socialbase.downloader.network;

/** One HTTP header, a name and its value. */
public final class HttpHeader
{
  private final String name;
  private final String value;

  public HttpHeader(String name, String value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName()
  {
    return this.name;
  }

  public String getValue()
  {
    return this.value;
  }
}
