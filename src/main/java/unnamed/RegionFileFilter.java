/*
 * Accepts only names ending with a suffix decoded by two helper calls, for SaveConverter's
 * File.listFiles lookup of region files.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

import net.minecraft.entity.ai.attributes.AttributeModifier;

class RegionFileFilter implements FilenameFilter {
	final SaveConverter owner;

	RegionFileFilter(SaveConverter owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(File location, String name) {
		return name.endsWith(AttributeModifier.H(StructureComponent2.unscramble("")));
	}
}
