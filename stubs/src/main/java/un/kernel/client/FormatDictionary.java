// Host framework stand-in: lookup formats from data files.
package un.kernel.client;

import so.kernel.client.KLookupModel;
import un.broker.server.Server;

public class FormatDictionary {
	private static final FormatDictionary INSTANCE = new FormatDictionary();

	public static FormatDictionary getInstance() {
		return INSTANCE;
	}

	public KLookupModel getLookupFormat(String name) {
		return new KLookupModel(Server.table(name));
	}
}
