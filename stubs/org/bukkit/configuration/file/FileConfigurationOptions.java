// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	boolean copyDefaults;
	String header;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
