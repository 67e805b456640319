package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexFormat;
import unnamed.EnumFacing2;

public interface IVertexConsumer
{
    void setQuadOrientation(EnumFacing2 orientation);

    void setQuadTint(int tint);

    VertexFormat getVertexFormat();

    void put(int element, float... data);

    void finishQuad();
}
