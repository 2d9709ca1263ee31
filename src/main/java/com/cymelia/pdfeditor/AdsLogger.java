/*
 * Static helpers that share no state: string building, hash combining, resource release, map and
 * list insertion, null checks, charset decoding and error logging. Methods that take a
 * StringBuilder change that builder and return its whole content, including anything it held
 * before the call.
 */
package com.cymelia.pdfeditor;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.util.Pair;



import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AdsLogger {
    /**
     * The result is str, then str2, then the char; for example ('!', "a", "b") gives "ab!".
     */
    public static String buildTagged(char c, String str, String str2) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    /**
     * Subtracts i2 from i, multiplies by i3, then adds i4; for example (10, 2, 3, 1) gives
     * (10-2)*3+1 = 25, and int overflow wraps silently.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return (i - i2) * i3 + i4;
    }

    /**
     * One step of a running hash: add the string's hashCode to i, then multiply by i2; a null str
     * throws NullPointerException.
     */
    public static int hashWithString(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Same combining step as hashWithString, using the list's hashCode, which depends on its
     * elements and their order.
     */
    public static int hashWithList(int i, int i2, List list) {
        return (list.hashCode() + i) * i2;
    }

    public static int hashWithMap(Map map, int i, int i2) {
        return (map.hashCode() + i) * i2;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so (0, 31, true) gives 1231*31 =
     * 38161.
     */
    public static int hashWithBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static String formatIntString(int i, int i2, String str) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends the interned canonical copy of str; the builder keeps the appended text after the
     * call returns.
     */
    public static String appendInterned(String str, StringBuilder sb) {
        sb.append(str.intern());
        return sb.toString();
    }

    public static String appendInternedAndText(String str, String str2, StringBuilder sb) {
        sb.append(str.intern());
        sb.append(str2);
        return sb.toString();
    }

    /**
     * The map goes in through its toString form, such as {a=1}, followed by the char.
     */
    public static String appendMapAndChar(StringBuilder sb, Map map, char c) {
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Chooses the release step from the runtime type: close, executor shutdown, TypedArray
     * recycle, or release for the two media classes. Exceptions thrown by close reach the caller.
     */
    public static void closeQuietly(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
        } else if (closeable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) closeable;
            // The shared common pool is left running; any other executor is shut down and awaited
            // in one-day slices until it reports termination.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!isTerminated) {
                        try {
                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // The first interrupt forces shutdownNow, and waiting goes on; later
                            // interrupts are absorbed.
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // The swallowed interrupt is restored on the current thread, so callers can
                    // still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
        } else {
            MultiInterfaceAdapter.throwIllegalArgument();
        }
    }

    public static void putRgbColor(int i, int i2, int i3, HashMap map, String str) {
        // Color.rgb packs the three 0-255 components into an opaque ARGB int, stored under key
        // str; an existing entry for that key is replaced.
        map.put(str, Color.rgb(i, i2, i3));
    }

    public static void addPair(String str, String str2, ArrayList arrayList) {
        arrayList.add(new Pair(str, str2));
    }

    public static void requireNonNullAll(String str, String str2, String str3) {
        // getClass on each argument throws NullPointerException at the first null one, in argument
        // order.
        str.getClass();
        str2.getClass();
        str3.getClass();
    }

    public static void decodeIntoChars(String str, String str2, char[] cArr, int i, int i2) {
        try {
            // Encodes str with the charset named str2, reads the bytes as big-endian UTF-16 chars,
            // and copies i2 of them into cArr from offset i. Two bytes make one char, so four
            // bytes yield two chars, and asking for more chars than exist throws
            // BufferUnderflowException.
            ByteBuffer.wrap(str.getBytes(str2)).asCharBuffer().get(cArr, i, i2);
        } catch (Throwable e) {
            // Checked exceptions such as UnsupportedEncodingException leave without being
            // declared.
            throw sneakyThrow(e);
        }
    }

    public static int lengthSum(int i, int i2, String str) {
        // For example (1, 2, "abc") gives 3+1+2 = 6.
        return str.length() + i + i2;
    }

    public static void logError(String str, String str2, String str3) {
        // Logs str followed by str2 at error level under tag str3.
        Log.e(str3, new StringBuilder(str).append(str2).toString());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
