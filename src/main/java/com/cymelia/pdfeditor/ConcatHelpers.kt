/*
 * Holds stateless static helpers that each do one short step: joining numbers, characters, URIs or
 * class names onto text, small integer formulas, building a BillingResult, writing to iText
 * buffers and dictionaries, logging, and reflection checks. The object has no fields, so results
 * depend only on the arguments. Every helper that takes a caller's StringBuilder, except
 * appendAndLog, changes that builder in place and returns all of its content, so text already in
 * the builder appears at the front of the result.
 */
package com.cymelia.pdfeditor

import android.net.Uri
import android.util.Log

import com.android.billingclient.api.BillingResult
import com.itextpdf.text.pdf.ByteBuffer
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

object ConcatHelpers {

    // prefix+value
    @JvmStatic
    fun concatLongPrefix(value: Long, prefix: String): String {
        // Long append writes decimal digits with a leading minus for negatives, e.g.
        // concatLongPrefix(-42, "id=") gives "id=-42".
        return StringBuilder(prefix).append(value).toString()
    }

    // mul-add then div: (value * multiplier + offset) / divisor
    @JvmStatic
    fun mulAddDiv(value: Int, multiplier: Int, offset: Int, divisor: Int): Int {
        // Int arithmetic wraps on overflow and the division truncates toward zero: mulAddDiv(7, 3,
        // 2, 4) is (21 + 2) / 4 = 5; a divisor of 0 throws ArithmeticException.
        return (value * multiplier + offset) / divisor
    }

    // hash combine: (hash + value.hashCode()) * seed
    @JvmStatic
    fun hashCombine(hash: Int, seed: Int, value: Long): Int {
        // Long.hashCode xors the high 32 bits into the low ones, so 1L hashes to 1 and
        // hashCombine(10, 31, 1L) is (10 + 1) * 31 = 341; the product wraps on overflow.
        return (hash + value.hashCode()) * seed
    }

    // BillingResult.newBuilder() + setResponseCode + setDebugMessage + build()
    @JvmStatic
    fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult {
        // Each setter returns the builder and run yields its last expression, so the built
        // BillingResult is what the helper returns.
        return BillingResult.newBuilder().run {
            setResponseCode(responseCode)
            setDebugMessage(debugMessage)
            build()
        }
    }

    // buffer.append(name.getBytes()).append(str) -- ByteBuffer variant
    @JvmStatic
    fun appendNameAndString(name: PdfName, buffer: ByteBuffer, separator: String): ByteBuffer {
        // The name's raw bytes go in before the separator, and the buffer returned by the last
        // append is handed back so the caller can keep chaining.
        return buffer.append(name.bytes).append(separator)
    }

    // prefix+a+middle+b+suffix
    @JvmStatic
    fun concatIntsWithStrings(a: Int, b: Int, prefix: String, middle: String, suffix: String): String {
        // Example: concatIntsWithStrings(3, 4, "(", ", ", ")") gives "(3, 4)".
        return StringBuilder(prefix).append(a).append(middle).append(b).append(suffix).toString()
    }

