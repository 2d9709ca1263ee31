/*
 * Checks a page-numbering dialog's six inputs in a fixed order and sets or clears a message on
 * each one's layout. A shared error flag lets every field be marked in a single click. The end
 * page is also compared with the start page. The three chosen option indexes are read from element
 * 0 of arrays held by reference, so their values at click time are what the task gets.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cymelia.pdfeditor.allpdf.PDFToolsAcpdfity_Fragment;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;

import kotlin.text.StringsKt;

// Page Numbers Apply button. Walks up two parent levels from each input
// to reach the enclosing TextInputLayout, shows or clears errors on every
// layout, and starts the AddPageNumbers task only if all inputs are valid.
public final class PageNumberInputClickListener implements View.OnClickListener {

    public final PDFToolsAcpdfity_Fragment fragment;
    public final AutoCompleteTextView dropdown1;
    public final AutoCompleteTextView dropdown2;
    public final AutoCompleteTextView dropdown3;
    public final TextInputEditText startPageField;
    public final TextInputEditText endPageField;
    public final TextInputEditText marginField;
    /**
     * Passed unchanged to the task as the document path.
     */
    public final String filePath;
    /**
     * Only element 0 of each index array is read, and only when Apply passes validation; an empty
     * array would throw at that point.
     */
    public final int[] positionIndex;
    public final int[] alignmentIndex;
    public final int[] styleIndex;
    /**
     * Dismissed only after the task is started; any failed check leaves it open with its messages
     * showing.
     */
    public final AlertDialog dialog;

    public PageNumberInputClickListener(
            PDFToolsAcpdfity_Fragment fragment,
            AutoCompleteTextView dropdown1,
            AutoCompleteTextView dropdown2,
            AutoCompleteTextView dropdown3,
            TextInputEditText startPageField,
            TextInputEditText endPageField,
            TextInputEditText marginField,
            String filePath,
            int[] positionIndex,
            int[] alignmentIndex,
            int[] styleIndex,
            AlertDialog dialog) {
        this.fragment = fragment;
        this.dropdown1 = dropdown1;
        this.dropdown2 = dropdown2;
        this.dropdown3 = dropdown3;
        this.startPageField = startPageField;
        this.endPageField = endPageField;
        this.marginField = marginField;
        this.filePath = filePath;
        this.positionIndex = positionIndex;
        this.alignmentIndex = alignmentIndex;
        this.styleIndex = styleIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any failing check sets this and none clears it, so all six checks still run and mark
        // their fields before the one early return.
        boolean errorFound = false;
        PDFTpdfols tpdfols = new PDFTpdfols();

        // dropdown1 — must be non-empty.
        ViewParent p1 = null;
        // The layout is looked up two parents up from the input. If either hop is null or the
        // result is not a TextInputLayout, til stays null: no message is shown, but an empty input
        // still counts as an error.
        ViewParent p1_1 = dropdown1 == null ? null : dropdown1.getParent();
        if (p1_1 != null) {
            p1 = p1_1.getParent();
        }
        TextInputLayout til1 = p1 instanceof TextInputLayout ? (TextInputLayout) p1 : null;
        // The text is trimmed first, so whitespace-only input counts as empty, and so does a null
        // view or null text.
        boolean isEmpty1 = dropdown1 == null || dropdown1.getText() == null
                || TextUtils.isEmpty(StringsKt.trim((CharSequence) dropdown1.getText().toString()).toString());
        if (!isEmpty1) {
            // Turning error display off and nulling the message removes a message left by an
            // earlier failed click.
            if (til1 != null) til1.setErrorEnabled(false);
            if (til1 != null) til1.setError(null);
        } else {
            // A non-null message passed to setError turns error display on, so no separate enable
            // call is needed.
            if (til1 != null) til1.setError(fragment.getResources().getString(R.string.cant_be_empty));
            errorFound = true;
        }

        // dropdown2 — must be non-empty.
        ViewParent p2_1 = null;
        ViewParent p2_1_1 = dropdown2 == null ? null : dropdown2.getParent();
        if (p2_1_1 != null) {
            p2_1 = p2_1_1.getParent();
        }
        TextInputLayout til2 = p2_1 instanceof TextInputLayout ? (TextInputLayout) p2_1 : null;
        boolean isEmpty2 = dropdown2 == null || dropdown2.getText() == null
                || TextUtils.isEmpty(StringsKt.trim((CharSequence) dropdown2.getText().toString()).toString());
        if (!isEmpty2) {
            if (til2 != null) til2.setErrorEnabled(false);
            if (til2 != null) til2.setError(null);
        } else {
            if (til2 != null) til2.setError(fragment.getResources().getString(R.string.cant_be_empty));
            errorFound = true;
        }

        // dropdown3 — must be non-empty.
        ViewParent p3_1 = null;
        ViewParent p3_1_1 = dropdown3 == null ? null : dropdown3.getParent();
        if (p3_1_1 != null) {
            p3_1 = p3_1_1.getParent();
        }
        TextInputLayout til3 = p3_1 instanceof TextInputLayout ? (TextInputLayout) p3_1 : null;
        boolean isEmpty3 = dropdown3 == null || dropdown3.getText() == null
                || TextUtils.isEmpty(StringsKt.trim((CharSequence) dropdown3.getText().toString()).toString());
        if (!isEmpty3) {
            if (til3 != null) til3.setErrorEnabled(false);
            if (til3 != null) til3.setError(null);
        } else {
            if (til3 != null) til3.setError(fragment.getResources().getString(R.string.cant_be_empty));
            errorFound = true;
        }

        // startPageField — required non-empty.
        ViewParent p4 = null;
        ViewParent p4_1 = startPageField == null ? null : startPageField.getParent();
        if (p4_1 != null) {
            p4 = p4_1.getParent();
        }
        TextInputLayout til4 = p4 instanceof TextInputLayout ? (TextInputLayout) p4 : null;
        boolean isEmpty4 = startPageField == null || startPageField.getText() == null
                || TextUtils.isEmpty(StringsKt.trim((CharSequence) String.valueOf(startPageField.getText())).toString());
        if (!isEmpty4) {
            if (til4 != null) til4.setErrorEnabled(false);
            if (til4 != null) til4.setError(null);
        } else {
            if (til4 != null) til4.setError(fragment.getResources().getString(R.string.cant_be_empty));
            errorFound = true;
        }

        // endPageField — non-empty + must be >= startPage.
        ViewParent p5 = null;
        ViewParent p5_1 = endPageField == null ? null : endPageField.getParent();
        if (p5_1 != null) {
            p5 = p5_1.getParent();
        }
        TextInputLayout til5 = p5 instanceof TextInputLayout ? (TextInputLayout) p5 : null;
        // Both pages are parsed before the end check. toIntOrNull gives null for text such as
        // "12a" or "99999999999", which is non-empty but not an int.
        Integer startPage = startPageField == null || startPageField.getText() == null
                ? null
                : StringsKt.toIntOrNull(StringsKt.trim((CharSequence) startPageField.getText().toString()).toString());
        Integer endPage = endPageField == null || endPageField.getText() == null
                ? null
                : StringsKt.toIntOrNull(StringsKt.trim((CharSequence) endPageField.getText().toString()).toString());
        boolean isEmpty5 = endPageField == null || endPageField.getText() == null
                || TextUtils.isEmpty(StringsKt.trim((CharSequence) String.valueOf(endPageField.getText())).toString());
        if (!isEmpty5) {
            // A start of "abc" passes the emptiness check, which clears til4, and is then marked
            // again on til4 here; til5 is not touched in this branch.
            if (startPage == null) {
                // No startPage to compare against — surface the start error instead.
                if (til4 != null) til4.setError(fragment.getResources().getString(R.string.cant_be_empty));
                errorFound = true;
            } else if (endPage == null) {
                if (til5 != null) til5.setError(fragment.getResources().getString(R.string.cant_be_empty));
                errorFound = true;
            } else if (endPage.intValue() < startPage.intValue()) {
                if (til5 != null) til5.setError(fragment.getResources().getString(R.string.less_than_from_page));
                errorFound = true;
            } else {
                if (til5 != null) til5.setErrorEnabled(false);
                if (til5 != null) til5.setError(null);
            }
        } else {
            if (til5 != null) til5.setError(fragment.getResources().getString(R.string.cant_be_empty));
            errorFound = true;
        }

        // marginField — non-empty.
        ViewParent p6 = null;
        ViewParent p6_1 = marginField == null ? null : marginField.getParent();
        if (p6_1 != null) {
            p6 = p6_1.getParent();
        }
        TextInputLayout til6 = p6 instanceof TextInputLayout ? (TextInputLayout) p6 : null;
        boolean isEmpty6 = marginField == null || marginField.getText() == null
                || TextUtils.isEmpty(StringsKt.trim((CharSequence) String.valueOf(marginField.getText())).toString());
        // The margin is only checked for non-empty text, not parsed, so any non-blank value
        // passes.
        if (!isEmpty6) {
            if (til6 != null) til6.setErrorEnabled(false);
            if (til6 != null) til6.setError(null);
        } else {
            if (til6 != null) til6.setError(fragment.getResources().getString(R.string.cant_be_empty));
            errorFound = true;
        }

        // On failure nothing is started and the dialog stays open.
        if (errorFound) return;

        // All inputs validated — extract the three numbers (0 if unparsable)
        // and start the AsyncTask that adds the page numbers.
        int startValue = 0;
        // Like the checks above, these parse the trimmed getText() string.
        Integer parsedStart = startPageField == null || startPageField.getText() == null
                ? null
                : StringsKt.toIntOrNull(StringsKt.trim((CharSequence) startPageField.getText().toString()).toString());
        // Validation has already shown that start and end parse, so their 0 fallback is not
        // reached. A margin of "5px" passes the emptiness check and reaches the task as 0.
        if (parsedStart != null) startValue = parsedStart.intValue();
        int endValue = 0;
        Integer parsedEnd = endPageField == null || endPageField.getText() == null
                ? null
                : StringsKt.toIntOrNull(StringsKt.trim((CharSequence) endPageField.getText().toString()).toString());
        if (parsedEnd != null) endValue = parsedEnd.intValue();
        int marginValue = 0;
        Integer parsedMargin = marginField == null || marginField.getText() == null
                ? null
                : StringsKt.toIntOrNull(StringsKt.trim((CharSequence) marginField.getText().toString()).toString());
        if (parsedMargin != null) marginValue = parsedMargin.intValue();

        // requireContext throws IllegalStateException if the fragment is not attached when Apply
        // is clicked.
        Context context = fragment.requireContext();
        int position = positionIndex[0];
        int alignment = alignmentIndex[0];
        int style = styleIndex[0];
        // A static field of the fragment class, read at click time rather than taken from this
        // instance.
        ConstraintLayout constraintLayout = PDFToolsAcpdfity_Fragment.progressLayout;
        String path = filePath;
        // The qualified new binds the task to the tools object created at the start of onClick.
        // execute returns without waiting.
        tpdfols.new AddPageNumbers(context, path, position, alignment, style, startValue, endValue, marginValue, constraintLayout).execute(new Void[0]);
        // The dialog closes while the task may still be running.
        dialog.dismiss();
    }
}
