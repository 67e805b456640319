/*
 * Holds static handles to blocks fetched from the shared block registry, resolved once when the
 * class is first initialised. The static initializer first checks that Bootstrap2 reports itself
 * initialised and aborts otherwise. It then fills every field through lookup, which wraps a key
 * string in a ResourceLocation2 and reads Block3.blockRegistry. Keys are either literal strings or
 * the output of one of two two-step decoding chains, and fields of a narrower type cast the lookup
 * result to that type. Because every field is static final and set only here, the bootstrap must
 * have run before any code first touches this class.
 */
package unnamed;

import net.minecraft.optifine.ConnectedParser;
import net.minecraft.util.Session;

/**
 * Every member here is static, so callers read the fields through the class itself and never need
 * an instance.
 */
public class Registry extends Blocks2 {

	/**
	 * Like every field below, this is assigned exactly once in the static block. Java rejects the
	 * class if a static final field is left unassigned or assigned twice, so adding a field means
	 * adding exactly one lookup line for it.
	 */
	public static final SensorBlock sensorBlock;

	/**
	 * Plain Block3 fields take lookup's result directly with no further cast, so any entry that
	 * passes lookup's own cast is accepted.
	 */
	public static final Block3 block1;

	public static final BlockTripwireHook2 tripwireHook;

	public static final Block3 block2;

	public static final Block3 block3;

	public static final Block3 block4;

	/**
	 * The static block casts the lookup result to BlockCauldron. If the registered object is of
	 * another class, the ClassCastException escapes the initializer and the whole class fails to
	 * load.
	 */
	public static final BlockCauldron cauldron;

	public static final Block3 block5;

	public static final Block3 block6;

	public static final Block3 block7;

	public static final Block3 block8;

	public static final Block3 block9;

	public static final Block3 block10;

	/**
	 * This shares its type with redstoneWireBlockAlt but is filled from a separate key and
	 * decoding chain, so each field names its own registry entry.
	 */
	public static final BlockRedstoneWire redstoneWireBlock;

	public static final Block3 block11;

	public static final Block3 block12;

	public static final Block3 block13;

	public static final Block3 block14;

	public static final Block3 block15;

	public static final Block3 block16;

	public static final Block3 block17;

	public static final Block3 block18;

	public static final BlockPressurePlateBase pressurePlate;

	/**
	 * pistonBase and pistonBase2 are both cast to PistonBaseBlock, and each is resolved by its own
	 * lookup call.
	 */
	public static final PistonBaseBlock pistonBase;

	public static final Block3 block19;

	public static final Block3 block20;

	public static final Block3 block21;

	public static final Block3 block22;

	public static final Block3 block23;

	public static final BlockHopper blockHopper;

	public static final Block3 block24;

	public static final Block3 block25;

	public static final Block3 block26;

	public static final BlockDoublePlant doublePlant;

	public static final Block3 block27;

	public static final Block3 block28;

	public static final Block3 block29;

	public static final Block3 block30;

	public static final Block3 block31;

	public static final Block3 block32;

	public static final Block3 block33;

	public static final Block3 block34;

	public static final Block3 block35;

	public static final Block3 block36;

	public static final BlockFlower flower;

	public static final Block3 block37;

	public static final Block3 block38;

	public static final Block3 block39;

	public static final Block3 block40;

	public static final Block3 block41;

	public static final Block3 block42;

	public static final Block3 block43;

	public static final Block3 block44;

	public static final Block3 block45;

	public static final Block3 block46;

	public static final Block3 block47;

	public static final RedstoneWire redstoneWire;

	public static final Block3 block48;

	public static final AbstractLeavesBlock leaves1;

	public static final Block3 block49;

	public static final Block3 block50;

	public static final Block3 block51;

	public static final BlockRedstoneWire redstoneWireBlockAlt;

	public static final Block3 block52;

	public static final Block3 block53;

	public static final Block3 block54;

	public static final Block3 block55;

	public static final Block3 block56;

	public static final BlockPortal portal;

	public static final Block3 block57;

	public static final BlockSkull skull;

	public static final AbstractLeavesBlock leaves;

	public static final Block3 block58;

	public static final Block3 block59;

	public static final Block3 block60;

	public static final Block3 block61;

