/*
 * Click listener that hands a fixed banner to a one-argument function on every click; the clicked
 * view is ignored, so the same banner goes out whichever view the listener is set on.
 */
package app.releases;

import android.view.View;

import app.product.BannerEntity;

public final class BannerClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 onClick;
    public final BannerEntity banner;

    public BannerClickListener(kotlin.jvm.functions.Function1 onClick, BannerEntity bannerEntity) {
        this.onClick = onClick;
        this.banner = bannerEntity;
    }

    @Override
    public final void onClick(View view) {
        this.onClick.invoke(this.banner);
    }
}
