/*
 * Client-side player base that derives skin, cape, display name and several flags from the
 * player's network entry, falling back to UUID-based defaults when there is none. getPlayerInfo
 * caches that entry once it is found, and most accessors go through it, while isSpectator queries
 * the net handler on every call. getFovMultiplier turns flying, movement speed and bow draw into a
 * view-zoom factor.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.world.chunk.storage.ChunkLoader;

public abstract class AbstractClientPlayer extends PlayerEntity {
	private NetworkPlayerInfo2 playerInfo;
	/**
	 * Creates and registers a texture under team only on the first request, so later calls return
	 * the cached one. Its address is a decoded format string filled with the name stripped of
	 * color codes, and the offline-UUID default skin is the fallback. The cast assumes that
	 * anything already registered under team is a FileTexture.
	 */
	public static FileTexture getOrCreateTeam(ResourceLocation2 team, String name) {
		TextureAtlas textureManager = GameClient.getInstance().getTextureManager();
		TextureObject textureObject;
		textureObject = textureManager.getTexture(team);
		if(textureObject == null) {
			textureObject = new FileTexture(null, String.format(ChunkLoader.e(StitchException.unscrambleXor("")), new Object[] {TimeText.stripColorCodes(name)}),
					DefaultSkinResolver.getLocation(getOfflineUUID(name)), new LegacySkinConverter());
			textureManager.loadTexture(team, textureObject);
		}
		return (FileTexture) textureObject;
	}
	public static ResourceLocation2 getLocation(String name) {
		return new ResourceLocation2(EntityAIBase.H(PlayerUsageSnooper.e("")) + TimeText.stripColorCodes(name));
	}

	public AbstractClientPlayer(World world, GameProfile playerProfile) {
		super(world, playerProfile);
	}

	public boolean canFly() {
		NetworkPlayerInfo2 playerInfo = this.getPlayerInfo();
		return playerInfo != null && playerInfo.hasSkin();
	}

	@Override
	public boolean isSpectator() {
		NetworkPlayerInfo2 info;
		return (info = GameClient.getInstance().getNetHandler()
				.getPlayerInfo(this.getGameProfile().getId())) != null
				&& info.getConnection() == ChatComponent.CONNECTED;
	}

	public boolean isOnBed() {
		NetworkPlayerInfo2 playerInfo = this.getPlayerInfo();
		return playerInfo != null;
	}

	public ResourceLocation2 getSkinLocation() {
		NetworkPlayerInfo2 playerInfo = this.getPlayerInfo();
		return playerInfo == null ? null : playerInfo.getCapeLocation();
	}

	public ResourceLocation2 getCapeLocation() {
		NetworkPlayerInfo2 playerInfo = this.getPlayerInfo();
		return playerInfo == null ? DefaultSkinResolver.getLocation(this.getUniqueId()) : playerInfo.getSkinLocation();
	}

	public String getDisplayNameString() {
		NetworkPlayerInfo2 playerInfo = this.getPlayerInfo();
		return playerInfo == null ? DefaultSkinResolver.getSkinName(this.getUniqueId())
				: playerInfo.getDisplayName();
	}

	protected NetworkPlayerInfo2 getPlayerInfo() {
		// Only a non-null result is cached, so while the net handler has no entry, every call
		// queries it again.
		if (this.playerInfo == null) {
			this.playerInfo = GameClient.getInstance().getNetHandler()
					.getPlayerInfo(this.getUniqueId());
		}

		return this.playerInfo;
	}

	public float getFovMultiplier() {
		float fov = 1.0f;
		if (this.abilities.flying) {
			fov *= 1.1f;
		}
		double walk = this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).getAttributeValue();
		// Averages the speed ratio with 1: an attribute of 0.13 over a walk speed of 0.1 gives
		// (1.3 + 1) / 2 = 1.15. A zero walk speed or a non-finite result falls back to 1.
		fov = (float) ((double) fov * ((double) (walk / (double) this.abilities.getWalkSpeed()) + 1.0d) / 2.0d);
		if (this.abilities.getWalkSpeed() == 0.0f || Float.isNaN(fov) || Float.isInfinite(fov)) {
			fov = 1.0f;
		}
		if (this.isUsingItem() && this.getItemInUse().getItem() == RegistryEntries.BOW) {
			// Draw progress is countdown / 20, squared below 1 and capped at 1: 10 ticks give 0.25
			// and a factor of 0.9625, while 20 or more ticks give the full 0.85.
			float drawProgress = (float) this.getItemUseCountdown() / 20.0f;
			drawProgress = drawProgress > 1.0f ? 1.0f : (drawProgress *= drawProgress);
			fov *= 1.0f - drawProgress * 0.15f;
		}
		return fov;
	}

}
