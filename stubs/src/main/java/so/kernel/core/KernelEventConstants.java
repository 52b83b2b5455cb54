// Host framework stand-in: event numbers.
package so.kernel.core;

public interface KernelEventConstants {
	int DOCUMENT_INIT = 1;
	int DOCUMENT_VERIFY = 2;
	int OPERATION_DONE = 3;
	int DATA_VERIFY = 4;
	int DO_CLOSE = 5;
	int START_OPERATION = 6;
	int SEND_MAIL = 7;
}
