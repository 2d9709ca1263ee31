/*
 * Routes a click on a MaterialDatePicker view to one of three handlers chosen by kind. Kind 0
 * calls the static MaterialDatePicker.OooO with the picker and the view, kind 1 calls the picker's
 * onPositiveButtonClick, and any other value calls its onNegativeButtonClick.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MaterialDatePicker picker;
    public final int kind;

    public DatePickerClickListener(MaterialDatePicker picker, int kind) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MaterialDatePicker.OooO(this.picker, view);
                return;
            }
            case 1: {
                this.picker.onPositiveButtonClick(view);
                return;
            }
            default: {
                this.picker.onNegativeButtonClick(view);
            }
        }
    }
}
