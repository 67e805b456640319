/*
 * Holds a fixed set of blend parameters and pushes them to GL through GlStateManager2 and GL14.
 * The parameters are source and destination factors for color and, optionally, for alpha, plus an
 * equation number and a flag for the default state. fromJson turns a JSON object into a state with
 * parseEquation and parseFactor. It returns the no-argument default whenever every parsed value
 * matches the defaults. apply compares against a static last-applied state to skip repeated work
 * and to decide when blending is switched on or off.
 */
package unnamed;

import com.google.gson.JsonObject;

import net.minecraft.optifine.HttpResponse;
import net.minecraft.pathfinding.PathFinder;

import org.lwjgl.opengl.GL14;

import wellevia.client.SVertexBuilder;

public class BlendState2 {
	private final boolean separateAlpha;
	private final int srcRgb;
	private final int dstRgb;
	private final int srcAlpha;
	private final int dstAlpha;
	private final boolean isDefault;
	private final int equation;
	/**
	 * Shared by all instances; null until apply first records a state.
	 */
	private static BlendState2 activeBlend = null;

@Override
public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof BlendState2)) {
			return false;
		} else {
			BlendState2 blendState = (BlendState2) other;

			if (this.equation != blendState.equation) {
				return false;
			} else if (this.dstAlpha != blendState.dstAlpha) {
				return false;
			} else if (this.dstRgb != blendState.dstRgb) {
				return false;
			} else if (this.isDefault != blendState.isDefault) {
				return false;
			} else if (this.separateAlpha != blendState.separateAlpha) {
				return false;
			} else if (this.srcAlpha != blendState.srcAlpha) {
				return false;
			} else {
				if (this.srcRgb != blendState.srcRgb) {
					return false;
				}

				return true;
			}
		}
	}

