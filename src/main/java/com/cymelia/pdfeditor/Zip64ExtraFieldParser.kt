/*
 * Handles one zip extra field per call, chosen by header id, and writes results into shared Ref
 * holders owned by the caller. Id 1 may appear only once. Where size, compressed size or offset
 * holds 0xffffffff, a value read from source replaces it. Id 10 skips four bytes and hands the
 * rest to ZipFilesKt.OooO0Oo with a ZipExtraFieldParser that collects the three times. Other ids
 * are ignored, and failures call ErrorUtils.fail and return null.
 */
package com.cymelia.pdfeditor

import kotlin.jvm.internal.Ref
import okio.RealBufferedSource
import okio.internal.ZipFilesKt

private const val ZIP64_ID = 1
private const val NTFS_ID = 10

class Zip64ExtraFieldParser(
  private val zip64Seen: Ref.BooleanRef,
  private val minLength: Long,
  private val size: Ref.LongRef,
  private val source: RealBufferedSource,
  private val compressedSize: Ref.LongRef,
  private val offset: Ref.LongRef,
  private val modifiedTime: Ref.ObjectRef<Any?>,
  private val accessTime: Ref.ObjectRef<Any?>,
  private val createdTime: Ref.ObjectRef<Any?>
) : (Int, Long) -> Unit? {

  override operator fun invoke(
    headerId: Int,
    dataSize: Long
  ): Unit? {
    when (headerId) {
      ZIP64_ID -> {
        if (zip64Seen.element) {
          ErrorUtils.fail("bad zip: zip64 extra repeated")
          return null
        }
        zip64Seen.element = true
        // The flag is set before this length check, so a field that is too short still counts as
        // seen.
        if (dataSize < minLength) {
          ErrorUtils.fail("bad zip: zip64 extra too short")
          return null
        }
        size.element = if (size.element == 0xffffffffL) {
          source.OooOoO()
        } else {
          size.element
        }
        compressedSize.element = if (compressedSize.element == 0xffffffffL) {
          source.OooOoO()
        } else {
          0L
        }
        offset.element = if (offset.element == 0xffffffffL) {
          source.OooOoO()
        } else {
          0L
        }
      }

      NTFS_ID -> {
        if (dataSize < 4) {
          ErrorUtils.fail("bad zip: NTFS extra too short")
          return null
        }
        source.skip(4)

        ZipFilesKt.OooO0Oo(
          source,
          (dataSize - 4).toInt(),
          ZipExtraFieldParser(modifiedTime, source, accessTime, createdTime)
        )
      }
    }
    return Unit
  }
}
