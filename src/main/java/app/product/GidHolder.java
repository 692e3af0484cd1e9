package app.product;

/** A stored item that carries the backend's global id (gid). */
public interface GidHolder {
    String getGid();
}
