/*
 * Logback JSON layout that adds the environment and project system properties and the event's MDC
 * entries as top-level fields.
 */
package pt.sapo.sapofe.tools;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.contrib.json.classic.JsonLayout;

import java.util.Map;

public class CustomLogbackJsonLayout extends JsonLayout {

	public CustomLogbackJsonLayout() {
		setIncludeMDC(false);
	}

	@Override
	protected void addCustomDataToJsonMap(Map<String, Object> map, ILoggingEvent event) {
		map.put("environment", System.getProperty("environment"));
		map.put("project", System.getProperty("project"));
		// These entries are copied after the properties, so an MDC key named environment or
		// project overwrites them.
		map.putAll(event.getMDCPropertyMap());

		super.addCustomDataToJsonMap(map, event);
	}
}
