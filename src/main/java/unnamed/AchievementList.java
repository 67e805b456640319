/*
 * Builds the static achievement tree: each field creates an Achievement with a grid position, an
 * icon and a parent, and most of them chain registerAchievement so the instance lands in
 * allAchievements. Static initializers run top to bottom, so every parent field sits above its
 * children. Each constructor call also updates the four bound fields as a side effect. Later
 * fields only alias earlier instances under other names. initialize and H do nothing beyond
 * triggering class initialization, which is what runs all the definitions.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.shader.Framebuffer;
import net.minecraft.network.ServerStatusResponse;

public class AchievementList
{
	/**
	 * Widened by the Achievement constructor for every instance created, registered or not. After
	 * the definitions below, columns span -4 to 9 and rows span -5 to 13.
	 */
	public static int minColumn;
	public static int maxColumn;
	public static int minRow;
	public static int maxRow;
	/**
	 * Appended to by Achievement.registerAchievement in declaration order; the alias fields below
	 * add nothing to it. The field is public and non-final, so other code can add to it or replace
	 * it.
	 */
	public static List<Achievement> allAchievements = Lists.newArrayList();

	/**
	 * Root of the tree, with a null parent; getIndependent sets the inherited shown flag before
	 * registration.
	 */
	public static Achievement openInventory = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null)).getIndependent().registerAchievement();
	/**
	 * A child must stay below its parent in this list, because the parent field has to be
	 * initialized before it is passed in.
	 */
	public static Achievement mineWood = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 2, 1, Blocks2.mineWoodIcon, openInventory)).registerAchievement();
	/**
	 * Row -1 here lowers minRow from 0 to -1, the first negative bound.
	 */
	public static Achievement buildWorkBench = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 4, -1, Blocks2.buildWorkBenchIcon, mineWood)).registerAchievement();
	public static Achievement buildPickaxe = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 4, 2, RegistryEntries.buildPickaxeIcon, buildWorkBench)).registerAchievement();
	public static Achievement buildFurnace = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 3, 4, Blocks2.buildFurnaceIcon, buildPickaxe)).registerAchievement();
	public static Achievement acquireIron = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 1, 4, RegistryEntries.acquireIronIcon, buildFurnace)).registerAchievement();
	public static Achievement buildHoe = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 2, -3, RegistryEntries.buildHoeIcon, buildWorkBench)).registerAchievement();
	public static Achievement makeBread = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), -1, -3, RegistryEntries.makeBreadIcon, buildHoe).registerAchievement();
	/**
	 * Row -5 sets the final minRow.
	 */
	public static Achievement bakeCake = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, -5, RegistryEntries.bakeCakeIcon, buildHoe).registerAchievement();
	public static Achievement buildBetterPickaxe = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 6, 2, RegistryEntries.buildBetterPickaxeIcon, buildPickaxe).registerAchievement();
	public static Achievement cookFish = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 2, 6, RegistryEntries.cookFishIcon, buildFurnace).registerAchievement();
	/**
	 * setSpecial runs before registerAchievement in the chain, so the flag is already set when the
	 * instance is registered; both calls return the same object.
	 */
	public static Achievement onARail = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 2, 3, Blocks2.onARailIcon, acquireIron)).setSpecial().registerAchievement();
	public static Achievement buildSword = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 6, -1, RegistryEntries.buildSwordIcon, buildWorkBench).registerAchievement();
	public static Achievement killEnemy = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 8, -1, RegistryEntries.killEnemyIcon, buildSword).registerAchievement();
	public static Achievement killCow = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 7, -3, RegistryEntries.killCowIcon, buildSword).registerAchievement();
	/**
	 * Column 9 is the largest in the tree, so maxColumn stays 9 from this line on.
	 */
	public static Achievement flyPig = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 9, -3, RegistryEntries.flyPigIcon, killCow)).setSpecial().registerAchievement();
	public static Achievement snipeSkeleton = (new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 7, 0, RegistryEntries.snipeSkeletonIcon, killEnemy)).setSpecial().registerAchievement();
	public static Achievement diamonds = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), -1, 5, Blocks2.diamondsIcon, acquireIron).registerAchievement();
	public static Achievement enchantments = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), -1, 2, RegistryEntries.enchantmentsIcon, diamonds).registerAchievement();
	public static Achievement overkill = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), "", -1, 7, Blocks2.overkillIcon, diamonds).registerAchievement();
	/**
	 * Column -4 sets the final minColumn.
	 */
	public static Achievement bookcase = new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), -4, 8, RegistryEntries.bookcaseIcon, overkill).setSpecial().registerAchievement();
	public static Achievement potions = new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 0, 9, RegistryEntries.potionsIcon, overkill).registerAchievement();
	public static Achievement theEnd = new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 2, 8, RegistryEntries.theEndIcon, potions).registerAchievement();
	/**
	 * Parent of both ghast and achievementAt4_8 below.
	 */
	public static Achievement theEnd2 = (new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 3, 10, RegistryEntries.theEnd2Icon, potions)).setSpecial().registerAchievement();
	/**
	 * Row 13 sets the final maxRow.
	 */
	public static Achievement ghast = (new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 4, 13, Blocks2.ghastIcon, theEnd2)).setSpecial().registerAchievement();
	public static Achievement blazeRod = (new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), -4, 4, Blocks2.blazeRodIcon, diamonds)).registerAchievement();
	public static Achievement setSpawn = (new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), -4, 1, RegistryEntries.setSpawnIcon, blazeRod)).setSpecial().registerAchievement();
	public static Achievement possible = new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), -3, 6, Blocks2.possibleIcon, blazeRod).registerAchievement();
	public static Achievement blazeCostume = new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 7, -5, RegistryEntries.blazeCostumeIcon, killCow).registerAchievement();
	public static Achievement battleAxe = (new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 7, 12, new ItemStack2(RegistryEntries.battleAxeIcon, 1, 1), ghast)).registerAchievement();
	public static Achievement talkToSanta = new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 7, 10, RegistryEntries.talkToSantaIcon, battleAxe).registerAchievement();
	public static Achievement presentFromSanta = new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 7, 8, Blocks2.presentFromSantaIcon, talkToSanta).setSpecial().registerAchievement();
	/**
	 * setHandlerClass is overridden in Achievement to return Achievement, which is what lets
	 * setSpecial follow it in one chain.
	 */
	public static Achievement achievementAt4_8 = (new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 4, 8, RegistryEntries.achievementAt4_8Icon, theEnd2)).setHandlerClass(JsonStringSet.class).setSpecial().registerAchievement();
	public static Achievement achievementAt6_4 = (new Achievement(AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), ServerStatusResponse.e(Framebuffer.H("")), 6, 4, RegistryEntries.achievementAt6_4Icon, buildBetterPickaxe)).setSpecial().registerAchievement();
	/**
	 * From here to OPEN_INVENTORY, each field is another reference to an instance defined above,
	 * and each name matches the target's constructor column and row; for example,
	 * achievementAt0_Neg5 refers to bakeCake, built at column 0, row -5. Reassigning one of these
	 * fields changes neither the original field nor allAchievements.
	 */
	public static Achievement achievementAt0_0 = openInventory;
	public static Achievement achievementAt0_Neg5 = bakeCake;
	public static Achievement achievementAt1_4 = acquireIron;
	public static Achievement achievementAt2_6 = cookFish;
	public static Achievement achievementAt2_8 = theEnd;
	public static Achievement achievementAt2_Neg3 = buildHoe;
	public static Achievement achievementAt3_4 = buildFurnace;
	public static Achievement achievementAt4_2 = buildPickaxe;
	public static Achievement achievementAt4_Neg1 = buildWorkBench;
	public static Achievement achievementAt6_2 = buildBetterPickaxe;
	public static Achievement achievementAt6_Neg1 = buildSword;
	public static Achievement achievementAt7_0 = snipeSkeleton;
	public static Achievement achievementAt7_Neg5 = blazeCostume;
	public static Achievement achievementAt9_Neg3 = flyPig;
	public static Achievement achievementAtNeg1_2 = enchantments;
	public static Achievement achievementAtNeg1_Neg3 = makeBread;
	public static Achievement achievementAtNeg3_6 = possible;
	public static Achievement achievementAtNeg4_4 = blazeRod;
	public static Achievement achievementAtNeg4_8 = bookcase;
	public static Achievement OPEN_INVENTORY = openInventory;

	/**
	 * Has no body; calling it forces this class's static initialization, if it has not happened
	 * yet, which builds and registers every definition above.
	 */
	public static void initialize()
	{
	}

	// the biome explorer: the one achievement whose progress is a set of names (JsonStringSet)
	public static Achievement EXPLORE_ALL_BIOMES = achievementAt4_8;
	// entries the player code triggers (portal, the End, leaving the End, the wither spawned and killed, a full beacon, a long ride)
	public static Achievement PORTAL = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null);
	/**
	 * This group is constructed without registerAchievement, so this class never adds these
	 * instances to allAchievements or registers them. Each sits at (0, 0) with no parent, which
	 * leaves the bounds unchanged because they already include 0.
	 */
	public static Achievement ENTER_END = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null);
	public static Achievement WIN_GAME = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null);
	public static Achievement killWither = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null);
	public static Achievement spawnWither = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null);
	public static Achievement fullBeacon = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null);
	public static Achievement longRide = new Achievement(ServerStatusResponse.e(Framebuffer.H("")), AchievementTextDecoder.xorDecodeAlt(Explosion2.decryptB("")), 0, 0, RegistryEntries.openInventoryIcon, null);

	/**
	 * Delegates to initialize, so it has the same class-initialization effect and nothing more.
	 */
	public static void H() { initialize(); }
}
