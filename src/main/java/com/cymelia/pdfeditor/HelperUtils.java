/*
 * Stateless static helpers. Several append to, or log from, a StringBuilder the caller passes in.
 * Others do small float and double arithmetic, build strings, inflate or tint views, and put pairs
 * of entries into HashMaps. No fields are kept, so calls are independent and can come in any
 * order.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.revenuecat.purchases.LogLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Small shared helpers for logging, string building, views and maps.
 */
public abstract class HelperUtils {

    // ─── Logging ──────────────────────────────────────────────
    public static void logAppended(String s, String tag, StringBuilder sb) {
        // Mutates the caller's builder, so the appended text stays in it after logging. Repeated
        // calls with the same builder log a growing string.
        sb.append(s);
        Log.d(tag, sb.toString());
    }
    public static void logDebugInt(int i, String prefix, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(i).toString());
    }
    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        // Appends a, b, c, d in argument order and returns nothing, so the caller reads the result
        // from its own builder.
        sb.append(a); sb.append(b); sb.append(c); sb.append(d);
    }
    public static double solveForX(double y, double x, double constTerm, double k) {
        // Rearranges y*x + k*result = constTerm. For example, y=2, x=3, constTerm=10 and k=2 give
        // (10-6)/2 = 2. A k of zero gives infinity or NaN instead of throwing.
        return (constTerm - y * x) / k;
    }

    public static float scaleAndOffset(float v, float sub, float mul, float offset) {
        // Example: v=5, sub=1, mul=2 and offset=3 give (5-1)*2+3 = 11.
        return (v - sub) * mul + offset;
    }
    public static int hashCombine(float f, int idHash, int mul) {
        // The sum and the product use int arithmetic and wrap silently on overflow.
        return (Float.hashCode(f) + idHash) * mul;
    }

    public static long nowMillis() { return new Date().getTime(); }

    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the parent's context, while root and attachToRoot decide where,
        // if anywhere, the new view is attached.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static View setColorAndFindView(Context ctx, int colorRes, TextView tv, View root, int id) {
        tv.setTextColor(ctx.getResources().getColor(colorRes));
        return root.findViewById(id);
    }

    // ─── COS helpers ──────────────────────────────────────────

    public static Object getFromEnd(int offsetFromEnd, ArrayList list) {
        // An offset of 1 returns the last element, and an offset equal to size returns the first.
        // An offset of 0, or one above size, throws IndexOutOfBoundsException.
        return list.get(list.size() - offsetFromEnd);
    }

    // ─── Formatting helpers ───────────────────────────────────

    public static String concatIntString(int i, String s) { return i + s; }
    public static String appendFloat(float f, String s, StringBuilder sb) {
        sb.append(f); sb.append(s); return sb.toString();
    }
    public static String appendLogLevel(LogLevel level, StringBuilder sb) {
        sb.append(level.name()); return sb.toString();
    }
    public static String concatObject(Object obj, String s) {
        return new StringBuilder(s).append(obj).toString();
    }
    public static String concatFile(File file, String s) { return new StringBuilder(s).append(file).toString(); }
    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
    public static String concatThree(String a, String b, String c) { return new StringBuilder(a).append(b).append(c).toString(); }
    public static String appendLongChar(StringBuilder sb, long l, char c) { sb.append(l); sb.append(c); return sb.toString(); }
    public static void appendIntsAndStrings(int aInt, int bInt, String aStr, String bStr, StringBuilder sb) {
        sb.append(aInt); sb.append(aStr); sb.append(bInt); sb.append(bStr);
    }
    public static void setStyleSpan(int style, SpannableStringBuilder ssb, int start, int end, int flags) {
        // Start and end are character offsets into ssb, and an out-of-range pair makes setSpan
        // throw.
        ssb.setSpan(new StyleSpan(style), start, end, flags);
    }

    // ─── Map helpers ──────────────────────────────────────────

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
    public static void putCharPair(char c1, HashMap map, String k1, char c2, String k2) {
        // The chars are boxed to Character values. If k1 equals k2, the second put overwrites the
        // first.
        map.put(k1, c1);
        map.put(k2, c2);
    }
    public static void putIntPair(int i, HashMap map, String key1, int j, String key2) {
        map.put(key1, i);
        map.put(key2, j);
    }
    public static void putBoxedAndIntPair(HashMap map, String key1, Integer nullableInt, int requestCode, String key2) {
        // HashMap accepts null values, so a null nullableInt is stored as a mapping to null rather
        // than skipped.
        map.put(key1, nullableInt);
        map.put(key2, requestCode);
    }
    public static void setTintFromResource(Document_frpdft f, int colorRes, ImageView iv) {
        // The color is resolved through the fragment's resources, so the fragment must be attached
        // when this runs.
        iv.setImageTintList(ColorStateList.valueOf(f.getResources().getColor(colorRes)));
    }
}
