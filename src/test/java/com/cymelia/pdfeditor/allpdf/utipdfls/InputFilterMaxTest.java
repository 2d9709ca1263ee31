/*
 * Checks that InputFilterMax accepts a number only while the resulting text lies within its
 * bounds.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputFilterMaxTest {
    /**
     * Mimics typing at the end of the existing text by passing its length as both dest start and
     * dest end; null means the input is kept and "" means it is dropped.
     */
    static CharSequence type(InputFilterMax f, String existing, String typed) {
        return f.filter(typed, 0, typed.length(), new SpannedString(existing), existing.length(), existing.length());
    }

    @Test
    public void acceptsOnlyNumbersWithinTheBoundsInEitherOrder() {
        InputFilterMax f = new InputFilterMax(1, 100);
        // "10" plus "0" gives 100, within 1..100; "105" is over the bound; reversed string bounds
        // "100","1" still accept 7; and 0 is below 5.
        assertNull(type(f, "10", "0"));
        assertEquals("", type(f, "10", "5"));
        assertEquals("", type(f, "", "x"));
        assertNull(type(new InputFilterMax("100", "1"), "", "7"));
        assertEquals("", type(new InputFilterMax(5, 9), "", "0"));
    }
}
