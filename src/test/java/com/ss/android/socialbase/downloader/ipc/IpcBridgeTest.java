/*
 * Checks the IpcBridge conversions under Robolectric. One test turns a DownloadTask into its AIDL
 * form and reads it back through proxyOf, so every value, listener and nested callback crosses a
 * real Parcel. Another checks that MAIN listener calls are posted to the main looper while SUB
 * calls run at once. The remaining tests cover the fallback results of failing remote callbacks
 * and the filtering done by the JSON config handler. RecordingListener and RecordingConfigHandler
 * record what reached the local side as strings, so the asserts can compare order and content.
 */
package com.ss.android.socialbase.downloader.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.callback.ConfigIdsProvider;
import com.ss.android.socialbase.downloader.callback.DownloadListener;
import com.ss.android.socialbase.downloader.callback.EventReporter;
import com.ss.android.socialbase.downloader.callback.IDownloadListener;
import com.ss.android.socialbase.downloader.callback.IEventReporter;
import com.ss.android.socialbase.downloader.callback.IJsonConfigHandler;
import com.ss.android.socialbase.downloader.callback.ISegmentCountCalculator;
import com.ss.android.socialbase.downloader.callback.IUriProvider;
import com.ss.android.socialbase.downloader.callback.JsonConfigHandler;
import com.ss.android.socialbase.downloader.constant.ListenerType;
import com.ss.android.socialbase.downloader.error.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.IDownloadTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpcBridgeTest
{
  /**
   * The AIDL methods take the listener type as an int, so the enum ordinals are used.
   */
  private static final int MAIN = ListenerType.MAIN.ordinal();
  private static final int SUB = ListenerType.SUB.ordinal();

  @Test
  public void taskIsReadBackThroughBinderProxy() throws Exception
  {
    RecordingListener main0 = new RecordingListener();
    RecordingListener main1 = new RecordingListener();
    RecordingListener sub = new RecordingListener();
    // Listeners are added as MAIN, SUB, MAIN, so MAIN holds main0 then main1, and SUB holds only
    // sub.
    DownloadTask task = new DownloadTask(new DownloadInfo(7, "http://host/a.apk"));
    task.addListener(ListenerType.MAIN, main0);
    task.addListener(ListenerType.SUB, sub);
    task.addListener(ListenerType.MAIN, main1);
    // With length / 100, a length of 1000 gives a count of 10, as asserted below.
    task.setSegmentCountCalculator(length -> (int) (length / 100));
    task.setUriProvider((name, type) -> Uri.parse("content://" + type + "/" + name));

    IDownloadTask remote = IDownloadTask.Stub.asInterface(proxyOf(IpcBridge.toAidlDownloadTask(task)));

    DownloadInfo info = remote.getDownloadInfo();
    // The info was rebuilt from a Parcel on the way back, so it is a different object with the
    // same id and url.
    assertNotSame(task.getDownloadInfo(), info);
    assertEquals(7, info.getId());
    assertEquals("http://host/a.apk", info.getUrl());
    assertEquals(2, remote.getListenerCount(MAIN));
    assertEquals(1, remote.getListenerCount(SUB));
    // Listeners are identified by the hash code each AIDL listener reports. Index 1 of MAIN is
    // main1, and the single MAIN listener is the first one added, main0.
    assertEquals(main1.hashCode(), remote.getListener(MAIN, 1).getListenerHashCode());
    assertEquals(main0.hashCode(), remote.getSingleListener(MAIN).getListenerHashCode());
    assertEquals(10, remote.getSegmentCountCalculator().calculateCount(1000L));
    IUriProvider uriProvider = IUriProvider.Stub.asInterface(proxyOf(remote.getUriProvider()));
    assertEquals(Uri.parse("content://apk/a"), uriProvider.getUri("a", "apk"));
    // No EventReporter was set, so the null field comes back as null.
    assertNull(remote.getEventReporter());

    IDownloadListener subRemote = IDownloadListener.Stub.asInterface(proxyOf(remote.getSingleListener(SUB)));
    // A failure sent through the SUB listener proxy must arrive with its id, url, error code and
    // message intact, and the recorded string checks all four.
    subRemote.onFailed(info, new DownloadException(42, "disk full"));
    assertEquals(Arrays.asList("failed 7 http://host/a.apk 42 disk full"), sub.events);
  }

  @Test
  public void subListenerRunsDirectlyAndOtherListenersArePostedToMainLooper() throws Exception
  {
    RecordingListener main = new RecordingListener();
    RecordingListener sub = new RecordingListener();
    DownloadTask task = new DownloadTask(new DownloadInfo(1, "u"));
    task.addListener(ListenerType.MAIN, main);
    task.addListener(ListenerType.SUB, sub);
    IDownloadTask aidl = IpcBridge.toAidlDownloadTask(task);

    // The same wrapped MAIN listener gets two events, and neither runs until the main looper is
    // idled.
    aidl.getListener(MAIN, 0).onStart(task.getDownloadInfo());
    aidl.getListener(MAIN, 0).onSuccess(task.getDownloadInfo());
    aidl.getListener(SUB, 0).onStart(task.getDownloadInfo());
    assertEquals(Arrays.asList("start 1"), sub.events);
    assertEquals(new ArrayList<String>(), main.events);

    // Running the posted work delivers the MAIN events in the order they were sent.
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("start 1", "success 1"), main.events);
  }

  @Test
  public void failingRemoteCallbacksGiveFallbackValues()
  {
    EventReporter reporter = IpcBridge.fromAidlEventReporter(new IEventReporter.Stub()
    {
      @Override
      public String getTag() throws RemoteException
      {
        throw new RemoteException("dead");
      }

      @Override
      public void report(int eventType, DownloadInfo info, String label, String extra) throws RemoteException
      {
        throw new RemoteException("dead");
      }

      @Override
      public boolean isEnabled(boolean defaultValue) throws RemoteException
      {
        throw new RemoteException("dead");
      }
    });
    // Each failure gives its fallback: false even when true is the default, a null tag, and a
    // report that returns without throwing.
    assertFalse(reporter.isEnabled(true));
    assertNull(reporter.getTag());
    reporter.report(1, new DownloadInfo(1, "u"), "label", "extra");

    assertEquals(0, IpcBridge.fromAidlSegmentCountCalculator(new ISegmentCountCalculator.Stub()
    {
      @Override
      public int calculateCount(long length) throws RemoteException
      {
        throw new RemoteException("dead");
      }
    }).calculateCount(1000L));
  }

  @Test
  public void jsonConfigHandlerSkipsBadJsonAndGivesIdsOnlyFromProvider() throws Exception
  {
    RecordingConfigHandler plain = new RecordingConfigHandler();
    IJsonConfigHandler aidl = IpcBridge.toAidlJsonConfigHandler(plain);
    // Null, empty and malformed strings never reach the local handler. Only the valid object does,
    // and its toString matches the input here.
    aidl.applyConfig(null);
    aidl.applyConfig("");
    aidl.applyConfig("{not json");
    aidl.applyConfig("{\"segments\":3}");
    assertEquals(Arrays.asList("{\"segments\":3}"), plain.applied);
    // A handler that does not also implement ConfigIdsProvider gives null ids. IdsConfigHandler
    // does implement it and gives 4 and 5.
    assertNull(aidl.getIds());

    assertArrayEquals(new int[] {4, 5}, IpcBridge.toAidlJsonConfigHandler(new IdsConfigHandler()).getIds());
  }

  /** Wraps a local stub so that asInterface returns the Proxy and every call crosses a Parcel. */
  private static IBinder proxyOf(IInterface local)
  {
    final IBinder target = local.asBinder();
    return new Binder()
    {
      @Override
      public IInterface queryLocalInterface(String descriptor)
      {
        // Returning null makes Stub.asInterface miss the local stub and build its Proxy instead.
        return null;
      }

      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
      {
        // Forwarding to the real stub's transact makes it unmarshal the Parcel and marshal the
        // reply.
        return target.transact(code, data, reply, flags);
      }
    };
  }

  private static class RecordingConfigHandler
    implements JsonConfigHandler
  {
    final List<String> applied = new ArrayList<>();

    @Override
    public String getConfigJson()
    {
      return null;
    }

    @Override
    public void applyConfig(JSONObject config)
    {
      // A null config would throw here, so any recorded entry also shows that the bridge passed a
      // parsed object.
      this.applied.add(config.toString());
    }
  }

  private static final class IdsConfigHandler extends RecordingConfigHandler
    implements ConfigIdsProvider
  {
    @Override
    public int[] getIds()
    {
      return new int[] {4, 5};
    }
  }

  private static final class RecordingListener
    implements DownloadListener
  {
    final List<String> events = new ArrayList<>();

    @Override
    public void onPrepare(DownloadInfo info)
    {
      this.events.add("prepare " + info.getId());
    }

    @Override
    public void onStart(DownloadInfo info)
    {
      this.events.add("start " + info.getId());
    }

    @Override
    public void onProgress(DownloadInfo info)
    {
      this.events.add("progress " + info.getId());
    }

    @Override
    public void onPause(DownloadInfo info)
    {
      this.events.add("pause " + info.getId());
    }

    @Override
    public void onSuccess(DownloadInfo info)
    {
      this.events.add("success " + info.getId());
    }

    @Override
    public void onFailed(DownloadInfo info, DownloadException error)
    {
      // Records id, url, code and message together, so one assert checks that each of them crossed
      // the Parcel.
      this.events.add("failed " + info.getId() + " " + info.getUrl() + " " + error.getErrorCode() + " " + error.getMessage());
    }

    @Override
    public void onCancel(DownloadInfo info)
    {
      this.events.add("cancel " + info.getId());
    }

    @Override
    public void onFirstStart(DownloadInfo info)
    {
      this.events.add("firstStart " + info.getId());
    }

    @Override
    public void onFirstSuccess(DownloadInfo info)
    {
      this.events.add("firstSuccess " + info.getId());
    }

    @Override
    public void onRetry(DownloadInfo info, DownloadException error)
    {
      this.events.add("retry " + info.getId());
    }

    @Override
    public void onRetryDelay(DownloadInfo info, DownloadException error)
    {
      this.events.add("retryDelay " + info.getId());
    }
  }
}
