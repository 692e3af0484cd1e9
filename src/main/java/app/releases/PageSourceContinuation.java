package app.releases;

/**
 * Holds the suspended state of pagingSource.load between resumptions.
 */
@w6.e_2(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$pageSource$1", f = "VmReleases.kt", l = {129}, m = "get")
public final class PageSourceContinuation extends w6.c_2 {
    public Object result;
    public ReleasePage page;
    public int label;
    public final ProductPagingSource pagingSource;

    public PageSourceContinuation(ProductPagingSource pagingSource, w6.c_2 continuation) {
        super(continuation);
        this.pagingSource = pagingSource;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with this object so it continues from the saved label.
        return this.pagingSource.load(null, this);
    }
}
