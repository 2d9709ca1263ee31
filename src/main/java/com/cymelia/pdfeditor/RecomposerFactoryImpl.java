package com.cymelia.pdfeditor;

import androidx.compose.ui.platform.WindowRecomposerFactory;

/**
 * Adds no members of its own beyond the WindowRecomposerFactory type.
 */
public final class RecomposerFactoryImpl implements WindowRecomposerFactory {
}
