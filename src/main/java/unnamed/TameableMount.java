/*
 * Adds ownership, taming and a saddled flag to a breedable entity through two synced slots. Slot
 * 16 holds a flag byte, with value 1 for tamed and 4 for saddled. Slot 17 holds the owner's UUID
 * as a string, which getName returns. getOwner parses that string and looks the player up in the
 * world; passenger and team checks defer to the owner while saddled. Saving and loading move the
 * owner string and tamed flag through the compound tag.
 */
package unnamed;

import java.util.UUID;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.optifine.Mipmaps;
import net.minecraft.pathfinding.PathNavigate;

public abstract class TameableMount extends AbstractBreedable implements NamedHolder {
	protected AiGuardTask aiState;

	public TameableMount(World worldIn) {
		super(worldIn);
		aiState = new AiGuardTask(this);
		this.onConstructed();
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Slot 16 starts with no flags and slot 17 with an empty owner string, so getOwner returns
		// null until an owner is set.
		syncedData.register(16, Byte.valueOf((byte) 0));
		syncedData.register(17, "");
	}

	@Override
	public void handleStatusUpdate(byte id) {
		if (id == 7) {
			spawnTameParticles(true);
		} else if (id == 6) {
			spawnTameParticles(false);
		} else {
			super.handleStatusUpdate(id);
		}
	}

	@Override
	public void writeAdditional(CompoundTag tag) {
		super.writeAdditional(tag);
		if (getName() == null) {
			tag.putString(PathNavigate.e(TagParseException.xorDecodeOdd("")), "");
		} else {
			tag.putString(Mipmaps.e(WorldRenderer.e("")), getName());
		}
		tag.putBoolean(PathNavigate.e(TagParseException.xorDecodeOdd("")), isTamed());
	}

	@Override
	public void readAdditional(CompoundTag tag) {
		super.readAdditional(tag);
		String ownerId;
		// 8 is the string tag type. Without a string under this key, the owner is resolved through
		// UuidResolver from the string under the other key.
		if (tag.hasTagOfType(Mipmaps.e(WorldRenderer.e("")), 8)) {
			ownerId = tag.getString(PathNavigate.e(TagParseException.xorDecodeOdd("")));
		} else {
			ownerId = UuidResolver.resolveUuid(tag.getString(Mipmaps.e(WorldRenderer.e(""))));
		}

		// A non-empty owner also sets the saddled bit, so a loaded mount with an owner defers to
		// that owner.
		if (ownerId.length() > 0) {
			setOwnerUuid(ownerId);
			setSaddled(true);
		}

		String tamedKey = TagParseException.xorDecodeOdd("");
		aiState.setEnabled(tag.getBoolean(PathNavigate.e(WorldRenderer.e(""))));
		setTamed(tag.getBoolean(Mipmaps.e(tamedKey)));
	}

	protected void onConstructed() {
	}

	protected void spawnTameParticles(boolean success) {
		EnumParticleTypes particle = EnumParticleTypes.HEART;
		if (!success) {
			particle = EnumParticleTypes.SMOKE;
		}

		// Seven particles are placed within one width either side horizontally and from 0.5 above
		// posY up to that plus the height. Each gets a small Gaussian speed.
		for (int count = 0; count < 7; ++count) {
			double speedX = rand.nextGaussian() * 0.02D;
			double speedY = rand.nextGaussian() * 0.02D;
			double speedZ = rand.nextGaussian() * 0.02D;
			world.spawnParticle(particle,
					posX + (double) (rand.nextFloat() * width * 2.0F) - (double) width,
					posY + 0.5D + (double) (rand.nextFloat() * height), posZ + (double) (rand.nextFloat() * width * 2.0F) - (double) width,
					speedX, speedY, speedZ, new int[0]);
		}

	}

	public boolean isTamed() {
		return (syncedData.getByte(16) & 1) != 0;
	}

	public void setTamed(boolean tamed) {
		byte flags = syncedData.getByte(16);
		if (tamed) {
			syncedData.set(16, Byte.valueOf((byte) (flags | 1)));
		} else {
			// -2 clears only value 1: flags 5 with tamed false become 5 & -2 = 4, so the saddled
			// bit is kept.
			syncedData.set(16, Byte.valueOf((byte) (flags & -2)));
		}

	}

	@Override
	public void updateRiding(DamageSource source) {
		// Sends the combat tracker's death message only on the server, when the game rule read
		// here is on, the mount has a custom name and the owner is a ServerPlayer.
		if (!world.isRemote && world.getGameRules().getBoolean(Mipmaps.e(WorldRenderer.e(""))) && this.hasCustomName()
				&& this.getOwner() instanceof ServerPlayer) {
			((ServerPlayer) this.getOwner()).sendMessage(getCombatTracker().getDeathMessage());
		}

		super.updateRiding(source);
	}

	public boolean isOwner(EntityLivingBase2 entity) {
		return entity == this.getOwner();
	}

	public boolean canAttachPassenger(EntityLivingBase2 first, EntityLivingBase2 second) {
		return true;
	}

	public boolean isSaddled() {
		return (syncedData.getByte(16) & 4) != 0;
	}

	public void setSaddled(boolean saddled) {
		byte flags = this.syncedData.getByte(16);
		if (saddled) {
			this.syncedData.set(16, Byte.valueOf((byte) (flags | 4)));
		} else {
			this.syncedData.set(16, Byte.valueOf((byte) (flags & -5)));
		}

		// onConstructed runs after every saddle change. It does nothing here, but subclasses may
		// override it.
		this.onConstructed();
	}

	public AiGuardTask getAiState() {
		return this.aiState;
	}

	public EntityLivingBase2 getOwner() {
		try {
			// UUID.fromString throws IllegalArgumentException for the empty default or any
			// malformed string, and that is turned into null.
			UUID ownerUuid = UUID.fromString(this.getName());
			return ownerUuid == null ? null : this.world.getPlayerByUuid(ownerUuid);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public boolean isPassengerOf(EntityLivingBase2 entity) {
		// When saddled, the given entity matches if it is the owner or if the owner's own check
		// accepts it. Otherwise the superclass decides.
		if (this.isSaddled()) {
			EntityLivingBase2 owner = this.getOwner();
			if (entity == owner) {
				return true;
			}

			if (owner != null) {
				return owner.isPassengerOf(entity);
			}
		}

		return super.isPassengerOf(entity);
	}

	@Override
	public AbstractModelKey getTeam() {
		if (this.isSaddled()) {
			EntityLivingBase2 owner = getOwner();
			if (owner != null) {
				return owner.getTeam();
			}
		}

		return super.getTeam();
	}

	@Override
	public Entity2 getEntity() {
		return getOwner();
	}

	@Override
	public String getName() {
		return this.syncedData.getString(17);
	}

	public void setOwnerUuid(String ownerUuid) {
		this.syncedData.set(17, ownerUuid);
	}

	public AiGuardTask getSitGoal() { return this.getAiState(); }
}
