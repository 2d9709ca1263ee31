/*
 * Records the position of the last clicked adapter item into element 0 of a shared int array, so
 * code holding the same array can read the choice after the click.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.widget.AdapterView;

public final class ItemPositionCapture implements AdapterView.OnItemClickListener {
    public final int kind;
    public final int[] positionHolder;

    public ItemPositionCapture(int[] iArr, int i) {
        this.kind = i;
        this.positionHolder = iArr;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Every branch writes position i the same way, so kind has no effect.
        switch (this.kind) {
            case 0:
                this.positionHolder[0] = i;
                return;
            case 1:
                this.positionHolder[0] = i;
                return;
            default:
                this.positionHolder[0] = i;
                return;
        }
    }
}
