/*
 * Static helpers that fold small arithmetic, string building, map, parcel and preference steps
 * into single calls. No method depends on another or on shared state, so they can be called in any
 * order.
 */
package com.cymelia.pdfeditor;

import android.content.SharedPreferences;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.HashMap;
import java.util.List;

public abstract class ByteSizeUtils {
    public static String appendIntBetween(StringBuilder sb, String prefix, int value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Counts the decimal characters of value, including a minus sign: intLengthPlus(-42, 3) gives
     * 3 + 3 = 6.
     */
    public static int intLengthPlus(int value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * Integer division truncates before the offset is added. For example, value 7, multiplier 3,
     * divisor 2, offset 1 gives 21 / 2 = 10, then 11, then the larger of 11 and minimum. A zero
     * divisor throws ArithmeticException.
     */
    public static int scaledOffsetAtLeast(int value, int multiplier, int divisor, int offset, int minimum) {
        return Math.max(value * multiplier / divisor + offset, minimum);
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use it afterwards.
     */
    public static IObjectWrapper readObjectWrapperAndRecycle(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * String.valueOf turns a null str into the text "null", so null counts as four characters plus
     * offset.
     */
    public static int stringLengthPlus(int offset, String str) {
        return String.valueOf(str).length() + offset;
    }

    public static String appendLongAndBuild(long value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static void putTwoInts(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * apply() writes asynchronously and reports no success or failure to the caller.
     */
    public static void putPreferenceString(SharedPreferences sharedPreferences, String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static int addSubtractAdd(int first, int second, int subtrahend, int third) {
        return first + second - subtrahend + third;
    }

    /**
     * Truncation happens once before doubling: dividend 7, divisor 2 gives 3 + 3 + offset, not 7 +
     * offset.
     */
    public static int doubledQuotientPlus(int dividend, int divisor, int offset) {
        int quotient = dividend / divisor;
        return quotient + quotient + offset;
    }
}
