package app.news;

/**
 * The page cache that AppConfig names beside the app's host: the web view keeps links to its host
 * inside the app. No cache host is known, so host is empty, which matches no link.
 */
public final class NewsCache {
    /** As AppConfig gives it; nothing reads it. */
    public final int value;
    public final String host = "";

    public NewsCache(int value) {
        this.value = value;
    }
}
