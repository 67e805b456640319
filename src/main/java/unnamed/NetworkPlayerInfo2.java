/*
 * Holds one player's list entry: a fixed profile, plus mutable latency, score, timestamps,
 * response time and a team component. Skin and cape textures are fetched lazily. The first
 * getSkinLocation or getCapeLocation call that finds no texture starts one request through the
 * client's skin manager. SkinCallback later writes skinLocation, capeLocation and skinModel back
 * into this object, which is why those fields are package-private. The last three methods delegate
 * to the profile, connection and team accessors.
 */
package unnamed;

import com.google.common.base.Objects;
import com.mojang.authlib.GameProfile;

public class NetworkPlayerInfo2
{
    private final GameProfile profile;
    private ChatComponent connection;
    private int gameType;
    private int score;
    private Component team;
    private long latency;
    private long lastUpdate;
    private long joinTime;
    /**
     * Set by SkinCallback. Null means the skin is not loaded yet, which hasSkin reports.
     */
    ResourceLocation2 skinLocation;
    ResourceLocation2 capeLocation;
    /**
     * Set once under this object's lock and never cleared, so each instance issues at most one
     * texture request.
     */
    private boolean texturesLoading = false;
    private int responseTime = 0;
    /**
     * Stays null until the skin loads. SkinCallback then sets it from the metadata, or to a
     * fallback name.
     */
    String skinModel;

    public long getLatency()
    {
        return this.latency;
    }

    public void setResponseTime(int respTime)
    {
        this.responseTime = respTime;
    }

    public int getResponseTime()
    {
        return this.responseTime;
    }

    public ScoreObjective2 getPlayerEntity()
    {
        // Looks up the scoreboard entry keyed by the profile name. It needs the client's world to
        // be non-null and may return null when nothing matches.
        ScoreObjective2 entityplayer = GameClient.getInstance().world.getScoreboard().getPlayerTeam(this.getProfile().getName());
        return entityplayer;
    }

    public void setJoinTime(long joinTime)
    {
        this.joinTime = joinTime;
    }

    public long getJoinTime()
    {
        return this.joinTime;
    }

    public NetworkPlayerInfo2(GameProfile profile)
    {
        this.profile = profile;
    }

    public NetworkPlayerInfo2(PlayerListEntry entry)
    {
        this.profile = entry.getProfile();
        this.connection = entry.getGameMode();
        this.gameType = entry.getPing();
    }

    protected void setGameType(int gameType)
    {
        this.gameType = gameType;
    }

    protected void setConnection(ChatComponent connection)
    {
        this.connection = connection;
    }

    public int getGameType()
    {
        return this.gameType;
    }

    public int getScore()
    {
        return this.score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public GameProfile getProfile()
    {
        return this.profile;
    }

    public ChatComponent getConnection()
    {
        return this.connection;
    }

    public long getLastUpdate()
    {
        return this.lastUpdate;
    }

    public void setLastUpdate(long value)
    {
        this.lastUpdate = value;
    }

    public boolean hasSkin()
    {
        return this.skinLocation != null;
    }

    public ResourceLocation2 getSkinLocation()
    {
        // Starts the one-time asynchronous load. This call still returns the default below until
        // the callback has run.
        if (this.skinLocation == null)
        {
            this.loadTextures();
        }

        // Returns the loaded skin when there is one, otherwise a default derived from the profile
        // id.
        return (ResourceLocation2)Objects.firstNonNull(this.skinLocation, DefaultSkinResolver.getLocation(this.profile.getId()));
    }

    public ResourceLocation2 getCapeLocation()
    {
        if (this.capeLocation == null)
        {
            this.loadTextures();
        }

        // Unlike the skin there is no fallback, so this stays null until a cape loads.
        return this.capeLocation;
    }

    public String getDisplayName()
    {
        if (this.skinModel == null)
        {
            return DefaultSkinResolver.getSkinName(this.profile.getId());
        }
        else
        {
            return this.skinModel;
        }
    }

    protected void loadTextures()
    {
        // Synchronizing makes the check-and-set atomic, so concurrent callers cannot start two
        // requests.
        synchronized (this)
        {
            if (!this.texturesLoading)
            {
                this.texturesLoading = true;
                GameClient.getInstance().getSkinManager().loadProfileTextures(this.profile, new SkinCallback(this), true);
            }
        }
    }

    public void setTeam(Component team)
    {
        this.team = team;
    }

    public Component getTeam()
    {
        return this.team;
    }
    
    public void setLatency(long latency)
    {
        this.latency = latency;
    }
    
    // XORs the characters from the last one backwards, alternating between two keys
    public static String decodeXor(String input)
    {
        final int key = (3 ^ 5) << 4 ^ 5;
        final int length = input.length();
        final char[] decoded = new char[length];
        final int keyA = 5 << 4 ^ (3 << 2 ^ 1);
        final int keyB = (3 ^ 5) << 3 ^ 5;

        // Index length-1 takes keyB, the next one down takes keyA, and so on. With length 3,
        // indices 2 and 0 use keyB and index 1 uses keyA. Empty input skips the loop and returns
        // an empty string.
        int i = length - 1;

        while (i >= 0)
        {
            final int idxA = i--;
            final char ch = input.charAt(idxA);
            decoded[idxA] = (char) (ch ^ keyB);

            if (i < 0)
            {
                break;
            }

            final int idxB = i--;
            final char ch2 = input.charAt(idxB);
            decoded[idxB] = (char) (ch2 ^ keyA);
        }

        return new String(decoded);
    }

    // XORs the characters from the last one backwards, alternating between two keys
    public static String decodeReversedXor(final String input)
    {
        final int key = 5 << 4 ^ (2 << 2 ^ 1);
        final int length = input.length();
        final char[] decoded = new char[length];
        final int keyA = 4 << 4 ^ 3;
        final int keyB = (3 ^ 5) << 3 ^ 1;

        // This is the same backward alternation as decodeXor with different keys. An odd-length
        // input ends on keyB at index 0.
        int i = length - 1;

        while (i >= 0)
        {
            final int idxA = i--;
            final char ch = input.charAt(idxA);
            decoded[idxA] = (char) (ch ^ keyB);

            if (i < 0)
            {
                break;
            }

            final int idxB = i--;
            final char ch2 = input.charAt(idxB);
            decoded[idxB] = (char) (ch2 ^ keyA);
        }

        return new String(decoded);
    }

    // the names the client handler uses for these
    public GameProfile getGameProfile()
    {
        return this.getProfile();
    }

    public void setGameMode(ChatComponent gameMode)
    {
        this.setConnection(gameMode);
    }

    public void setDisplayName(Component displayName)
    {
        this.setTeam(displayName);
    }
}
