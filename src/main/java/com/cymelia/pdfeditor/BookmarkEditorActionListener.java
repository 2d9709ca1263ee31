/*
 * Saves a bookmark when the user presses the keyboard's done action in a naming dialog. The typed
 * name is checked, then stored through DbHelper with the captured document name and page, and a
 * toast confirms it. The dialog is then dismissed. Every done action returns true, so it is
 * handled here; any other action returns false and goes on to the field's default handling.
 */
package com.cymelia.pdfeditor;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;

public final class BookmarkEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final PDFViewerAct activity;
    public final EditText nameField;
    /**
     * activity and viewerActivity are both PDFViewerAct. activity supplies the strings and the
     * context for the error toasts, while viewerActivity supplies the DbHelper instance and the
     * context for the success toast.
     */
    public final PDFViewerAct viewerActivity;
    public final String documentName;
    public final int pageNumber;
    public final AlertDialog dialog;

    public BookmarkEditorActionListener(PDFViewerAct activity, EditText nameField, PDFViewerAct viewerActivity, String documentName, int pageNumber, AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.viewerActivity = viewerActivity;
        this.documentName = documentName;
        this.pageNumber = pageNumber;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            EditText field = this.nameField;
            String name = field.getText().toString();
            if (name != null) {
                PDFViewerAct act = this.activity;
                // A leading space or a trailing double space rejects the name, and the dialog
                // closes without saving. For example, " notes" is rejected while "notes " passes
                // this check.
                if (name.startsWith(" ") || name.endsWith("  ")) {
                    Toast.makeText(act.context, act.getResources().getString(R.string.invalid_file_name), 0).show();
                    this.dialog.dismiss();
                    return true;
                }

                // An empty name shows the please-enter-name toast instead of saving, but the
                // dialog is still dismissed below.
                if (!name.isEmpty()) {
                    DbHelper helper = DbHelper.getInstance(this.viewerActivity);
                    String bookmarkName;
                    if (TextUtils.isEmpty(field.getText().toString())) {
                        bookmarkName = act.getString(R.string.bookmark);
                    } else {
                        bookmarkName = field.getText().toString();
                    }

                    int page = this.pageNumber;
                    helper.addBookmark(page, this.documentName, bookmarkName);
                    // The message joins the page string, the number and the bookmark_added string
                    // with single spaces, so page 4 gives "<page> 4 <bookmark_added>".
                    String message = act.getString(R.string.page) + " " + page + " " + act.getString(R.string.bookmark_added);
                    Toast.makeText(this.viewerActivity, message, 0).show();
                } else {
                    Toast.makeText(act.context, this.activity.getResources().getString(R.string.please_enter_name), 0).show();
                }

                this.dialog.dismiss();
            }

            // The done action counts as consumed even when no bookmark was saved.
            return true;
        } else {
            return false;
        }
    }
}
