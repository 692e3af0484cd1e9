/*
 * Glide resource encoder that writes a BitmapDrawable resource to a file through a BitmapEncoder.
 * The two untyped fields hold whatever the chosen constructor was given; encode casts them to
 * BitmapPool and BitmapEncoder, so it needs an object built by the second constructor.
 */
package app.di;

import android.graphics.drawable.BitmapDrawable;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import okhttp3.OkHttpClient;
import app.migration.MigrationRunner;

import java.io.File;

public final class ApplicationMigration implements ResourceEncoder {
    public final Object migrationRunner;
    public final Object httpClient;

    public ApplicationMigration(MigrationRunner workers, OkHttpClient httpClient) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.migrationRunner = workers;
        this.httpClient = httpClient;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // TRANSFORMED tells Glide this encoder writes the transformed resource to the disk cache.
        return EncodeStrategy.TRANSFORMED;
    }

    public ApplicationMigration(BitmapPool bitmapPool, BitmapEncoder encoder) {
        this.migrationRunner = bitmapPool;
        this.httpClient = encoder;
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        // The drawable's bitmap is wrapped in a BitmapResource from the pool, because
        // BitmapEncoder takes bitmap resources, not drawables.
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.migrationRunner);
        return ((BitmapEncoder) this.httpClient).encode(bitmapResource, file, options);
    }
}
