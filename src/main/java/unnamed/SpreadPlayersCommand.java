/*
 * A server command that scatters target entities at random inside a square around a centre.
 * execute parses centre x and z, spacing, max range, a team flag and one or more targets.
 * spreadPlayers then makes one random point per entity, or per distinct team. spreadEntities
 * nudges and rerolls the points until none are closer than spacing and each has ground.
 * placeEntities teleports entities onto the points and returns the mean distance to the nearest
 * other point.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.pelroza.client.dev.event.EventManager;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.resources.data.AnimationFrame;
import net.minecraft.server.MinecraftServer;

public class SpreadPlayersCommand extends CommandBase {
  @Override
  public String getName() {
    return VanillaRecipes.decodeTextAlt(AnimationFrame.H(""));
  }

  @Override
  public String getUsage(CommandSender sender) {
    return BiomeDecorator2.decodeText(EventManager.H(""));
  }

  @Override
  public int getRequiredPermissionLevel() {
    return 2;
  }

  @Override
  public void execute(CommandSender sender, String[] args) throws CommandException2 {
    int i = 0;
    // Six arguments are the minimum: centre x, centre z, spacing, max range, team flag and at
    // least one target.
    if (args.length < 6)
      throw new SyntaxException(VanillaRecipes.decodeTextAlt(AnimationFrame.H("")));
    // args[0] is read through i for x, so the cursor j starts at 1 for z.
    int j = i + 1;
    BlockPos2 blockpos = sender.getPosition();
    double d0 = parseDoubleRelative(blockpos.getX(), args[i], true);
    double d1 = parseDoubleRelative(blockpos.getZ(), args[j++], true);
    double d2 = parseDoubleMin(args[j++], 0.0D);
    // spacing + 1 is passed as the lower bound, so a spacing of 5 requires a range of at least 6.
    double d3 = parseDoubleMin(args[j++], d2 + 1.0D);
    boolean flag = parseBoolean(args[j++]);
    List<Entity2> list = Lists.newArrayList();

    // Each remaining argument is either a selector, which must match at least one entity or
    // NoiseTextureException is thrown, or a player name resolved through the server, where null
    // throws TimerException. Duplicates are kept, so one entity can fill two slots.
    while (j < args.length) {
      String s = args[j++];

      if (SelectorParser.matchesSelector(s)) {
        List<Entity2> list1 = SelectorParser.select(sender, s, Entity2.class);

        if (list1.size() == 0)
          throw new NoiseTextureException();

        list.addAll(list1);
      } else {
        ServerPlayer entityplayermp = MinecraftServer.M().an().H_7(s);

        if (entityplayermp == null)
          throw new TimerException();

        list.add(entityplayermp);
      }
    }

    sender.setCommandStat(CommandResultType.AFFECTED_ENTITIES, list.size());

    if (list.isEmpty())
      throw new NoiseTextureException();
    sender.sendMessage(new FormattedComponent((new StringBuilder().insert(0, BiomeDecorator2.decodeText(EventManager.H(""))).append(flag ? VanillaRecipes.decodeTextAlt(AnimationFrame.H("")) : BiomeDecorator2.decodeText(EventManager.H(""))))
        .toString(), Integer.valueOf(list.size()), Double.valueOf(d3), Double.valueOf(d0), Double.valueOf(d1), Double.valueOf(d2)));
    // The world is taken from the first target, and every point is checked against it.
    spreadPlayers(sender, list, new PlanarVector(d0, d1), d2, d3, (list.get(0)).world, flag);
  }

  private void spreadPlayers(CommandSender sender, List<Entity2> entities, PlanarVector location, double spacing, double maxRange, World world, boolean respectTeams) throws CommandException2 {
    Random random = new Random();
    // The bounds form a square of side 2 * maxRange; for example, centre (100, -50) with range 20
    // gives x 80..120 and z -70..-30.
    double d0 = location.posX - maxRange;
    double d1 = location.posZ - maxRange;
    double d2 = location.posX + maxRange;
    double d3 = location.posZ + maxRange;
    PlanarVector[] avec3;

    // In team mode one point is made per distinct team, so members land together.
    if (respectTeams) {
      int i = this.countDistinctTeams(entities);
      avec3 = this.createPositions(random, i, d0, d1, d2, d3);
    } else {
      int j = entities.size();
      avec3 = this.createPositions(random, j, d0, d1, d2, d3);
    }

    int l = this.spreadEntities(location, spacing, world, random, d0, d1, d2, d3, avec3, respectTeams);
    double d4 = this.placeEntities(entities, world, avec3, respectTeams);
    notifyOperators(sender, this, BiomeDecorator2.decodeText(AnimationFrame.H("")) + (respectTeams ? VanillaRecipes.decodeTextAlt(EventManager.H("")) : BiomeDecorator2.decodeText(AnimationFrame.H(""))), Integer.valueOf(avec3.length), Double.valueOf(location.posX), Double.valueOf(location.posZ));

    // The average-distance message is only sent with more than one point; with a single point,
    // placeEntities never finds a neighbour.
    if (avec3.length > 1)
      sender.sendMessage(new FormattedComponent((new StringBuilder()).insert(0, VanillaRecipes.decodeTextAlt(EventManager.H(""))).append(respectTeams ? BiomeDecorator2.decodeText(AnimationFrame.H("")) : VanillaRecipes.decodeTextAlt(EventManager.H(""))).toString(), String.format(BiomeDecorator2.decodeText(AnimationFrame.H("")), Double.valueOf(d4)), Integer.valueOf(l)));
  }

  /**
   * Counts distinct getTeam() values. Non-players add null, and a HashSet keeps one null, so all
   * non-players share that slot with any player whose team is null. For example, two players on
   * team A, one on team B and a mob give 3.
   */
  private int countDistinctTeams(List<Entity2> entities) {
    Set<AbstractModelKey> set = Sets.newHashSet();

    for (Entity2 entity : entities) {
      if (entity instanceof PlayerEntity) {
        set.add(((PlayerEntity) entity).getTeam());
        continue;
      }

      set.add(null);
    }

    return set.size();
  }

  private int spreadEntities(PlanarVector location, double spacing, World world, Random random, double minX, double minZ, double maxX, double maxZ, PlanarVector[] positions, boolean respectTeams) throws CommandException2 {
    // Pushes crowded positions apart and rerolls those without clear ground, for at most 10000 rounds
    boolean flag = true;
    // d0 is the smallest pairwise distance seen in the latest round. It is reset each round and
    // reported if the cap is reached.
    double d0 = 3.4028234663852886E38D;
    int i;

    for (i = 0; i < 10000 && flag; ++i) {
      flag = false;
      d0 = 3.4028234663852886E38D;

      // Points are changed in place, so later points in the same round already see earlier moves.
      for (int j = 0; j < positions.length; ++j) {
        PlanarVector vec3d = positions[j];
        int k = 0;
        PlanarVector vec3d1 = new PlanarVector();

        for (int l = 0; l < positions.length; ++l) {
          if (j != l) {
            PlanarVector vec3d2 = positions[l];
            double d1 = vec3d.distanceTo(vec3d2);
            d0 = Math.min(d1, d0);

            // The offsets to every neighbour closer than spacing are summed. Their average is
            // normalised and subtracted, which moves the point one unit away from the crowd.
            if (d1 < spacing) {
              ++k;
              vec3d1.posX += vec3d2.posX - vec3d.posX;
              vec3d1.posZ += vec3d2.posZ - vec3d.posZ;
            }
          }
        }

        if (k > 0) {
          vec3d1.posX /= k;
          vec3d1.posZ /= k;

          // If the offsets cancel to a zero vector, there is no direction to step in, so the point
          // is rerolled instead.
          if (vec3d1.length() > 0.0D) {
            vec3d1.normalize();
            vec3d.subtract(vec3d1);
          } else
            vec3d.randomize(random, minX, minZ, maxX, maxZ);

          flag = true;
        }

        // Clamping back into the bounds also marks the round as unsettled.
        if (vec3d.clampTo(minX, minZ, maxX, maxZ))
          flag = true;
      }

      // The ground check only runs after a round in which no point moved, and any reroll forces
      // another round.
      if (!flag) {
        for (PlanarVector vec3d3 : positions) {
          if (!vec3d3.hasClearPath(world)) {
            vec3d3.randomize(random, minX, minZ, maxX, maxZ);
            flag = true;
          }
        }
      }
    }

    // Past the cap, the exception carries the point count, the centre and the closest distance.
    // Otherwise the number of rounds run is returned.
    if (i >= 10000)
      throw new CommandException2(new StringBuilder().insert(0, VanillaRecipes.decodeTextAlt(EventManager.H(""))).append(respectTeams ? BiomeDecorator2.decodeText(AnimationFrame.H("")) : VanillaRecipes.decodeTextAlt(EventManager.H(""))).toString(), Integer.valueOf(positions.length), Double.valueOf(location.posX), Double.valueOf(location.posZ), String.format(BiomeDecorator2.decodeText(AnimationFrame.H("")), Double.valueOf(d0)));
    return i;
  }

  /**
   * In team mode the first member of each team claims the next unused point, so points are used in
   * order of first appearance, matching the count from countDistinctTeams. Without teams, the i-th
   * entity takes the i-th point.
   */
  private double placeEntities(List<Entity2> entities, World world, PlanarVector[] positions, boolean respectTeams) {
    double d0 = 0.0D;
    int i = 0;
    Map<AbstractModelKey, PlanarVector> map = Maps.newHashMap();

    for (int j = 0; j < entities.size(); ++j) {
      Entity2 object = entities.get(j);
      PlanarVector vec3d;

      if (respectTeams) {
        AbstractModelKey scoreplayerteam = object instanceof PlayerEntity ? ((PlayerEntity) object).getTeam() : null;

        if (!map.containsKey(scoreplayerteam))
          map.put(scoreplayerteam, positions[i++]);

        vec3d = map.get(scoreplayerteam);
      } else
        vec3d = positions[i++];

      // Entities land on the centre of the block column (+0.5) at the height from getTopSolidY.
      object.setPositionAndUpdate(MathHelper2.floorDoubleToInt(vec3d.posX) + 0.5F, vec3d.getTopSolidY(world), MathHelper2.floorDoubleToInt(vec3d.posZ) + 0.5D);
      double d1 = Double.MAX_VALUE;

      for (int k = 0; k < positions.length; ++k) {
        // Neighbours are compared by reference, so a point is never measured against itself.
        if (vec3d != positions[k]) {
          double d2 = vec3d.distanceTo(positions[k]);
          d1 = Math.min(d2, d1);
        }
      }

      d0 += d1;
    }

    // The mean is taken over entities, not points, so each team member counts its team's distance
    // again.
    d0 = d0 / entities.size();
    return d0;
  }

  /**
   * Fills count fresh random points within the bounds; a count of 0 gives an empty array.
   */
  private PlanarVector[] createPositions(Random rand, int count, double minX, double minZ, double maxX, double maxZ) {
    PlanarVector[] avec3 = new PlanarVector[count];

    for (int i = 0; i < avec3.length; ++i) {
      PlanarVector vec3d = new PlanarVector();
      vec3d.randomize(rand, minX, minZ, maxX, maxZ);
      avec3[i] = vec3d;
    }

    return avec3;
  }
}
