/*
 * Loads application settings into the shared properties table once, in the static initializer that
 * runs on the first use of the class. It fills two month-name maps and picks a server label from
 * the local host name. It then reads a chain of ResourceBundles parents-first, so later bundles
 * override earlier ones, and lets a few environment variables override the Redis settings. Any
 * failure during this setup is handed to Shutdown.now.
 */
package pt.sapo.sapofe.tools;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;
import org.caudexorigo.Shutdown;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Constants {

	private final static Logger log = LoggerFactory.getLogger(Constants.class);

	public static final String[] STATIC_ASSETS_EXTENSIONS = new String[] { "ico", "txt", "xml", "html", "htm", "css", "js", "jpg", "jpeg", "gif", "png", "svg" };

	public static final Properties properties = new Properties();

	public static String X_SERVER;

	/**
	 * LinkedHashMap returns keys 1 to 12 in calendar order when iterated; the keys are 1-based to
	 * match month numbers.
	 */
	public static final Map<Integer, String> monthsSimple = new LinkedHashMap<Integer, String>();
	public static final Map<Integer, String> monthsFullName = new LinkedHashMap<Integer, String>();

	static {
		monthsSimple.put(1, "jan");
		monthsSimple.put(2, "fev");
		monthsSimple.put(3, "mar");
		monthsSimple.put(4, "abr");
		monthsSimple.put(5, "mai");
		monthsSimple.put(6, "jun");
		monthsSimple.put(7, "jul");
		monthsSimple.put(8, "ago");
		monthsSimple.put(9, "set");
		monthsSimple.put(10, "out");
		monthsSimple.put(11, "nov");
		monthsSimple.put(12, "dez");

		monthsFullName.put(1, "Janeiro");
		monthsFullName.put(2, "Fevereiro");
		monthsFullName.put(3, "Março");
		monthsFullName.put(4, "Abril");
		monthsFullName.put(5, "Maio");
		monthsFullName.put(6, "Junho");
		monthsFullName.put(7, "Julho");
		monthsFullName.put(8, "Agosto");
		monthsFullName.put(9, "Setembro");
		monthsFullName.put(10, "Outubro");
		monthsFullName.put(11, "Novembro");
		monthsFullName.put(12, "Dezembro");

		// The root bundle name is "project-environment", or just the environment when no project
		// is set. For example, project "x" with no environment given yields "x-staging".
		final String projectName = System.getProperty("project", null);
		final String s_environment = System.getProperty("environment", "staging");

		log.info("CONSTANTS: project name " + projectName);
		log.info("CONSTANTS: loading settings for " + s_environment);

		try {

			final String hostName = InetAddress.getLocalHost().getHostName();

			// Each known host name gets a fixed label, and any other host gets the default label.
			switch (hostName) {
			case "frontend-01.example":
				X_SERVER = "Kalahari";
				break;
			case "frontend-02.example":
				X_SERVER = "Kara Kum";
				break;
			case "frontend-03.example":
				X_SERVER = "Bardenas Reales";
				break;
			case "frontend-04.example":
				X_SERVER = "Mojave";
				break;
			case "frontend-05.example":
				X_SERVER = "Atacama";
				break;

			default:

				X_SERVER = "Sahara";
				break;
			}

			List<String> lstResourceBundle = new ArrayList<>();

			// The parents come back depth-first, each one after its own parents, and the root
			// bundle is not in the list.
			lstResourceBundle = loadParentConfigs((StringUtils.isEmpty(projectName) ? "" : projectName + "-") + s_environment, lstResourceBundle);

			// Insertion order sets the override order. A parent named twice keeps its first
			// position, because put on an existing key leaves its place in a LinkedHashMap
			// unchanged. The root bundle goes in last, so its values win.
			final Map<String, ResourceBundle> _lstResourceBundle = new LinkedHashMap<>();

			for (String configFiles : lstResourceBundle) {
				_lstResourceBundle.put(configFiles, ResourceBundle.getBundle(configFiles));
			}

			_lstResourceBundle.put((StringUtils.isEmpty(projectName) ? "" : projectName + "-") + s_environment,
					ResourceBundle.getBundle((StringUtils.isEmpty(projectName) ? "" : projectName + "-") + s_environment));

			for (Entry<String, ResourceBundle> entry : _lstResourceBundle.entrySet()) {

				ResourceBundle res_bundle = entry.getValue();

				Enumeration<String> keys = res_bundle.getKeys();

				while (keys.hasMoreElements()) {

					String key = keys.nextElement();

					// A value of "null" or an empty value removes the key, so a later bundle can
					// unset what an earlier one set.
					if (res_bundle.getString(key) != null && !res_bundle.getString(key).equals("null") && !res_bundle.getString(key).equals("")) {
						properties.put(key, res_bundle.getString(key));
					} else {

						properties.remove(key);

					}

					// values of password keys are masked so they do not end up in the logs
					log.info("CONSTANTS: got: \t'{}' \t=  '{}' ", key, StringUtils.containsIgnoreCase(key, "pass") ? "****" : res_bundle.getString(key));
				}
			}

			// Maps property keys to environment variable names. The overrides run after all
			// bundles, so a non-empty variable wins, and an unset or empty one leaves the bundle
			// value in place.
			final Map<String, String> overrideProperties = new HashMap<String, String>();
			overrideProperties.put("redis.server.master.host", "REDIS_HOST");
			overrideProperties.put("redis.server.master.port", "REDIS_PORT");
			overrideProperties.put("redis.server.master.pass", "REDIS_PASSWORD");
			overrideProperties.put("redis.key", "REDIS_PREFIX");

			System.out.println("_________________________________________________");
			for (Entry<String, String> entry : overrideProperties.entrySet()) {
				if (StringUtils.isNotEmpty(System.getenv(entry.getValue()))) {
					properties.remove(entry.getKey());
					properties.put(entry.getKey(), System.getenv(entry.getValue()));
					System.out.println(entry.getKey() + ": " + (StringUtils.containsIgnoreCase(entry.getKey(), "pass") ? "****" : properties.get(entry.getKey())));
				}
			}
			System.out.println("_________________________________________________");

			for (String requiredProperty : new String[] {}) {
				if (properties.get(requiredProperty) == null) {
					throw new IllegalArgumentException(String.format("missing property: %s", (requiredProperty)));
				}
			}

		} catch (Throwable t) {
			// Any Throwable lands here, such as a missing bundle from getBundle or an unresolvable
			// local host, with whatever properties were set before the failure left in place.
			Shutdown.now(t);
		}
	}

	/**
	 * Recursively reads the optional "loading.parents.configs" key, a semicolon-separated list of
	 * bundle names, and appends each name after that bundle's own parents. A missing key ends the
	 * recursion. For example, if the root lists "a;b" and a lists "c", the result is [c, a, b].
	 */
	private static List<String> loadParentConfigs(final String configName, List<String> lstResourceBundle) {

		final ResourceBundle initResorce = ResourceBundle.getBundle(configName);

		String loadingConfigs = null;
		try {
			loadingConfigs = initResorce.getString("loading.parents.configs");
		} catch (Exception e) {
		}

		if (loadingConfigs != null) {

			for (String configFile : StringUtils.split(loadingConfigs, ";")) {

				lstResourceBundle = loadParentConfigs(configFile, lstResourceBundle);

				lstResourceBundle.add(configFile);
			}

		}

		return lstResourceBundle;
	}

	/**
	 * Returns the live static map, not a copy, so a change made by one caller is seen by every
	 * other.
	 */
	public static Map<Integer, String> getMonthsSimple() {
		return monthsSimple;
	}

	public static Map<Integer, String> getMonthsFullName() {
		return monthsFullName;
	}
}
