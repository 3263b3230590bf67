// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	;

	/** Turns each altColorChar that stands before a colour or format code into §. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(textToTranslate)
				.replaceAll(m -> "§" + m.group(1).toLowerCase());
	}
}
