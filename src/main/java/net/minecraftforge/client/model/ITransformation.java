/*
 * Abstraction for a transform that remaps facings and tint values and exposes its matrix.
 */
package net.minecraftforge.client.model;

import javax.vecmath.Matrix4f;

import unnamed.EnumFacing2;

public interface ITransformation {
    int rotate(EnumFacing2 facing, int tint);

    EnumFacing2 rotate(EnumFacing2 facing);

    Matrix4f getMatrix();
}
