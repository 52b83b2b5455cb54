// Host framework stand-in: global settings.
package un.globalConfig.util;

import un.kernel.core.PropertyLoader;

public class GlobalConfigUtilities {
	public static String getProperty(String key) {
		return PropertyLoader.getInstance().getProperty(key);
	}
}
