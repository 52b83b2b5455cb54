// Host server stand-in: tables and declarants from data files.
package un.broker.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import so.kernel.core.DataSet;
import so.kernel.core.TransactionEvent;
import so.kernel.core.events.CommitedServerEvent;
import un.kernel.core.KDocument;

public class Server {
	private static final List<Map<String, Object>> COMMITTED = new ArrayList<>();
	private static final Map<String, List<String[]>> TABLES = new HashMap<>();

	// 1033: NAM and STA of declarant COD; none when unknown
	public static TransactionEvent apply(int event, DataSet source) {
		if (event != 1033) {
			return new TransactionEvent(new IllegalArgumentException("Unknown server event " + event), null);
		}
		DataSet result = new DataSet();
		for (String[] declarant : table("declarants")) {
			if (declarant[0].equals(source.de("COD").getString(""))) {
				result.add("NAM").tryToSetContent(declarant[1]);
				result.add("STA").tryToSetContent(Boolean.valueOf(declarant[2]));
			}
		}
		return new TransactionEvent(null, result);
	}

	public static synchronized CommitedServerEvent commit(KDocument doc) {
		COMMITTED.add(doc.contents());
		return new CommitedServerEvent(COMMITTED.size());
	}

	public static synchronized List<String[]> table(String name) {
		return TABLES.computeIfAbsent(name, Server::read);
	}

	private static List<String[]> read(String name) {
		InputStream in = Server.class.getResourceAsStream("/" + name + ".txt");
		if (in == null) {
			return null;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			return reader.lines().map(line -> line.split(";")).collect(Collectors.toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
