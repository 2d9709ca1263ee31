/*
 * Drives the unlock picker end to end under Robolectric by creating three PDFs, starting the
 * picker screen and tapping first an open file and then a locked one. The open file must only
 * raise the not-protected toast. The locked file raises a password dialog that stays up after a
 * wrong entry and, with the right one, leads to a viewer intent naming the written copy. That copy
 * is then reopened with no password to show it is unencrypted and still holds the page text.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectPDFApdfer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The unlock picker: a tap on a locked PDF asks its password and saves an open copy itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnLockPdfActTest {
    @Test
    public void unlocksThePickedFileWithItsPasswordAndRefusesAnOpenOne() throws Exception {
        // The action mode is a static field, so a value left by another test in the same run would
        // otherwise carry into this one.
        SelectPDFApdfer.actionMode = null;
        File open = pdf(RuntimeEnvironment.getApplication(), "plain.pdf", null, null, "plain");
        // This file is never tapped; the list holds it alongside the two files the test does tap.
        pdf(RuntimeEnvironment.getApplication(), "other.pdf", null, null, "other");
        // The second argument is the password, and "pw" is what the dialog later accepts.
        File locked = pdf(RuntimeEnvironment.getApplication(), "safe.pdf", "pw", null, "kept words");
        UnLockPdfAct act = SelectPDFActTest.start(UnLockPdfAct.class, new Intent(RuntimeEnvironment.getApplication(), UnLockPdfAct.class));

        SelectPDFActTest.tap(act, open);
        waitFor(() -> act.getString(R.string.file_not_protected).equals(ShadowToast.getTextOfLatestToast()));

        SelectPDFActTest.tap(act, locked);
        AlertDialog dialog = nextDialog(R.id.password);
        ((EditText) dialog.findViewById(R.id.password)).setText("wrong");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After a wrong password the dialog is still showing, so the positive button does not
        // simply dismiss it.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.password)).setText("pw");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The one-slot array lets the lambda hand back the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = shadowOf(act).getNextStartedActivity()) != null);
        // The copy is named after the source plus "-Unprotected" and sits in AllPdf/Unprotected
        // under documents, so safe.pdf becomes safe-Unprotected.pdf.
        File out = documents("AllPdf/Unprotected/safe-Unprotected.pdf");
        assertEquals(out.getAbsolutePath(), viewer[0].getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
        try (PDDocument doc = open(out, null)) {
            assertFalse(doc.isEncrypted());
        }
        assertTrue(text(out).contains("kept words"));
    }
}
