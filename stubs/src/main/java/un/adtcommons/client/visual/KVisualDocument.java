// Host framework stand-in: the framework's visual document.
package un.adtcommons.client.visual;

public abstract class KVisualDocument extends so.kernel.client.KVisualDocument {
}
