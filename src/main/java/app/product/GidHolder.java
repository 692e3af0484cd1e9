package app.product;

/** An entity that carries a global id (gid) besides its numeric key. */
public interface GidHolder {
    String getGid();
}
