/*
 * Adapts an Android CancellationSignal cancel callback to one of two targets. With kind 0 it calls
 * OooO0O0(null) on a kotlinx JobSupport. With any other kind it treats the target as a possibly
 * null TextFieldSelectionManager and passes TextRange.OooO0O0 to both OooO0o0 and OooO0o on its
 * LegacyTextFieldState.
 */
package com.cymelia.pdfeditor;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.JobSupport;

public final class CancellationHandler implements CancellationSignal.OnCancelListener {
    // Selects which action onCancel performs on the target.
    public final int kind;
    /**
     * Cast in onCancel according to kind, so a target of the wrong type fails with
     * ClassCastException only when cancel fires.
     */
    public final Object target;

    public CancellationHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ((JobSupport) this.target).OooO0O0(null);
                return;
            default:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.OooO0Oo;
                    if (legacyTextFieldState != null) {
                        legacyTextFieldState.OooO0o0(TextRange.OooO0O0);
                    }
                    // The field is read again after the first call, so if that call replaced or
                    // cleared OooO0Oo, the second call goes to the new state or is skipped.
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.OooO0Oo;
                    if (legacyTextFieldState2 != null) {
                        legacyTextFieldState2.OooO0o(TextRange.OooO0O0);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
