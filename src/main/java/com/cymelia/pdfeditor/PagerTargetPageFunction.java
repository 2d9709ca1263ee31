/*
 * Supplies a page number from a Compose PagerState each time invoke() is called, with mode
 * selecting which value is produced and returned boxed as an Object. Modes 0, 1 and any value
 * other than 2 or 3 all return the same accessor. Mode 2 picks between a stored int state and the
 * scroll position, depending on a boolean reported by the pager's scrollable state. Mode 3 works
 * out a candidate page from that flag, a stored page and the scroll offset, then passes it through
 * pagerState.OooOO0O(int) before returning.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class PagerTargetPageFunction implements Function0 {
    public final int mode;
    public final PagerState pagerState;

    public PagerTargetPageFunction(PagerState pagerState, int mode) {
        this.mode = mode;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        PagerState pagerState = this.pagerState;
        int result;
        switch (mode) {
            case 0:
                result = pagerState.OooOOO0();
                break;
            case 1:
                result = pagerState.OooOOO0();
                break;
            case 2:
                // When the scrollable state's boolean is true, the int held in OooOo00 is
                // returned; otherwise the value comes from the scroll position object.
                return pagerState.OooOO0O.OooO00o() ? ((SnapshotMutableIntStateImpl) pagerState.OooOo00).OooO()
                        : pagerState.OooO0Oo.OooO00o();
            case 3: {
                MutableIntState mutableIntState = pagerState.OooOOoo;
                ScrollableState scrollableState = pagerState.OooOO0O;
                PagerScrollPosition pagerScrollPosition = pagerState.OooO0Oo;
                int page;
                // Three-way choice: with the flag false, the scroll position's page is used; with
                // it true, a stored page other than -1 wins; only when the stored value is -1 is
                // the page derived from the offset.
                if (!scrollableState.OooO00o()) {
                    page = pagerScrollPosition.OooO00o();
                } else if (((SnapshotMutableIntStateImpl) mutableIntState).OooO() != -1) {
                    page = ((SnapshotMutableIntStateImpl) mutableIntState).OooO();
                } else {
                    float offset = Math.abs(pagerScrollPosition.OooO0O0());
                    Density density = pagerState.OooOOo0;
                    Density unitDensity = PagerStateKt.OooO00o;
                    // The threshold is the smaller of density.ooOO(56) and half of OooOOO(),
                    // divided by OooOOO(). If ooOO returns 147 and OooOOO() returns 1080, the
                    // threshold is 147/1080, about 0.136. If OooOOO() is 0 the threshold is NaN,
                    // the comparison is false and the scroll position's page is used.
                    if (offset >= Math.abs(Math.min(density.ooOO(56.0f), pagerState.OooOOO() / 2.0f) / pagerState.OooOOO())) {
                        // Past the threshold, the boolean in Oooo00O decides between the page
                        // after OooO0o0 and OooO0o0 itself.
                        boolean forward = (Boolean) ((SnapshotMutableStateImpl) pagerState.Oooo00O).getValue();
                        int firstPage = pagerState.OooO0o0;
                        page = forward ? firstPage + 1 : firstPage;
                    } else {
                        page = pagerScrollPosition.OooO00o();
                    }
                }
                result = pagerState.OooOO0O(page);
                break;
            }
            default:
                result = pagerState.OooOOO0();
                break;
        }
        return result;
    }
}
