/*
 * Holds a skull's type, rotation and optional player profile, saves them to NBT, and sends the
 * same NBT to clients in an update packet. Type 3 is the only type whose profile is read back;
 * setProfile forces it and setSkullType clears the profile. Profiles known only by name are
 * completed through fillProfile, which asks the running server to look the name up.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.pelroza.client.dev.utils.Timer;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import net.minecraft.client.util.JsonException;
import net.minecraft.server.MinecraftServer;

public class SkullTileEntity extends BlockEntity {

    private int skullType;
    /**
     * Saved as one byte and read back signed, so 200 is stored and reloads as -56.
     */
    private int rotation;
    /** The player's GameProfile. */
    private GameProfile profile = null;

    /**
     * Swaps in the completed profile and then calls addToWorld; used by setProfile and when NBT
     * gives only a name.
     */
    private void refreshProfile() {
        this.profile = fillProfile(this.profile);
        this.addToWorld();
    }

    public int getRotation() {
        return this.rotation;
    }

    /**
     * For type 3 a compound profile tag (type 10) wins. Otherwise a string tag (type 8), whose
     * value TimeText.isEmpty reports as not empty, becomes a GameProfile with a null id and is
     * completed.
     */
    @Override
    public void readFromNBT(CompoundTag compound) {
        String string1=JsonException.e("");
        String string=StringKeyLookup.decodeStringReversed("");
        super.readFromNBT(compound);
        this.skullType = compound.getByte(Timer.xorStringA(string));
        this.rotation = compound.getByte(NbtKeyLookup.decodeString(string1));

        if (this.skullType == 3) {
            String string2;
            if (compound.hasTagOfType(Timer.xorStringA(JsonException.e("")), 10)) {
                this.profile = NBTUtil2.readProfile(compound.getCompound(NbtKeyLookup.decodeString(StringKeyLookup.decodeStringReversed(""))));
            } else if (compound.hasTagOfType(Timer.xorStringA(JsonException.e("")), 8) && !TimeText.isEmpty(string2 = compound.getString(NbtKeyLookup.decodeString(StringKeyLookup.decodeStringReversed(""))))) {
                this.profile = new GameProfile(null, string2);
                this.refreshProfile();
            }
        }
    }

    public int getSkullType() {
        return this.skullType;
    }

    /**
     * Returns the input unchanged when it is null, its name is reported empty, it is already
     * complete with a certain property, no server is running, or the name is not found. Otherwise
     * it returns the looked-up profile, filling its properties first when a property lookup on it
     * finds none.
     */
    public static GameProfile fillProfile(GameProfile input) {
        if (input != null && !TimeText.isEmpty(input.getName())) {
            if (input.isComplete() && input.getProperties().containsKey(Timer.xorStringA(JsonException.e("")))) {
                return input;
            } else {
                if (MinecraftServer.M() == null) {
                    return input;
                }
                GameProfile gameprofile;
                if ((gameprofile = MinecraftServer.M().aD().getProfileByName(input.getName())) == null) {
                    return input;
                } else {
                    if (Iterables.getFirst(gameprofile.getProperties().get(NbtKeyLookup.decodeString(StringKeyLookup.decodeStringReversed(""))), (Property)null) == null) {
                        gameprofile = MinecraftServer.M().aB().fillProfileProperties(gameprofile, true);
                    }

                    return gameprofile;
                }
            }
        } else {
            return input;
        }
    }

    /**
     * Builds the packet that carries this skull's saved data.
     */
    @Override
    public Packet2 getUpdatePacket() {
        CompoundTag nbttagcompound = new CompoundTag();
        this.writeToNBT(nbttagcompound);
        return new S35PacketUpdateTileEntity(this.pos, 4, nbttagcompound);
    }

    public GameProfile getPlayerProfile() {
        return this.profile;
    }

    @Override
    public void writeToNBT(CompoundTag compound) {
        CompoundTag nbttagcompound;
        super.writeToNBT(compound);
        compound.putByte(NbtKeyLookup.decodeString(JsonException.e("")), (byte)(this.skullType & 255));
        compound.putByte(Timer.xorStringA(StringKeyLookup.decodeStringReversed("")), (byte)(this.rotation & 255));

        if (this.profile != null) {
            nbttagcompound = new CompoundTag();
            NBTUtil2.writeProfile(nbttagcompound, this.profile);
            compound.put(NbtKeyLookup.decodeString(JsonException.e("")), nbttagcompound);
        }
    }

    /**
     * Forces type 3 so the profile is read back on load.
     */
    public void setProfile(GameProfile profileIn) {
        this.skullType = 3;
        this.profile = profileIn;
        this.refreshProfile();
    }

    public void setRotation(int rotationIn) {
        this.rotation = rotationIn;
    }

    /**
     * Dropping the profile means writeToNBT saves none for the new type.
     */
    public void setSkullType(int type) {
        this.skullType = type;
        this.profile = null;
    }

    public GameProfile getProfile() { return this.getPlayerProfile(); }
}
