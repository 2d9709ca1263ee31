/*
 * Builds a name for this process from a numbered slot file under the no-backup files directory,
 * claimed with an exclusive non-blocking file lock, or from the pid when no slot can be locked.
 * Only a successful lock's RandomAccessFile is kept, in the static lockFile, so the lock stays
 * held after returning; every other file opened is closed.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;

public abstract class WebViewProcessDataDirectory {
    private static final String TAG = "WebViewProcessData";
    public static boolean acquired;
    public static RandomAccessFile lockFile;

    // Claims the first free slot lock; falls back to a per-pid suffix.
    public static String acquireProcessSlotName(Context context) {
        File file = new File(context.getNoBackupFilesDir(), "webview_process_locks");
        // If the lock directory can be neither found nor created, the slots are skipped and the
        // pid name is returned.
        if (file.isDirectory() || file.mkdirs()) {
            for (int i = 0; i < 4; i++) {
                File slotFile = new File(file, ConcatHelpers.concatIntBetween(i, "slot_", ".lock"));
                RandomAccessFile randomAccessFile = null;
                FileChannel fileChannel = null;
                try {
                    randomAccessFile = new RandomAccessFile(slotFile, "rw");
                    fileChannel = randomAccessFile.getChannel();
                    // tryLock returns null when another process holds the slot.
                    // OverlappingFileLockException means this process already locks it.
                    if (fileChannel.tryLock() != null) {
                        lockFile = randomAccessFile;
                        // Slot 0 gives "pdf_reader_webview_0". The channel is left open because
                        // closing it would release the lock.
                        return CommonHelpers.concatIntString(i, "pdf_reader_webview_");
                    }
                } catch (IOException | OverlappingFileLockException e) {
                    if (fileChannel != null) {
                        try {
                            fileChannel.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException ignored) {
                        }
                    }
                    Log.w(TAG, "Unable to acquire WebView process slot", e);
                    continue;
                }
                // A slot held elsewhere is closed here, and the loop moves to the next slot.
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return "pdf_reader_webview_pid_" + android.os.Process.myPid();
    }
}
