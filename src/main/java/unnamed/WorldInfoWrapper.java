/*
 * Presents another SessionSettings as read-only. Every getter overridden here returns the
 * delegate's value, and every setter overridden here is empty, so a write through the wrapper
 * changes nothing. A setVersion call like the one in WorldSaveHandler.writePlayerData, for
 * example, would have no effect. SessionSettings methods not overridden here act on the wrapper's
 * own inherited state, not on the delegate's.
 */
package unnamed;

public class WorldInfoWrapper extends SessionSettings {
	/**
	 * Source of every overridden getter; no setter in this class reaches it.
	 */
	private final SessionSettings delegate;

	public WorldInfoWrapper(SessionSettings delegate) {
		this.delegate = delegate;
	}

	@Override
	public long getCreatedAt() {
		return this.delegate.getCreatedAt();
	}

	@Override
	public long getEndTime() {
		return this.delegate.getEndTime();
	}

	@Override
	public int getVersion() {
		return this.delegate.getVersion();
	}

	/**
	 * Empty, so a version stamp written through the wrapper is dropped and getVersion keeps
	 * returning the delegate's value.
	 */
	@Override
	public void setVersion(int version) {
	}

	@Override
	public long getLastModified() {
		return this.delegate.getLastModified();
	}

	@Override
	public void setLastModified(long lastModified) {
	}

	@Override
	public BlockPos2 getDimensions() {
		return this.delegate.getDimensions();
	}

	/**
	 * Also a no-op, so getDimensions keeps reflecting the delegate.
	 */
	@Override
	public void readDimensions(BlockPos2 dimensions) {
	}

	@Override
	public int getWidth() {
		return this.delegate.getWidth();
	}

	@Override
	public void setWidth(int width) {
	}

	@Override
	public int getHeight() {
		return this.delegate.getHeight();
	}

	@Override
	public void setHeight(int height) {
	}

	/**
	 * baseTag is passed to the delegate as given, and the delegate's result is returned.
	 */
	@Override
	public CompoundTag copyNbt(CompoundTag baseTag) {
		return this.delegate.copyNbt(baseTag);
	}

	@Override
	public ConfigStore getInventory() {
		return this.delegate.getInventory();
	}

	@Override
	public CompoundTag toNbt() {
		return this.delegate.toNbt();
	}

	@Override
	public SpawnCategory getMode() {
		return this.delegate.getMode();
	}

	/**
	 * Empty, so a mode change such as add's HIDDEN to DEFAULT would not take effect on a wrapper.
	 */
	@Override
	public void setMode(SpawnCategory mode) {
	}

	@Override
	public boolean isSaved() {
		return this.delegate.isSaved();
	}

	@Override
	public void setLocked(boolean locked) {
	}

	@Override
	public CompoundTag getExtraData() {
		return this.delegate.getExtraData();
	}

	@Override
	public String getLabel() {
		return this.delegate.getLabel();
	}

	@Override
	public void setLabel(String level) {
	}

	@Override
	public int getLevel() {
		return this.delegate.getLevel();
	}

	@Override
	public void setLevel(int level) {
	}

	@Override
	public int getPing() {
		return this.delegate.getPing();
	}

	@Override
	public void setExperience(int experience) {
	}

	@Override
	public long getCreationTime() {
		return this.delegate.getCreationTime();
	}

	@Override
	public void setCreationTime(long creationTime) {
	}

	@Override
	public ChatComponent getKind() {
		return this.delegate.getKind();
	}

	@Override
	public boolean isLocked() {
		return this.delegate.isLocked();
	}

	@Override
	public boolean isEnabled() {
		return this.delegate.isEnabled();
	}

	@Override
	public void setEnabled(boolean enabled) {
	}

	@Override
	public int getRetries() {
		return this.delegate.getRetries();
	}

	@Override
	public void setRetries(int retries) {
	}

	@Override
	public boolean isVisible() {
		return this.delegate.isVisible();
	}

	@Override
	public void setVisible(boolean visible) {
	}

	@Override
	public long getLastSeen() {
		return this.delegate.getLastSeen();
	}

	@Override
	public boolean isActive() {
		return this.delegate.isActive();
	}

	@Override
	public void setPlayed(boolean played) {
	}

	@Override
	public boolean isPlayed() {
		return this.delegate.isPlayed();
	}

	@Override
	public void setPaused(boolean paused) {
	}

	@Override
	public boolean isPaused() {
		return this.delegate.isPaused();
	}

	@Override
	public void setCategory(GraphicsMode category) {
	}
}
