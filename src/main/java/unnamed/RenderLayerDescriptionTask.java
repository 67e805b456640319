/*
 * Describes a render type for a crash report. describeLayer has separate branches for 0, 1 and 3,
 * and otherwise appends the number to a label. ParticleManager.renderParticles creates it with the
 * loop's render type when drawing a particle throws.
 */
package unnamed;

import com.pelroza.client.dev.event.Event;

import java.util.concurrent.Callable;

import net.minecraft.pathfinding.PathEntity;

class RenderLayerDescriptionTask implements Callable
{
   final ParticleManager owner;
   final int layer;

   public String describeLayer()
   {
      return this.layer == 0 ? InvalidStateError.decodeText(Event.decodeString(""))
            : (this.layer == 1
                  ? PathEntity.H(Pair.decodeXor(""))
                  : (this.layer == 3
                        ? InvalidStateError.decodeText(Event.decodeString(""))
                        : PathEntity.H(Pair.decodeXor("")) + this.layer));
   }

   RenderLayerDescriptionTask(ParticleManager manager,
         int layerIn)
   {
      this.owner = manager;
      this.layer = layerIn;
   }

   @Override
   public Object call()
   {
      return this.describeLayer();
   }
}