	public static final GrassSpreadBlock grassSpread;

	public static final Block3 block62;

	public static final Block3 block63;

	public static final Block3 block64;

	public static final Block3 block65;

	public static final Block3 block66;

	public static final Block3 block67;

	public static final Block3 block68;

	public static final Block3 block69;

	public static final Block3 block70;

	public static final Block3 block71;

	public static final Block3 block72;

	public static final BlockFlower flower2;

	public static final Block3 block73;

	public static final Block3 block74;

	public static final BlockSlime slimeBlock;

	public static final Block3 block75;

	public static final Block3 block76;

	public static final RedstoneWireBlock redstoneWireComponent;

	public static final Block3 block77;

	public static final Block3 block78;

	public static final Block3 block79;

	public static final Block3 block80;

	public static final PistonBaseBlock pistonBase2;

	public static final Block3 block81;

	public static final Block3 block82;

	public static final Block3 block83;

	public static final Block3 block84;

	public static final BlockTallPlant tallPlant;

	public static final Block3 block85;

	public static final CactusLikeBlock cactus;

	public static final Block3 block86;

	public static final Block3 block87;

	public static final Block3 block88;

	public static final Block3 block89;

	public static final Block3 block90;

	public static final Block3 block91;

	public static final BlockMushroom mushroom;

	public static final RedstoneWireBlock2 redstoneWireBlockB;

	public static final Block3 block92;

	public static final Block3 block93;

	public static final Block3 block94;

	public static final Block3 block95;

	public static final Block3 block96;

	public static final BlockCharger charger;

	public static final Block3 block97;

	public static final Block3 block98;

	public static final BlockPressurePlateBase pressurePlate2;

	public static final Block3 block99;

	public static final Block3 block100;

	public static final Block3 block101;

	public static final BlockHopper blockHopper2;

	public static final AbstractLeavesBlock leaves2;

	/**
	 * This is typed as BlockLeaves2, unlike leaves, leaves1 and leaves2, which use
	 * AbstractLeavesBlock. Its cast therefore demands that narrower class.
	 */
	public static final BlockLeaves2 leaves3;

	public static final Block3 block102;

	public static final Block3 block103;

	public static final GrassSpreadBlock grassSpread2;

	public static final BlockRepeater repeater;

	public static final Block3 block104;

	public static final Block3 block105;

	public static final Block3 block106;

	public static final Block3 block107;

	public static final Block3 block108;

	/**
	 * The static block casts this to PistonHeadBlock, a class distinct from the PistonHeadBlock2
	 * used for pistonHead.
	 */
	public static final PistonHeadBlock bed;

	public static final Block3 block109;

	public static final CropBlock3 cropBlock3;

	public static final Block3 block110;

	public static final Block3 block111;

	public static final BlockFlower flower3;

	public static final Block3 block112;

	public static final Block3 block113;

	public static final Block3 block114;

	public static final Block3 block115;

	public static final VariantBlock5 variantBlock5;

	public static final BlockFlower flower4;

	public static final Block3 block116;

	public static final Block3 block117;

	public static final Block3 block118;

	public static final Block3 block119;

	public static final Block3 block120;

	public static final Block3 block121;

	public static final Block3 block122;

	public static final Block3 block123;

	public static final Block3 block124;

	public static final Block3 block125;

	public static final Block3 block126;

	public static final Block3 block127;

	public static final Block3 block128;

	public static final Block3 block129;

	public static final Block3 block130;

	public static final Block3 block131;

	public static final Block3 block132;

	public static final Block3 block133;

	public static final BlockPistonMoving movingPiston;

	public static final Block3 block134;

	public static final Block3 block135;

	public static final BlockFlower flower5;

	public static final Block3 block136;

	public static final Block3 block137;

	public static final Block3 block138;

	public static final PistonHeadBlock2 pistonHead;

	public static final RedstoneWireBlock2 redstoneWireBlockC;

	public static final Block3 block139;

	public static final Block3 block140;

	public static final Block3 block141;

	public static final Block3 block142;

	public static final Block3 block143;

	public static final BlockFungus fungus;

	public static final Block3 block144;

	public static final Block3 block145;

	public static final Block3 block146;

	public static final BlockCharger charger2;

