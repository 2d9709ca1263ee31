/*
 * Scans the ParagraphIntrinsicInfo entries held by a MultiParagraphIntrinsics and returns, as a
 * boxed Float, the largest value of one width measure across them. Kind 0 compares
 * OooO00o.OooO0OO() of each entry, while any other kind compares OooO00o.OooO.OooO0OO(); both
 * return 0 when the list is empty.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class MaxIntrinsicSize implements Function0 {
    public final int kind;
    /**
     * Only its OooO0o0 list is read here, and it is never modified.
     */
    public final MultiParagraphIntrinsics intrinsics;

    public MaxIntrinsicSize(MultiParagraphIntrinsics multiParagraphIntrinsics, int i) {
        this.kind = i;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object intrinsicInfo;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.intrinsics.OooO0o0;
                // An empty list leaves intrinsicInfo null, which later yields 0.0f rather than an
                // exception.
                if (arrayList.isEmpty()) {
                    intrinsicInfo = null;
                } else {
                    // The first entry seeds the running maximum, then indexes 1 to size-1 are
                    // walked; with a single entry the loop is skipped entirely.
                    intrinsicInfo = arrayList.get(0);
                    float maxIntrinsicWidth = ((ParagraphIntrinsicInfo) intrinsicInfo).OooO00o.OooO0OO();
                    int lastIndex = arrayList.size() - 1;
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            Object obj = arrayList.get(i);
                            float maxIntrinsicWidth2 = ((ParagraphIntrinsicInfo) obj).OooO00o.OooO0OO();
                            // Float.compare ranks NaN above every other value and -0.0 below 0.0,
                            // and ties keep the earlier entry; e.g. widths 40, 75, 75 select index
                            // 1.
                            if (Float.compare(maxIntrinsicWidth, maxIntrinsicWidth2) < 0) {
                                intrinsicInfo = obj;
                                maxIntrinsicWidth = maxIntrinsicWidth2;
                            }
                            // The exit test sits after the body so the last index is still
                            // examined before leaving.
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) intrinsicInfo;
                if (paragraphIntrinsicInfo != null) {
                    // The winning entry's width is read again and boxed, giving the same value the
                    // loop tracked.
                    return Float.valueOf(paragraphIntrinsicInfo.OooO00o.OooO0OO());
                }
                return Float.valueOf(0.0f);
            default:
                // Same scan as kind 0 but on OooO00o.OooO.OooO0OO(), and it also keeps the larger
                // value on each comparison.
                ArrayList arrayList2 = this.intrinsics.OooO0o0;
                if (arrayList2.isEmpty()) {
                    intrinsicInfo = null;
                } else {
                    intrinsicInfo = arrayList2.get(0);
                    float minIntrinsicWidth = ((ParagraphIntrinsicInfo) intrinsicInfo).OooO00o.OooO.OooO0OO();
                    int lastIndex2 = arrayList2.size() - 1;
                    if (1 <= lastIndex2) {
                        int i2 = 1;
                        while (true) {
                            Object obj2 = arrayList2.get(i2);
                            float minIntrinsicWidth2 = ((ParagraphIntrinsicInfo) obj2).OooO00o.OooO.OooO0OO();
                            if (Float.compare(minIntrinsicWidth, minIntrinsicWidth2) < 0) {
                                intrinsicInfo = obj2;
                                minIntrinsicWidth = minIntrinsicWidth2;
                            }
                            if (i2 == lastIndex2) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) intrinsicInfo;
                if (paragraphIntrinsicInfo2 != null) {
                    return Float.valueOf(paragraphIntrinsicInfo2.OooO00o.OooO.OooO0OO());
                }
                return Float.valueOf(0.0f);
        }
    }
}
