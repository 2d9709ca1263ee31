/*
 * Opens TextViewAct with the EXTRACTED_TEXTS extra and checks both outcomes. Text that is not
 * blank is shown in text_viewer with noviewer gone. Whitespace-only text shows noviewer and hides
 * text_viewer.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cymelia.pdfeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text viewer extract-text opens: the text shown, or the placeholder when there is none. */
@RunWith(RobolectricTestRunner.class)
public class TextViewActTest {
    TextViewAct open(String text) {
        // Started for every opened screen, since each test runs with a new Application.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewAct.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.EXTRACTED_TEXTS", text);
        return Robolectric.buildActivity(TextViewAct.class, intent).setup().get();
    }

    @Test
    public void showsTheExtractedText() {
        TextViewAct act = open("page one\n\npage two");
        // The text is shown exactly as given, blank line included.
        assertEquals("page one\n\npage two", ((TextView) act.findViewById(R.id.text_viewer)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.noviewer).getVisibility());
    }

    @Test
    public void blankTextShowsThePlaceholder() {
        // Spaces and a newline alone count as blank.
        TextViewAct act = open("  \n");
        assertEquals(View.VISIBLE, act.findViewById(R.id.noviewer).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.text_viewer).getVisibility());
    }
}