	public static final Block3 block147;

	public static final Block3 block148;

	public static final BlockFlower flower6;

	public static final CropBlock3 crop;

	public static final Block3 block149;

	public static final Block3 block150;

	public static final Block3 block151;

	public static final Block3 block152;

	public static final BlockRepeater repeater2;

	/**
	 * This is the last field declared, but it is assigned midway through the static block.
	 * Declaration order and assignment order are independent.
	 */
	public static final Block3 block153;

	static {
		// This guard runs before any lookup. The RuntimeException reaches the first caller wrapped
		// in an ExceptionInInitializerError, and any later attempt to use the class gets a
		// NoClassDefFoundError, so the bootstrap has to be completed first.
		if (!Bootstrap2.isInitialized()) {
			// The message text is produced by the same decrypt-then-decode chain used for many of
			// the keys below.
			throw new RuntimeException(StringDecoder.decode(StringCipher.decrypt("")));
		}
		// Assignments do not follow declaration order. No lookup reads another field of this
		// class, so these lines can be reordered without changing any result.
		block56 = lookup("");
		block55 = lookup("");
		// The lookup result is narrowed to CactusLikeBlock, so the entry stored under this key
		// must be that class or a subclass, or initialization fails here.
		cactus = (CactusLikeBlock) lookup(Session.H(ConnectedParser.B("")));
		block7 = lookup("");
		// To lookup, the three key forms are interchangeable: a literal, StringCipher.decrypt
		// followed by StringDecoder.decode, or ConnectedParser.B followed by Session.H. Only the
		// resulting String reaches ResourceLocation2.
		block24 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block12 = lookup(Session.H(ConnectedParser.B("")));
		block106 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block125 = lookup("");
		// redstoneWireBlockC here and redstoneWireBlockB two lines down share the
		// RedstoneWireBlock2 type but go through different keys and decoding chains.
		redstoneWireBlockC = (RedstoneWireBlock2) lookup(Session.H(ConnectedParser.B("")));
		grassSpread = (GrassSpreadBlock) lookup("");
		redstoneWireBlockB = (RedstoneWireBlock2) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		grassSpread2 = (GrassSpreadBlock) lookup(Session.H(ConnectedParser.B("")));
		variantBlock5 = (VariantBlock5) lookup("");
		block120 = lookup("");
		block124 = lookup("");
		block60 = lookup("");
		block25 = lookup("");
		block109 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block40 = lookup(Session.H(ConnectedParser.B("")));
		leaves2 = (AbstractLeavesBlock) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		leaves = (AbstractLeavesBlock) lookup(Session.H(ConnectedParser.B("")));
		block144 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block10 = lookup("");
		block152 = lookup("");
		block33 = lookup(Session.H(ConnectedParser.B("")));
		block64 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block134 = lookup(Session.H(ConnectedParser.B("")));
		block82 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block19 = lookup("");
		block126 = lookup(Session.H(ConnectedParser.B("")));
		block52 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		// This is the first of the two PistonBaseBlock casts; pistonBase2 is resolved a few lines
		// later with the other decoding chain.
		pistonBase = (PistonBaseBlock) lookup(Session.H(ConnectedParser.B("")));
		block11 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		slimeBlock = (BlockSlime) lookup(Session.H(ConnectedParser.B("")));
		tallPlant = (BlockTallPlant) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		pistonBase2 = (PistonBaseBlock) lookup(Session.H(ConnectedParser.B("")));
		pistonHead = (PistonHeadBlock2) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block112 = lookup(Session.H(ConnectedParser.B("")));
		// This narrows to BlockPistonMoving. Like every cast line, it is a point where a
		// mismatched registry entry stops class initialization.
		movingPiston = (BlockPistonMoving) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		blockHopper2 = (BlockHopper) lookup(Session.H(ConnectedParser.B("")));
		// blockHopper2 on the line above and blockHopper here alternate decoding chains, so each
		// reads a different key.
		blockHopper = (BlockHopper) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		pressurePlate2 = (BlockPressurePlateBase) lookup(Session.H(ConnectedParser.B("")));
		// pressurePlate2 and pressurePlate follow the same pairing pattern, with both cast to
		// BlockPressurePlateBase.
		pressurePlate = (BlockPressurePlateBase) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block37 = lookup(Session.H(ConnectedParser.B("")));
		block95 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		flower2 = (BlockFlower) lookup(Session.H(ConnectedParser.B("")));
		flower3 = (BlockFlower) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block77 = lookup(Session.H(ConnectedParser.B("")));
		block69 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block5 = lookup(Session.H(ConnectedParser.B("")));
		block62 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block34 = lookup("");
		block148 = lookup(Session.H(ConnectedParser.B("")));
		// The field named bed is cast to PistonHeadBlock, and a mismatch fails initialization like
		// any other cast.
		bed = (PistonHeadBlock) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block36 = lookup(Session.H(ConnectedParser.B("")));
		block30 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		redstoneWireComponent = (RedstoneWireBlock) lookup(Session.H(ConnectedParser.B("")));
		redstoneWire = (RedstoneWire) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block15 = lookup("");
		block118 = lookup(Session.H(ConnectedParser.B("")));
		block73 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block102 = lookup(Session.H(ConnectedParser.B("")));
		block80 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block97 = lookup(Session.H(ConnectedParser.B("")));
		block23 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block113 = lookup(Session.H(ConnectedParser.B("")));
		block141 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block114 = lookup(Session.H(ConnectedParser.B("")));
		block99 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block13 = lookup(Session.H(ConnectedParser.B("")));
		block4 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block45 = lookup(Session.H(ConnectedParser.B("")));
		block127 = lookup("");
		block103 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block66 = lookup(Session.H(ConnectedParser.B("")));
		block9 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block44 = lookup(Session.H(ConnectedParser.B("")));
		block151 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block132 = lookup(Session.H(ConnectedParser.B("")));
		block145 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block137 = lookup("");
		block59 = lookup(Session.H(ConnectedParser.B("")));
		block84 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block87 = lookup(Session.H(ConnectedParser.B("")));
		block8 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block139 = lookup(Session.H(ConnectedParser.B("")));
		block18 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block153 = lookup("");
		// crop here and cropBlock3 two lines down are both narrowed to CropBlock3 from different
		// keys.
		crop = (CropBlock3) lookup(Session.H(ConnectedParser.B("")));
		block110 = lookup("");
		cropBlock3 = (CropBlock3) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block54 = lookup(Session.H(ConnectedParser.B("")));
		block61 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block20 = lookup(Session.H(ConnectedParser.B("")));
		block14 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block29 = lookup(Session.H(ConnectedParser.B("")));
		block41 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block147 = lookup(Session.H(ConnectedParser.B("")));
		block116 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block104 = lookup("");
		block58 = lookup("");
		block49 = lookup("");
		// This cast takes a literal key directly rather than one produced by a decoding chain.
		portal = (BlockPortal) lookup("");
		block57 = lookup(Session.H(ConnectedParser.B("")));
		block63 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		charger2 = (BlockCharger) lookup(Session.H(ConnectedParser.B("")));
		charger = (BlockCharger) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block85 = lookup(Session.H(ConnectedParser.B("")));
		block75 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block89 = lookup(Session.H(ConnectedParser.B("")));
		block107 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block43 = lookup(Session.H(ConnectedParser.B("")));
		block117 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block91 = lookup(Session.H(ConnectedParser.B("")));
		block39 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block130 = lookup(Session.H(ConnectedParser.B("")));
		block31 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block26 = lookup(Session.H(ConnectedParser.B("")));
		block72 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block38 = lookup(Session.H(ConnectedParser.B("")));
		block74 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block3 = lookup(Session.H(ConnectedParser.B("")));
		block111 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block136 = lookup(Session.H(ConnectedParser.B("")));
		block68 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block88 = lookup(Session.H(ConnectedParser.B("")));
		// This narrows to BlockFungus, and the same cast rule applies as for the other typed
		// fields.
		fungus = (BlockFungus) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block47 = lookup(Session.H(ConnectedParser.B("")));
		block135 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block108 = lookup(Session.H(ConnectedParser.B("")));
		block81 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block133 = lookup(Session.H(ConnectedParser.B("")));
		block50 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block16 = lookup(Session.H(ConnectedParser.B("")));
		cauldron = (BlockCauldron) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block149 = lookup(Session.H(ConnectedParser.B("")));
		block142 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block140 = lookup("");
		block86 = lookup(Session.H(ConnectedParser.B("")));
		block21 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block96 = lookup(Session.H(ConnectedParser.B("")));
		flower = (BlockFlower) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		flower6 = (BlockFlower) lookup(Session.H(ConnectedParser.B("")));
		block79 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block101 = lookup(Session.H(ConnectedParser.B("")));
		block32 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block129 = lookup(Session.H(ConnectedParser.B("")));
		// This narrows to BlockTripwireHook2, so the entry must be of that class.
		tripwireHook = (BlockTripwireHook2) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block78 = lookup(Session.H(ConnectedParser.B("")));
		block76 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block121 = lookup(Session.H(ConnectedParser.B("")));
		block100 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block143 = lookup(Session.H(ConnectedParser.B("")));
		block35 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		// sensorBlock is declared first but assigned here near the end, which again shows that the
		// order of these lines carries no meaning.
		sensorBlock = (SensorBlock) lookup(Session.H(ConnectedParser.B("")));
		block92 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block94 = lookup(Session.H(ConnectedParser.B("")));
		block119 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block46 = lookup(Session.H(ConnectedParser.B("")));
		block28 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		skull = (BlockSkull) lookup(Session.H(ConnectedParser.B("")));
		block122 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block123 = lookup(Session.H(ConnectedParser.B("")));
		block93 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block53 = lookup(Session.H(ConnectedParser.B("")));
		// repeater2 and repeater on the next line are both BlockRepeater casts, each taken from a
		// different decoding chain.
		repeater2 = (BlockRepeater) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		repeater = (BlockRepeater) lookup(Session.H(ConnectedParser.B("")));
		// redstoneWireBlock and redstoneWireBlockAlt below complete the pairing noted at their
		// declarations.
		redstoneWireBlock = (BlockRedstoneWire) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		redstoneWireBlockAlt = (BlockRedstoneWire) lookup(Session.H(ConnectedParser.B("")));
		block105 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block51 = lookup(Session.H(ConnectedParser.B("")));
		mushroom = (BlockMushroom) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block131 = lookup(Session.H(ConnectedParser.B("")));
		block83 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block1 = lookup(Session.H(ConnectedParser.B("")));
		block65 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block115 = lookup(Session.H(ConnectedParser.B("")));
		block67 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block150 = lookup(Session.H(ConnectedParser.B("")));
		block2 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block146 = lookup(Session.H(ConnectedParser.B("")));
		block90 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block138 = lookup(Session.H(ConnectedParser.B("")));
		block98 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block71 = lookup(Session.H(ConnectedParser.B("")));
		block70 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block128 = lookup(Session.H(ConnectedParser.B("")));
		// The last typed fields are resolved from here on: doublePlant, then leaves1 and leaves3
		// with their differing leaf types.
		doublePlant = (BlockDoublePlant) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		leaves1 = (AbstractLeavesBlock) lookup(Session.H(ConnectedParser.B("")));
		leaves3 = (BlockLeaves2) lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block6 = lookup(Session.H(ConnectedParser.B("")));
		block48 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block17 = lookup(Session.H(ConnectedParser.B("")));
		block27 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		block22 = lookup(Session.H(ConnectedParser.B("")));
		block42 = lookup(StringDecoder.decode(StringCipher.decrypt("")));
		flower5 = (BlockFlower) lookup(Session.H(ConnectedParser.B("")));
		// This is the final assignment. Once the block finishes without throwing, every field is
		// set and cannot be reassigned.
		flower4 = (BlockFlower) lookup(StringDecoder.decode(StringCipher.decrypt("")));
	}

	/**
	 * Builds a ResourceLocation2 from the key and returns the entry Block3.blockRegistry holds for
	 * it. It is private and this class has no other methods, so the static initializer is its only
	 * caller.
	 */
	private static Block3 lookup(final String name) {
		// The cast to Block3 throws a ClassCastException if the stored entry is not a Block3.
		// Raised inside the static initializer, that aborts class loading just as a failed subtype
		// cast does.
		return (Block3) Block3.blockRegistry.get(new ResourceLocation2(name));
	}
}
