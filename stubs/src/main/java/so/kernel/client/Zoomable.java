// Host framework stand-in: a window that may be zoomed.
package so.kernel.client;

public interface Zoomable {
}
