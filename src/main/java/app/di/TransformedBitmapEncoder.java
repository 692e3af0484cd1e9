package app.di;

import android.graphics.drawable.BitmapDrawable;

import app.analytics.Intrinsics;
import app.bitmaps.BitmapEncoder;
import app.bitmaps.BitmapResource;
import app.encoding.EncodeStrategy;
import app.encoding.Options;
import app.encoding.ResourceEncoder;
import app.http.HttpClient;
import app.pools.BitmapPool;
import app.resources.Resource;
import app.migration.MigrationRunner;

import java.io.File;

/**
 * Both fields are typed Object because the two constructors store different types. encode casts
 * them to BitmapPool and BitmapEncoder, so only instances built with the second constructor can
 * encode.
 */
public final class TransformedBitmapEncoder implements ResourceEncoder {
    public final Object bitmapPool;
    public final Object encoder;

    public TransformedBitmapEncoder(MigrationRunner workers, HttpClient httpClient) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.bitmapPool = workers;
        this.encoder = httpClient;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Always TRANSFORMED, whatever options are passed.
        return EncodeStrategy.TRANSFORMED;
    }

    public TransformedBitmapEncoder(BitmapPool bitmapPool, BitmapEncoder encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        // The resource must hold a BitmapDrawable. Its bitmap is rewrapped together with the pool
        // before encoding is delegated.
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.bitmapPool);
        return ((BitmapEncoder) this.encoder).encode(bitmapResource, file, options);
    }
}
