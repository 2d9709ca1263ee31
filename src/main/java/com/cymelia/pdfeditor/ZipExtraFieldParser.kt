/*
 * Reads timestamps from zip extra fields into three shared Ref holders, in one of two modes fixed
 * by the public constructor used. Mode 0 handles the extended timestamp field 0x5455. There, a
 * flag byte says which of the modified, access and created times follow, and the field must be
 * long enough to hold them. Mode 1 handles attribute tag 0x0001 inside an NTFS field, which must
 * be exactly 24 bytes, may appear only once and fills all three times. Other ids are ignored.
 */
package com.cymelia.pdfeditor

import kotlin.jvm.internal.Ref
import okio.RealBufferedSource

private const val EXTENDED_TIMESTAMP_ID = 0x5455
private const val NTFS_TIMES_TAG = 0x0001

class ZipExtraFieldParser private constructor(
  private val mode: Int,
  private val source: RealBufferedSource,
  private val modifiedTime: Ref.ObjectRef<Any?>,
  private val accessTime: Ref.ObjectRef<Any?>,
  private val createdTime: Ref.ObjectRef<Any?>
) : (Int, Long) -> Unit? {

  /** Reads the extended timestamp extra field. */
  constructor(
    source: RealBufferedSource,
    modifiedTime: Ref.ObjectRef<Any?>,
    accessTime: Ref.ObjectRef<Any?>,
    createdTime: Ref.ObjectRef<Any?>
  ) : this(0, source, modifiedTime, accessTime, createdTime)

  /** Reads the attribute entries inside an NTFS extra field. */
  constructor(
    modifiedTime: Ref.ObjectRef<Any?>,
    source: RealBufferedSource,
    accessTime: Ref.ObjectRef<Any?>,
    createdTime: Ref.ObjectRef<Any?>
  ) : this(1, source, modifiedTime, accessTime, createdTime)

  override operator fun invoke(
    headerId: Int,
    dataSize: Long
  ): Unit? {
    when (mode) {
      0 -> {
        if (headerId == EXTENDED_TIMESTAMP_ID) {
          if (dataSize < 1) {
            ErrorUtils.fail("bad zip: extended timestamp extra too short")
            return null
          }
          // The flag byte is consumed before the size check, even when the field later proves too
          // short.
          val flags = source.readByte().toInt()
          val hasModifiedTime = (flags and 0x1) == 0x1
          val hasAccessTime = (flags and 0x2) == 0x2
          val hasCreatedTime = (flags and 0x4) == 0x4
          // Example: flags 0x5 select the modified and created times, so expectedSize is 1 + 4 + 4
          // = 9.
          var expectedSize = 1L
          if (hasModifiedTime) {
            expectedSize += 4
          }
          if (hasAccessTime) {
            expectedSize += 4
          }
          if (hasCreatedTime) {
            expectedSize += 4
          }
          // A dataSize larger than needed is accepted, and only the times that the flags select
          // are read.
          if (dataSize < expectedSize) {
            ErrorUtils.fail("bad zip: extended timestamp extra too short")
            return null
          }
          if (hasModifiedTime) {
            modifiedTime.element = source.OooOo()
          }
          if (hasAccessTime) {
            accessTime.element = source.OooOo()
          }
          if (hasCreatedTime) {
            createdTime.element = source.OooOo()
          }
        }
      }

      else -> {
        if (headerId == NTFS_TIMES_TAG) {
          // Repeats are detected through modifiedTime, which this branch sets whenever it
          // succeeds.
          if (modifiedTime.element != null) {
            ErrorUtils.fail("bad zip: NTFS extra attribute tag 0x0001 repeated")
            return null
          }
          if (dataSize != 24L) {
            ErrorUtils.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24")
            return null
          }
          modifiedTime.element = source.OooOoO()
          accessTime.element = source.OooOoO()
          createdTime.element = source.OooOoO()
        }
      }
    }
    return Unit
  }
}
