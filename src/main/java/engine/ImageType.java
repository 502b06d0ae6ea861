/*
 * Tells the adapters and the viewer intent which image list a position indexes.
 */
package engine;

/** Which images a gallery or the image pager shows: the bundled defaults or the user's own photos. */
public enum ImageType {
    DEFAULT,
    CUSTOM
}
