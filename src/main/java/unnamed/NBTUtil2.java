/*
 * Stores a GameProfile's name, id and properties in a compound tag and rebuilds a profile from
 * such a tag. writeProfile writes only the parts that are present. Properties go in a nested
 * compound with one list per property name, and each entry holds a value plus a signature when
 * there is one. readProfile reads the name and id back, returns null when both are empty, and
 * refills the properties from the same layout. Two static helpers undo XOR masking by walking a
 * string from its end with two alternating keys.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.UUID;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.util.TupleIntJsonSerializable;

/**
 * Writes a GameProfile to a compound tag and reads it back.
 */
public final class NBTUtil2
{
    /**
     * Starting from the last character, positions alternate between evenKey and oddKey, beginning
     * with evenKey. An empty string comes back empty.
     */
    public static String xorDecodeEven(final String encoded)
    {
        final char evenKey = (char)((4 << 4) ^ (1 << 1));
        final char oddKey = (char)(((3 ^ 5) << 4) ^ (4 << 1));

        final int length = encoded.length();
        final char[] resultChars = new char[length];

        int index = length - 1;

        while (index >= 0)
        {
            resultChars[index] = (char)(encoded.charAt(index) ^ evenKey);
            index--;

            if (index < 0)
            {
                break;
            }

            resultChars[index] = (char)(encoded.charAt(index) ^ oddKey);
            index--;
        }

        return new String(resultChars);
    }

    /**
     * Uses the same backward alternating walk as xorDecodeEven, with a different key pair.
     */
    public static String xorDecodeOdd(final String encoded)
    {
        final char evenKey = (char)((5 << 3) ^ (3 ^ 5));
        final char oddKey = (char)((4 << 4) ^ ((2 << 2) ^ 3));

        final int length = encoded.length();
        final char[] resultChars = new char[length];

        int index = length - 1;

        while (index >= 0)
        {
            resultChars[index] = (char)(encoded.charAt(index) ^ evenKey);
            index--;

            if (index < 0)
            {
                break;
            }

            resultChars[index] = (char)(encoded.charAt(index) ^ oddKey);
            index--;
        }

        return new String(resultChars);
    }

    /**
     * Fills and returns the tag it was given, so the caller can keep using the same object. The
     * profile must be non-null because it is dereferenced at once.
     */
    public static CompoundTag writeProfile(final CompoundTag nbt, final GameProfile profile)
    {
        // An empty name, as judged by TimeText.isEmpty, is left out rather than written as an
        // empty string.
        if (!TimeText.isEmpty(profile.getName()))
        {
            nbt.putString(TupleIntJsonSerializable.e(TextMask.unmask("")), profile.getName());
        }

        if (profile.getId() != null)
        {
            // The UUID is stored in its standard string form, which readProfile parses back with
            // UUID.fromString.
            nbt.putString(ChunkCompileTaskGenerator.H(TextCipher.decode("")), profile.getId().toString());
        }

        if (!profile.getProperties().isEmpty())
        {
            // Each property name maps to a list because the profile's property map can hold
            // several properties under one name.
            final CompoundTag propertiesRoot = new CompoundTag();
            final Iterator<String> keys = profile.getProperties().keySet().iterator();

            while (keys.hasNext())
            {
                final String propertyName = keys.next();
                final ListTag propertyList = new ListTag();
                final Iterator<Property> values = profile.getProperties().get(propertyName).iterator();

                while (values.hasNext())
                {
                    final Property property = values.next();
                    final CompoundTag propertyEntry = new CompoundTag();

                    propertyEntry.putString(TupleIntJsonSerializable.e(TextMask.unmask("")), property.getValue());

                    if (property.hasSignature())
                    {
                        // A signature is written only when present. readProfile uses the presence
                        // of that tag to choose between the signed and unsigned Property
                        // constructors.
                        propertyEntry.putString(ChunkCompileTaskGenerator.H(TextCipher.decode("")), property.getSignature());
                    }

                    propertyList.add(propertyEntry);
                }

                propertiesRoot.put(propertyName, propertyList);
            }

            nbt.put(TupleIntJsonSerializable.e(TextMask.unmask("")), propertiesRoot);
        }

        return nbt;
    }

    /**
     * Returns null when neither name nor id is found. Otherwise it returns a profile whose UUID is
     * null if the id string is missing or malformed.
     */
    public static GameProfile readProfile(final CompoundTag nbt)
    {
        String name = null;
        String id = null;

        // The type check guards the getString that follows, so a key holding some other tag type
        // is treated as absent.
        if (nbt.hasTagOfType(ChunkCompileTaskGenerator.H(TextCipher.decode("")), 8))
        {
            name = nbt.getString(TupleIntJsonSerializable.e(TextMask.unmask("")));
        }

        if (nbt.hasTagOfType(ChunkCompileTaskGenerator.H(TextCipher.decode("")), 8))
        {
            id = nbt.getString(TupleIntJsonSerializable.e(TextMask.unmask("")));
        }

        if (TimeText.isEmpty(name) && TimeText.isEmpty(id))
        {
            return null;
        }

        UUID uuid;

        // UUID.fromString throws on a null or malformed id. Catching Throwable turns that into a
        // profile without a UUID instead of a failed read.
        try
        {
            uuid = UUID.fromString(id);
        }
        catch (Throwable ignored)
        {
            uuid = null;
        }

        final GameProfile profile = new GameProfile(uuid, name);

        if (nbt.hasTagOfType(ChunkCompileTaskGenerator.H(TextCipher.decode("")), 10))
        {
            final CompoundTag propertiesRoot = nbt.getCompound(TupleIntJsonSerializable.e(TextMask.unmask("")));

            final Iterator<String> names = propertiesRoot.keySet().iterator();

            while (names.hasNext())
            {
                final String propertyName = names.next();
                // Each compound in the list adds one more Property under the same name, so several
                // entries for one name are all kept.
                final ListTag propertyList = propertiesRoot.getList(propertyName, 10);

                for (int i = 0; i < propertyList.size(); ++i)
                {
                    final CompoundTag propertyEntry = propertyList.getCompound(i);
                    final String value = propertyEntry.getString(ChunkCompileTaskGenerator.H(TextCipher.decode("")));

                    // If a signature is present, the property is created with the signed
                    // constructor; otherwise it is created unsigned.
                    if (propertyEntry.hasTagOfType(TupleIntJsonSerializable.e(TextMask.unmask("")), 8))
                    {
                        final String signature = propertyEntry.getString(ChunkCompileTaskGenerator.H(TextCipher.decode("")));
                        profile.getProperties().put(propertyName, new Property(propertyName, value, signature));
                    }
                    else
                    {
                        profile.getProperties().put(propertyName, new Property(propertyName, value));
                    }
                }
            }
        }

        return profile;
    }
}