@Override
public int hashCode() {
		// Mixes the same seven fields that equals compares, so equal states hash alike; integer
		// overflow simply wraps.
		int i = this.srcRgb;
		i = 31 * i + this.srcAlpha;
		i = 31 * i + this.dstRgb;
		i = 31 * i + this.dstAlpha;
		i = 31 * i + this.equation;
		i = 31 * i + (this.separateAlpha ? 1 : 0);
		i = 31 * i + (this.isDefault ? 1 : 0);
		return i;
	}

	public void apply() {
		// equals(null) is false, so the first call always goes on to the GL calls below.
		if (equals(activeBlend)) {
			return;
		}
		// activeBlend and the blend on/off switch change only when nothing is recorded yet or the
		// default flag differs from the recorded one. A default state turns blending off and
		// returns before the equation and factors are set.
		if (activeBlend == null || this.isDefault != activeBlend.isDefault()) {
			activeBlend = this;
			if (this.isDefault) {
				GlStateManager2.disableBlend();
				return;
			}

			GlStateManager2.enableBlend();
		}

		GL14.glBlendEquation(this.equation);

		// Without separate alpha only the color pair is passed, and glBlendFunc then applies that
		// pair to alpha as well.
		if (this.separateAlpha) {
			GlStateManager2.setBlendFuncSeparate(this.srcRgb, this.dstRgb, this.srcAlpha, this.dstAlpha);
		} else {
			GlStateManager2.setBlendFunc(this.srcRgb, this.dstRgb);
		}
		
	}

	private BlendState2(boolean separateAlpha, boolean isDefault, int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
		this.separateAlpha = separateAlpha;
		this.srcRgb = srcRgb;
		this.dstRgb = dstRgb;
		this.srcAlpha = srcAlpha;
		this.dstAlpha = dstAlpha;
		this.isDefault = isDefault;
		this.equation = equation;
	}

	/**
	 * Uses one factor pair for both color and alpha, with separateAlpha false.
	 */
	public BlendState2(int srcFactor, int dstFactor, int equation) {
		this(false, false, srcFactor, dstFactor, srcFactor, dstFactor, equation);
	}

	private static int parseEquation(String s) {
		// Ignores case and surrounding spaces; an unmatched name gives 32774, the same equation
		// the default state uses.
		String value = s.trim().toLowerCase();

		if (value.equals(SVertexBuilder.H(PathFinder.H("")))) {
			return 32774;
		} else if (value.equals(HttpResponse.H(SVertexBuilder.e("")))) {
			return 32778;
		} else if (value.equals(SVertexBuilder.H(PathFinder.H("")))) {
			return 32779;
		} else if (value.equals(HttpResponse.H(SVertexBuilder.e("")))) {
			return 32779;
		} else if (value.equals(SVertexBuilder.H(PathFinder.H("")))) {
			return 32775;
		} else {
			return value.equals(HttpResponse.H(SVertexBuilder.e(""))) ? 32776 : 32774;
		}
	}

	/**
	 * A null object gives the default state. Each key that is present is parsed and compared with
	 * its default (32774, 1, 0, 1, 0), and any difference clears useDefault. For example, a source
	 * factor that parses to 770 with nothing else changed returns new BlendState2(770, 0, 32774).
	 */
	public static BlendState2 fromJson(JsonObject jsonObject) {
		if (jsonObject == null) {
			return new BlendState2();
		} else {
			int equation = 32774;
			int srcRgb = 1;
			int dstRgb = 0;
			int srcAlpha = 1;
			int dstAlpha = 0;
			boolean useDefault = true;
			boolean separate = false;

			if (JsonHelper.hasString(jsonObject, HttpResponse.H(PathFinder.H("")))) {
				equation = parseEquation(jsonObject.get(SVertexBuilder.H(SVertexBuilder.e(""))).getAsString());

				if (equation != 32774) {
					useDefault = false;
				}
			}

			if (JsonHelper.hasString(jsonObject, HttpResponse.H(PathFinder.H("")))) {
				srcRgb = parseFactor(jsonObject.get(SVertexBuilder.H(SVertexBuilder.e(""))).getAsString());

				if (srcRgb != 1) {
					useDefault = false;
				}
			}

			if (JsonHelper.hasString(jsonObject, HttpResponse.H(PathFinder.H("")))) {
				dstRgb = parseFactor(jsonObject.get(SVertexBuilder.H(SVertexBuilder.e(""))).getAsString());

				if (dstRgb != 0) {
					useDefault = false;
				}
			}

			if (JsonHelper.hasString(jsonObject, HttpResponse.H(PathFinder.H("")))) {
				srcAlpha = parseFactor(jsonObject.get(SVertexBuilder.H(SVertexBuilder.e(""))).getAsString());

				if (srcAlpha != 1) {
					useDefault = false;
				}

				// The presence of either alpha key selects separate mode, even when its value
				// equals the default.
				separate = true;
			}

			if (JsonHelper.hasString(jsonObject, HttpResponse.H(PathFinder.H("")))) {
				dstAlpha = parseFactor(jsonObject.get(SVertexBuilder.H(SVertexBuilder.e(""))).getAsString());

				if (dstAlpha != 0) {
					useDefault = false;
				}

				separate = true;
			}

			// If only the alpha keys are present, with values 1 and 0, useDefault is still true,
			// so the default state is returned even though separate was set.
			if (useDefault) {
				return new BlendState2();
			} else {
				return separate ? new BlendState2(srcRgb, dstRgb, srcAlpha, dstAlpha, equation) : new BlendState2(srcRgb, dstRgb, equation);
			}
		}
	}

	public BlendState2(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
		this(true, false, srcRgb, dstRgb, srcAlpha, dstAlpha, equation);
	}

	/**
	 * Factors 1 and 0 for color and alpha, equation 32774, isDefault true; apply disables blending
	 * for this state.
	 */
	public BlendState2() {
		this(false, true, 1, 0, 1, 0, 32774);
	}

	private static int parseFactor(String s) {
		// After normalising, runs four replacements; replaceAll treats its first argument as a
		// regular expression. An unknown name returns -1, which fromJson counts as non-default and
		// apply passes to GL unchanged.
		String value = s.trim().toLowerCase();
		value = value.replaceAll(SVertexBuilder.H(PathFinder.H("")), "");
		value = value.replaceAll(HttpResponse.H(SVertexBuilder.e("")), SVertexBuilder.H(PathFinder.H("")));
		value = value.replaceAll(HttpResponse.H(SVertexBuilder.e("")), PathFinder.H(""));
		value = value.replaceAll(SVertexBuilder.H(SVertexBuilder.e("")), HttpResponse.H(""));

		if (value.equals(PathFinder.H(""))) {
			return 0;
		} else if (value.equals(SVertexBuilder.H(SVertexBuilder.e("")))) {
			return 1;
		} else if (value.equals(HttpResponse.H(PathFinder.H("")))) {
			return 768;
		} else if (value.equals(SVertexBuilder.H(SVertexBuilder.e("")))) {
			return 769;
		} else if (value.equals(HttpResponse.H(PathFinder.H("")))) {
			return 774;
		} else if (value.equals(SVertexBuilder.H(SVertexBuilder.e("")))) {
			return 775;
		} else if (value.equals(HttpResponse.H(PathFinder.H("")))) {
			return 770;
		} else if (value.equals(SVertexBuilder.H(SVertexBuilder.e("")))) {
			return 771;
		} else if (value.equals(HttpResponse.H(PathFinder.H("")))) {
			return 772;
		} else {
			return value.equals(SVertexBuilder.H(SVertexBuilder.e(""))) ? 773 : -1;
		}
	}

	public boolean isDefault() {
		return this.isDefault;
	}
}
