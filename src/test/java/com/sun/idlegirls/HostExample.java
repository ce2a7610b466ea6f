package com.sun.idlegirls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start. It plays the Unity player that loads this project: a plain Activity stands for the
 * player's activity, and its scripts' calls are made here, with takeResult polled once a frame. It
 * also plays the system's document picker, which answers each request with the given file.
 *
 * mvn -q test -Dtest=HostExample -Dsave='text' -Dfile=path -Dlimit=bytes
 */
@RunWith(SandboxTestRunner.class)
public final class HostExample {
  @Test public void run() throws Exception {
    AndroidKeyStoreProvider.install();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    File file = new File(System.getProperty("file")).getAbsoluteFile();
    Uri uri = Uri.fromFile(file);
    int limit = Integer.parseInt(System.getProperty("limit"));

    String sealed = LocalSaveCrypto.seal(System.getProperty("save"));
    System.out.println("seal: " + sealed);
    int id = SaveDocumentPicker.open(activity, file.getName(), sealed, limit);
    answer(activity, Activity.RESULT_OK, uri);
    System.out.println("export: " + poll(id));
    id = SaveDocumentPicker.open(activity, file.getName(), "", limit);
    answer(activity, Activity.RESULT_OK, uri);
    String imported = poll(id);
    System.out.println("import: " + imported);
    if (imported.startsWith("ok:")) System.out.println("open: " + LocalSaveCrypto.open(imported.substring("ok:".length())));
    System.out.println("isCommitted: " + LocalSaveCrypto.isCommitted());
    LocalSaveCrypto.markCommitted();
    System.out.println("isCommitted after markCommitted: " + LocalSaveCrypto.isCommitted());
  }

  /**
   * Runs the main looper so the Picker fragment starts its request, then answers it with the given
   * result and document, as the system's picker would. Returns the request, or null when none was
   * started.
   */
  static Intent answer(Activity activity, int resultCode, Uri document) {
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    if (started == null) return null;
    shadowOf(activity).receiveResult(started.intent, resultCode, document == null ? null : new Intent().setData(document));
    return started.intent;
  }

  /** Polls takeResult once a frame, as the player's scripts do, until it isn't null. */
  static String poll(int id) throws InterruptedException {
    String result = SaveDocumentPicker.takeResult(id);
    for (int frame = 0; result == null && frame < 1000; frame++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      result = SaveDocumentPicker.takeResult(id);
    }
    return result;
  }
}
