/*
 * Wraps one of two deferred calls behind Function0. Kind 0, set by the parser constructor, calls
 * Fl.a with the parser, flag and Fl. Any other kind, set by the banner constructor, calls
 * InMobiBanner.a with the banner, callbacks and flag. Only the constructors set kind, so each cast
 * matches what was stored.
 */
package com.cymelia.pdfeditor;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Fl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class ParserOrBannerFunction implements Function0 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Fl.a((XmlPullParser) this.first, this.flag, (Fl) this.second);
            default:
                return InMobiBanner.a((InMobiBanner) this.first, (PublisherCallbacks) this.second, this.flag);
        }
    }

    public ParserOrBannerFunction(XmlPullParser xmlPullParser, boolean z, Fl fl) {
        this.kind = 0;
        this.first = xmlPullParser;
        this.flag = z;
        this.second = fl;
    }

    /**
     * The flag is the last argument here but the middle one in the parser constructor.
     */
    public ParserOrBannerFunction(InMobiBanner inMobiBanner, PublisherCallbacks publisherCallbacks, boolean z) {
        this.kind = 1;
        this.first = inMobiBanner;
        this.second = publisherCallbacks;
        this.flag = z;
    }
}
