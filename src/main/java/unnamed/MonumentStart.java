/*
 * Builds one large structure inside a 58-by-58 footprint. The constructor plans a three-layer grid
 * of room nodes and closes doors between them at random, keeping a door closed only while both of
 * its sides still pass reachesTerminal. It then turns each remaining node into a child piece
 * chosen by an ordered list of rules. generate draws the fixed shell (wings, stair passages,
 * facade, core, side walls, edges, bastions), stands 4-by-4 support columns on a 9-block grid,
 * carves stepped air rings around the footprint, and then lets each child piece build itself.
 * Every shell helper works in local coordinates and draws only the parts whose rectangle
 * intersects the box passed in; the constructor must run first, since it fills the components list
 * that generate walks.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MonumentStart extends RoomPiece
{
    /**
     * Grid node picked at random in the lowest layer; it and seven nodes around it are marked so
     * the rule loop skips them, and the constructor builds a CorridorCrossPiece for it.
     */
    private LayoutNode entryRoom;
    /**
     * Child pieces in the order they are added: the two fixed-node pieces, one piece per
     * rule-matched node, then two VillageTemple pieces and a LibraryRoomPiece; generate builds
     * them in this order.
     */
    private List components;
    /**
     * Node taken from slot NORTH_ROT of the grid; createLayout flags it isTerminal, and the
     * constructor marks it and builds a SmallHallPiece for it.
     */
    private LayoutNode firstRoom;

    /**
     * Draws one of two mirrored wings spanning x par2..par2+24 and z 0..20; generate calls it with
     * (false, 0) and (true, 33), giving wings at x 0..24 and 33..57. par1 swaps the sides of the
     * mirrored details: with par1 true and par2 33, j = 52 and l = 38, which are 19 and 5 shifted
     * by 33, the reflections of the false-case values 5 and 19 about the wing's centre (24 - x).
     */
    private void buildWings(boolean par1, int par2, World par3World, Random par4Random, StructureBoundingBox2 par5StructureBoundingBox)
    {
        int i = 24;

        if (intersects(par5StructureBoundingBox, par2, 0, par2 + 23, 20)) {
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 0, 0, 0, par2 + 24, 0, 20, trimBlock, trimBlock, false);
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 0, 1, 0, par2 + 24, 10, 20, airBlock, airBlock, false);
            int k;

            // Each pass k draws six wall lines, an outer pair at x par2+k and par2+24-k rising
            // from y 1, an inner pair at par2+7+k and par2+17-k rising from y 5, and cross walls
            // at z k and z k+7 joining each pair, so after four passes each slope steps one block
            // inward and upward per row.
            for (k = 0; k < 4; ++k) {
                fillBlocks(par3World, par5StructureBoundingBox, par2 + k, k + 1, k, par2 + k, k + 1, 20, wallBlock, wallBlock, false);
                fillBlocks(par3World, par5StructureBoundingBox, par2 + k + 7, k + 5, k + 7, par2 + k + 7, k + 5, 20, wallBlock, wallBlock, false);
                fillBlocks(par3World, par5StructureBoundingBox, par2 + 17 - k, k + 5, k + 7, par2 + 17 - k, k + 5, 20, wallBlock, wallBlock, false);
                fillBlocks(par3World, par5StructureBoundingBox, par2 + 24 - k, k + 1, k, par2 + 24 - k, k + 1, 20, wallBlock, wallBlock, false);
                fillBlocks(par3World, par5StructureBoundingBox, par2 + k + 1, k + 1, k, par2 + 23 - k, k + 1, k, wallBlock, wallBlock, false);
                fillBlocks(par3World, par5StructureBoundingBox, par2 + k + 8, k + 5, k + 7, par2 + 16 - k, k + 5, k + 7, wallBlock, wallBlock, false);
            }

            // Trim ledges at y 4 around the outer slope and at y 8 down the middle, with three
            // primaryBlock cells on the middle ledge at z 12, 15 and 18.
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 4, 4, 4, par2 + 6, 4, 20, trimBlock, trimBlock, false);
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 7, 4, 4, par2 + 17, 4, 6, trimBlock, trimBlock, false);
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 18, 4, 4, par2 + 20, 4, 20, trimBlock, trimBlock, false);
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 11, 8, 11, par2 + 13, 8, 20, trimBlock, trimBlock, false);
            placeBlock(par3World, primaryBlock, par2 + 12, 9, 12, par5StructureBoundingBox);
            placeBlock(par3World, primaryBlock, par2 + 12, 9, 15, par5StructureBoundingBox);
            placeBlock(par3World, primaryBlock, par2 + 12, 9, 18, par5StructureBoundingBox);
            // j and l are the x positions of the two primaryBlock rows at y 5; the row at j runs z
            // 20, 17, 14, 11, 8, 5 and the row at l runs z 19, 16, 13, 10, 7.
            int j = par1 ? par2 + 19 : par2 + 5;
            int l = par1 ? par2 + 5 : par2 + 19;

            for (k = 20; k >= 5; k -= 3) {
                placeBlock(par3World, primaryBlock, j, 5, k, par5StructureBoundingBox);
            }

            for (k = 19; k >= 7; k -= 3) {
                placeBlock(par3World, primaryBlock, l, 5, k, par5StructureBoundingBox);
            }

            // Four more primaryBlock cells along z 5 at x offsets 17, 14, 11, 8 from par2,
            // reflected to 7, 10, 13, 16 when par1 is true; the next line adds one at l.
            for (k = 0; k < 4; ++k) {
                int i1 = par1 ? par2 + (24 - (17 - k * 3)) : par2 + 17 - k * 3;
                placeBlock(par3World, primaryBlock, i1, 5, 5, par5StructureBoundingBox);
            }

            placeBlock(par3World, primaryBlock, l, 5, 5, par5StructureBoundingBox);
            // Two crossed trim slabs from y 1 to 7 centred on x par2+12, z 12, forming a
            // plus-shaped pillar under the y-9 primaryBlock placed at the same x and z.
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 11, 1, 12, par2 + 13, 7, 12, trimBlock, trimBlock, false);
            fillBlocks(par3World, par5StructureBoundingBox, par2 + 12, 1, 11, par2 + 12, 7, 13, trimBlock, trimBlock, false);
        }
    }

    /**
     * Plans the room graph and returns every node the constructor should consider: the shuffled
     * grid nodes followed by three extra nodes. Grid nodes live in a 75-slot array addressed by
     * packIndex(x, layer, z); unfilled slots stay null, and each later pass over the array tests
     * for null.
     */
    private List createLayout(Random par1Random) {
        LayoutNode[] astructurestart$layout = new LayoutNode[75];
        int i;
        int j;
        int k;
        int l;

        // Layers 0 and 1 each get a 5-by-4 grid (x 0..4, z 0..3) and layer 2 a 3-by-2 grid (x
        // 1..3, z 0..1), so 46 of the 75 slots hold nodes.
        for (i = 0; i < 5; ++i) {
            for (j = 0; j < 4; ++j) {
                k = packIndex(i, 0, j);
                astructurestart$layout[k] = new LayoutNode(k);
            }
        }

        for (i = 0; i < 5; ++i) {
            for (j = 0; j < 4; ++j) {
                k = packIndex(i, 1, j);
                astructurestart$layout[k] = new LayoutNode(k);
            }
        }

        for (i = 1; i < 4; ++i) {
            for (j = 0; j < 2; ++j) {
                k = packIndex(i, 2, j);
                astructurestart$layout[k] = new LayoutNode(k);
            }
        }

        firstRoom = astructurestart$layout[NORTH_ROT];
        LayoutNode astructurestart$layout1;

        // Links each node to every existing neighbor reached by an EnumFacing2 offset that stays
        // within x 0..4, z 0..4 and layer 0..2. z is scanned up to 4 although no node has z 4;
        // those slots are null and skipped. When the neighbor differs in z the link is stored
        // under the opposite facing, otherwise under the facing itself.
        for (i = 0; i < 5; ++i) {
            for (j = 0; j < 5; ++j) {
                for (k = 0; k < 3; ++k) {
                    l = packIndex(i, k, j);

                    if (astructurestart$layout[l] != null) {
                        EnumFacing2[] aenumfacing = EnumFacing2.values();
                        int j1 = aenumfacing.length;

                        for (int k1 = 0; k1 < j1; ++k1) {
                            EnumFacing2 enumfacing = aenumfacing[k1];
                            int l1 = i + enumfacing.getOffsetX();
                            int i2 = k + enumfacing.getOffsetY();
                            int j2 = j + enumfacing.getOffsetZ();

                            if (l1 >= 0 && l1 < 5 && j2 >= 0 && j2 < 5 && i2 >= 0 && i2 < 3) {
                                int k2 = packIndex(l1, i2, j2);

                                if (astructurestart$layout[k2] != null) {
                                    if (j2 != j) {
                                        astructurestart$layout[l].connect(enumfacing.getOpposite(), astructurestart$layout[k2]);
                                    } else {
                                        astructurestart$layout[l].connect(enumfacing, astructurestart$layout[k2]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Three nodes outside the array, given ids 1003, 1001 and 1002 and attached to the grid
        // nodes at SOUTH_ROT (through UP), WEST_ROT and EAST_ROT (through SOUTH). They are marked
        // so the rule loop never turns them into pieces.
        astructurestart$layout1 = new LayoutNode(1003);
        LayoutNode astructurestart$layout2 = new LayoutNode(1001);
        LayoutNode astructurestart$layout3 = new LayoutNode(1002);
        astructurestart$layout[SOUTH_ROT].connect(EnumFacing2.UP, astructurestart$layout1);
        astructurestart$layout[WEST_ROT].connect(EnumFacing2.SOUTH, astructurestart$layout2);
        astructurestart$layout[EAST_ROT].connect(EnumFacing2.SOUTH, astructurestart$layout3);

        astructurestart$layout1.isMarked = true;
        astructurestart$layout2.isMarked = true;
        astructurestart$layout3.isMarked = true;
        // firstRoom is the only node this method flags isTerminal.
        firstRoom.isTerminal = true;
        // The entry node sits in layer 0 at z 2 with x drawn from 0..3, one short of the grid
        // width of five. The following lines mark it together with its east, north and up
        // neighbors and their combinations, a 2-by-2-by-2 block of eight nodes; the chained
        // neighbor lookups rely on each of those links having been made in the loop above.
        entryRoom = astructurestart$layout[packIndex(par1Random.nextInt(4), 0, 2)];
        entryRoom.isMarked = true;
        entryRoom.neighbors[EnumFacing2.EAST.getIndex()].isMarked = true;
        entryRoom.neighbors[EnumFacing2.NORTH.getIndex()].isMarked = true;
        entryRoom.neighbors[EnumFacing2.EAST.getIndex()].neighbors[EnumFacing2.NORTH.getIndex()].isMarked = true;
        entryRoom.neighbors[EnumFacing2.UP.getIndex()].isMarked = true;
        entryRoom.neighbors[EnumFacing2.EAST.getIndex()].neighbors[EnumFacing2.UP.getIndex()].isMarked = true;
        entryRoom.neighbors[EnumFacing2.NORTH.getIndex()].neighbors[EnumFacing2.UP.getIndex()].isMarked = true;
        entryRoom.neighbors[EnumFacing2.EAST.getIndex()].neighbors[EnumFacing2.NORTH.getIndex()].neighbors[EnumFacing2.UP.getIndex()].isMarked = true;
        List list = Lists.newArrayList();
        LayoutNode[] aastructurestart$layout1 = astructurestart$layout;
        int l2 = astructurestart$layout.length;

        // Collects the non-null grid nodes, calling updateDoors on each before the pruning loop
        // reads doors; the 1003 node gets the same call right after, the 1001 and 1002 nodes do
        // not.
        for (int i3 = 0; i3 < l2; ++i3) {
            LayoutNode astructurestart$layout4 = aastructurestart$layout1[i3];

            if (astructurestart$layout4 != null) {
                astructurestart$layout4.updateDoors();
                list.add(astructurestart$layout4);
            }
        }

        astructurestart$layout1.updateDoors();
        // Shuffling with the supplied Random means the same Random state yields the same order in
        // which nodes are pruned.
        Collections.shuffle(list, par1Random);
        // j is reused as a counter handed to reachesTerminal; it starts at 1 and grows by one when
        // the first check of a tried door fails and by two otherwise, so every call receives a
        // value no earlier call received.
        j = 1;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            LayoutNode astructurestart$layout5 = (LayoutNode)iterator.next();
            k = 0;
            l = 0;

            // For each node, up to five random faces are tried, stopping early once two doors have
            // been closed. Example: if pick 1 closes a door, pick 2 lands on a face without a door
            // and pick 3 closes another, the loop ends with k = 2 and l = 3.
            while (k < 2 && l < 5) {
                ++l;
                int j3 = par1Random.nextInt(6);

                if (astructurestart$layout5.doors[j3]) {
                    // k3 is the index of the same door as seen from the neighbor, so both sides'
                    // flags are changed together.
                    int k3 = EnumFacing2.getByIndex(j3).getOpposite().getIndex();
                    int l3 = j;
                    ++j;
                    astructurestart$layout5.doors[j3] = false;
                    astructurestart$layout5.neighbors[j3].doors[k3] = false;

                    // The door stays closed only if the node and the neighbor beyond it both still
                    // pass reachesTerminal; otherwise both flags are restored. && short-circuits,
                    // so the neighbor is checked only when the node itself passes.
                    if (astructurestart$layout5.reachesTerminal(l3) && astructurestart$layout5.neighbors[j3].reachesTerminal(j++)) {
                        ++k;
                    } else {
                        astructurestart$layout5.doors[j3] = true;
                        astructurestart$layout5.neighbors[j3].doors[k3] = true;
                    }
                }
            }
        }

        // The extra nodes are appended after pruning, so they were never shuffled and never had
        // doors removed.
        list.add(astructurestart$layout1);
        list.add(astructurestart$layout2);
        list.add(astructurestart$layout3);
        return list;
    }

    /**
     * Draws three bastion blocks: x 14..20 and x 37..43 along z 21..43, and a southern strip
     * across x 21..36 at z 37..43. Each has a trim floor, air to y 14, a four-step wall ramp from
     * y 9 to 12, a trim deck at y 12 and a row of primaryBlock every three blocks at y 13.
     */
    private void buildBastions(World par1World, Random par2Random, StructureBoundingBox2 par3StructureBoundingBox) {
        int i;

        if (intersects(par3StructureBoundingBox, 14, 21, 20, 43)) {
            fillBlocks(par1World, par3StructureBoundingBox, 14, 0, 21, 20, 0, 43, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 14, 1, 22, 20, 14, 43, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 18, 12, 22, 20, 12, 39, trimBlock, trimBlock, false);
            // A single wall row closes the north end of the deck at z 21.
            fillBlocks(par1World, par3StructureBoundingBox, 18, 12, 21, 20, 12, 21, wallBlock, wallBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, i + 14, i + 9, 21, i + 14, i + 9, 43 - i, wallBlock, wallBlock, false);
            }

            for (i = 23; i <= 39; i += 3) {
                placeBlock(par1World, primaryBlock, 19, 13, i, par3StructureBoundingBox);
            }
        }

        if (intersects(par3StructureBoundingBox, 37, 21, 43, 43)) {
            fillBlocks(par1World, par3StructureBoundingBox, 37, 0, 21, 43, 0, 43, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 37, 1, 22, 43, 14, 43, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 37, 12, 22, 39, 12, 39, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 37, 12, 21, 39, 12, 21, wallBlock, wallBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, 43 - i, i + 9, 21, 43 - i, i + 9, 43 - i, wallBlock, wallBlock, false);
            }

            for (i = 23; i <= 39; i += 3) {
                placeBlock(par1World, primaryBlock, 38, 13, i, par3StructureBoundingBox);
            }
        }

        // The guard spans x 15..42, which covers the wall ramp running along z 43 as well as the x
        // 21..36 floor.
        if (intersects(par3StructureBoundingBox, 15, 37, 42, 43)) {
            fillBlocks(par1World, par3StructureBoundingBox, 21, 0, 37, 36, 0, 43, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 21, 1, 37, 36, 14, 43, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 21, 12, 37, 36, 12, 39, trimBlock, trimBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, 15 + i, i + 9, 43 - i, 42 - i, i + 9, 43 - i, wallBlock, wallBlock, false);
            }

            for (i = 21; i <= 36; i += 3) {
                placeBlock(par1World, primaryBlock, i, 13, 38, par3StructureBoundingBox);
            }
        }
    }

    /**
     * Clears a passage x 25..32, y 0..8, z 0..20 and draws the same cross-section at z 5, 9, 13
     * and 17. Each mirrored pair of x values adds up to 57 (24 and 33, 22 and 35, 26 and 31), so
     * the section is symmetric between x 28 and 29.
     */
    private void buildStairs(World par1World, Random par2Random, StructureBoundingBox2 par3StructureBoundingBox) {
        int i;

        if (intersects(par3StructureBoundingBox, 22, 5, 35, 17)) {
            fillBlocks(par1World, par3StructureBoundingBox, 25, 0, 0, 32, 8, 20, airBlock, airBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, 24, 2, 5 + i * 4, 24, 4, 5 + i * 4, wallBlock, wallBlock, false);
                fillBlocks(par1World, par3StructureBoundingBox, 22, 4, 5 + i * 4, 23, 4, 5 + i * 4, wallBlock, wallBlock, false);
                placeBlock(par1World, wallBlock, 25, 5, 5 + i * 4, par3StructureBoundingBox);
                placeBlock(par1World, wallBlock, 26, 6, 5 + i * 4, par3StructureBoundingBox);
                placeBlock(par1World, pillarBlock, 26, 5, 5 + i * 4, par3StructureBoundingBox);
                fillBlocks(par1World, par3StructureBoundingBox, 33, 2, 5 + i * 4, 33, 4, 5 + i * 4, wallBlock, wallBlock, false);
                fillBlocks(par1World, par3StructureBoundingBox, 34, 4, 5 + i * 4, 35, 4, 5 + i * 4, wallBlock, wallBlock, false);
                placeBlock(par1World, wallBlock, 32, 5, 5 + i * 4, par3StructureBoundingBox);
                placeBlock(par1World, wallBlock, 31, 6, 5 + i * 4, par3StructureBoundingBox);
                placeBlock(par1World, pillarBlock, 31, 5, 5 + i * 4, par3StructureBoundingBox);
                fillBlocks(par1World, par3StructureBoundingBox, 27, 6, 5 + i * 4, 30, 6, 5 + i * 4, trimBlock, trimBlock, false);
            }
        }
    }

    /**
     * par2 and par3 are the world x and z of the footprint's corner; the box spans 58 blocks in x
     * and z and y 39..61. createLayout must run before the next lines, because it sets firstRoom
     * and entryRoom.
     */
    public MonumentStart(Random par1Random, int par2, int par3, EnumFacing2 par4) {
        super(0);
        components = Lists.newArrayList();
        orientation = par4;

        switch (orientation) {
            case NORTH:
            case SOUTH:
                boundingBox = new StructureBoundingBox2(par2, 39, par3, par2 + 58 - 1, 61, par3 + 58 - 1);
                break;
            default:
                boundingBox = new StructureBoundingBox2(par2, 39, par3, par2 + 58 - 1, 61, par3 + 58 - 1);
        }

        List list = createLayout(par1Random);
        // firstRoom is marked here so the rule loop below skips it; SmallHallPiece builds it
        // instead.
        firstRoom.isMarked = true;
        components.add(new SmallHallPiece(orientation, firstRoom));
        components.add(new CorridorCrossPiece(orientation, entryRoom, par1Random));
        // Rules are tried in list order and the first match wins, so moving a rule earlier changes
        // which piece a node gets whenever more than one rule matches.
        List arraylist = Lists.newArrayList();
        arraylist.add(new HallwayPairRule());
        arraylist.add(new HallwayPairEastRule());
        arraylist.add(new EastFacingRule());
        arraylist.add(new PieceFactory());
        arraylist.add(new SingleHallRule());
        arraylist.add(new IsolatedRule());
        arraylist.add(new OpenRule());
        Iterator iterator = list.iterator();

        LayoutNode astructurestart$layout1;

        while (iterator.hasNext()) {
            astructurestart$layout1 = (LayoutNode)iterator.next();

            // Marked nodes (firstRoom, the entry block and the three extra nodes) and nodes whose
            // isComplete is true are skipped; a node that no rule matches gets no piece.
            if (!astructurestart$layout1.isMarked && !astructurestart$layout1.isComplete()) {
                Iterator iterator1 = arraylist.iterator();

                while (iterator1.hasNext()) {
                    PieceRule factory = (PieceRule)iterator1.next();

                    if (factory.matches(astructurestart$layout1)) {
                        components.add(factory.create(orientation, astructurestart$layout1, par1Random));
                        break;
                    }
                }

                continue;
            }
        }

        // par2 is reused to hold the box's minimum y, 39 when the box comes from this constructor.
        // j and k are the world x and z of local point (9, 22), and each piece created so far has
        // its layout offset by (j, minY, k).
        par2 = boundingBox.minY;
        int j = getXWithOffset(9, 22);
        int k = getZWithOffset(9, 22);

        for (Iterator iterator2 = components.iterator(); iterator2.hasNext(); ) {
            RoomPiece structurepiece = (RoomPiece)iterator2.next();
            structurepiece.getLayout().offset(j, par2, k);
        }

        // These boxes are built in world coordinates, which is why their pieces are added after
        // the offset loop and are not moved again. The first two cover the insides of the two
        // wings (local x 1..23 and 34..56, y 1..8, z 1..21), the third a volume in the core at y
        // 13..17.
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(getXWithOffset(1, 1), getYWithOffset(1), getZWithOffset(1, 1), getXWithOffset(23, 21), getYWithOffset(8), getZWithOffset(23, 21));
        StructureBoundingBox2 structureboundingbox1 = StructureBoundingBox2.createBox(getXWithOffset(34, 1), getYWithOffset(1), getZWithOffset(34, 1), getXWithOffset(56, 21), getYWithOffset(8), getZWithOffset(56, 21));
        StructureBoundingBox2 structureboundingbox2 = StructureBoundingBox2.createBox(getXWithOffset(22, 22), getYWithOffset(13), getZWithOffset(22, 22), getXWithOffset(35, 35), getYWithOffset(17), getZWithOffset(35, 35));
        // One random int seeds both VillageTemple pieces, the second getting the next integer;
        // nextInt() may return any int, and j++ wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
        j = par1Random.nextInt();
        components.add(new VillageTemple(orientation, structureboundingbox, j++));
        components.add(new VillageTemple(orientation, structureboundingbox1, j++));
        components.add(new LibraryRoomPiece(orientation, structureboundingbox2));
    }

    /**
     * The shell helpers run in this fixed order; where their regions share cells, a later helper
     * places its blocks after the earlier one. The method always returns true.
     */
    @Override
    public boolean generate(World par1World, Random par2Random, StructureBoundingBox2 par3StructureBoundingBox) {
        buildWings(false, 0, par1World, par2Random, par3StructureBoundingBox);
        buildWings(true, 33, par1World, par2Random, par3StructureBoundingBox);
        buildStairs(par1World, par2Random, par3StructureBoundingBox);
        buildRoof(par1World, par2Random, par3StructureBoundingBox);
        buildCore(par1World, par2Random, par3StructureBoundingBox);
        buildSideWalls(par1World, par2Random, par3StructureBoundingBox);
        buildEdges(par1World, par2Random, par3StructureBoundingBox);
        buildBastions(par1World, par2Random, par3StructureBoundingBox);

        // Places 4-by-4 support columns at multiples of 9 in x and z. Rows i = 0 and 6 step j by 1
        // and get all seven columns; other rows jump from j = 0 to j = 6 and get two, and row 3
        // starts at j = 6 and gets one, 23 columns in total.
        for (int i = 0; i < 7; ++i) {
            int j = 0;

            while (j < 7) {
                if (j == 0 && i == 3) {
                    j = 6;
                }

                // k and l are the column's corner; the largest, 54, plus 3 reaches 57, the
                // footprint's last local coordinate.
                int k = i * 9;
                int l = j * 9;

                for (int i1 = 0; i1 < 4; ++i1) {
                    for (int j1 = 0; j1 < 4; ++j1) {
                        // Each column cell gets a wallBlock at y 0, and fillDownwards continues it
                        // from y -1.
                        placeBlock(par1World, wallBlock, k + i1, 0, l + j1, par3StructureBoundingBox);
                        fillDownwards(par1World, wallBlock, k + i1, -1, l + j1, par3StructureBoundingBox);
                    }
                }

                if (i != 0 && i != 6) {
                    j += 6;
                } else {
                    ++j;
                }
            }
        }

        // Clears four vertical sheets of air just outside the footprint on every side, each pass
        // moving one block outward and starting two blocks higher: pass 0 clears x -1 from y 0 and
        // pass 4 clears x -5 from y 8, all up to y 23.
        for (int i = 0; i < 5; ++i) {
            fillBlocks(par1World, par3StructureBoundingBox, -1 - i, 0 + i * 2, -1 - i, -1 - i, 23, 58 + i, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 58 + i, 0 + i * 2, -1 - i, 58 + i, 23, 58 + i, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 0 - i, 0 + i * 2, -1 - i, 57 + i, 23, -1 - i, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 0 - i, 0 + i * 2, 58 + i, 57 + i, 23, 58 + i, airBlock, airBlock, false);
        }

        Iterator iterator = this.components.iterator();

        while (iterator.hasNext()) {
            RoomPiece structurepiece = (RoomPiece)iterator.next();

            // Only pieces whose box overlaps the requested box are built; pieces outside it place
            // nothing in this call.
            if (structurepiece.getLayout().overlaps(par3StructureBoundingBox)) {
                structurepiece.generate(par1World, par2Random, par3StructureBoundingBox);
            }
        }

        return true;
    }

    /**
     * Draws the central hall over x and z 21..36: trim floor from z 22, air up to y 23, then four
     * wall rings at y 13..16, each one block further in and up (ring 0 spans 21..36, ring 3 spans
     * 24..33).
     */
    private void buildCore(World par1World, Random par2Random, StructureBoundingBox2 par3StructureBoundingBox) {
        int i;

        if (this.intersects(par3StructureBoundingBox, 21, 21, 36, 36)) {
            this.fillBlocks(par1World, par3StructureBoundingBox, 21, 0, 22, 36, 0, 36, this.trimBlock, this.trimBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 21, 1, 22, 36, 23, 36, this.airBlock, this.airBlock, false);

            for (i = 0; i < 4; ++i) {
                this.fillBlocks(par1World, par3StructureBoundingBox, 21 + i, 13 + i, 21 + i, 36 - i, 13 + i, 21 + i, this.wallBlock, this.wallBlock, false);
                this.fillBlocks(par1World, par3StructureBoundingBox, 21 + i, 13 + i, 36 - i, 36 - i, 13 + i, 36 - i, this.wallBlock, this.wallBlock, false);
                this.fillBlocks(par1World, par3StructureBoundingBox, 21 + i, 13 + i, 22 + i, 21 + i, 13 + i, 35 - i, this.wallBlock, this.wallBlock, false);
                this.fillBlocks(par1World, par3StructureBoundingBox, 36 - i, 13 + i, 22 + i, 36 - i, 13 + i, 35 - i, this.wallBlock, this.wallBlock, false);
            }

            // On the top ring sit a trim square at y 16 across 25..32, four corner posts up to y
            // 19, stepped corner details at y 20..21 and a trim ring around the 2-by-2 centre at x
            // and z 28..29 at y 21.
            this.fillBlocks(par1World, par3StructureBoundingBox, 25, 16, 25, 32, 16, 32, this.trimBlock, this.trimBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 25, 17, 25, 25, 19, 25, this.wallBlock, this.wallBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 32, 17, 25, 32, 19, 25, this.wallBlock, this.wallBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 25, 17, 32, 25, 19, 32, this.wallBlock, this.wallBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 32, 17, 32, 32, 19, 32, this.wallBlock, this.wallBlock, false);
            this.placeBlock(par1World, this.wallBlock, 26, 20, 26, par3StructureBoundingBox);
            this.placeBlock(par1World, this.wallBlock, 27, 21, 27, par3StructureBoundingBox);
            this.placeBlock(par1World, this.pillarBlock, 27, 20, 27, par3StructureBoundingBox);
            this.placeBlock(par1World, this.wallBlock, 26, 20, 31, par3StructureBoundingBox);
            this.placeBlock(par1World, this.wallBlock, 27, 21, 30, par3StructureBoundingBox);
            this.placeBlock(par1World, this.pillarBlock, 27, 20, 30, par3StructureBoundingBox);
            this.placeBlock(par1World, this.wallBlock, 31, 20, 31, par3StructureBoundingBox);
            this.placeBlock(par1World, this.wallBlock, 30, 21, 30, par3StructureBoundingBox);
            this.placeBlock(par1World, this.pillarBlock, 30, 20, 30, par3StructureBoundingBox);
            this.placeBlock(par1World, this.wallBlock, 31, 20, 26, par3StructureBoundingBox);
            this.placeBlock(par1World, this.wallBlock, 30, 21, 27, par3StructureBoundingBox);
            this.placeBlock(par1World, this.pillarBlock, 30, 20, 27, par3StructureBoundingBox);
            this.fillBlocks(par1World, par3StructureBoundingBox, 28, 21, 27, 29, 21, 27, this.trimBlock, this.trimBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 27, 21, 28, 27, 21, 29, this.trimBlock, this.trimBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 28, 21, 30, 29, 21, 30, this.trimBlock, this.trimBlock, false);
            this.fillBlocks(par1World, par3StructureBoundingBox, 30, 21, 28, 30, 21, 29, this.trimBlock, this.trimBlock, false);
        }
    }

    /**
     * Draws edge halls: west x 7..13 and east x 44..50 along z 21..50, and a southern hall across
     * x 14..43, z 44..50, each floored with trim and cleared to y 10. The side halls get a
     * four-step wall slope from y 5 to 8 and a trim ledge at y 8 running to z 53.
     */
    private void buildEdges(World par1World, Random par2Random, StructureBoundingBox2 par3StructureBoundingBox) {
        int i;

        if (intersects(par3StructureBoundingBox, 7, 21, 13, 50)) {
            fillBlocks(par1World, par3StructureBoundingBox, 7, 0, 21, 13, 0, 50, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 7, 1, 21, 13, 10, 50, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 11, 8, 21, 13, 8, 53, trimBlock, trimBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, i + 7, i + 5, 21, i + 7, i + 5, 54, wallBlock, wallBlock, false);
            }

            // i runs 21, 24, ..., 45, nine cells.
            for (i = 21; i <= 45; i += 3) {
                placeBlock(par1World, primaryBlock, 12, 9, i, par3StructureBoundingBox);
            }
        }

        if (intersects(par3StructureBoundingBox, 44, 21, 50, 54)) {
            fillBlocks(par1World, par3StructureBoundingBox, 44, 0, 21, 50, 0, 50, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 44, 1, 21, 50, 10, 50, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 44, 8, 21, 46, 8, 53, trimBlock, trimBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, 50 - i, i + 5, 21, 50 - i, i + 5, 54, wallBlock, wallBlock, false);
            }

            for (i = 21; i <= 45; i += 3) {
                placeBlock(par1World, primaryBlock, 45, 9, i, par3StructureBoundingBox);
            }
        }

        if (intersects(par3StructureBoundingBox, 8, 44, 49, 54)) {
            fillBlocks(par1World, par3StructureBoundingBox, 14, 0, 44, 43, 0, 50, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 14, 1, 44, 43, 10, 50, airBlock, airBlock, false);

            // primaryBlock at y 9 along z 45 and 52 every three blocks from x 12 to 45; at six of
            // those twelve x values ten more cells rise in pairs up to y 12, meeting at z 48..49.
            for (i = 12; i <= 45; i += 3) {
                placeBlock(par1World, primaryBlock, i, 9, 45, par3StructureBoundingBox);
                placeBlock(par1World, primaryBlock, i, 9, 52, par3StructureBoundingBox);

                if (i == 12 || i == 18 || i == 24 || i == 33 || i == 39 || i == 45) {
                    placeBlock(par1World, primaryBlock, i, 9, 47, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 9, 50, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 10, 45, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 10, 46, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 10, 51, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 10, 52, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 11, 47, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 11, 50, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 12, 48, par3StructureBoundingBox);
                    placeBlock(par1World, primaryBlock, i, 12, 49, par3StructureBoundingBox);
                }
            }

            // Three trim rows along z 54 stepping inward and up from y 5 to 7, capped by a wall
            // row at y 8; the last fill lays trim over x 14..43, z 44..53 at y 8.
            for (i = 0; i < 3; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, 8 + i, 5 + i, 54, 49 - i, 5 + i, 54, trimBlock, trimBlock, false);
            }

            fillBlocks(par1World, par3StructureBoundingBox, 11, 8, 54, 46, 8, 54, wallBlock, wallBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 14, 8, 44, 43, 8, 53, trimBlock, trimBlock, false);
        }
    }

    /**
     * Creates only an empty components list; the other fields keep their default values.
     */
    public MonumentStart() {
        components = Lists.newArrayList();
    }

    /**
     * Draws a one-block-thick facade in the plane z = 21 across x 15..42: trim bands, a wall-lined
     * opening at x 26..31 below y 4, and floorBlock lines that climb diagonally from x 28 and 29
     * at y 6 out to y 12.
     */
    private void buildRoof(World par1World, Random par2Random, StructureBoundingBox2 par3StructureBoundingBox) {
        int i;

        if (intersects(par3StructureBoundingBox, 15, 20, 42, 21)) {
            fillBlocks(par1World, par3StructureBoundingBox, 15, 0, 21, 42, 0, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 26, 1, 21, 31, 3, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 21, 12, 21, 36, 12, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 17, 11, 21, 40, 11, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 16, 10, 21, 41, 10, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 15, 7, 21, 42, 9, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 16, 6, 21, 41, 6, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 17, 5, 21, 40, 5, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 21, 4, 21, 36, 4, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 22, 3, 21, 26, 3, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 31, 3, 21, 35, 3, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 23, 2, 21, 25, 2, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 32, 2, 21, 34, 2, 21, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 28, 4, 20, 29, 4, 21, wallBlock, wallBlock, false);
            placeBlock(par1World, wallBlock, 27, 3, 21, par3StructureBoundingBox);
            placeBlock(par1World, wallBlock, 30, 3, 21, par3StructureBoundingBox);
            placeBlock(par1World, wallBlock, 26, 2, 21, par3StructureBoundingBox);
            placeBlock(par1World, wallBlock, 31, 2, 21, par3StructureBoundingBox);
            placeBlock(par1World, wallBlock, 25, 1, 21, par3StructureBoundingBox);
            placeBlock(par1World, wallBlock, 32, 1, 21, par3StructureBoundingBox);

            // The pairs (28 - i, 6 + i) and (29 + i, 6 + i) mirror each other about x 28.5; at i =
            // 6 they reach x 22 and 35 at y 12.
            for (i = 0; i < 7; ++i) {
                placeBlock(par1World, floorBlock, 28 - i, 6 + i, 21, par3StructureBoundingBox);
                placeBlock(par1World, floorBlock, 29 + i, 6 + i, 21, par3StructureBoundingBox);
            }

            for (i = 0; i < 4; ++i) {
                placeBlock(par1World, floorBlock, 28 - i, 9 + i, 21, par3StructureBoundingBox);
                placeBlock(par1World, floorBlock, 29 + i, 9 + i, 21, par3StructureBoundingBox);
            }

            placeBlock(par1World, floorBlock, 28, 12, 21, par3StructureBoundingBox);
            placeBlock(par1World, floorBlock, 29, 12, 21, par3StructureBoundingBox);

            for (i = 0; i < 3; ++i) {
                placeBlock(par1World, floorBlock, 22 - i * 2, 8, 21, par3StructureBoundingBox);
                placeBlock(par1World, floorBlock, 22 - i * 2, 9, 21, par3StructureBoundingBox);
                placeBlock(par1World, floorBlock, 35 + i * 2, 8, 21, par3StructureBoundingBox);
                placeBlock(par1World, floorBlock, 35 + i * 2, 9, 21, par3StructureBoundingBox);
            }

            // Clears y 13..15 above the facade, then steps of air under the outer trim bands,
            // mirrored so each pair of x values adds up to 57: x 15 and 42 are cleared from y 1 to
            // 6, x 23..24 and 33..34 only at y 1.
            fillBlocks(par1World, par3StructureBoundingBox, 15, 13, 21, 42, 15, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 15, 1, 21, 15, 6, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 16, 1, 21, 16, 5, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 17, 1, 21, 20, 4, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 21, 1, 21, 21, 3, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 22, 1, 21, 22, 2, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 23, 1, 21, 24, 1, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 42, 1, 21, 42, 6, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 41, 1, 21, 41, 5, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 37, 1, 21, 40, 4, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 36, 1, 21, 36, 3, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 35, 1, 21, 35, 2, 21, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 33, 1, 21, 34, 1, 21, airBlock, airBlock, false);
        }
    }

    /**
     * Draws the outer walls: west x 0..6 and east x 51..57 along z 21..57, and a south wall across
     * x 7..50, z 51..57. Each gets a trim floor and air above (to y 7 on the sides, to y 10 in the
     * south), and a four-row wall slope rising from y 1 to 4, one block inward per row.
     */
    private void buildSideWalls(World par1World, Random par2Random, StructureBoundingBox2 par3StructureBoundingBox) {
        int i;

        if (intersects(par3StructureBoundingBox, 0, 21, 6, 58)) {
            fillBlocks(par1World, par3StructureBoundingBox, 0, 0, 21, 6, 0, 57, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 0, 1, 21, 6, 7, 57, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 4, 4, 21, 6, 4, 53, trimBlock, trimBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, i, i + 1, 21, i, i + 1, 57 - i, wallBlock, wallBlock, false);
            }

            // i runs 23, 26, ..., 50 (ten cells); the extra cell at z 52 sits above the trim cross
            // at x 5, z 52 built below.
            for (i = 23; i < 53; i += 3) {
                placeBlock(par1World, primaryBlock, 5, 5, i, par3StructureBoundingBox);
            }

            placeBlock(par1World, primaryBlock, 5, 5, 52, par3StructureBoundingBox);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, i, i + 1, 21, i, i + 1, 57 - i, wallBlock, wallBlock, false);
            }

            fillBlocks(par1World, par3StructureBoundingBox, 4, 1, 52, 6, 3, 52, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 5, 1, 51, 5, 3, 53, trimBlock, trimBlock, false);
        }

        if (intersects(par3StructureBoundingBox, 51, 21, 58, 58)) {
            fillBlocks(par1World, par3StructureBoundingBox, 51, 0, 21, 57, 0, 57, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 51, 1, 21, 57, 7, 57, airBlock, airBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 51, 4, 21, 53, 4, 53, trimBlock, trimBlock, false);

            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, 57 - i, i + 1, 21, 57 - i, i + 1, 57 - i, wallBlock, wallBlock, false);
            }

            for (i = 23; i < 53; i += 3) {
                placeBlock(par1World, primaryBlock, 52, 5, i, par3StructureBoundingBox);
            }

            placeBlock(par1World, primaryBlock, 52, 5, 52, par3StructureBoundingBox);
            fillBlocks(par1World, par3StructureBoundingBox, 51, 1, 52, 53, 3, 52, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 52, 1, 51, 52, 3, 53, trimBlock, trimBlock, false);
        }

        if (intersects(par3StructureBoundingBox, 0, 51, 57, 57)) {
            fillBlocks(par1World, par3StructureBoundingBox, 7, 0, 51, 50, 0, 57, trimBlock, trimBlock, false);
            fillBlocks(par1World, par3StructureBoundingBox, 7, 1, 51, 50, 10, 57, airBlock, airBlock, false);

            // The south rows run from x i+1 to 56-i at z 57-i, meeting the side slopes, which end
            // at z 57-i, at their corners.
            for (i = 0; i < 4; ++i) {
                fillBlocks(par1World, par3StructureBoundingBox, i + 1, i + 1, 57 - i, 56 - i, i + 1, 57 - i, wallBlock, wallBlock, false);
            }
        }
    }
}
