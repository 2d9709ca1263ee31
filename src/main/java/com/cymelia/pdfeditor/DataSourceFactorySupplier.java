/*
 * Guava Supplier whose get calls DefaultMediaSourceFactory.OooO0Oo with the stored class and data
 * source factory and returns the result, with the same call in every switch branch, so the variant
 * field does not change what get returns.
 */
package com.cymelia.pdfeditor;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.base.Supplier;

public final class DataSourceFactorySupplier implements Supplier {
    public final Class factoryClass;
    public final DataSource.Factory dataSourceFactory;
    public final int variant;

    public DataSourceFactorySupplier(Class cls, DataSource.Factory factory, int i) {
        this.variant = i;
        this.factoryClass = cls;
        this.dataSourceFactory = factory;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return DefaultMediaSourceFactory.OooO0Oo(this.factoryClass, this.dataSourceFactory);
            case 1:
                return DefaultMediaSourceFactory.OooO0Oo(this.factoryClass, this.dataSourceFactory);
            default:
                return DefaultMediaSourceFactory.OooO0Oo(this.factoryClass, this.dataSourceFactory);
        }
    }
}
