/*
 * Runs one system document picker at a time, either to write a save to a file the user chooses or
 * to read one in, and returns the outcome through polling. open registers a Request as the single
 * active one, then on the UI thread adds a headless Picker fragment that carries the request id.
 * The fragment launches a create or open document intent, and its result starts a background
 * thread that moves bytes through the ContentResolver. The caller polls takeResult with the id and
 * gets null while pending, then "ok:" plus text (empty for an export), "error" or "cancel".
 * Reading a finished result or calling cancel frees the slot.
 */
package com.sun.idlegirls;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class SaveDocumentPicker {
  private static final int PICK_DOCUMENT = 0xCF;
  /**
   * Volatile because the fragment reads it on the UI thread without taking the class lock.
   */
  private static volatile Request active;
  private static int nextId;

  private static final class Request {
    final int id, limit;
    final String name, contents;
    /**
     * Written on the UI thread or the worker thread and read by takeResult on the caller's thread.
     */
    volatile String result;

    Request(int id, String name, String contents, int limit) {
      this.id = id;
      this.name = name;
      this.contents = contents;
      this.limit = limit;
    }

    // Non-empty contents mean a save is being written out; empty means one is being read in.
    boolean exporting() { return !contents.isEmpty(); }
  }

  public static synchronized int open(Activity activity, String name, String contents, int limit) {
    // 0 means refused; ids start at 1 from the pre-increment.
    if (active != null || activity == null) return 0;
    final Request request = new Request(++nextId, name, contents, limit);
    active = request;
    activity.runOnUiThread(() -> {
      // cancel or a finished request may already have cleared the slot before this runs on the UI
      // thread.
      if (active != request) return;
      try {
        Picker picker = new Picker();
        Bundle arguments = new Bundle();
        arguments.putInt("id", request.id);
        picker.setArguments(arguments);
        activity.getFragmentManager().beginTransaction().add(picker, "LastLightSavePicker").commitAllowingStateLoss();
      } catch (RuntimeException unavailable) {
        request.result = "error";
      }
    });
    return request.id;
  }

  public static synchronized String takeResult(int id) {
    // An id that is unknown or already cleared reads as "cancel".
    if (active == null || active.id != id) return "cancel";
    String result = active.result;
    // null means still pending, so the slot is freed only once an outcome exists.
    if (result != null) active = null;
    return result;
  }

  public static synchronized void cancel(int id) {
    if (active != null && active.id == id) active = null;
  }

  public static final class Picker extends Fragment {
    private Request request() {
      Request current = active;
      // Matching the id makes a fragment left over from a cancelled or replaced request see null.
      return current != null && current.id == getArguments().getInt("id") ? current : null;
    }

    @Override public void onCreate(Bundle saved) {
      super.onCreate(saved);
      Request current = request();
      if (current == null) { detach(); return; }
      // A recreated fragment has already launched its intent, so it only waits for
      // onActivityResult.
      if (saved != null) return;
      try {
        Intent intent = new Intent(current.exporting() ? Intent.ACTION_CREATE_DOCUMENT : Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(current.exporting() ? "application/octet-stream" : "*/*");
        if (current.exporting()) intent.putExtra(Intent.EXTRA_TITLE, current.name);
        startActivityForResult(intent, PICK_DOCUMENT);
      } catch (RuntimeException unavailable) {
        current.result = "error";
        detach();
      }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode != PICK_DOCUMENT) return;
      final Request current = request();
      // The resolver comes from the application context, which outlives this fragment; the
      // fragment is removed on the next line.
      final ContentResolver resolver = getActivity().getApplicationContext().getContentResolver();
      detach();
      if (current == null) return;
      final Uri uri = data == null ? null : data.getData();
      if (resultCode != Activity.RESULT_OK || uri == null) { current.result = "cancel"; return; }
      new Thread(() -> transfer(current, resolver, uri), "Last Light save file").start();
    }

    private void detach() {
      if (getFragmentManager() != null)
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }

  private static void transfer(Request request, ContentResolver resolver, Uri uri) {
    try {
      if (request.exporting()) {
        // "wt" truncates the file, so a shorter save leaves no old bytes after it.
        try (OutputStream output = resolver.openOutputStream(uri, "wt")) {
          if (output == null) throw new IOException("Output unavailable");
          output.write(request.contents.getBytes(StandardCharsets.UTF_8));
        }
        request.result = "ok:";
        return;
      }
      try (InputStream input = resolver.openInputStream(uri)) {
        if (input == null) throw new IOException("Input unavailable");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
          // Checked before the bytes are appended: with limit 1000 and 992 bytes held, a 16-byte
          // read gives 1008 and is rejected.
          if (bytes.size() + read > request.limit) throw new IOException("Save too large");
          bytes.write(buffer, 0, read);
        }
        // A fresh decoder reports malformed input, and CharacterCodingException is an IOException,
        // so invalid UTF-8 yields "error" and no replacement characters.
        String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes.toByteArray())).toString();
        request.result = "ok:" + text;
      }
    } catch (IOException | RuntimeException unavailable) {
      request.result = "error";
    }
  }
}
