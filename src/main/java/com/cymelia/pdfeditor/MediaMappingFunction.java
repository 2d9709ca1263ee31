/*
 * A Guava Function whose mode selects one of several unrelated mappings over media3 types. It maps
 * an extractor to a simple class name, cues to their time, a clock to a new
 * DefaultAnalyticsCollector, a media period to a list built from its track groups, and a track
 * group to one of its fields. Tracks are returned unchanged. The FragmentedMp4Extractor
 * constructor ignores its argument and only selects mode 3.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

public final class MediaMappingFunction implements Function {
    public final int mode;

    public MediaMappingFunction(int code){
        mode = code;
    }
    public MediaMappingFunction(FragmentedMp4Extractor v){
        mode = 3;
    }
    @Override
    public final Object apply(Object o) {
        if(mode == 0){
            // The name is taken from the object that the extractor's OooO00o() returns, not from
            // the extractor itself.
            return ((Extractor) o).OooO00o().getClass().getSimpleName();
        }else if(mode == 1){
            // The value compared below equals Long.MIN_VALUE + 1. Any other time, such as 5000, is
            // returned unchanged and boxed as a Long.
            long j = ((CuesWithTiming) o).OooO0O0;
            Ordering ordering = CuesWithTimingSubtitle.OooOOoo;
            // an unset time counts as zero
            return j == -9223372036854775807L ? 0L : j;

        }else if(mode == 2){
            return new DefaultAnalyticsCollector((Clock) o);
        }else if(mode == 3){
            return (Track) o;
        }else if(mode == 4){
            // Each track group of the period goes through a new mode-6 instance, which takes the
            // final branch, and the result is handed to ImmutableList.
            return ImmutableList.OooOOO0(Lists.OooO0OO(((MediaPeriod) o).getTrackGroups().OooO0O0,
                    new MediaMappingFunction(6)));
        }else if(mode == 5) {
            int i = Mp4Extractor.OooOoo0;
            return (Track) o;
        }else{
            TrackGroupArray trackGroupArray = TrackGroupArray.OooO0Oo;
            return ((TrackGroup) o).OooO0OO;
        }
    }
}
