/*
 * Source that feeds its vertex data into the given IVertexConsumer through pipe.
 */
package net.minecraftforge.client.model.pipeline;

public interface IVertexProducer
{
    void pipe(IVertexConsumer consumer);
}
