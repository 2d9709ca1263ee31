/*
 * Supplies Media3 player components through a Guava Supplier, chosen by kind. Kind 0 gives a
 * renderers factory; 1 gives a media source factory backed by a default data source and
 * extractors; 2 gives a track selector; 3 gives the shared bandwidth meter. Any other kind builds
 * an instance of a media source factory class. The stored object must be a Context for kinds 0 to
 * 3 and a Class for the default branch, otherwise the cast fails.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class PlayerComponentSupplier implements Supplier {
    public final int kind;
    public final Object context;

    public PlayerComponentSupplier(Object obj, int i) {
        this.kind = i;
        this.context = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        DefaultBandwidthMeter defaultBandwidthMeter;
        int i = this.kind;
        Object obj = this.context;
        switch (i) {
            case 0:
                // Kinds 0 to 2 build a new instance on each get call; nothing is cached for them.
                return new DefaultRenderersFactory((Context) obj);
            case 1:
                return new DefaultMediaSourceFactory(new DefaultDataSource.Factory((Context) obj), new DefaultExtractorsFactory());
            case 2:
                return new DefaultTrackSelector((Context) obj);
            case 3:
                Context context = (Context) obj;
                ImmutableList list = DefaultBandwidthMeter.OooOOO;
                // Locking on the class means concurrent callers share one meter. The first call
                // builds it from a Builder and stores it in the static field, and later calls
                // return that same instance.
                synchronized (DefaultBandwidthMeter.class) {
                    defaultBandwidthMeter = DefaultBandwidthMeter.OooOo00;
                    if (defaultBandwidthMeter == null) {
                        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                        defaultBandwidthMeter = new DefaultBandwidthMeter(builder.OooO00o, builder.OooO0O0);
                        DefaultBandwidthMeter.OooOo00 = defaultBandwidthMeter;
                    }
                }
                return defaultBandwidthMeter;
            default:
                MediaSource.Factory factory = null;
                Class<? extends MediaSource.Factory> cls = (Class) obj;
                try {
                    // Invokes the public no-argument constructor reflectively. If it is missing or
                    // throws, the exception goes to ExceptionUtils.handleException, and null is
                    // returned unless that handler throws.
                    factory = cls.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    ExceptionUtils.handleException(e);
                }
                return factory;
        }
    }
}
