/*
 * Keeps two-way registries between structure start classes, component classes and their string
 * names, so saved structures can be rebuilt from tag data. getStructureStart and
 * getStructureComponent read a name from a tag, create the matching class through its no-argument
 * constructor and let the new object read the rest of the tag; the name getters give the reverse
 * lookup. The static initializer registers six start classes and then calls six piece registries.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.client.stream.IngestServerTester;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StructureMapper
{
    private static Map startClassToName;
    private static final Logger LOGGER = LogManager.getLogger();
    private static Map startNameToClass = Maps.newHashMap();
    static Map componentNameToClass;
    static Map componentClassToName;

    public static StructureComponent2 getStructureComponent(CompoundTag nbttagcompound_, World world_)
    {
        StructureComponent2 structurecomponent_ = null;

        try
        {
            Class class_;

            // An unknown name leaves the result null; an exception from newInstance, such as a
            // class without an accessible no-argument constructor, is logged with its stack trace
            // and also leaves it null.
            if ((class_ = (Class)componentNameToClass.get(nbttagcompound_.getString(""))) != null)
            {
                structurecomponent_ = (StructureComponent2)class_.newInstance();
            }
        }
        catch (Exception exception)
        {
            LOGGER.warn(new StringBuilder(IngestServerTester.H(XorText.decodeXorB(""))).append(nbttagcompound_.getString("")).toString());
            exception.printStackTrace();
        }

        if (structurecomponent_ != null)
        {
            // Reading from the tag runs only on a created object; otherwise a second warning is
            // logged, so a failed instantiation logs two warnings, and the caller gets null.
            structurecomponent_.readFromNBT(world_, nbttagcompound_);
        }
        else
        {
            LOGGER.warn(new StringBuilder(NameDecoder.decode(StringDecoderException.decode(""))).append(nbttagcompound_.getString("")).toString());
        }

        return structurecomponent_;
    }

    /**
     * Register a bi-directional mapping between a structure START class and a
     * String.
     */
    static void registerStart(Class class_, String string_)
    {
        // A repeated name or class overwrites the earlier entry in that direction only, so the two
        // maps can disagree after a duplicate.
        startNameToClass.put(string_, class_);
        startClassToName.put(class_, string_);
    }

    /**
     * Register a bi-directional mapping between a structure component class and a
     * String.
     */
    static void registerComponent(Class class_, String string_)
    {
        componentNameToClass.put(string_, class_);
        componentClassToName.put(class_, string_);
    }

    public static StructureStart2 getStructureStart(CompoundTag nbttagcompound_, World world_)
    {
        StructureStart2 structurestart_ = null;

        try
        {
            Class class_;

            if ((class_ = (Class)startNameToClass.get(nbttagcompound_.getString(""))) != null)
            {
                structurestart_ = (StructureStart2)class_.newInstance();
            }
        }
        catch (Exception exception)
        {
            LOGGER.warn(new StringBuilder(IngestServerTester.H(XorText.decodeXorB(""))).append(nbttagcompound_.getString("")).toString());
            exception.printStackTrace();
        }

        if (structurestart_ != null)
        {
            // Same flow as getStructureComponent; StructureGenerator's loader drops a null result.
            structurestart_.readFromNbt(world_, nbttagcompound_);
        }
        else
        {
            LOGGER.warn(new StringBuilder(NameDecoder.decode(StringDecoderException.decode(""))).append(nbttagcompound_.getString("")).toString());
        }

        return structurestart_;
    }

    public static String getStructureStartName(StructureStart2 structurestart_)
    {
        // Returns null for an unregistered class; only the exact runtime class is looked up, not
        // its superclasses.
        return (String)startClassToName.get(structurestart_.getClass());
    }

    public static String getStructureComponentName(StructureComponent2 structurecomponent_)
    {
        return (String)componentClassToName.get(structurecomponent_.getClass());
    }

    static
    {
        // These three maps must exist before the register calls below; startNameToClass is already
        // created by its field initializer, which runs earlier in textual order.
        startClassToName = Maps.newHashMap();
        componentNameToClass = Maps.newHashMap();
        componentClassToName = Maps.newHashMap();
        registerStart(BranchingStart.class, IngestServerTester.H(XorText.decodeXorB("")));
        registerStart(VillageStart4.class, NameDecoder.decode(StringDecoderException.decode("")));
        registerStart(RoomAssemblyStart.class, IngestServerTester.H(XorText.decodeXorB("")));
        registerStart(VillageStart3.class, NameDecoder.decode(StringDecoderException.decode("")));
        registerStart(VillageStart2.class, IngestServerTester.H(XorText.decodeXorB("")));
        registerStart(VillageStart.class, NameDecoder.decode(StringDecoderException.decode("")));
        // Piece registries run after the start classes are registered and after all four maps
        // exist.
        MineshaftPieces.registerPieces();
        VillagePieces2.registerPieces();
        PieceRegistry.registerPieceTypes();
        VillagePieces.registerPieceClasses();
        XorText.registerStructurePieces();
        PieceRegistry2.registerPieceTypes();
    }
}
