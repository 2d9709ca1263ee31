/*
 * Small stateless helpers for string building, int and float arithmetic, end-relative list access
 * and putting an integer into an iText PdfDictionary. Methods that take a StringBuilder append to
 * the caller's builder, so it keeps the appended text after the call.
 */
package com.cymelia.pdfeditor;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;


import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

public abstract class CommonHelpers {
    /**
     * Returns the builder's whole content, not just the two strings appended here.
     */
    public static String appendTwoStrings(String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Example: value 2, scale 3, offset 1 and factor 0.5 give ((2*3)+1)*0.5 = 3.5.
     */
    public static float scaleAffine(float value, float scale, float offset, float factor) {
        return ((value * scale) + offset) * factor;
    }

    /**
     * Integer division truncates toward zero: value 17, divisor 2, multiplier 5 and base 10 give
     * 15/5+10 = 13. A multiplier of 0 throws ArithmeticException.
     */
    public static int divideOffset(int value, int divisor, int multiplier, int base) {
        return ((value - divisor) / multiplier) + base;
    }

    /**
     * Offset 1 removes the last element. Offset 0, or an offset larger than the size, gives an
     * index out of range and throws IndexOutOfBoundsException.
     */
    public static Object removeFromEnd(int offset, ArrayList arrayList) {
        return arrayList.remove(arrayList.size() - offset);
    }

    /**
     * The string comes first: 7 and "p_" give "p_7".
     */
    public static String concatIntString(int value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * Uses the same end-relative index as removeFromEnd but only reads, e.g. offset 2 on [a, b, c]
     * returns b.
     */
    public static Object getFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    public static String appendIntAndString(int value, String str, StringBuilder sb) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatWithBuilder(String str, StringBuilder sb) {
        return new StringBuilder(str).append((Object) sb).toString();
    }

    public static String appendFloatAndChar(StringBuilder sb, float value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Number first, then the string: 3 and "x" give a builder holding "3x", left open for further
     * appends.
     */
    public static StringBuilder newBuilderWithInt(int value, String str) {
        return new StringBuilder().append(value).append(str);
    }

    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static void putNumber(int value, PdfDictionary pdfDictionary, PdfName pdfName) {
        pdfDictionary.put(pdfName, new PdfNumber(value));
    }

    public static void appendThreeStringsVoid(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static void appendStringLongString(StringBuilder sb, String str, long value, String str2) {
        sb.append(str);
        sb.append(value);
        sb.append(str2);
    }

    /**
     * Capacity only sizes the initial buffer, and a negative capacity throws
     * NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String str) {
        return new StringBuilder(capacity).append(str);
    }

    /**
     * Example: value 2, multiplier 3, offset 1 and total 4 give (6+1)*4 = 28. Int overflow wraps
     * silently.
     */
    public static int scaleAndOffset(int value, int multiplier, int offset, int total) {
        return ((value * multiplier) + offset) * total;
    }
}
