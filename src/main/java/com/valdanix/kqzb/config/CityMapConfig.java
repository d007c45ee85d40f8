/*
 * Exposes the region table from the settings as a singleton Spring bean; getMap hands out the same
 * mutable map the binder filled, so a change one caller makes is seen by every other reader.
 */
package com.valdanix.kqzb.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The settings' table of region name to region id, bound from city.map. A non-ASCII name must
 * stand in brackets in the settings, e.g. "[瑯海区]", or Spring Boot drops its characters.
 */
@Component
@ConfigurationProperties(prefix = "city")
public class CityMapConfig {

	/**
	 * The binder fills this map in place, so no setter is needed.
	 */
	private final Map<String, String> map = new HashMap<>();

	public Map<String, String> getMap() {
		return map;
	}
}