    // "prefix"+value+"suffix"
    @JvmStatic
    fun concatCharBetween(value: Char, prefix: String, suffix: String): String {
        // The Char is appended as a character, not as its code, so ('x', "[", "]") gives "[x]".
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    // StringBuilder.append(prefix).append(int1).append(separator).append(int2)
    @JvmStatic
    fun appendIntPairs(a: Int, b: Int, prefix: String, separator: String, builder: StringBuilder): String {
        // Pieces follow any text already in builder, e.g. a builder holding "p" with (1, 2, "=",
        // ":") yields "p=1:2", and the builder keeps that text afterwards.
        builder.append(prefix)
        builder.append(a)
        builder.append(separator)
        builder.append(b)
        return builder.toString()
    }

    // "prefix"+value+"suffix"
    @JvmStatic
    fun concatIntBetween(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    // StringBuilder.append(long).append(str)
    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    // "prefix"+uri.toString()
    @JvmStatic
    fun concatUri(obj: Uri, prefix: String): String {
        // append(Any) uses Uri.toString, so the full string form of the URI follows the prefix.
        return StringBuilder(prefix).append(obj).toString()
    }

    // "prefix"+value.toString()
    @JvmStatic
    fun concatClass(value: Class<*>, prefix: String): String {
        // Class.toString adds a kind word, so String::class.java with prefix "t=" gives "t=class
        // java.lang.String"; appendClassName uses the bare name instead.
        return StringBuilder(prefix).append(value).toString()
    }

    // StringBuilder(prefix).append(long).append(suffix)
    @JvmStatic
    fun concatLongBetween(prefix: String, value: Long, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    // appendLongAndString variant with Class.getName()
    @JvmStatic
    fun appendClassName(clazz: Class<*>, builder: StringBuilder, suffix: String): String {
        // Class.name is the binary name, e.g. "java.lang.String", or "java.util.Map$Entry" for a
        // nested class, with no kind word in front.
        builder.append(clazz.name)
        builder.append(suffix)
        return builder.toString()
    }

    // StringBuilder.append(str).append(char)
    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, value: String, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    // StringBuilder.append(str1).append(str2).append(str3).append(str4)
    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, str1: String, str2: String, str3: String, str4: String): String {
        // The four strings land in argument order after the builder's existing text, and the whole
        // content is returned.
        builder.append(str1)
        builder.append(str2)
        builder.append(str3)
        builder.append(str4)
        return builder.toString()
    }

    // "prefix"+int+"suffix"
    @JvmStatic
    fun newIntBuilder(value: Int, prefix: String, suffix: String): StringBuilder {
        // Returns the builder itself rather than a string, so callers can keep appending before
        // calling toString.
        return StringBuilder(prefix).append(value).append(suffix)
    }

    // Appends what the reflection factory renders for the class
    @JvmStatic
    fun appendKClassName(factory: ReflectionFactory, clazz: Class<*>, builder: StringBuilder): String {
        // The builder receives the string form of the KClass object the factory returns for clazz,
        // not the Java class name.
        builder.append(factory.getOrCreateKotlinClass(clazz))
        return builder.toString()
    }

    // "prefix"+long+"suffix"
    @JvmStatic
    fun newLongBuilder(prefix: String, value: Long, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    // Log.e(tag, builder.append(msg).toString()), then returns a new builder
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, msg: String?, tag: String, newPrefix: String): StringBuilder {
        // A null msg is appended as the text "null". The logged builder keeps the message
        // afterwards; the caller goes on with the fresh builder that starts with newPrefix.
        builder.append(msg)
        Log.e(tag, builder.toString())
        return StringBuilder(newPrefix)
    }

    // "prefix"+"suffix" (StringBuilder with two initial string args)
    @JvmStatic
    fun concatStrings(prefix: String, value: String): StringBuilder {
        return StringBuilder(prefix).append(value)
    }

    // Creates a mutable property reference through the reflection factory
    @JvmStatic
    fun createMutableProperty(type: Class<*>, name: String, desc: String, labelType: Int, factory: ReflectionFactory): KMutableProperty1<*, *> {
        // Owner class, property name, descriptor string and the int argument go unchanged into the
        // reference, which the factory then turns into the returned property.
        return factory.mutableProperty1(MutablePropertyReference1Impl(type, name, desc, labelType))
    }

    // Log.w(tag, prefix+value)
    @JvmStatic
    fun logWarning(value: Int, prefix: String, tag: String) {
        // The logged text is prefix followed by the decimal value, e.g. ("count=", 5) logs
        // "count=5" under tag.
        Log.w(tag, StringBuilder(prefix).append(value).toString())
    }

    // PdfDictionary.put(PdfName, PdfArray(floats))
    @JvmStatic
    fun putFloatArray(floats: FloatArray, dict: PdfDictionary, key: PdfName) {
        // A new PdfArray is built from the floats on each call and stored under key, replacing any
        // value the dictionary held for that key.
        dict.put(key, PdfArray(floats))
    }

    // Whether the method returns the given type
    @JvmStatic
    fun hasReturnType(requiredType: Class<*>, method: Method, someType: Class<*>): Boolean {
        // Class objects are compared with ==, so a subtype does not match, nor does a boxed versus
        // primitive pair such as Integer and int.
        return method.returnType == someType
    }

    // int*int/int+int
    @JvmStatic
    fun scaleAndAdd(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        // The division comes before the offset and truncates: scaleAndAdd(7, 3, 4, 2) is 21 / 4 +
        // 2 = 7, where mulAddDiv with the same inputs gives 5.
        return value * multiplier / divisor + offset
    }

    // (value+int-int) modulo int
    @JvmStatic
    fun wrapIndex(value: Int, offset: Int, minusVal: Int, size: Int): Int {
        // Kotlin % keeps the dividend's sign, so results lie in (-size, size): wrapIndex(2, 1, 5,
        // 4) is (2 + 1 - 5) % 4 = -2; size 0 throws ArithmeticException.
        return (value + offset - minusVal) % size
    }

    // Whether the method is public
    @JvmStatic
    fun isPublicMethod(method: Method): Boolean {
        // Only the public bit of the modifiers is tested, so public static methods count as well.
        return Modifier.isPublic(method.modifiers)
    }

}
