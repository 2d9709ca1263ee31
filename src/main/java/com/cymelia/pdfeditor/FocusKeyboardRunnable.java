/*
 * A task that moves focus to a stored EditText and then shows the soft keyboard for it, using a
 * static helper from one of two screens chosen by the variant.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.widget.EditText;

import com.cymelia.pdfeditor.allpdf.OrganizeImagesActivity;
import com.cymelia.pdfeditor.allpdf.OrganizeMergePdfAct;

public final class FocusKeyboardRunnable implements Runnable {
    public final int variant;
    public final EditText editText;

    public FocusKeyboardRunnable(EditText editText, int i) {
        this.variant = i;
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View editText = this.editText;
        switch (this.variant) {
            // Variant 0 uses the OrganizeImagesActivity helper; any other value uses the
            // OrganizeMergePdfAct helper.
            case 0:
                OrganizeImagesActivity organizeImagesActivity = OrganizeImagesActivity.instance;
                // Focus is requested first, so the keyboard request is made for a field that is
                // already focused.
                editText.requestFocus();
                OrganizeImagesActivity.showSoftKeyboard(editText);
                return;
            default:
                OrganizeMergePdfAct organizeMergePdfAct = OrganizeMergePdfAct.activeInstance;
                editText.requestFocus();
                OrganizeMergePdfAct.showSoftKeyboard(editText);
                return;
        }
    }
}
