// Host framework stand-in: settings from client.properties.
package un.kernel.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class PropertyLoader {
	private static final PropertyLoader INSTANCE = new PropertyLoader();
	private final Properties properties = new Properties();

	private PropertyLoader() {
		try (InputStream in = PropertyLoader.class.getResourceAsStream("/client.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static PropertyLoader getInstance() {
		return INSTANCE;
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
