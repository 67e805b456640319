/*
 * Keeps the saved state of one map: a 128 by 128 color array, a snapped center, a scale clamped to
 * 0..4, a dimension, named icons, and one tracker per viewing player. NBT reading resizes stored
 * maps of other sizes onto the fixed grid. updateVisibility rebuilds player, frame and tag icons
 * through addIcon and prunes trackers. updateTrackers marks the data for saving and widens each
 * tracker's bounds.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.optifine.PlayerConfigurationParser;
import net.minecraft.util.ThreadSafeBoundList;

public class MapData extends SavedDataBase {
	public List trackerList = Lists.newArrayList();
	public int centerZ;
	public byte[] colors = new byte[16384];
	public Map icons = Maps.newLinkedHashMap();
	public byte scale;
	/**
	 * Keyed by player and kept in step with trackerList; every add or remove here touches both.
	 */
	private Map trackerMap = Maps.newHashMap();
	public byte dimension;
	public int centerX;

	public MapData(String name) {
		super(name);
	}

	public void setCenter(double x, double z, int zoom) {
		// zoom becomes the block span of one map, 128 << zoom, and centers snap to that grid. For
		// example, zoom 0 and x 100 give floor(164 / 128) = 1, so centerX = 128 + 64 - 64 = 128.
		zoom = 128 * (1 << zoom);
		int gridX = MathHelper2.floorDoubleToInt((x + 64.0D) / zoom);
		int gridZ = MathHelper2.floorDoubleToInt((z + 64.0D) / zoom);
		this.centerX = gridX * zoom + zoom / 2 - 64;
		this.centerZ = gridZ * zoom + zoom / 2 - 64;
	}

	@Override
	public void writeToNBT(CompoundTag tag) {
		String colorsKey = ThreadSafeBoundList.e("");
		String heightKey = PlayerConfigurationParser.H_4("");
		String widthKey = ThreadSafeBoundList.e("");
		String centerZKey = PlayerConfigurationParser.H_4("");
		String centerXKey = ThreadSafeBoundList.e("");

		tag.putByte(TextDecoder.decodeString(PlayerConfigurationParser.H_4("")), dimension);
		tag.putInt(KeyedStringDecoder.decodeKey(centerXKey), centerX);
		tag.putInt(TextDecoder.decodeString(centerZKey), centerZ);
		tag.putByte("", scale);
		// Width and height are always written as 128, so readFromNBT takes the direct copy path
		// for data written here.
		tag.putShort(KeyedStringDecoder.decodeKey(widthKey), (short) 128);
		tag.putShort(TextDecoder.decodeString(heightKey), (short) 128);
		tag.putByteArray(KeyedStringDecoder.decodeKey(colorsKey), colors);
	}

	@Override
	public void readFromNBT(CompoundTag tag) {
		String centerZKey = ThreadSafeBoundList.e("");
		String centerXKey = PlayerConfigurationParser.H_4("");

		dimension = tag.getByte(KeyedStringDecoder.decodeKey(ThreadSafeBoundList.e("")));
		centerX = tag.getInt(TextDecoder.decodeString(centerXKey));
		centerZ = tag.getInt(KeyedStringDecoder.decodeKey(centerZKey));
		scale = tag.getByte("");
		// Clamping keeps the 1 << scale factor in addIcon between 1 and 16.
		scale = (byte) MathHelper2.clampInt(scale, 0, 4);
		short width = tag.getShort(TextDecoder.decodeString(PlayerConfigurationParser.H_4("")));
		short height = tag.getShort(KeyedStringDecoder.decodeKey(ThreadSafeBoundList.e("")));

		if (width == 128 && height == 128) {
			colors = tag.getByteArray(TextDecoder.decodeString(PlayerConfigurationParser.H_4("")));
		} else {
			byte[] inColors = tag.getByteArray(KeyedStringDecoder.decodeKey(ThreadSafeBoundList.e("")));
			colors = new byte[16384];
			// The offsets center a stored map of another size. Width 64 gives 32, so source column
			// 0 lands at 32, while width 200 gives -36 and drops columns outside 0..127. The
			// stored array must hold width * height bytes.
			int xOffset = (128 - width) / 2;
			int zOffset = (128 - height) / 2;

			// Centers a stored map of another size on the 128x128 grid
			for (int srcRow = 0; srcRow < height; ++srcRow) {
				int dstRow;

				if ((dstRow = srcRow + zOffset) >= 0 && dstRow < 128) {
					for (int srcCol = 0; srcCol < width; ++srcCol) {
						int dstCol;

						if ((dstCol = srcCol + xOffset) >= 0 && dstCol < 128) {
							colors[dstCol + dstRow * 128] = inColors[srcCol + srcRow * width];
						}
					}
				}
			}
		}
	}

	public BoundsTracker getTrackerData(PlayerEntity player) {
		BoundsTracker tracker;

		if ((tracker = (BoundsTracker) trackerMap.get(player)) == null) {
			tracker = new BoundsTracker(this, player);
			trackerMap.put(player, tracker);
			trackerList.add(tracker);
		}

		return tracker;
	}

	private void addIcon(int type, World world, String iconId, double x, double z, double rot) {
		int scaleFactor = 1 << scale;
		// Offsets from the center in map pixels are doubled into half-pixel icon coordinates, e.g.
		// scale 1 and 20 blocks east give xf 10 and iconX 20.
		float xf = (float) (x - centerX) / (float) scaleFactor;
		float zf = (float) (z - centerZ) / (float) scaleFactor;
		byte iconX = (byte) (xf * 2.0F + 0.5D);
		byte iconZ = (byte) (zf * 2.0F + 0.5D);
		int limit = 63;
		byte iconRot;

		if (xf >= (-limit) && zf >= (-limit) && xf <= (limit) && zf <= (limit)) {
			double d = rot;
			// Rotation is rounded to one of 16 steps of 22.5 degrees, e.g. 90 gives 98 * 16 / 360
			// = 4.
			iconRot = (byte) ((d + (rot < 0.0D ? -8.0D : 8.0D)) * 16.0D / 360.0D);

			if (this.dimension < 0) {
				// Spins the icon over time
				int tick = (int) (world.getWorldInfo().getWorldTime() / 10L);
				// In dimensions below zero, the rotation instead becomes a value 0..15 derived
				// from world time, changing every 10 ticks.
				iconRot = (byte) (tick * tick * 34187121 + tick * 121 >> 15 & 15);
			}
		} else {
			// Icons 320 or more map pixels away are removed. Closer off-map ones become type 6
			// pinned to an edge, where 128.5 narrows to byte -128 and 127 stays 127.
			if (!(Math.abs(xf) < 320.0F) || !(Math.abs(zf) < 320.0F)) {
				icons.remove(iconId);
				return;
			}

			// Pins off-map icons to the border
			type = 6;
			iconRot = 0;

			if (xf <= (-limit)) {
				iconX = (byte) (limit * 2 + 2.5D);
			}

			if (zf <= (-limit)) {
				iconZ = (byte) (limit * 2 + 2.5D);
			}

			if (xf >= (limit)) {
				iconX = (byte) (limit * 2 + 1);
			}

			if (zf >= (limit)) {
				iconZ = (byte) (limit * 2 + 1);
			}
		}

		icons.put(iconId, new MapDecoration((byte) type, iconX, iconZ, iconRot));
	}

	public Packet2 getPacket(ItemStack2 stack, World world, PlayerEntity player) {
		BoundsTracker tracker;

		// No packet until getTrackerData or updateVisibility has created a tracker for the player.
		if ((tracker = (BoundsTracker) trackerMap.get(player)) == null) {
			return null;
		} else {
			return tracker.buildPacket(stack);
		}
	}

	public void updateVisibility(PlayerEntity player, ItemStack2 stack) {
		if (!trackerMap.containsKey(player)) {
			BoundsTracker tracker = new BoundsTracker(this, player);
			trackerMap.put(player, tracker);
			trackerList.add(tracker);
		}

		// The viewing player's own icon is dropped once the stack is not in their inventory.
		if (!player.inventory.containsItem(stack)) {
			icons.remove(player.getName());
		}

		for (int index = 0; index < trackerList.size(); ++index) {
			BoundsTracker tracker;

			// A tracker survives while its player is alive and holds the stack, or while the stack
			// is framed. Survivors in the map's dimension get a type 0 icon unless the stack is
			// framed; others are removed from both collections.
			if (!(tracker = (BoundsTracker) trackerList.get(index)).source.dying && (tracker.source.inventory
					.containsItem(stack) || stack.hasExtraData())) {
				if (!stack.hasExtraData() && tracker.source.dimension == dimension) {
					addIcon(0, tracker.source.world, tracker.source.getName(), tracker.source.posX,
							((PlayerEntity) tracker.source).posZ, ((PlayerEntity) tracker.source).rotationYaw);
				}
			} else {
				trackerMap.remove(tracker.source);
				trackerList.remove(tracker);
			}
		}

		if (stack.hasExtraData()) {
			// A framed map shows its frame as a type 1 icon, keyed by a fixed prefix plus the
			// frame's entity id and rotated 90 degrees per horizontal facing step.
			ItemFrame frame = stack.getExtraProvider();
			BlockPos2 pos = frame.getHangingPosition();
			addIcon(1, player.world, KeyedStringDecoder.decodeKey(PlayerConfigurationParser.H_4("")) + frame.getEntityId(),
					pos.getX(), pos.getZ(), frame.facingDirection.getHorizontalIndex() * 90);
		}

		if (stack.hasTagCompound()
				&& stack.getTagCompound().hasTagOfType(TextDecoder.decodeString(ThreadSafeBoundList.e("")), 9)) {
			ListTag tagList = stack.getTagCompound()
					.getList(KeyedStringDecoder.decodeKey(PlayerConfigurationParser.H_4("")), 10);

			for (int index = 0; index < tagList.size(); ++index) {
				CompoundTag entry = tagList.getCompound(index);

				if (!icons.containsKey(entry.getString(""))) {
					addIcon(entry.getByte(""), player.world, entry.getString(""), entry.getDouble(""),
							entry.getDouble(""),
							entry.getDouble(TextDecoder.decodeString(ThreadSafeBoundList.e(""))));
				}
			}
		}
	}

	public void updateTrackers(int x, int z) {
		// Marks the data for saving before widening every tracker's bounds to take in the changed
		// point.
		super.enable();
		Iterator iterator;

		for (iterator = trackerList.iterator(); iterator.hasNext();) {
			((BoundsTracker) iterator.next()).expandBounds(x, z);
		}
	}

	// the name the item frame uses for the map's markers
	public final Map playersVisibleOnMap = this.icons;
	/**
	 * Alias forwarding to updateTrackers; the line below forwards to updateVisibility.
	 */
	public void updateMapData(int x, int z) { this.updateTrackers(x, z); }
	public void updateVisiblePlayers(PlayerEntity player, ItemStack2 stack) { this.updateVisibility(player, stack); }
}
