/*
 * Declares an empty abstract type, with no members, for subclasses to extend.
 */
package com.cymelia.pdfeditor.Utils_Extra

abstract class MessageEvent
