/*
 * Dialog button handler that saves a bookmark for one page of a PDF. The activity, name field,
 * context, path and page are captured when the dialog is built. On click it reads the typed name,
 * writes a row to the bookmarks table through the shared DbHelper, and shows a confirmation toast.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;

class PDFViewerAcpdfity$30 implements DialogInterface.OnClickListener {
    public final PDFViewerAcpdfity activity;
    public final EditText editText;
    public final Context context;
    public final String path;
    public final int pageNumber;

    public PDFViewerAcpdfity$30(PDFViewerAcpdfity activity, EditText editText, Context context, String path, int pageNumber) {
        this.activity = activity;
        this.editText = editText;
        this.context = context;
        this.path = path;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String name = this.editText.getText().toString();
        // An empty name stops the save and leaves the database untouched. The only feedback is the
        // "please enter name" toast.
        if (name == null || name.isEmpty()) {
            Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
            return;
        }
        DbHelper dbHelper = DbHelper.getInstance(this.context);
        String bookmarkPath = this.path;
        // The name was already checked as non-empty, so the typed text is used as the title.
        String title = TextUtils.isEmpty(this.editText.getText().toString()) ? this.activity.getString(R.string.bookmark) : this.editText.getText().toString();
        int page = this.pageNumber;
        try {
            // The database is opened through DbHelper and closed with closeDatabase once the write
            // is done.
            SQLiteDatabase database = dbHelper.openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("path", bookmarkPath);
            contentValues.put("title", title);
            contentValues.put("page_number", Integer.valueOf(page));
            // replace() rather than insert(): if the new row clashes with an existing row on a
            // unique constraint, that row is replaced instead of the write failing.
            database.replace("bookmarks", null, contentValues);
            dbHelper.closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The catch returns, so this toast appears only when the save succeeded.
        Toast.makeText(this.context, new StringBuilder(String.valueOf(this.activity.getString(R.string.page))).append(" ").append(this.pageNumber).append(" ").append(this.activity.getString(R.string.bookmark_added)).toString(), Toast.LENGTH_SHORT).show();
    }
}
