/*
 * Performs one-time start-up. init is guarded by a static flag, so later calls return at once.
 * When debug logging is enabled, it wraps both standard streams in LoggingPrintStream. It then
 * initialises blocks, fire and items and the object registry, and finally maps items to dispenser
 * behaviours in BlockHopper.TILE_FACTORY. The real System.out is saved in a static before any
 * redirection, so print keeps writing to the console after setOut.
 */
package unnamed;

import java.io.PrintStream;

import net.minecraft.block.state.pattern.BlockPattern;
import net.minecraft.client.gui.ChatLine;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Bootstrap2
{
    /**
     * Assigned in the static block, before redirectStreams can ever run, so it always holds the
     * unwrapped console stream.
     */
    private static final PrintStream stdout;
    private static final Logger LOGGER;
    private static boolean initialized;

    static {
        initialized = false;
        stdout = System.out;
        LOGGER = LogManager.getLogger();
    }

    private static void redirectStreams() {
        // The err wrapper wraps whatever System.err is at call time, while the out wrapper wraps
        // the saved stdout rather than the current System.out.
        System.setErr(new LoggingPrintStream(PageView.decodeA(BlockPattern.H("")), System.err));
        System.setOut(new LoggingPrintStream(GeneratorSettings.decodeReversed(ChatLine.H("")), stdout));
    }

    public static boolean isInitialized() {
        return Bootstrap2.initialized;
    }

    public static void print(final String message) {
        Bootstrap2.stdout.println(message);
    }

    /**
     * Each register call pairs one registry entry or block item with one behaviour instance. A
     * single BottleDispenseBehavior object serves both lavaBucket and waterBucket, so anything it
     * holds is shared between those two items.
     */
    static void registerDispenserBehaviors() {
        BlockHopper.TILE_FACTORY.register(RegistryEntries.arrow, new ArrowDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.egg, new SnowballDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.snowball, new EggDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.experienceBottle, new ExperienceBottleDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.potion, new SpawnEggDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.spawnEgg, new EnderPearlDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.fireworks, new FireballDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.fireCharge, new FireChargeDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.boat, new WitherSkullDispenseBehavior());
        final BottleDispenseBehavior moveToBlockAndSendChat = new BottleDispenseBehavior();
        BlockHopper.TILE_FACTORY.register(RegistryEntries.lavaBucket, moveToBlockAndSendChat);
        BlockHopper.TILE_FACTORY.register(RegistryEntries.waterBucket, moveToBlockAndSendChat);
        BlockHopper.TILE_FACTORY.register(RegistryEntries.bucket, new FarmlandDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.flintAndSteel, new SignDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.dye, new TillDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(Block2.getBlock(Blocks2.tnt), new TntDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(RegistryEntries.skull, new SkullDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(Block2.getBlock(Blocks2.pumpkin), new ShearsDispenseBehavior());
        BlockHopper.TILE_FACTORY.register(Block2.getBlock(Blocks2.commandBlock), new BoneMealDispenseBehavior());
    }

    public static void init() {
        if (Bootstrap2.initialized) {
            return;
        }
        // The flag is set before the initialisers run, so a re-entrant call made during them
        // returns early instead of repeating the work.
        Bootstrap2.initialized = true;
        if (Bootstrap2.LOGGER.isDebugEnabled()) {
            redirectStreams();
        }
        Block3.initBlocks();
        FireBlock.init();
        Block2.registerItems();
        ObjectRegistry.init();
        registerDispenserBehaviors();
    }
}
