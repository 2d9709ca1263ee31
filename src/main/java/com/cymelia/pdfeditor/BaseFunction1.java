/*
 * Abstract base that adds nothing to Kotlin's Function1, so concrete subclasses must supply
 * invoke.
 */
package com.cymelia.pdfeditor;

import kotlin.jvm.functions.Function1;

public abstract class BaseFunction1 implements Function1 {
}
