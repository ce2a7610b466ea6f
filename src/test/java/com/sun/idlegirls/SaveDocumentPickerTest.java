/*
 * Drives SaveDocumentPicker through a Robolectric activity, answering each document request with
 * HostExample.answer and collecting the outcome with HostExample.poll. The tests export by passing
 * save text, which starts ACTION_CREATE_DOCUMENT, and import by passing empty text, which starts
 * ACTION_OPEN_DOCUMENT. An outcome is "ok:" followed by any text read, or "error", or "cancel".
 * open returns a nonzero id, or 0 while another request holds the single slot.
 */
package com.sun.idlegirls;

import static com.sun.idlegirls.HostExample.answer;
import static com.sun.idlegirls.HostExample.poll;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(SandboxTestRunner.class)
public final class SaveDocumentPickerTest {
  @Rule public final TemporaryFolder folder = new TemporaryFolder();
  private Activity activity;
  private File file;
  private Uri document;

  @Before public void setUp() throws Exception {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    file = folder.newFile("save.dat");
    document = Uri.fromFile(file);
  }

  @Test public void exportWritesTheSaveOverTheWholeDocument() throws Exception {
    // The old content is longer than the new save, so the exact check at the end shows that export
    // replaces the whole file rather than only its first bytes.
    Files.write(file.toPath(), "an older and much longer save".getBytes(StandardCharsets.UTF_8));
    int id = SaveDocumentPicker.open(activity, "save.dat", "new save", 100);
    Intent request = answer(activity, Activity.RESULT_OK, document);
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
    assertEquals("save.dat", request.getStringExtra(Intent.EXTRA_TITLE));
    assertEquals("ok:", poll(id));
    assertEquals("new save", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
  }

  @Test public void importReadsTheDocumentsText() throws Exception {
    Files.write(file.toPath(), "gold ü".getBytes(StandardCharsets.UTF_8));
    // A limit of 7 is exactly the UTF-8 size of "gold ü": four letters, a space and two bytes for
    // ü. So a document as long as the limit is accepted.
    int id = SaveDocumentPicker.open(activity, "save.dat", "", 7);
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, answer(activity, Activity.RESULT_OK, document).getAction());
    assertEquals("ok:gold ü", poll(id));
  }

  @Test public void importFailsPastTheLimitOrOnBytesThatAreNotUtf8AndCancelsWithoutADocument() throws Exception {
    Files.write(file.toPath(), "gold ü".getBytes(StandardCharsets.UTF_8));
    // A limit of 6 is one byte short of the 7-byte text, so the import gives error.
    assertEquals("error", importWith(6, Activity.RESULT_OK, document));
    // 0xFF never occurs in UTF-8, so decoding these bytes must fail.
    Files.write(file.toPath(), new byte[] {'g', (byte) 0xFF});
    assertEquals("error", importWith(100, Activity.RESULT_OK, document));
    assertEquals("cancel", importWith(100, Activity.RESULT_CANCELED, document));
    // RESULT_OK with no document counts as a cancel, not an error.
    assertEquals("cancel", importWith(100, Activity.RESULT_OK, null));
    // The four imports only read the file, so it keeps the bytes written before them.
    assertArrayEquals(new byte[] {'g', (byte) 0xFF}, Files.readAllBytes(file.toPath()));
  }

  @Test public void onlyOneRequestRunsAtATime() throws Exception {
    int id = SaveDocumentPicker.open(activity, "save.dat", "", 100);
    assertNotEquals(0, id);
    assertEquals(0, SaveDocumentPicker.open(activity, "save.dat", "", 100));
    assertEquals(0, SaveDocumentPicker.open(null, "save.dat", "", 100));
    assertNull(SaveDocumentPicker.takeResult(id));
    // An id that is not the current request reads as cancel, not null.
    assertEquals("cancel", SaveDocumentPicker.takeResult(id + 1));
    answer(activity, Activity.RESULT_CANCELED, null);
    assertEquals("cancel", poll(id));

    // A final result freed the slot; cancelling frees it too, and the cancelled picker starts nothing.
    id = SaveDocumentPicker.open(activity, "save.dat", "", 100);
    assertNotEquals(0, id);
    SaveDocumentPicker.cancel(id);
    // answer returns null here because the cancelled picker started no request, and the next line
    // shows it left no fragment behind.
    assertNull(answer(activity, Activity.RESULT_OK, document));
    assertTrue(activity.getFragmentManager().getFragments().isEmpty());
    assertEquals("cancel", SaveDocumentPicker.takeResult(id));
    id = SaveDocumentPicker.open(activity, "save.dat", "", 100);
    assertNotEquals(0, id);
    SaveDocumentPicker.cancel(id);
  }

  private String importWith(int limit, int resultCode, Uri picked) throws InterruptedException {
    int id = SaveDocumentPicker.open(activity, "save.dat", "", limit);
    answer(activity, resultCode, picked);
    return poll(id);
  }
}
