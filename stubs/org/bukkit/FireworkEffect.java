// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {
	public enum Type {
		BALL_LARGE
	}

	private final List<Color> colors;
	private final Type type;

	private FireworkEffect(List<Color> colors, Type type) {
		this.colors = colors;
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final List<Color> colors = new ArrayList<>();
		private Type type;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(colors, type);
		}
	}
}
