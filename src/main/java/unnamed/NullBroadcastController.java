/*
 * Implements BroadcastApi with no effect: every action is empty, and every query returns a fixed
 * value (false, null, 0, an empty server array or ERROR status). The only state is the Throwable
 * given to the constructor, which getFailure returns.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

public class NullBroadcastController implements BroadcastApi {

	
	private final Throwable failure;
	
	public Throwable getFailure() {
		return this.failure;
	}
	
	public NullBroadcastController(Throwable throwable) {
		this.failure = throwable;
	}
	@Override
	public void reset() {

	}

	@Override
	public void setMuted(boolean muted) {

	}

	@Override
	public void stopAll() {

	}

	@Override
	public BandwidthTest getBandwidthTest() {
		// Callers get null here, never a test, so they must check before using the result.
		return null;
	}

	@Override
	public ChatUserInfo getUserInfo(String name) {
		return null;
	}

	@Override
	public void connect() {

	}

	@Override
	public void disconnect() {

	}

	@Override
	public boolean isBroadcasting() {
		return false;
	}

	@Override
	public void reportStats(PropertyBag properties, long first, long second) {

	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public boolean isTestRunning() {
		return false;
	}

	@Override
	public ConnectionStatus getStatus() {
		// Always ERROR, whatever was called before.
		return ConnectionStatus.ERROR;
	}

	@Override
	public void start() {

	}

	@Override
	public void prepare() {

	}

	@Override
	public void stopBroadcast() {

	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void tick() {

	}

	@Override
	public boolean isPaused() {
		return false;
	}

	@Override
	public boolean isRecording() {
		return false;
	}

	@Override
	public void flush() {

	}

	@Override
	public String getChannelName() {
		return null;
	}

	@Override
	public boolean isOnline() {
		return false;
	}

	@Override
	public void clearError() {

	}

	@Override
	public void onEvent(PropertyBag properties, long value) {

	}

	@Override
	public ErrorCode getLastError() {
		// No error code is kept, so this is null even though getStatus reports ERROR.
		return null;
	}

	@Override
	public void setStreamKey(String streamKey) {

	}

	@Override
	public IngestServer[] getServers() {
		// An empty array rather than null, so callers can loop over it without a check.
		return new IngestServer[0];
	}

	@Override
	public boolean isStopped() {
		return false;
	}

	@Override
	public int getRetryCount() {
		return 0;
	}

	@Override
	public boolean isAuthorized() {
		return false;
	}

}
