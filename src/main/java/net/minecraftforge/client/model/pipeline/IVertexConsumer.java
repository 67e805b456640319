/*
 * Sink for quad data: orientation, tint and per-element float data, with finishQuad closing the
 * quad.
 */
package net.minecraftforge.client.model.pipeline;

import unnamed.AnimationFrames;
import unnamed.EnumFacing2;

public interface IVertexConsumer
{
    void setQuadOrientation(EnumFacing2 orientation);

    void setQuadTint(int tint);

    AnimationFrames getVertexFormat();

    void put(int element, float... data);

    void finishQuad();
}
