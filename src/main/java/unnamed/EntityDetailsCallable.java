/*
 * When called, builds text from the entity's registered name and its class's canonical name, with
 * two fixed pieces of text added.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.AltManager;

import java.util.concurrent.Callable;

import net.minecraft.entity.ai.EntitySenses;

class EntityDetailsCallable implements Callable {
   final Entity2 entity;

   @Override
   public Object call() {
      return this.getDescription();
   }

   EntityDetailsCallable(Entity2 entity) {
      this.entity = entity;
   }

   public String getDescription() {
      // The registered name is null for unregistered classes and then appears as "null" in the
      // joined text.
      return EntityRegistry2.getEntityName(this.entity) + RealmsConnectThread.decodeInterleaved(AltManager.xorDecodeReversed("")) + this.entity.getClass().getCanonicalName() + EntitySenses.H(ResourcePackInfo.xorTextSecondary(""));
   }
}
