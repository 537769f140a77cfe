/*
 * An immutable pair whose Parcel form is an int followed by a string. CREATOR builds a new object
 * from that form, so a received DownloadInfo is always a copy and never the sender's instance.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Id and url of a download; crosses binder as a Parcelable. */
public final class DownloadInfo
  implements Parcelable
{
  public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>()
  {
    @Override
    public DownloadInfo createFromParcel(Parcel in)
    {
      // Reads in the same order that writeToParcel writes. Swapping either side would misread the
      // Parcel.
      return new DownloadInfo(in.readInt(), in.readString());
    }

    @Override
    public DownloadInfo[] newArray(int size)
    {
      return new DownloadInfo[size];
    }
  };

  private final int id;
  private final String url;

  public DownloadInfo(int id, String url)
  {
    this.id = id;
    this.url = url;
  }

  public int getId()
  {
    return this.id;
  }

  public String getUrl()
  {
    return this.url;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.id);
    out.writeString(this.url);
  }
}
