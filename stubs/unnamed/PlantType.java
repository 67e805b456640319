// Stand-in for the host game's small plant kinds (flowers, grass, fern), each with its metadata.
package unnamed;

/**
 * Plant kinds whose metadata is their declaration order; each lookup by metadata wraps the number
 * into range with a modulo.
 */
public enum PlantType implements SerializableName {
	PLANT_1, PLANT_2, PLANT_3, PLANT_4, PLANT_5, PLANT_6, PLANT_7, PLANT_8, PLANT_9, FLOWER, GRASS, FERN, PAEONY;

	public int getMeta() {
		return this.ordinal();
	}

	public int getMetadata() {
		return this.ordinal();
	}

	public int getId() {
		return this.ordinal();
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	public String getUnlocalizedName() {
		return this.getName();
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	public static PlantType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static PlantType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static PlantType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static PlantType getById(int meta) {
		return byMetadata(meta);
	}

	public static PlantType byId(int meta) {
		return byMetadata(meta);
	}

	public static PlantType fromMeta(PlantMetaSource source, int meta) {
		return byMetadata(meta);
	}
}
