/*
 * writeToParcel writes the code and then the message, and CREATOR reads them back in that order to
 * build a new exception on the receiving side.
 */
package com.ss.android.socialbase.downloader.error;

import android.os.Parcel;
import android.os.Parcelable;

/** Download failure with an error code; crosses binder as a Parcelable. */
public final class DownloadException extends Exception
  implements Parcelable
{
  /**
   * The int is read before the string to match writeToParcel; changing either order breaks
   * decoding. Only code and message travel, so the rebuilt exception has neither the cause nor the
   * original stack trace.
   */
  public static final Creator<DownloadException> CREATOR = new Creator<DownloadException>()
  {
    @Override
    public DownloadException createFromParcel(Parcel in)
    {
      return new DownloadException(in.readInt(), in.readString());
    }

    @Override
    public DownloadException[] newArray(int size)
    {
      return new DownloadException[size];
    }
  };

  private final int errorCode;

  public DownloadException(int errorCode, String message)
  {
    super(message);
    this.errorCode = errorCode;
  }

  public int getErrorCode()
  {
    return this.errorCode;
  }

  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.errorCode);
    out.writeString(getMessage());
  }
}
