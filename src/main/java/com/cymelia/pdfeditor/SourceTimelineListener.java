/*
 * Binds one child id to a CompositeMediaSource, so that when a media source reports a new
 * Timeline, the composite's OooOo0 receives that id together with the source and timeline.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class SourceTimelineListener implements MediaSource.MediaSourceCaller {
    public final CompositeMediaSource source;
    /**
     * Passed back unchanged with every timeline update.
     */
    public final Object childId;

    public SourceTimelineListener(CompositeMediaSource compositeMediaSource, Object obj) {
        this.source = compositeMediaSource;
        this.childId = obj;
    }

    @Override // androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller
    public final void OooO00o(BaseMediaSource baseMediaSource, Timeline timeline) {
        this.source.OooOo0(this.childId, baseMediaSource, timeline);
    }
}
