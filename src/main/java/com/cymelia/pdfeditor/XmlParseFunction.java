/*
 * Defers one of eight static Fl methods on a stored parser and Fl instance, selected by kind, and
 * returns that call's result unchanged.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Fl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParseFunction implements Function0 {
    public final Fl owner;
    public final XmlPullParser parser;
    public final int kind;

    @Override
    public final Object invoke() {
        // Example: kind 3 calls Fl.g(parser, owner), while kind 7 and kind -1 both reach Fl.h.
        switch (this.kind) {
            case 0:
                return Fl.c(this.parser, this.owner);
            case 1:
                return Fl.a(this.parser, this.owner);
            case 2:
                return Fl.d(this.parser, this.owner);
            case 3:
                return Fl.g(this.parser, this.owner);
            case 4:
                return Fl.e(this.parser, this.owner);
            case 5:
                return Fl.f(this.parser, this.owner);
            case 6:
                return Fl.b(this.parser, this.owner);
            default:
                return Fl.h(this.parser, this.owner);
        }
    }

    /**
     * Arguments arrive as parser, owner and kind, and are stored without null or range checks.
     */
    public XmlParseFunction(XmlPullParser p1, Fl p2, int i) {
        this.kind = i;
        this.parser = p1;
        this.owner = p2;
    }
}
