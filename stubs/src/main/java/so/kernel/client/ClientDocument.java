// Host framework stand-in: a document's client class.
package so.kernel.client;

public abstract class ClientDocument {
}
