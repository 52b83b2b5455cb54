// Host framework stand-in: a server answer: result or exception.
package so.kernel.core;

public class TransactionEvent {
	private final Exception exception;
	private final DataSet result;

	public TransactionEvent(Exception exception, DataSet result) {
		this.exception = exception;
		this.result = result;
	}

	public Exception getException() {
		return exception;
	}

	public DataSet getResult() {
		return result;
	}
}
